/*
 * Stores user settings and one-off UI flags as typed key-value entries through a
 * PreferencesManager. Reads return RxJava Singles and writes return Completables. Most methods
 * pass a fixed key from the companion object and a class token straight to the manager. Onboarding
 * and survey data are converted to entity types by mappers before saving and after reading.
 * Recently viewed strategy ids are kept as one JSON string and handled with blocking calls, which
 * hold the calling thread until the manager finishes.
 */
package com.miralio.data

import com.google.gson.reflect.TypeToken
import java.util.Date
import java.util.LinkedHashSet
import unnamed.CollectionExtensions
import io.reactivex.Completable
import unnamed.GsonProvider
import unnamed.OnBoarding
import unnamed.OnBoardingEntity
import unnamed.OnBoardingMapper
import unnamed.PreferencesManager
import unnamed.PreferencesStorage
import unnamed.SettingsStorage
import io.reactivex.Single
import unnamed.SurveyShow
import unnamed.SurveyShowsEntity
import com.miralio.data.SurveyShowsMapper

/**
 * Implements both PreferencesStorage and SettingsStorage over one manager, so both interfaces read
 * and write the same set of keys.
 */
internal class SharedPreferencesStorage(private val manager: PreferencesManager) : PreferencesStorage, SettingsStorage {

    override fun savePreferredChatLanguage(language: String): Completable {
        return manager.save(KEY_CHAT_LANGUAGE, language, String::class.java)
    }

    override fun getPreferredChatLanguage(): Single<String> {
        return manager.read(KEY_CHAT_LANGUAGE, String::class.java)
    }

    override fun savePassAttemptsCount(count: Int): Completable {
        return manager.save(KEY_PASS_CODE_ATTEMPTS_COUNT, count, Int::class.java)
    }

    override fun getPassAttemptsCount(): Single<Int> {
        return manager.read(KEY_PASS_CODE_ATTEMPTS_COUNT, Int::class.java)
    }

    override fun saveFingerprintEnabled(enabled: Boolean): Completable {
        return manager.save(KEY_FINGERPRINT_ENABLED_BY_USER, enabled, Boolean::class.java)
    }

    override fun getFingerprintEnabled(): Single<Boolean> {
        // Passes false as an explicit default for a key that was never written, where most other
        // reads here pass no default.
        return manager.read(KEY_FINGERPRINT_ENABLED_BY_USER, false, Boolean::class.java)
    }

    override fun saveFingerprintAttemptsAvailable(available: Boolean): Completable {
        return manager.save(KEY_FINGERPRINT_ATTEMPTS_AVAILABLE, available, Boolean::class.java)
    }

    override fun getFingerprintAttemptsAvailable(): Single<Boolean> {
        return manager.read(KEY_FINGERPRINT_ATTEMPTS_AVAILABLE, Boolean::class.java)
    }

    override fun saveOnBoardingShows(onBoarding: OnBoarding): Completable {
        // fromCallable defers the mapping until subscription, so a mapper exception becomes an
        // error of the returned Completable instead of being thrown when this method is called.
        return Single.fromCallable { OnBoardingMapper.mapFrom(onBoarding) }
            .flatMapCompletable { manager.save(KEY_ONBOARDING, it, OnBoardingEntity::class.java) }
    }

    override fun getOnBoardingShows(): Single<OnBoarding> {
        return manager.read(KEY_ONBOARDING, OnBoardingEntity::class.java).map { OnBoardingMapper.mapTo(it) }
    }

    /**
     * The whole list is converted into one SurveyShowsEntity and stored under a single key, with
     * the same deferred mapping as saveOnBoardingShows.
     */
    override fun saveSurveyShows(shows: List<SurveyShow>): Completable {
        return Single.fromCallable {
            SurveyShowsMapper.mapFrom(shows)
        }.flatMapCompletable {
            manager.save(KEY_SURVEY_SHOWS, it, SurveyShowsEntity::class.java)
        }
    }

    override fun getSurveyShows(): Single<List<SurveyShow>> {
        return manager.read(KEY_SURVEY_SHOWS, SurveyShowsEntity::class.java).map { SurveyShowsMapper.mapTo(it) }
    }

    override fun getInvestmentDetailsIntroShown(): Single<Boolean> {
        return manager.read(KEY_INVESTMENT_DETAILS_INTRO_HINT, Boolean::class.java)
    }

    override fun saveInvestmentDetailsIntroShown(shown: Boolean): Completable {
        return manager.save(KEY_INVESTMENT_DETAILS_INTRO_HINT, shown, Boolean::class.java)
    }

    override fun setCopyCoefficientBlockClosed(investmentId: Long, lastChangedDate: Date): Completable {
        // Each investment has its own key, for example id 42 maps to
        // "com.miralio.data.COEFFICIENT_42". These keys are not in clearableKeys, so clearAll
        // leaves them in place.
        return manager.save("${COPY_COEFFICIENT_BLOCK_CLOSED}_$investmentId", lastChangedDate, Date::class.java)
    }

