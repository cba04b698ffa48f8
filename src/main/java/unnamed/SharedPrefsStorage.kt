/*
 * Implements AppPreferences and PassCodeStorage by giving each setting one string key and
 * delegating to SharedPrefsManager; saves return a Completable and reads return a Maybe. Plain
 * values go straight to the manager, typed either by a reified type argument or by an explicit
 * Class. Onboarding and survey schedules are converted into their data forms by mapper objects
 * before saving and converted back on read. The companion holds every key and the subset that
 * clearAll removes, so onboarding, trader feed and partner link hints, rating prompt state and
 * start version outlive a clear.
 */
package unnamed

import io.reactivex.Maybe
import java.util.Date
import io.reactivex.Completable
import io.reactivex.Single

class SharedPrefsStorage(private val manager: SharedPrefsManager) : AppPreferences, PassCodeStorage {
    /**
     * Removes only clearableKeys, in one manager call, so anything not listed there, such as
     * onboarding shows and rating state, is kept after a clear.
     */
    override fun clearAll(): Completable = manager.removeKeys(clearableKeys)

    /**
     * Removes the pass code alone; the attempts count and fingerprint flags stay until they are
     * saved again or removed by clearAll.
     */
    override fun clearPassCode(): Completable = manager.remove(KEY_PASS_CODE)

    override fun savePassCode(passCode: String): Completable {
        return manager.save<String>(KEY_PASS_CODE, passCode)
    }

    override fun getPassCode(): Maybe<String> {
        return manager.read<String>(KEY_PASS_CODE)
    }

    override fun savePassAttemptsCount(count: Int): Completable {
        return manager.save(KEY_PASS_CODE_ATTEMPTS_COUNT, count, Int::class.java)
    }

    override fun getPassAttemptsCount(): Maybe<Int> {
        return manager.read(KEY_PASS_CODE_ATTEMPTS_COUNT, Int::class.java)
    }

    override fun saveFingerprintEnabled(enabled: Boolean): Completable {
        return manager.save(KEY_FINGERPRINT_ENABLED_BY_USER, enabled, Boolean::class.java)
    }

    override fun getFingerprintEnabled(): Maybe<Boolean> {
        // Only this read and getRatingSubmitted pass a value before the type: true here, false
        // there.
        return manager.read(KEY_FINGERPRINT_ENABLED_BY_USER, true, Boolean::class.java)
    }

    override fun saveFingerprintAttemptsAvailable(available: Boolean): Completable {
        return manager.save(KEY_FINGERPRINT_ATTEMPTS_AVAILABLE, available, Boolean::class.java)
    }

    override fun getFingerprintAttemptsAvailable(): Maybe<Boolean> {
        return manager.read(KEY_FINGERPRINT_ATTEMPTS_AVAILABLE, Boolean::class.java)
    }

    override fun saveCredentials(login: String, password: String): Completable {
        // Login and password are stored together as one Pair under a single key, so they can only
        // be saved, read or cleared as a unit.
        return manager.save<Pair<String, String>>(KEY_USER_CREDENTIALS, Pair(login, password))
    }

    override fun getCredentials(): Maybe<Pair<String, String>> {
        return manager.read<Pair<String, String>>(KEY_USER_CREDENTIALS)
    }

    override fun saveInvestmentDetailsIntroShown(shown: Boolean): Completable {
        return manager.save(KEY_INVESTMENT_DETAILS_INTRO_HINT, shown, Boolean::class.java)
    }

    override fun getInvestmentDetailsIntroShown(): Maybe<Boolean> {
        return manager.read(KEY_INVESTMENT_DETAILS_INTRO_HINT, Boolean::class.java)
    }

    override fun savePreferredChatLanguage(language: String): Completable {
        return manager.save<String>(KEY_CHAT_LANGUAGE, language)
    }

    override fun getPreferredChatLanguage(): Maybe<String> {
        return manager.read<String>(KEY_CHAT_LANGUAGE)
    }

