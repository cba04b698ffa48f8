/*
 * Serves feature flags, URLs and JSON settings from a Firebase Remote Config instance, either as
 * RxJava Maybe values or as direct blocking reads. Each Maybe read first gets the config through
 * getConfigSingle, which caches the instance from the injected Single. It then compares the last
 * fetch time with cacheExpirationSeconds, fetches and activates when the values are stale, and
 * converts the stored string into the requested type. Primitive types use the typed getters, other
 * types are parsed from JSON with Gson, and blank strings end as an empty Maybe. The synchronous
 * readers skip the freshness check and read the active values of the cached instance.
 */
package unnamed

import io.reactivex.functions.Function
import io.reactivex.Maybe
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import java.util.concurrent.Callable
import java.util.concurrent.TimeUnit
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe

/**
 * gson parses JSON-valued parameters and serialises the logged-fields map. cacheExpirationSeconds
 * is both the staleness limit in CacheExpiryCheck and the interval passed to fetch. The provider
 * Single is subscribed until one emission has been cached in configInternal.
 */
class RemoteConfigRepository constructor(
    private val gson: Gson,
    private val cacheExpirationSeconds: Long,
    private val remoteConfigProviderInternal: Single<FirebaseRemoteConfig>
) : FeatureConfig {

    /**
     * Each entry holds the Remote Config key for one parameter, and every read goes through
     * param.key. Renaming an entry leaves behaviour unchanged, while changing a key string changes
     * which remote value is read.
     */
    enum class ConfigParam constructor(val key: String) {
        EXPERIMENTS("experiments"),
        ARE_ERROR_LOGS_AVAILABLE("are_error_logs_available"),
        MIN_DEPOSIT("deposit_minimum_user_balance"),
        WEB_SOCKET_ENABLED("websocket_enabled"),
        SURVEY_MONKEY("survey_monkey"),
        TRADING_INSTRUMENTS("trading_instruments"),
        FEATURE_STRATEGY_DESCRIPTION_TRANSLATION("feature_strategy_description_translation"),
        FEATURE_BANNER_PAGES("feature_banner_pages"),
        FEATURE_ECONOMIC_CALENDAR("feature_economic_calendar"),
        FEATURE_START_COPYING_BUTTON_COLOR("feature_start_copying_button_color"),
        FEATURE_AVERAGE_DEPOSIT("feature_average_deposit"),
        FEATURE_MINIMUM_DEPOSIT("feature_minimum_deposit"),
        REMOTE_CONFIG_LOGGED_FIELDS("remove_config_logged_fields"),
        URL_APP_DEEP_LINK("url_app_deep_link"),
        URL_KYC_IFRAME("url_kyc_iframe"),
        URL_PAYMENTS_IFRAME("url_payments_iframe"),
        FEATURE_CHAT("feature_chat"),
        FEATURE_PROTECTION_LEVEL_ALERTS("feature_protection_level_alerts"),
        FEATURE_PROTECTION_LEVEL_SLTP("feature_protection_level_sltp"),
        FEATURE_FIXED_PROFIT("feature_fixed_profit"),
        FEATURE_ONBOARDING_CRYPTO("feature_onboarding_crypto"),
        FEATURE_HELP_CENTER("feature_hc_articles"),
        FEATURE_TUTORIAL("feature_tutorial"),
        FEATURE_PAYMENT_FRAME("feature_payment_frame"),
        MAIN_SCREEN_RENDERING_DELAY("main_screen_rendering_delay"),
        PAYMENT_METHODS_ICONS("pm_icons"),
        FEATURE_BIO("feature_bio"),
        FEATURE_SUGGESTED_STRATEGIES("feature_suggested_strategies"),
        FEATURE_CONGRATS_SCREEN("feature_congrats_screen"),
        URL_MIRALIO_ACADEMY("url_miralio_academy"),
        URL_AFFILIATES("url_affiliates"),
        URL_AFFILIATES_HC("url_affiliates_hc")
    }

    // Turns experiment keys into "<key>_<value>" entries, skipping keys without a value
    class ExperimentKeyMapper constructor(
        private val config: FirebaseRemoteConfig
    ) : Function<List<String>, List<String>> {

        override fun apply(
            input: List<String>
        ): List<String> {

            // Both passes must keep the same order and size, because mapIndexed looks up the key
            // again by index. Example: keys ["a", "b"] with a = "v2" and b blank give ["v2", ""],
            // then ["a_v2", null], and the result is ["a_v2"].
            return input.map {
                config.getString(it).takeIf(String::isNotBlank) ?: ""
            }.mapIndexed { index: Int, value: String ->
                "${input[index]}_$value".takeIf { value.isNotEmpty() }
            }.filterNotNull()
        }
    }

    object AverageDepositMapper : Function<FeatureAverageDepositData, FeatureAverageDeposit> {
        override fun apply(
            input: FeatureAverageDepositData
        ): FeatureAverageDeposit {

            return FeatureAverageDepositMapper.mapTo(input)
        }
    }

    object BannerPagesMapper : Function<BannersResponse, FeatureBannerPages> {
        override fun apply(
            input: BannersResponse
        ): FeatureBannerPages {

            return BannersMapper.mapTo(input)
        }
    }

    class LoggedFieldsPairer constructor(
        private val config: FirebaseRemoteConfig
    ) : Function<List<String>, List<Pair<String, String>>> {

        override fun apply(
            input: List<String>
        ): List<Pair<String, String>> {

            // Each field name is paired with its current string value. A key missing from the
            // config comes back as the Firebase default empty string, which NonBlankValueFilter
            // then drops.
            return input.map {
                it to config.getString(it)
            }
        }
    }

    object NonBlankValueFilter : Function<List<Pair<String, String>>, Map<String, String>> {
        override fun apply(
            input: List<Pair<String, String>>
        ): Map<String, String> {

            // Pairs with empty or whitespace-only values are removed before the map is built. If a
            // field name appears twice, toMap keeps the later pair.
            return input.filterNot { it.second.isBlank() }.toMap()
        }
    }

    /**
     * Inner so it can use the repository's injected Gson instance.
     */
    inner class ToJsonMapper : Function<Map<String, String>, String> {
        override fun apply(
            input: Map<String, String>
        ): String {

            return gson.toJson(input)
        }
    }

    inner class LoggedFieldsMapper : Function<FirebaseRemoteConfig, Maybe<String>> {
        override fun apply(
            config: FirebaseRemoteConfig
        ): Maybe<String> {

            // The list of field names goes through the full read path, including the freshness
            // check, while the values come from the config passed in. Example: fields ["a", "b"]
            // with a = "1" and b blank give [("a","1"),("b","")], then {a=1}, then the JSON text
            // {"a":"1"}. If the field list is blank, the chain completes empty.
            val maybe =
                read<List<String>>(ConfigParam.REMOTE_CONFIG_LOGGED_FIELDS).map(
                    LoggedFieldsPairer(
                        config
                    )
                ).map(
                    NonBlankValueFilter
                ).map(
                    ToJsonMapper()
                )

            return maybe
        }
    }

    object SurveysMapper : Function<SurveyMonkeyData, List<Survey>> {
        override fun apply(
            input: SurveyMonkeyData
        ): List<Survey> {

            // A payload without a surveys list yields an empty list rather than an empty Maybe.
            return input.surveys?.let { surveys ->
                SurveyConfigMapper.mapTo(surveys)
            } ?: listOf()
        }
    }

    /**
     * Lets getConfigSingle wrap an already cached instance in a Single without subscribing to the
     * provider again.
     */
    internal class ConfigCallable constructor(
        private val config: FirebaseRemoteConfig
    ) : Callable<FirebaseRemoteConfig> {

        override fun call(): FirebaseRemoteConfig = config
    }

    /**
     * Wrapped in Single.fromCallable so the fetch time is read when the chain is subscribed, not
     * when it is built.
     */
    internal class FetchTimeCallable constructor(
        private val remoteConfig: FirebaseRemoteConfig
    ) : Callable<Long> {

        override fun call(): Long = remoteConfig.info.fetchTimeMillis
    }

    // Refetches the config only when the last fetch is older than the cache expiration
    inner class CacheExpiryCheck : Function<Long, SingleSource<Boolean>> {
        override fun apply(
            lastFetchTime: Long
        ): SingleSource<Boolean> {

            // cacheExpirationSeconds is converted to milliseconds to match the epoch time.
            // Example: with 3600 seconds the limit is 3,600,000 ms. A fetch 7,200,000 ms ago
            // exceeds it and triggers updateConfig, while one 60,000 ms ago emits true without a
            // network call.
            val output: SingleSource<Boolean> =
                if (System.currentTimeMillis() - lastFetchTime > TimeUnit.SECONDS.toMillis(
                        cacheExpirationSeconds
                    )
                ) {
                    updateConfig()
                } else {
                    Single.just(true)
                }

            return output
        }
    }

    /**
     * Applied to the resolved config for every Maybe read: returnType picks the conversion and
     * param supplies the key.
     */
    inner class ConfigParamFetcher<T>(
        private val returnType: Class<T>, private val param: ConfigParam
    ) : Function<FirebaseRemoteConfig, Maybe<T>> {

        override fun apply(
            remoteConfig: FirebaseRemoteConfig
        ): Maybe<T> {

            // The order matters. The fetch time is read first, then the freshness check may fetch
            // and activate new values, and only then is the parameter read, so the value comes
            // from the newest activated config.
            return getLastFetchTime(
                remoteConfig
            ).flatMap(
                CacheExpiryCheck()
            ).flatMapMaybe(
                ParamValueMapper(remoteConfig)
            )
        }

        /**
         * The Boolean from the freshness check only signals that the check has finished. Values
         * are read from whatever is active, whether or not the fetch succeeded.
         */
        inner class ParamValueMapper constructor(
            private val remoteConfig: FirebaseRemoteConfig
        ) : Function<Boolean, Maybe<T>> {

            override fun apply(
                input: Boolean
            ): Maybe<T> {

                // The primitive class objects select the typed getters, and Int and Float go
                // through getLong and getDouble and are then narrowed. Any other class is treated
                // as JSON text and parsed with Gson. A null result from any branch becomes
                // Maybe.empty().
                return when (returnType) {
                    String::class.java -> remoteConfig.getString(param.key) as T?
                    java.lang.Boolean.TYPE -> remoteConfig.getBoolean(param.key) as T?
                    java.lang.Long.TYPE -> remoteConfig.getLong(param.key) as T?
                    Integer.TYPE -> remoteConfig.getLong(param.key).toInt() as T?
                    java.lang.Double.TYPE -> remoteConfig.getDouble(param.key) as T?
                    java.lang.Float.TYPE -> remoteConfig.getDouble(param.key).toFloat() as T?
                    else -> {
                        val string = remoteConfig.getString(param.key)
                        // A blank or missing string yields null here, which becomes
                        // Maybe.empty() rather than a parse error.
                        if (string.isNotBlank()) {
                            gson.fromJson(string, returnType)
                        } else {
                            null
                        }
                    }
                }?.let {
                    Maybe.just(it)
                } ?: Maybe.empty()
            }
        }
    }

    /**
     * Each call builds a new chain, so every subscriber repeats the freshness check.
     */
    private fun <T> read(param: ConfigParam, clazz: Class<T>): Maybe<T> {
        return getConfigSingle().flatMapMaybe(ConfigParamFetcher(clazz, param))
    }

    /**
     * With a generic type such as List<String>, only the raw class reaches the converters, so Gson
     * receives List without its element type.
     */
    private inline fun <reified T> read(param: ConfigParam): Maybe<T> {
        return read(param, T::class.java)
    }

    /**
     * Bridges the Firebase task callbacks to a Single; the activate step must finish before
     * success is emitted.
     */
    internal inner class FetchAndActivateEmitter constructor(
        private val remoteConfig: FirebaseRemoteConfig
    ) : SingleOnSubscribe<Boolean> {

        override fun subscribe(emitter: SingleEmitter<Boolean>) {
            // fetch is given cacheExpirationSeconds as its cache interval, so Firebase may answer
            // from its own cache when its stored values are younger than that.
            remoteConfig.fetch(
                cacheExpirationSeconds
            ).addOnCompleteListener {
                // The single succeeds once the fetched values are active, as the reads that follow
                // read active values. A failed fetch emits false rather than an error, so
                // downstream chains never fail because of the fetch itself.
                if (it.isSuccessful) remoteConfig.activate().addOnCompleteListener { emitter.onSuccess(true) }
                else emitter.onSuccess(false)
            }
        }

    }

    /**
     * Deferred through Single.create so nothing is fetched until the returned Single is
     * subscribed.
     */
    inner class FetchAndActivateMapper : Function<FirebaseRemoteConfig, SingleSource<Boolean>> {
        override fun apply(
            remoteConfig: FirebaseRemoteConfig
        ): SingleSource<Boolean> {

            return Single.create<Boolean>(FetchAndActivateEmitter(remoteConfig))
        }
    }

    /**
     * Holds the first instance emitted by the provider; it stays null until some config Single has
     * succeeded.
     */
    private var configInternal: FirebaseRemoteConfig? = null
    private fun getConfig(): FirebaseRemoteConfig {
        // Before the first emission, this blocks the calling thread until the provider Single
        // emits, and a provider error is thrown from here.
        return configInternal ?: getConfigSingle().blockingGet()
    }

    private fun getConfigSingle(): Single<FirebaseRemoteConfig> {
        val single: Single<FirebaseRemoteConfig>

        // configInternal is checked when the Single is built, not when it is subscribed. Chains
        // built before the first emission therefore still subscribe to the provider.
        val config = configInternal
        if (config != null) {
            single = Single.fromCallable(ConfigCallable(config))
        } else {
            // Caching is a side effect of a successful emission, and later calls reuse that
            // instance.
            single = remoteConfigProviderInternal.doOnSuccess {
                configInternal = it
            }
        }

        return single
    }

    private fun getLastFetchTime(
        remoteConfig: FirebaseRemoteConfig
    ): Single<Long> {
        val single = Single.fromCallable(
            FetchTimeCallable(
                remoteConfig
            )
        )
        return single
    }

    /**
     * Reached from CacheExpiryCheck when the last fetch is stale. It emits true after a successful
     * fetch and activation, and false after a failed fetch.
     */
    internal fun updateConfig(): Single<Boolean> {
        val single =
            getConfigSingle().flatMap(FetchAndActivateMapper())
        return single
    }

    /**
     * Reads directly from the active values, with no freshness check and no fetch.
     */
    private fun <T> readSync(param: ConfigParam, clazz: Class<T>): T? {
        val config = getConfig()

        // Uses the same type dispatch as ParamValueMapper, except that JSON is parsed with
        // JsonDateUtils.toObjectSilent instead of the injected Gson.
        @Suppress("UNCHECKED_CAST")
        val output = when (clazz) {
            String::class.java -> config.getString(param.key) as T?
            java.lang.Boolean.TYPE -> config.getBoolean(param.key) as T?
            java.lang.Long.TYPE -> config.getLong(param.key) as T?
            Integer.TYPE -> config.getLong(param.key).toInt() as T?
            java.lang.Double.TYPE -> config.getDouble(param.key) as T?
            java.lang.Float.TYPE -> config.getDouble(param.key).toFloat() as T?
            else -> {
                val string = config.getString(param.key)
                if (string.isNotBlank()) {
                    JsonDateUtils.toObjectSilent(string, clazz)
                } else {
                    null
                }
            }
        }
        return output
    }

    /**
     * Parses the value as a JSON list of clazz with JsonDateUtils. A blank value gives null, which
     * callers turn into their own default.
     */
    private fun <T> readListSync(param: ConfigParam, clazz: Class<T>): List<T>? {
        val config = getConfig()
        val string = config.getString(param.key)
        val output = if (string.isNotBlank()) {
            JsonDateUtils.toListOfObjectsSilent(string, clazz)
        } else {
            null
        }
        return output
    }

    private inline fun <reified T> readSync(param: ConfigParam): T? {
        return readSync(param, T::class.java)
    }

    private inline fun <reified T> readListSync(param: ConfigParam): List<T>? {
        return readListSync(param, T::class.java)
    }

    /**
     * Emits the non-blank values of the fields listed under REMOTE_CONFIG_LOGGED_FIELDS as one
     * JSON object, or completes empty when no field list is set.
     */
    override fun getRemoteConfigJson(): Maybe<String> {
        return getConfigSingle().flatMapMaybe(LoggedFieldsMapper())
    }

    override fun getTradingInstruments(): Maybe<List<String>> {
        return read<List<String>>(ConfigParam.TRADING_INSTRUMENTS)
    }

    override fun areErrorLogsAvailable(): Maybe<Boolean> {
        return read<Boolean>(ConfigParam.ARE_ERROR_LOGS_AVAILABLE)
    }

    override fun getSurveys(): Maybe<List<Survey>> {
        return read<SurveyMonkeyData>(ConfigParam.SURVEY_MONKEY).map(SurveysMapper)
    }

    override fun getMinDeposit(): Maybe<Long> {
        return read<Long>(ConfigParam.MIN_DEPOSIT)
    }

    /**
     * The config instance is needed to look up each experiment's value, so it is resolved first.
     * The experiment list is then read through the normal read path.
     */
    override fun getExperiments(): Maybe<List<String>> {
        return getConfigSingle().flatMapMaybe { config ->
            read<List<String>>(ConfigParam.EXPERIMENTS).map(ExperimentKeyMapper(config))
        }
    }

    override fun getFeatureStrategyDescriptionTranslation(): Maybe<Boolean> {
        return read<Boolean>(ConfigParam.FEATURE_STRATEGY_DESCRIPTION_TRANSLATION)
    }

    override fun getFeatureSuggestedStrategiesEnabled(): Maybe<Boolean> {
        return read<Boolean>(ConfigParam.FEATURE_SUGGESTED_STRATEGIES)
    }

    override fun getFeatureBannerPages(): Maybe<FeatureBannerPages> {
        val featureBannerPages = read<BannersResponse>(
            ConfigParam.FEATURE_BANNER_PAGES
        ).map(
            BannerPagesMapper
        )

        return featureBannerPages
    }

    override fun getFeatureEconimicCalendar(): Maybe<FeatureEconomicCalendar> {
        return read(ConfigParam.FEATURE_ECONOMIC_CALENDAR, FeatureEconomicCalendar::class.java)
    }

    override fun getFeatureCongratsScreen(): Maybe<FeatureCongratsScreen> {
        return read(ConfigParam.FEATURE_CONGRATS_SCREEN, FeatureCongratsScreen::class.java)
    }

    override fun getStartCopyingButtonColor(): Maybe<String> {
        return read(ConfigParam.FEATURE_START_COPYING_BUTTON_COLOR, String::class.java)
    }

    override fun getFeatureAverageDeposit(): Maybe<FeatureAverageDeposit> {
        val avgDeposit = read<FeatureAverageDepositData>(
            ConfigParam.FEATURE_AVERAGE_DEPOSIT
        ).map(
            AverageDepositMapper
        )

        return avgDeposit
    }

    override fun getFeatureMinimumDeposit(): Maybe<FeatureMinimumDeposit> {
        return read(ConfigParam.FEATURE_MINIMUM_DEPOSIT, FeatureMinimumDeposit::class.java)
    }

    override fun isProtectionLevelAlertEnabled(): Maybe<Boolean> {
        return read<Boolean>(ConfigParam.FEATURE_PROTECTION_LEVEL_ALERTS)
    }

    override fun isProtectionLevelSlTpEnabled(): Maybe<Boolean> {
        return read<Boolean>(ConfigParam.FEATURE_PROTECTION_LEVEL_SLTP)
    }

    override fun isFixedProfitEnabled(): Maybe<Boolean> {
        return read<Boolean>(ConfigParam.FEATURE_FIXED_PROFIT)
    }

    override fun isOnboardingCryptoEnabled(): Maybe<Boolean> {
        return read<Boolean>(ConfigParam.FEATURE_ONBOARDING_CRYPTO)
    }

    override fun getFeatureChat(): Maybe<ChatFeature> {
        // T is inferred as ChatFeature from the return type, so the reified overload passes
        // ChatFeature's class.
        return read(ConfigParam.FEATURE_CHAT)
    }

    override fun getFeatureHelpCenter(): Maybe<FeatureHelpCenter> {
        return read(ConfigParam.FEATURE_HELP_CENTER, FeatureHelpCenter::class.java)
    }

    override fun getFeatureTutorialEnabled(): Maybe<Boolean> {
        return read<Boolean>(ConfigParam.FEATURE_TUTORIAL)
    }

    override fun getUrlAppDeepLink(): Maybe<String> {
        return read(ConfigParam.URL_APP_DEEP_LINK, String::class.java)
    }

    override fun getUrlKycFrame(): Maybe<String> {
        return read(ConfigParam.URL_KYC_IFRAME, String::class.java)
    }

    override fun getUrlPaymentsFrame(): Maybe<String> {
        return read(ConfigParam.URL_PAYMENTS_IFRAME, String::class.java)
    }

    override fun getFeaturePaymentFrame(): Maybe<FeaturePaymentFrame> {
        return read(ConfigParam.FEATURE_PAYMENT_FRAME, FeaturePaymentFrame::class.java)
    }

    /**
     * This getter and the later non-Maybe getters return at once from the active values, blocking
     * only on the first config lookup.
     */
    override fun getMainScreenRenderingDelay(): Long {
        val output = readSync<Long>(ConfigParam.MAIN_SCREEN_RENDERING_DELAY)
            ?: 1000L
        return output
    }

    override fun getFeatureBioEnabled(): Boolean {
        val output = readSync<Boolean>(ConfigParam.FEATURE_BIO)
            ?: false
        return output
    }

    override fun getFeatureWebSocketEnabled(): Maybe<Boolean> {
        return read<Boolean>(ConfigParam.WEB_SOCKET_ENABLED)
    }

    /**
     * A blank value gives null from readListSync and so an empty list here; each parsed entry is
     * converted with PaymentMethodMapper.
     */
    override fun getPaymentMethodsIcons(): List<PaymentMethodIcon> {
        val list = readListSync<PaymentMethodInfo>(ConfigParam.PAYMENT_METHODS_ICONS)
        return list?.map(PaymentMethodMapper::mapTo) ?: listOf()
    }

    /**
     * A missing key reads as the empty string rather than null, because the String branch of
     * readSync returns getString directly.
     */
    override fun getUrlMiralioAcademy(): String? {
        return readSync(ConfigParam.URL_MIRALIO_ACADEMY, String::class.java)
    }

    override fun getUrlAffiliates(): String? {
        return readSync(ConfigParam.URL_AFFILIATES, String::class.java)
    }

    override fun getUrlAffiliatesHelpCentreArticle(): String? {
        return readSync(ConfigParam.URL_AFFILIATES_HC, String::class.java)
    }
}
