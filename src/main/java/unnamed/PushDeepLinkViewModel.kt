/*
 * Sends users from incoming deep links to strategy, investment and other screens, and keeps the
 * signed-in user, feature flags and push token in step with the server. Deep links arrive three
 * ways: view intents posted to intentLiveData, AppsFlyer install-conversion data, and push
 * ScreenActions from the shared pushDeepLinkLiveData. Construction subscribes to push-token,
 * language and auth-user streams. Each auth-user emission reloads features, updates AppState,
 * posts the authorization state, and then starts the one-time push deep-link observer. onBind must
 * be called with a lifecycle owner before intent and install deep links are handled; the companion
 * live data is shared process-wide.
 */
package unnamed

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.miralio.investments.R
import com.miralio.investments.work.SyncStarredWorker
import java.util.concurrent.atomic.AtomicBoolean
import java.util.regex.Pattern
import io.reactivex.disposables.Disposable

class PushDeepLinkViewModel(
    val state: AppState,
    private val faq: Faq,
    private val appsFlyerViewModel: AppsFlyerViewModel,
    private val strategyRepository: StrategyRepository,
    private val userRepository: UserApi,
    private val featuresRepository: FeaturesRepository,
    private val settingsRepository: UserPreferences,
    private val investmentRepository: InvestmentsService,
    private val authRepository: AppLockRepository,
    val router: Navigator2
) : BaseViewModel(state.app) {

    /**
     * Holds the running features load so that updateUser can cancel it before starting a new one.
     */
    private var featuresDisposable: Disposable? = null

    /**
     * Kotlin runs this block in declaration order, before the property initializers below it, so
     * both streams are registered as soon as the view model is built.
     */
    init {
        subscribeForPushTokenChange()
        subscribeForAuthUserChanges()
    }

    /**
     * Intents posted here are checked for deep links only while an owner passed to onBind observes
     * them.
     */
    val intentLiveData: MutableLiveData<Intent> = DistinctMutableLiveData()

    val additionalParamsLiveData = MutableLiveData<Map<String, String>>()

    /**
     * Matches text such as "st_strategy=123", with the digits in group 2; because \d* may match
     * nothing, an empty id gives null from toLongOrNull, and openStrategy then does nothing.
     */
    private val patternDeeplinkAppsflyer = Pattern.compile("(st_strategy=)(\\d*)")

    /**
     * This path pattern is tried first, so a URL that has both forms opens the id from the path.
     */
    private val patternDeeplinkUrl = Pattern.compile("(/strategy/)(\\d*)")

    /**
     * updateUser runs on every auth emission, so this flag keeps the observeForever registration
     * to a single one.
     */
    private val pushDeepLinksSubscribed = AtomicBoolean(false)

    /**
     * Example: an intent with data ".../strategy/42?src=a" matches the path pattern, logs
     * opened_via_share with ["src","a"], and opens strategy 42.
     */
    private fun checkDeepLink(intent: Intent) {
        // Intents with any other action are ignored.
        if (intent.action != Intent.ACTION_VIEW) return

        intent.data?.toString()?.let { url ->
            Logger.log(this, "check deep link: {}", url)

            val matcher = patternDeeplinkUrl.matcher(url)
            if (matcher.find()) {
                logDeepLink("opened_via_share", url)
                openStrategy(matcher.group(2))
            } else {
                val appsFlyerMatcher = patternDeeplinkAppsflyer.matcher(url)
                if (appsFlyerMatcher.find()) {
                    logDeepLink("opened_via_deeplink", url)
                    openStrategy(appsFlyerMatcher.group(2))
                }
            }
        }
    }

    /**
     * Each ScreenAction maps to a fixed destination or app action, and several branches pick their
     * target from the current authorization.
     */
    private fun handlePushDeepLink(action: ScreenAction) {
        when (action) {
            is ScreenAction.StrategyScreen -> openStrategy(action.strategyId, StrategyDetailTab.NEWS_FEED)
            is ScreenAction.InvestmentAlertScreen -> openInvestment(action.investmentId)
            is ScreenAction.InvestmentScreen -> openInvestment(action.investmentId)
            is ScreenAction.UrlScreen -> state.app.openUrlInWebActivity(action.url)
            is ScreenAction.CloseScreen -> {
                // Authorized users go through the navigation action; others open the
                // invite-friends activity destination instead, both with PUSH as the source.
                if (state.authUser.isAuthorized) {
                    router.navigateTo(R.id.action_to_invite_friends, InviteFriendsModule.bundleArgs(ProgramSource.PUSH))
                } else {
                    router.navigateTo(R.id.activity_invite_friends, InviteFriendsModule.bundleArgs(ProgramSource.PUSH))
                }
            }
            is ScreenAction.BackScreen -> {
                if (state.authUser.isAuthorized) {
                    // The BackScreen and RefreshScreen branches only republish the app-lock state
                    // that matches the current authorization.
                    SessionStore.changeAppLockState(AppLockState.AUTHORIZED)
                } else {
                    SessionStore.changeAppLockState(AppLockState.UNAUTHORIZED)
                }
            }
            is ScreenAction.DismissScreen -> {
                faq.showArticle(app, ArticleAnalyticsEvent.ARTICLE_BECOME_STRATEGY_PROVIDER)
            }
            is ScreenAction.RetryScreen -> {
                MtaLauncher.openMta(app)
            }
            is ScreenAction.RefreshScreen -> {
                if (state.authUser.isAuthorized) {
                    SessionStore.changeAppLockState(AppLockState.AUTHORIZED)
                } else {
                    SessionStore.changeAppLockState(AppLockState.UNAUTHORIZED)
                }
            }
            is ScreenAction.CancelScreen -> {
                if (state.authUser.isAuthorized) {
                    val operationType = PaymentMethod.OperationType.DEPOSIT
                    // Deposit goes through the payments frame only when the loaded features allow
                    // it; a null features object or a flag that is not true falls back to the
                    // payments list for the same operation type.
                    val canDeposit = if (state.features?.featurePaymentFrame?.allowDeposit == true) {
                        operationType
                    } else {
                        null
                    }
                    if (canDeposit != null) {
                        router.navigateTo(R.id.action_payments_flow, PaymentsFrameModule.buildArgs(canDeposit))
                    } else {
                        router.navigateTo(R.id.fragment_payments_list, PaymentsListModule.bundleArgs(operationType))
                    }
                } else {
                    SessionStore.changeAppLockState(AppLockState.UNAUTHORIZED)
                }
            }
            is ScreenAction.DoneScreen -> {
                if (state.authUser.isAuthorized) {
                    router.navigateTo(R.id.fragment_account)
                } else {
                    SessionStore.changeAppLockState(AppLockState.UNAUTHORIZED)
                }
            }
            is ScreenAction.DataScreen -> {
                // Reports the partly parsed push to analytics with its raw data, or an empty
                // string when the data is null.
                Analytics.error(
                    "invalid_push",
                    IllegalStateException("Push message vas partly parsed, but is missing some required params"),
                    action.data ?: ""
                )
            }
        }
    }

    /**
     * Flattens the query into alternating key and value arguments, e.g. "?a=1&b=2" becomes
     * ["a","1","b","2"]; a repeated key appears once, with the first of its values.
     */
    private fun logDeepLink(event: String, link: String) {
        val uri = Uri.parse(link)
        val params = ArrayList<String?>()
        for (key in uri.queryParameterNames) {
            params.add(key)
            params.add(uri.getQueryParameter(key))
        }
        Analytics.event(event, *params.toTypedArray())
    }

    /**
     * Ids that are not numeric are dropped silently; only a successful detail load navigates.
     */
    private fun openInvestment(investmentId: String) {
        Logger.log(this, "openInvestment: {}", investmentId)
        investmentId.toLongOrNull()?.let {
            subscribeBy(investmentRepository.getDetails(it)) { element ->
                router.navigateTo(
                    R.id.fragment_investment_details, InvestmentDetailsModule3.bundleArgs(element)
                )
            }
        }
    }

    /**
     * The id is stored in AppState before the details load; push links pass the NEWS_FEED tab,
     * while URL and AppsFlyer links pass null.
     */
    private fun openStrategy(strategyId: String, tabIndex: StrategyDetailTab? = null) {
        Logger.log(this, "openStrategy: {}", strategyId)
        strategyId.toLongOrNull()?.let {
            state.deepLinkStrategyId = it
            subscribeBy(strategyRepository.getDetails(it)) { element ->
                router.navigateTo(
                    R.id.action_deeplink_to_strategy_details,
                    StrategyDetailModule.bundleArgs(element, null, tabIndex, true)
                )
            }
        }
    }

    /**
     * Called on sign-in, on every non-null token change and on every language change.
     */
    private fun sendPushToken() {
        subscribeBy(
            authRepository.sendPushToken(),
            { Logger.d(this, "Registered push token on server") },
            { e -> Logger.e(this, "Error to register push token", e) },
            false
        )
    }

    private fun subscribeForAuthUserChanges() {
        subscribeBy(authRepository.subscribeForAuthUser()) {
            updateUser(it)
        }
    }

    /**
     * The observer has no owner, so it stays registered for the life of the shared live data;
     * after handling an action it calls consume on the live data.
     */
    private fun subscribeForPushDeepLinks() {
        if (pushDeepLinksSubscribed.compareAndSet(false, true)) {
            pushDeepLinkLiveData.observeForever { action ->
                if (action != null) {
                    handlePushDeepLink(action)
                    pushDeepLinkLiveData.consume()
                }
            }
        }
    }

    /**
     * These registrations happen in init, so token and language changes are sent even before
     * onBind.
     */
    private fun subscribeForPushTokenChange() {
        pushTokenLiveData.observeForever { token ->
            if (token != null) {
                sendPushToken()
            }
        }
        subscribeBy(settingsRepository.subscribeForLanguageChange()) {
            sendPushToken()
        }
    }

    /**
     * Posts whether a VPN is connected as a user property each time subscription starts.
     */
    override fun doSubscribe() {
        super.doSubscribe()

        @SuppressLint("MissingPermission") val vpnConnected = VpnDetector.isVPNConnected()
        postUserProperties(mapOf(UserProperty.VPN_CONNECTION.value to vpnConnected.toString()))
    }

    /**
     * All three observers are tied to the owner's lifecycle.
     */
    fun onBind(owner: LifecycleOwner) {
        intentLiveData.observe(
            owner
        ) { intent ->
            if (intent != null) {
                checkDeepLink(intent)
            }
        }

        appsFlyerViewModel.installConversionLiveData.observe(
            owner
        ) { data ->
            if (data != null) {
                // An install conversion opens a strategy only when it carries st_strategy and
                // is_first_launch parses as true (case-insensitive "true"); other values are
                // ignored.
                val strategyId = data["st_strategy"]
                if (strategyId != null) {
                    val isFirstLaunch = data["is_first_launch"]
                    if (isFirstLaunch != null && isFirstLaunch.toBoolean()) {
                        Analytics.event("opened_via_deeplink")
                        openStrategy(strategyId)
                    }
                }
            }
        }

        // Losing authorization sends navigation back to the main fragment.
        authorizationLiveData.observe(
            owner
        ) { authState ->
            if (authState == AuthorizationState.NOT_AUTHORIZED) {
                router.backTo(R.id.fragment_main)
            }
        }
    }

    /**
     * The push token is sent before features load; the callback waits for the features result
     * delivered on viewScheduler, so state changes happen after features are set.
     */
    fun updateUser(authUser: AuthUser) {
        if (authUser.isAuthorized) {
            sendPushToken()
        }
        featuresDisposable?.dispose()
        val featuresSingle = featuresRepository.all.observeOn(viewScheduler)
        this.featuresDisposable = subscribeBy(featuresSingle) { features ->
            state.features = features

            if (authUser.isAuthorized) {
                // An authorized user is applied onto the existing state object, while a signed-out
                // user replaces it with a fresh AuthUser.
                state.authUser.apply(authUser)
                SyncStarredWorker.scheduleWork()
                updateUserBalance(true)
                authorizationLiveData.postValue(AuthorizationState.AUTHORIZED)
            } else {
                state.authUser = AuthUser()
                updateUserBalance(true)
                authorizationLiveData.postValue(AuthorizationState.NOT_AUTHORIZED)
            }

            // Runs after every features load, but the flag inside lets it register only once.
            subscribeForPushDeepLinks()
        }
    }

    fun updateUserBalance(invalidateLastValue: Boolean) {
        subscribeBy(userRepository.refreshBalance(invalidateLastValue)) {
            Logger.d(this, "update balance, invalidateLastValue=$invalidateLastValue")
        }
    }

    companion object {

        /**
         * Companion values are shared by every instance and by other screens.
         */
        val userPropertiesLiveData = MutableLiveData<Map<String, Any>>()

        fun postUserProperties(userProperties: Map<String, Any>) {
            userPropertiesLiveData.postValue(userProperties)
        }

        val pushTokenLiveData = DistinctMutableLiveData<String>()

        val pushDeepLinkLiveData = ConsumableLiveData<ScreenAction?>()

        val investmentLiveData = MutableLiveData<Investment>()

        val strategyLiveData: MutableLiveData<Strategy?> = MutableLiveData()

        /**
         * Instances are created through the factory rather than by direct construction.
         */
        fun get(viewModelFactory: ViewModelFactory): PushDeepLinkViewModel {
            return viewModelFactory.create(PushDeepLinkViewModel::class.java)
        }

        /**
         * Provides broadcast of [strategyLiveData] which can be changed by any screen or another viewModel
         */
        @Deprecated("Move this logic to a certain single place, where everyoone may access it in" +
                                     "the needed scope, say StrategyContext")
        fun publishChange(strategy: Strategy) {
            strategyLiveData.postValue(strategy)
        }

        /**
         * Returns the same live data that publishChange posts to.
         */
        fun strategyChanges() = strategyLiveData

    }

}