    override fun saveOnBoardingShows(onBoarding: OnBoardingShows): Completable {
        // fromCallable defers the mapping until subscription, so a mapper exception arrives as an
        // error of the returned Completable instead of being thrown by this call, and nothing is
        // saved.
        return Single.fromCallable { OnBoardingShowsMapper.mapFrom(onBoarding) }
            .flatMapCompletable {
                manager.save<OnBoardingShowsData>(KEY_ONBOARDING, it)
            }
    }

    override fun getOnBoardingShows(): Maybe<OnBoardingShows> {
        // map runs only when a value is read; an empty Maybe stays empty and a mapper exception
        // becomes an error.
        return manager.read<OnBoardingShowsData>(KEY_ONBOARDING).map { OnBoardingShowsMapper.mapTo(it) }
    }

    override fun saveSurveyShows(shows: List<SurveyShowSchedule>): Completable {
        // Uses the same deferred mapping as saveOnBoardingShows: the list is converted to
        // SurveyShowsData only when the Completable is subscribed.
        return Single.fromCallable { SurveyShowsMapper.mapFrom(shows) }
            .flatMapCompletable {
                manager.save<SurveyShowsData>(KEY_SURVEY_SHOWS, it)
            }
    }

    override fun getSurveyShows(): Maybe<List<SurveyShowSchedule>> {
        // Converts the stored SurveyShowsData back to schedules only when a value is present.
        return manager.read<SurveyShowsData>(KEY_SURVEY_SHOWS).map { SurveyShowsMapper.mapTo(it) }
    }

    override fun saveFilterSortOrder(order: String): Completable {
        return manager.save<String>(KEY_FILTER_SORT_ORDER, order)
    }

    override fun getFilterSortOrder(): Maybe<String> {
        return manager.read<String>(KEY_FILTER_SORT_ORDER)
    }

    override fun saveFilterPeriodByGrowth(period: String): Completable {
        return manager.save<String>(KEY_FILTER_PERIOD_BY_GROWTH, period)
    }

    override fun getFilterPeriodByGrowth(): Maybe<String> {
        return manager.read<String>(KEY_FILTER_PERIOD_BY_GROWTH)
    }

    override fun saveTraderFeedHintShown(shown: Boolean): Completable {
        return manager.save(KEY_TRADER_FEED_SHOWN, shown, Boolean::class.javaObjectType)
    }

    override fun getTraderFeedHintShown(): Maybe<Boolean> {
        return manager.read(KEY_TRADER_FEED_SHOWN, Boolean::class.java)
    }

    override fun savePartnerLinkHintShown(shown: Boolean): Completable {
        return manager.save(KEY_PARTNER_LINK_SHOWN, shown, Boolean::class.javaObjectType)
    }

    override fun getPartnerLinkHintShown(): Maybe<Boolean> {
        return manager.read(KEY_PARTNER_LINK_SHOWN, Boolean::class.java)
    }

    override fun saveMtaBannerDismissed(mtaBannerDismissed: Boolean): Completable =
        manager.save(KEY_MTA_BANNER_DISMISSED, mtaBannerDismissed, Boolean::class.javaObjectType)


    override fun getMtaBannerDismissed(): Maybe<Boolean> =
        manager.read(KEY_MTA_BANNER_DISMISSED, Boolean::class.java)


    /**
     * javaObjectType gives java.lang.Long, the boxed class, which both this read and the save
     * below pass.
     */
    override fun getPersistentLastForegroundTime(): Maybe<Long> =
        manager.read(KEY_FOREGROUND_TIME, Long::class.javaObjectType)

    override fun savePersistentLastForegroundTime(time: Long): Completable =
        manager.save(KEY_FOREGROUND_TIME, time, Long::class.javaObjectType)

    /**
     * Date is passed as the reified type argument, so how it is encoded is left to the manager.
     */
    override fun getRateUsLastPromptDate(): Maybe<Date> =
        manager.read<Date>(KEY_RATE_US_LAST_PROMPT_DATE)


    override fun saveRateUsLastPromptDate(date: Date): Completable =
        manager.save<Date>(KEY_RATE_US_LAST_PROMPT_DATE, date)

