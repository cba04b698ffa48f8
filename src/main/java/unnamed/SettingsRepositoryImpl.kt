/*
 * Serves app settings from the investment API and user flags from AppPreferences, all as Rx types.
 * Reads from preferences turn an empty result into a default through toSingle, so a flag that was
 * never saved reads as false or as a fresh OnBoardingShows. Saves return the preferences
 * Completable unchanged. Locale changes are streamed through a broadcast receiver that lives as
 * long as the subscription.
 */
package unnamed

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe
import io.reactivex.Single
import io.reactivex.android.MainThreadDisposable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.internal.functions.ObjectHelper
import io.reactivex.internal.operators.observable.ObservableCreate
import io.reactivex.plugins.RxJavaPlugins

class SettingsRepositoryImpl(
    internal val state: AppState,
    internal val investmentsApi: InvestmentApi,
    private val storageApi: AppPreferences
) : BaseRepository(), UserPreferences {


    /**
     * Maps each initial category of the response and wraps the list in a CategoryConfig. A null
     * result throws on the !! inside flatMap and reaches subscribers as an error. The mapping runs
     * after observeOn, so it runs on the main thread.
     */
    override fun getSettings(): Single<CategoryConfig> {
        return investmentsApi.getApplicationSettings().observeOn(AndroidSchedulers.mainThread())
            .flatMap { response ->
                Observable.fromIterable(response.result!!.initialCategories)
                    .map(Mapper.INSTANCE::map)
                    .toList()
                    .map { it -> CategoryConfig(it) }
                    .cached("ISettingsRepository#getSettings()", -1)
            }
    }

    override fun subscribeForLanguageChange(): Observable<String> {
        // emits the current language tag each time the device locale changes
        val source = ObservableOnSubscribe<String> { emitter ->
            val receiver: BroadcastReceiver = object : BroadcastReceiver() {
                override fun onReceive(context: Context, intent: Intent) {
                    emitter.onNext(Locale.getDefault().toLanguageTag())
                }
            }

            // The receiver is registered only when a subscriber arrives, so nothing is emitted
            // until the first locale change after subscribing.
            state.app.registerReceiver(receiver, IntentFilter(Intent.ACTION_LOCALE_CHANGED))

            // MainThreadDisposable runs onDispose on the main thread, so the receiver is
            // unregistered there when the subscriber disposes.
            val disposable = object : MainThreadDisposable() {
                public override fun onDispose() {
                    state.app.unregisterReceiver(receiver)
                }
            }

            emitter.setDisposable(disposable)
        }
        // Same as Observable.create(source) going through the assembly hook; each subscriber gets
        // its own receiver.
        ObjectHelper.requireNonNull(source, "source is null")
        return RxJavaPlugins.onAssembly(ObservableCreate(source))
    }

    /**
     * Returns false once a rating is submitted. Otherwise it returns true when the last prompt is
     * older than 30*1460 = 43,800 minutes, about 30.4 days. A missing prompt date defaults to
     * Date(0), so a user who was never prompted gets true.
     */
    override fun shouldShowRateUs(): Single<Boolean> = storageApi.getRatingSubmitted().toSingle(false).flatMap { isSubmitted ->
        if (isSubmitted) {
            Single.just(false)
        } else {
            return@flatMap storageApi.getRateUsLastPromptDate().toSingle(Date(0)).flatMap {
                val promptDate = Date(it.time + TimeUnit.MINUTES.toMillis(30 * 1460))
                Single.just(promptDate.before(Date()))
            }
        }
    }

    override fun saveRateUsLastPromptDate(date: Date): Completable = storageApi.saveRateUsLastPromptDate(date)
    override fun saveRatingSubmitted(value: Boolean): Completable = storageApi.saveRatingSubmitted(value)
    override fun saveOnBoardingShows(onBoarding: OnBoardingShows): Completable = storageApi.saveOnBoardingShows(onBoarding)
    override fun getOnBoardingShows(): Single<OnBoardingShows> = storageApi.getOnBoardingShows().toSingle(OnBoardingShows())
    override fun getTraderFeedHintShown(): Single<Boolean> = storageApi.getTraderFeedHintShown().toSingle(false)
    override fun saveTraderFeedHintShown(shown: Boolean): Completable = storageApi.saveTraderFeedHintShown(shown)

    override fun getInvestmentDetailsIntroShown(): Single<Boolean> = storageApi.getInvestmentDetailsIntroShown().toSingle(false)

    override fun saveInvestmentDetailsIntroShown(shown: Boolean): Completable = storageApi.saveInvestmentDetailsIntroShown(shown)

    override fun getPartnerLinkHintShown(): Single<Boolean> = storageApi.getPartnerLinkHintShown().toSingle(false)

    override fun savePartnerLinkHintShown(shown: Boolean): Completable = storageApi.savePartnerLinkHintShown(shown)
}
