package unnamed

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers

class SettingsRepositoryImpl(
    internal val state: AppPreferences,
    internal val investmentsApi: InvestmentApi,
    private val storageApi: StorageApi
) : BaseRepository(), ISettingsRepository {


    override fun getSettings(): Single<CategoryConfig> {
        // Throws when the response carries no result.
        return investmentsApi.getApplicationSettings().b(AndroidSchedulers.mainThread())
            .a { response ->
                b10.a(response.result!!.initialCategories)
                    .d(Mapper.INSTANCE::map)
                    .g()
                    .f { it -> CategoryConfig(it) }
                    .cached("ISettingsRepository#getSettings()", -1)
            }
    }

    override fun subscribeForLanguageChange(): b10<String> {
        // emits the current language tag each time the device locale changes
        val source = d10<String> { emitter ->
            val receiver: BroadcastReceiver = object : BroadcastReceiver() {
                override fun onReceive(context: Context, intent: Intent) {
                    // Nothing is emitted on subscribe; the first value comes with the first locale
                    // change after it.
                    emitter.onNext(Locale.getDefault().toLanguageTag())
                }
            }

            // Each subscription registers its own receiver, and disposing that subscription
            // unregisters it. Without the disposable the receiver would stay registered against
            // the application.
            state.app.registerReceiver(receiver, IntentFilter(Intent.ACTION_LOCALE_CHANGED))

            val disposable = object : RxDisposable() {
                public override fun onDispose() {
                    state.app.unregisterReceiver(receiver)
                }
            }

            emitter.a(disposable)
        }
        R10.a(source, "source is null")
        return je.a(m40(source))
    }

    /**
     * Once a rating is submitted this is always false. Otherwise the prompt is due when enough
     * time has passed since the last prompt date. With Date(0) as that date, the wait has long
     * passed and the prompt is due.
     */
    override fun shouldShowRateUs(): Single<Boolean> = storageApi.getRatingSubmitted().b(false).a { isSubmitted ->
        if (isSubmitted) {
            Single.just(false)
        } else {
            return@a storageApi.getRateUsLastPromptDate().b(Date(0)).a {
                // 30 * 1460 = 43,800 minutes, that is 730 hours, about 30.4 days after the last
                // prompt.
                val promptDate = Date(it.time + TimeUnit.MINUTES.toMillis(30 * 1460))
                Single.just(promptDate.before(Date()))
            }
        }
    }

    override fun saveRateUsLastPromptDate(date: Date): M00 = storageApi.saveRateUsLastPromptDate(date)
    override fun saveRatingSubmitted(value: Boolean): M00 = storageApi.saveRatingSubmitted(value)
    override fun saveOnBoardingShows(onBoarding: OnBoardingShows): M00 = storageApi.saveOnBoardingShows(onBoarding)
    override fun getOnBoardingShows(): Single<OnBoardingShows> = storageApi.getOnBoardingShows().b(OnBoardingShows())
    override fun getTraderFeedHintShown(): Single<Boolean> = storageApi.getTraderFeedHintShown().b(false)
    override fun saveTraderFeedHintShown(shown: Boolean): M00 = storageApi.saveTraderFeedHintShown(shown)

    override fun getInvestmentDetailsIntroShown(): Single<Boolean> = storageApi.getInvestmentDetailsIntroShown().b(false)

    override fun saveInvestmentDetailsIntroShown(shown: Boolean): M00 = storageApi.saveInvestmentDetailsIntroShown(shown)

    override fun getPartnerLinkHintShown(): Single<Boolean> = storageApi.getPartnerLinkHintShown().b(false)

    override fun savePartnerLinkHintShown(shown: Boolean): M00 = storageApi.savePartnerLinkHintShown(shown)
}