    override fun getRatingSubmitted(): Maybe<Boolean> =
        manager.read(KEY_RATE_US_SUBMITTED, false, Boolean::class.java)

    override fun saveRatingSubmitted(submitted: Boolean): Completable =
        manager.save(KEY_RATE_US_SUBMITTED, submitted, Boolean::class.java)

    /**
     * The manager's type argument is inferred as String from the Maybe<String> return type.
     */
    override fun getStartAppVersion(): Maybe<String> = manager.read(KEY_START_VERSION)

    override fun saveStartAppVersion(startVersion: String): Completable =
        manager.save(KEY_START_VERSION, startVersion)


    /**
     * The key strings are what gets persisted, so renaming a constant is harmless, but changing
     * its text makes values saved under the old text unreachable.
     */
    companion object {
        const val KEY_PASS_CODE = "com.miralio.data.PIN"
        const val KEY_PASS_CODE_ATTEMPTS_COUNT = "com.miralio.data.ATTEMPTS"

        const val KEY_FINGERPRINT_ENABLED_BY_USER = "com.miralio.data.KEY_FINGERPRINT_ENABLED_BY_USER"
        const val KEY_FINGERPRINT_ATTEMPTS_AVAILABLE = "com.miralio.data.KEY_FINGERPRINT_ATTEMPTS_AVAILABLE"
        const val KEY_USER_CREDENTIALS = "com.miralio.data.USER_CREDENTIALS"

        const val KEY_INVESTMENT_DETAILS_INTRO_HINT = "com.miralio.data.KEY_INVESTMENT_DETAILS_INTRO_HINT"
        const val KEY_CHAT_LANGUAGE = "com.miralio.data.CHAT_LANGUAGE"
        const val KEY_ONBOARDING = "com.miralio.data.KEY_ONBOARDING"
        const val KEY_SURVEY_SHOWS = "com.miralio.data.KEY_SURVEY_SHOWS"
        // The text says PERIOD_SORT_ORDER, unlike the constant name; keeping it as is preserves
        // sort orders already saved.
        const val KEY_FILTER_SORT_ORDER = "com.miralio.data.KEY_FILTER_PERIOD_SORT_ORDER"
        const val KEY_FILTER_PERIOD_BY_GROWTH = "com.miralio.data.KEY_FILTER_PERIOD_BY_GROWTH"
        const val KEY_TRADER_FEED_SHOWN = "com.miralio.data.KEY_TRADER_FEED_SHOWN"
        const val KEY_PARTNER_LINK_SHOWN = "com.miralio.data.KEY_PARTNER_LINK_SHOWN"

        const val KEY_MTA_BANNER_DISMISSED = "com.miralio.data.KEY_MTA_BANNER_DISMISSED"

        const val KEY_FOREGROUND_TIME = "com.miralio.data.KEY_FOREGROUND_TIME"

        const val KEY_RATE_US_LAST_PROMPT_DATE = "com.miralio.data.KEY_RATE_US_LAST_PROMPT_DATE"
        const val KEY_RATE_US_SUBMITTED = "com.miralio.data.KEY_RATE_US_SUBMITTED"
        const val KEY_START_VERSION = "com.miralio.data.KEY_START_VERSION"
        const val KEY_STORIES = "com.miralio.data.KEY_STORIES"
        // These are the keys that clearAll removes; a new key survives a clear unless it is added
        // here.
        private val clearableKeys = listOf(
            KEY_USER_CREDENTIALS,
            KEY_CHAT_LANGUAGE,
            KEY_PASS_CODE,
            KEY_PASS_CODE_ATTEMPTS_COUNT,
            KEY_FINGERPRINT_ENABLED_BY_USER,
            KEY_FINGERPRINT_ATTEMPTS_AVAILABLE,
            KEY_INVESTMENT_DETAILS_INTRO_HINT,
            KEY_SURVEY_SHOWS,
            KEY_FILTER_PERIOD_BY_GROWTH,
            KEY_FILTER_SORT_ORDER,
            KEY_MTA_BANNER_DISMISSED,
            KEY_FOREGROUND_TIME
        )
    }

}
