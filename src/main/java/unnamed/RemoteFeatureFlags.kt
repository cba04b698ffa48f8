/*
 * Exposes remote-config feature settings, each as a Single that falls back to a fixed default when
 * the config has no value, and combines them into one Features object in getAll(). A separate path
 * resolves the version the app was first started with: it reads local storage, otherwise looks up
 * the device's user through the analytics API and stores the result. Any failure on that path
 * yields START_VERSION_UNKNOWN. isCurrentVersionAfter compares such versions part by part.
 */
package unnamed

import com.amplitude.api.Amplitude
import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

/**
 * Represents features toggled by remote config
 */
class RemoteFeatureFlags(
    private val remoteConfigApi: FeatureConfig,
    private val localStorage: AppPreferences,
    private val amplitudeApi: AmplitudeUserApi
) : BaseRepository(), FeaturesRepository {

    /**
     * switchIfEmpty runs the remote lookup only when nothing is stored, and the version is emitted
     * only after the save completes; onErrorReturnItem covers the whole chain, so a failed read,
     * lookup or save each yield START_VERSION_UNKNOWN.
     */
    private fun getStartVersion(): Single<String> {
        return localStorage.getStartAppVersion()
            .switchIfEmpty(getStartVersionFromRemote()
                .flatMap { version -> localStorage.saveStartAppVersion(version).andThen(Single.just(version)) })
            .onErrorReturnItem(START_VERSION_UNKNOWN)
    }

    private fun getStartVersionFromRemote(): Single<String> {
        // Uses the analytics SDK's device id to find matching users; only the first match on
        // platform Android is used, and if none matches, firstOrError fails the Single.
        val amplitudeId = Amplitude.getInstance().deviceId
        return amplitudeApi.searchAmplitudeUserByDeviceId(amplitudeId)
            .flattenAsObservable { it.matches }
            .filter { it.platform == "Android" }
            .firstOrError()
            .map { it.amplitudeId }
            .flatMap { amplitudeApi.getAmplitudeUser(it) }
            .map { it.userData.startVersion }
    }

    override fun getAll(): Single<Features> {
        val featureStrategyDescriptionTranslation = getFeatureStrategyDescriptionTranslation()
        val featureBannerPages = getFeatureMtaBannerPages()
        val featureEconomicCalendar = getFeatureEconomicCalendar()
        val startCopyingButtonColor = getStartCopyingButtonColor()
        val experimentNames = getExperiments()
        val featureMinimumDeposit = getFeatureMinimumDeposit()
        val webSocketEnabled = getFeatureWebSocketEnabled()
        // Each source here converts an empty Maybe to its default with toSingle, but an error from
        // the config is not replaced and fails the whole getAll().
        val remoteConfigJson = remoteConfigApi.getRemoteConfigJson().toSingle("{}")
        val logging = remoteConfigApi.areErrorLogsAvailable().toSingle(true)
        val deepLink = remoteConfigApi.getUrlAppDeepLink().toSingle("https://trading-app.example")
        val protectionLevelAlert = getFeatureProtectionLevelAlertEnabled()
        val protectionLevelSlTp = getFeatureProtectionLevelSlTpEnabled()
        val featureHelpCenter = getFeatureHelpCenter()
        val fixedProfit = remoteConfigApi.isFixedProfitEnabled().toSingle(false)
        val suggestedStrategiesEnabled = remoteConfigApi.getFeatureSuggestedStrategiesEnabled().toSingle(false)
        val tutorialEnabled = remoteConfigApi.getFeatureTutorialEnabled().toSingle(false)
        val paymentFrame = getFeaturePaymentFrame()

        // concatArray subscribes to the sources one after another, so the list indices in the map
        // below follow this argument order; adding or reordering a source means updating every
        // index and cast.
        return Single.concatArray<Any>(
            featureStrategyDescriptionTranslation,
            featureBannerPages,
            featureEconomicCalendar,
            startCopyingButtonColor,
            experimentNames,
            featureMinimumDeposit,
            webSocketEnabled,
            remoteConfigJson,
            logging,
            deepLink,
            protectionLevelAlert,
            protectionLevelSlTp,
            featureHelpCenter,
            fixedProfit,
            suggestedStrategiesEnabled,
            tutorialEnabled,
            paymentFrame
        )
            .map { it }
            .toList()
            .map { values ->
                Features(
                    (values[1] as FeatureBannerPages),
                    (values[0] as Boolean),
                    (values[2] as FeatureEconomicCalendar),
                    (values[3] as String),
                    (values[4] as List<String>),
                    (values[5] as FeatureMinimumDeposit),
                    (values[6] as Boolean),
                    (values[8] as Boolean),
                    (values[9] as String),
                    (values[7] as String),
                    (values[10] as Boolean),
                    (values[11] as Boolean),
                    (values[13] as Boolean),
                    (values[12] as FeatureHelpCenter),
                    (values[14] as Boolean),
                    (values[15] as Boolean),
                    (values[16] as FeaturePaymentFrame)
                )
            }
    }

    override fun getExperiments(): Single<List<String>> {
        return remoteConfigApi.getExperiments()
            .toSingle(emptyList())
    }

    override fun getFeatureAverageDeposit(): Maybe<FeatureAverageDeposit> {
        // Unlike the other getters this keeps the Maybe, so an absent config stays empty; any
        // value it emits is marked enabled for the current user before being passed on, and the
        // query is subscribed on the io scheduler.
        return remoteConfigApi.getFeatureAverageDeposit()
            .subscribeOn(Schedulers.io())
            .map { averageDeposit ->
                averageDeposit.enabledForCurrentUser = true
                return@map averageDeposit
            }
    }

    override fun getFeatureCongratsScreen(): Single<FeatureCongratsScreen> {
        return remoteConfigApi.getFeatureCongratsScreen().toSingle(NO_CONGRATS_SCREEN)
    }

    override fun getFeatureEconomicCalendar(): Single<FeatureEconomicCalendar> {
        return remoteConfigApi.getFeatureEconimicCalendar().toSingle(NO_CALENDAR)
    }

    override fun getFeatureHelpCenter(): Single<FeatureHelpCenter> {
        return remoteConfigApi.getFeatureHelpCenter().toSingle(NO_HELP_CENTER)
    }

    override fun getFeatureMinimumDeposit(): Single<FeatureMinimumDeposit> {
        return remoteConfigApi.getFeatureMinimumDeposit().toSingle(FeatureMinimumDeposit.NULL)
    }

    override fun getFeatureMtaBannerPages(): Single<FeatureBannerPages> {
        return remoteConfigApi.getFeatureBannerPages().toSingle(NO_BANNER_PAGES)
    }

    override fun getFeaturePaymentFrame(): Single<FeaturePaymentFrame> {
        return remoteConfigApi.getFeaturePaymentFrame().toSingle(PP_FRAME_ENABLED_BY_DEFAULT)
    }

    override fun getFeatureProtectionLevelAlertEnabled(): Single<Boolean> {
        return remoteConfigApi.isProtectionLevelAlertEnabled().toSingle(false)
    }

    override fun getFeatureProtectionLevelSlTpEnabled(): Single<Boolean> {
        return remoteConfigApi.isProtectionLevelSlTpEnabled().toSingle(false)
    }

    override fun getFeatureStrategyDescriptionTranslation(): Single<Boolean> {
        return remoteConfigApi.getFeatureStrategyDescriptionTranslation()
            .toSingle(false)
    }

    override fun getFeatureWebSocketEnabled(): Single<Boolean> {
        return remoteConfigApi.getFeatureWebSocketEnabled()
            .toSingle(false)
    }

    override fun getStartCopyingButtonColor(): Single<String> {
        return remoteConfigApi.getStartCopyingButtonColor()
            .toSingle("")
    }

    /**
     * Versions are split on "." and "-", and only the first three parts are compared. For example,
     * "1.2.3-beta" splits to [1, 2, 3, beta], and "beta" is ignored. Parts are compared as
     * numbers when both parse as integers, otherwise as strings.
     */
    fun isCurrentVersionAfter(minimalAllowedStartVersion: String, currentStartVersion: String): StartVersionComparison {
        // Identical strings return equal-or-after before any parsing, even if they are not version
        // numbers at all.
        if (minimalAllowedStartVersion == currentStartVersion) return StartVersionComparison.CURRENT_IS_EQUAL_OR_AFTER_START
        val remoteNums = minimalAllowedStartVersion.split(".", "-")
        val currentNums = currentStartVersion.split(".", "-")

        // Fewer than three parts cannot be compared; for example "2.0" splits to [2, 0] and yields
        // START_VERSION_UNKNOWN.
        if (remoteNums.size < 3 || currentNums.size < 3) return StartVersionComparison.START_VERSION_UNKNOWN

        // Major, then minor, then patch decide in turn; for current "1.10.0" against minimum
        // "1.9.5", 1 equals 1 and then 10 beats 9 numerically, giving
        // CURRENT_IS_EQUAL_OR_AFTER_START, while a current "1.9.4" would give
        // CURRENT_IS_BEFORE_START.
        return when {
            (comparePart(currentNums[0], remoteNums[0]) > 0) -> StartVersionComparison.CURRENT_IS_EQUAL_OR_AFTER_START
            (comparePart(currentNums[0], remoteNums[0]) == 0 && comparePart(currentNums[1], remoteNums[1]) > 0) -> StartVersionComparison.CURRENT_IS_EQUAL_OR_AFTER_START
            (comparePart(currentNums[0], remoteNums[0]) == 0 && comparePart(currentNums[1], remoteNums[1]) == 0 && comparePart(currentNums[2], remoteNums[2]) >= 0) -> StartVersionComparison.CURRENT_IS_EQUAL_OR_AFTER_START
            else -> StartVersionComparison.CURRENT_IS_BEFORE_START
        }
    }

    private fun comparePart(a: String, b: String): Int {
        val x = a.toIntOrNull()
        val y = b.toIntOrNull()
        // Falls back to lexicographic order when either side is not an integer, so "10" against
        // "9a" compares as strings and "10" sorts before "9a".
        return if (x != null && y != null) x.compareTo(y) else a.compareTo(b)
    }

    companion object {
        /**
         * getStartVersion returns this on any failure; passed to isCurrentVersionAfter, it splits
         * into a single part, so it yields START_VERSION_UNKNOWN unless both arguments are this
         * same string.
         */
        const val START_VERSION_UNKNOWN = "START_VERSION_UNKNOWN"
        /**
         * Defaults supplied by the getters above when the config has no value for that feature.
         */
        val NO_CONGRATS_SCREEN = FeatureCongratsScreen()
        val NO_BANNER_PAGES = FeatureBannerPages(-1, null)
        val NO_CALENDAR = FeatureEconomicCalendar(false, false)
        val NO_HELP_CENTER = FeatureHelpCenter(360022452411, 360013352559)
        /**
         * When the config is empty, the payment frame defaults to allowing both deposit and
         * withdrawal.
         */
        val PP_FRAME_ENABLED_BY_DEFAULT = FeaturePaymentFrame(
            allowDeposit = true,
            allowWithdrawal = true,
            url = "https://payments.example/"
        )
    }
}