    /**
     * Builds the same per-investment key that setCopyCoefficientBlockClosed writes, so both
     * methods must format it identically; for example, id 7 ends in "_7" in both.
     */
    override fun getCopyCoefficientBlockClosed(investmentId: Long): Single<Date> {
        return manager.read("${COPY_COEFFICIENT_BLOCK_CLOSED}_$investmentId", Date::class.java)
    }

    override fun getDeviceId(): Single<String?> {
        return manager.read(KEY_DEVICE_ID, String::class.java)
    }

    /**
     * A null id removes the key instead of saving it, so a later getDeviceId finds no stored
     * value.
     */
    override fun saveDeviceId(deviceId: String?): Completable {
        return deviceId?.let {
            manager.save(KEY_DEVICE_ID, it, String::class.java)
        } ?: manager.remove(KEY_DEVICE_ID)
    }

    override fun getPartnerLinkHintShown(): Single<Boolean> {
        return manager.read(KEY_PARTNER_LINK_SHOWN, Boolean::class.java)
    }

    override fun savePartnerLinkHintShown(shown: Boolean): Completable {
        return manager.save(KEY_PARTNER_LINK_SHOWN, shown, Boolean::class.javaObjectType)
    }

    /**
     * Reads the stored JSON array string with blockingGet, which waits for the manager to emit,
     * then parses it with Gson into a set that keeps insertion order.
     */
    override fun getRecentlyViewedStrategyIds(): LinkedHashSet<Long> {
        val gson = GsonProvider.get()
        // TypeToken keeps the generic LinkedHashSet<Long> type, so Gson builds a LinkedHashSet of
        // Long elements rather than a default collection of numbers.
        val type = object : TypeToken<LinkedHashSet<Long>>() {}.type

        // A missing stored value falls back to an empty set
        return try {
            val recent = manager.read(KEY_RECENTLY_VIEWED, "[]", String::class.java).blockingGet()
            gson.fromJson<LinkedHashSet<Long>>(recent, type)
        } catch (e: NullPointerException) {
            LinkedHashSet<Long>()
        }
    }

    override fun getStartAppVersion(): Single<String> {
        return manager.read(KEY_START_VERSION, String::class.java)
    }

    override fun saveStartAppVersion(startVersion: String): Completable {
        return manager.save(KEY_START_VERSION, startVersion, String::class.java)
    }

    /**
     * Performs a whole-set read-modify-write: it loads the current ids, adds the new one, reorders
     * and trims through moveToFirst, then saves and returns that same set.
     */
    override fun saveRecentlyViewedStrategyId(strategyId: Long, maxItemsCount: Int): LinkedHashSet<Long> {
        getRecentlyViewedStrategyIds().apply {
            // Adding to a LinkedHashSet leaves an id that is already present in its old position,
            // so placing it at the front is left to the next step.
            add(strategyId)
        }.let {
            // maxItemsCount is only passed on here; this method applies no size limit of its own.
            CollectionExtensions.moveToFirst(strategyId, it, maxItemsCount)
        }.let {
            // blockingAwait holds the call until the save finishes, so once this method returns,
            // the stored JSON matches the returned set, and a save error is rethrown to the
            // caller.
            GsonProvider.get().toJson(it).also { idsJson ->
                manager.save(KEY_RECENTLY_VIEWED, idsJson, String::class.java).blockingAwait()
            }

            return it
        }
    }

    override fun getTraderFeedHintShown(): Single<Boolean> {
        return manager.read(KEY_TRADER_FEED_SHOWN, Boolean::class.java)
    }

    override fun saveTraderFeedHintShown(shown: Boolean): Completable {
        return manager.save(KEY_TRADER_FEED_SHOWN, shown, Boolean::class.javaObjectType)
    }

    override fun shouldShowPinCodeMigration(): Single<Boolean> {
        // Defaults to true, so a user with no stored value is treated as needing the migration
        // until clearPinCodeMigration writes false.
        return manager.read(KEY_PIN_CODE_MIGRATION, true, Boolean::class.java)
    }

    override fun clearPinCodeMigration(): Completable {
        return manager.save(KEY_PIN_CODE_MIGRATION, false, Boolean::class.javaObjectType)
    }

    override fun getPersistentLastForegroundTime(): Single<Long> {
        // Uses the boxed Long class for both the read and the write, so the manager gets the same
        // type token in each direction.
        return manager.read(KEY_FOREGROUND_TIME, Long::class.javaObjectType)
    }

    override fun savePersistentLastForegroundTime(time: Long): Completable {
        return manager.save(KEY_FOREGROUND_TIME, time, Long::class.javaObjectType)
    }

    override fun saveRemoteConfigLastUpdated(date: Date): Completable {
        return manager.save(KEY_REMOTE_CONFIG_LAST_UPDATED, date, Date::class.java)
    }

    override fun getRemoteConfigLastUpdated(): Single<Date> {
        return manager.read(KEY_REMOTE_CONFIG_LAST_UPDATED, Date::class.java)
    }

    override fun getMtaBannerDismissed(): Single<Boolean> {
        return manager.read(KEY_MTA_BANNER_DISMISSED, Boolean::class.java)
    }

    override fun saveMtaBannerDismissed(dismissed: Boolean): Completable {
        return manager.save(KEY_MTA_BANNER_DISMISSED, dismissed, Boolean::class.javaObjectType)
    }

    override fun isNewCopyingConditionsVisible(): Single<Boolean> {
        // Defaults to true, so the conditions count as visible until
        // setNewCopyingConditionsVisible stores false; because this key is in clearableKeys,
        // clearAll makes it read true again.
        return manager.read(KEY_NEW_COPYING_CONDITIONS_SHOWN, true, Boolean::class.java)
    }

    override fun setNewCopyingConditionsVisible(visible: Boolean): Completable {
        return manager.save(KEY_NEW_COPYING_CONDITIONS_SHOWN, visible, Boolean::class.javaObjectType)
    }

    /**
     * Removes only the listed keys. Onboarding, device id, start version, recently viewed ids,
     * partner-link and trader-feed hints, pin-code migration and the remote-config date all
     * survive. For example, shouldShowPinCodeMigration still returns false after clearAll if the
     * migration was already cleared.
     */
    override fun clearAll(): Completable {
        return manager.removeKeys(clearableKeys)
    }

    companion object {
        const val KEY_ONBOARDING = "com.miralio.data.KEY_ONBOARDING"
        const val KEY_SURVEY_SHOWS = "com.miralio.data.KEY_SURVEY_SHOWS"
        const val KEY_CHAT_LANGUAGE = "com.miralio.data.CHAT_LANGUAGE"
        const val COPY_COEFFICIENT_BLOCK_CLOSED = "com.miralio.data.COEFFICIENT"
        const val KEY_PASS_CODE_ATTEMPTS_COUNT = "com.miralio.data.ATTEMPTS"
        const val KEY_FINGERPRINT_ATTEMPTS_AVAILABLE = "com.miralio.data.KEY_FINGERPRINT_ATTEMPTS_AVAILABLE"
        const val KEY_FINGERPRINT_ENABLED_BY_USER = "com.miralio.data.KEY_FINGERPRINT_ENABLED_BY_USER"
        const val KEY_INVESTMENT_DETAILS_INTRO_HINT = "com.miralio.data.KEY_INVESTMENT_DETAILS_INTRO_HINT"
        const val KEY_PARTNER_LINK_SHOWN = "com.miralio.data.KEY_PARTNER_LINK_SHOWN"
        const val KEY_DEVICE_ID = "com.miralio.data.KEY_DEVICE_ID"
        const val KEY_START_VERSION = "com.miralio.data.KEY_START_VERSION"
        const val KEY_RECENTLY_VIEWED = "com.miralio.data.KEY_RECENTLY_VIEWED"
        const val KEY_TRADER_FEED_SHOWN = "com.miralio.data.KEY_TRADER_FEED_SHOWN"
        const val KEY_PIN_CODE_MIGRATION = "com.miralio.data.KEY_PIN_CODE_MIGRATION"
        const val KEY_STORIES = "com.miralio.data.KEY_STORIES"
        const val KEY_FOREGROUND_TIME = "com.miralio.data.KEY_FOREGROUND_TIME"
        const val KEY_REMOTE_CONFIG_LAST_UPDATED = "com.miralio.data.KEY_REMOTE_CONFIG_LAST_UPDATED"
        const val KEY_MTA_BANNER_DISMISSED = "com.miralio.data.KEY_MTA_BANNER_DISMISSED"
        const val KEY_NEW_COPYING_CONDITIONS_SHOWN = "com.miralio.data.KEY_NEW_COPYING_CONDITIONS_SHOWN"

        /**
         * These are the keys that clearAll resets; a new key added to this companion object
         * survives clearAll unless it is also listed here.
         */
        private val clearableKeys = listOf(
            KEY_CHAT_LANGUAGE,
            KEY_PASS_CODE_ATTEMPTS_COUNT,
            KEY_FINGERPRINT_ENABLED_BY_USER,
            KEY_FINGERPRINT_ATTEMPTS_AVAILABLE,
            KEY_INVESTMENT_DETAILS_INTRO_HINT,
            KEY_SURVEY_SHOWS,
            KEY_MTA_BANNER_DISMISSED,
            KEY_FOREGROUND_TIME,
            KEY_NEW_COPYING_CONDITIONS_SHOWN
        )
    }
}
