/*
 * Backs an investment details screen: it loads the investment, keeps its alerts sorted, follows
 * live equity updates while the investment is copying, and works out push-notification states for
 * protection alerts and copying orders. All loading starts from init, and results from the alert
 * editor and settings screens come back through router result listeners. The alertsList field
 * holds the shared alert state, and each change to it is posted through postSortedAlerts.
 * Questions for the user are posted as ConfirmationType values for the view to consume, and the
 * matching confirmed action then calls back in.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import com.miralio.investments.R
import java.util.LinkedList
import java.util.concurrent.TimeUnit
import io.reactivex.functions.Consumer
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate

/**
 * selectedInvestmentLiveData is passed in from outside, so checkForIntro in init reads whatever
 * value it already holds, before onRefresh posts a fresh one.
 */
class InvestmentDetailsViewModel (
    val state: AppState,
    val investmentRepository: InvestmentsService,
    val strategyRepository: TradingApi,
    val settingsRepository: UserPreferences,
    private val balanceRepository: BalanceRepository,
    private val userRepository: UserApi,
    val data: InvestmentDetailsData,
    private val router: Navigator2,
    val countLiveData: MutableLiveData<Pair<ReplicationStatus, Int>>,
    val selectedInvestmentLiveData: MutableLiveData<Investment>
) : BaseViewModel(state.app) {

    companion object {

        /**
         * The operator lets callers write InvestmentDetailsViewModel[factory].
         */
        operator fun get(viewModelFactory: ViewModelFactory9): InvestmentDetailsViewModel =
            viewModelFactory.create(InvestmentDetailsViewModel::class.java)

        const val RESULT_ALERT_EDIT = "RESULT_ALERT_EDIT"
        const val RESULT_SETTINGS = "RESULT_SETTINGS"
        /**
         * Milliseconds that onNewInvestmentStopped waits before it asks whether to show the
         * rate-us dialog.
         */
        const val RATE_US_DIALOG_DELAY_MILLS = 1500L
    }

    /**
     * onOrdersNotificationsToggle posts the ORDERS_* values and onStopCopyingClick posts the
     * STOP_COPYING* values.
     */
    enum class ConfirmationType {
        ORDERS_ENABLE_TOPIC, ORDERS_ENABLE_SETTINGS,
        STOP_COPYING, STOP_COPYING_WITH_EXISTING_TAKE_PROFIT, STOP_COPYING_WITH_EXISTING_STOP_LOSS,
        STOP_COPYING_WITH_EXISTING_TAKE_PROFIT_AND_STOP_LOSS
    }

    /**
     * Holds the live equity stream. subscribeForSockets and withInvestment replace it, and doClear
     * disposes it.
     */
    private var equityChanges: Disposable? = null
    val equityLiveData: MutableLiveData<Investment.IncomeLive> = DefaultValueLiveData()
    val introHintLiveData = DefaultValueLiveData<Boolean>()
    val alertsLiveData = MutableLiveData<List<InvestmentAlert2>>()
    val alertsPushSettingsData = MutableLiveData<PushSettingsState>()
    val ordersPushSettingsData = MutableLiveData<PushSettingsState>()
    val confirmationDialogLiveData = ConsumableLiveData<ConfirmationType>()

    private var strategy: Strategy? = null
    /**
     * The same list instance is posted to alertsLiveData each time, so observers receive this
     * object, not a copy.
     */
    private val alertsList = LinkedList<InvestmentAlert2>()

    /**
     * The order matters: checkForIntro must read the constructor-supplied investment before
     * onRefresh posts the fetched one.
     */
    init {
        subscribeForSockets()
        getStrategyDetails()
        checkForIntro()
        checkForRateUs()
        onRefresh()
        router.setResultListener(RESULT_ALERT_EDIT) {
            // The cast assumes the editor returns an InvestmentAlert2. Any other type throws
            // ClassCastException.
            val alert = it as InvestmentAlert2
            onAlertEdit(alert)
        }
        router.setResultListener(RESULT_SETTINGS) {
            selectedInvestmentLiveData.value?.let { checkNotificationsSettings(it) }
        }
    }

    private fun checkForIntro() {
        // The hint is shown only when activeFinResultResult is above zero and the stored flag says
        // the intro was not yet shown. A missing investment or a result of 0 posts false.
        selectedInvestmentLiveData.value?.activeFinResultResult?.takeIf { it > 0 }?.let {
            subscribeBy(settingsRepository.getInvestmentDetailsIntroShown()) {
                introHintLiveData.postValue(!it)
            }
        } ?: introHintLiveData.postValue(false)
    }

    private fun checkForRateUs() {
        // The rate-us check runs only when the screen was opened right after a new investment
        // stopped.
        if (data.newInvestmentStopped) {
            onNewInvestmentStopped(data.investment)
        }
    }

    private fun checkNotificationsSettings(investment: Investment) {
        if (investment.status == ReplicationStatus.ARCHIVE) return
        subscribeBy(userRepository.getSubscriptions()) {
            val protectionSubscription = it.firstOrNull { sub ->
                sub.channelId == Topic.PROTECTION_LEVEL.topic
            }
            // Branch order gives device-level settings priority. For example, notifications off on
            // the device with an active protection subscription gives DISABLED_ON_DEVICE.
            val pushState = when {
                !state.app.areNotificationsEnabled() -> PushSettingsState.DISABLED_ON_DEVICE
                protectionSubscription == null -> PushSettingsState.TOPIC_DISABLED
                protectionSubscription.isActive -> PushSettingsState.ENABLED
                else -> PushSettingsState.TOPIC_DISABLED
            }
            alertsPushSettingsData.postValue(pushState)
            // The fetched list also feeds the orders state. When it arrives after onRefresh's own
            // call, which had no list, this later post replaces that state.
            updateOrdersPushSubscription(investment, it)
        }
    }

    /**
     * Does nothing when the investment has no manager account. onComplete runs only after a
     * successful fetch, which also caches the strategy.
     */
    private fun getStrategyDetails(onComplete: ((strategy: Strategy) -> Unit)? = null) {
        data.investment.manager?.account?.let { strategyId ->
            subscribeBy(strategyRepository.getDetails(strategyId)) { strategy ->
                this.strategy = strategy
                onComplete?.invoke(strategy)
            }
        }
    }

    private fun navigateToStrategyInternal(strategy: Strategy) {
        router.navigateTo(
            R.id.action_to_strategy_details,
            StrategyDetailModule.bundleArgs(strategy),
        )
    }

    private fun onAlertEdit(alert: InvestmentAlert2) {
        // Removing by id first makes an edit replace the old entry, while an alert with a new id
        // is simply appended.
        alertsList.removeAll { it.id == alert.id }
        alertsList.add(alert)
        postSortedAlerts()
    }

    private fun ordersPushMessagesSubscription(enable: Boolean) {
        data.investment.id?.let { id ->
            val sub = PushSubscription(Topic.COPYING_ORDERS.topic, enable)
            // The state shown follows the server's returned flag, not the requested value.
            subscribeBy(userRepository.saveOrdersSubscription(id, sub)) { isEnabled ->
                Logger.d(
                    this,
                    "Subscribed for orders push messages: investmentId=$id, enabled=$enable",
                )
                val pushState = if (isEnabled) PushSettingsState.ENABLED else PushSettingsState.TOPIC_ENABLED_MUTED
                ordersPushSettingsData.postValue(pushState)
                val message = string(if (isEnabled) R.string.notification_unmuted else R.string.notification_muted)
                snackbar(message)
            }
        }
    }

    private fun postSortedAlerts() {
        // Sorts by descending targetEquity, so targets 80, 120 and 100 become 120, 100, 80.
        if (alertsList.size > 1) alertsList.sortByDescending { it.targetEquity }
        alertsLiveData.postValue(alertsList)
    }

    private fun subscribeForSockets() {
        // The previous stream is disposed first so that only one equity subscription is active.
        equityChanges?.dispose()
        if (data.investment.isCopying) {
            equityChanges = investmentRepository.getChanges(arrayOf<Investment>(data.investment))
                .let { withDefaults(it, false) }
                .filter(Predicate<List<Investment.IncomeLive>> { it.any { change -> change.accountId == data.investment.id } })
                .map(Function<List<Investment.IncomeLive>, Investment.IncomeLive> { it.first { change -> change.accountId == data.investment.id } })
                .subscribe(
                    Consumer<Investment.IncomeLive> {
                        selectedInvestmentLiveData.value?.apply(it)
                        equityLiveData.postValue(it)
                    },
                    Consumer<Throwable> {
                        log("error: {}", it.message)
                    },
                )
        }
    }

    // Posts null when the investment has no copying-orders channel.
    private fun updateOrdersPushSubscription(investment: Investment, subscriptions: List<PushSubscription>? = null) {
        // The branch order is: copying-orders channel present on the investment, then the device
        // setting, then the user's topic subscription, then the investment's own mute flag. For
        // example, with notifications on, an active user subscription and an inactive investment
        // subscription, the result is TOPIC_ENABLED_MUTED. Without a subscriptions list,
        // userSubscription is null and the result stops at TOPIC_DISABLED.
        if (investment.status == ReplicationStatus.ARCHIVE) return
        val investmentSubscription = investment.subscriptions?.firstOrNull { sub ->
            sub.channelId == Topic.COPYING_ORDERS.topic
        }
        val userSubscription = subscriptions?.firstOrNull { sub ->
            sub.channelId == Topic.COPYING_ORDERS.topic
        }
        val pushState = when {
            investmentSubscription == null -> null
            !state.app.areNotificationsEnabled() -> PushSettingsState.DISABLED_ON_DEVICE
            userSubscription == null || !userSubscription.isActive -> PushSettingsState.TOPIC_DISABLED
            investmentSubscription.isActive -> PushSettingsState.ENABLED
            !investmentSubscription.isActive -> PushSettingsState.TOPIC_ENABLED_MUTED
            else -> null
        }
        ordersPushSettingsData.postValue(pushState)
    }

    override fun doClear() {
        super.doClear()
        // The stream is disposed and null is posted, so observers stop showing stale equity.
        equityChanges?.dispose()
        equityLiveData.postValue(null)
    }

    fun isAlertFeatureEnabled(): Boolean {
        // When features are not loaded, the feature counts as off, as in isProfitFeatureEnabled.
        return state.features?.protectionLevelAlertsEnabled ?: false
    }

    fun isProfitFeatureEnabled(): Boolean {
        return state.features?.fixedProfitEnabled ?: false
    }

    fun onAddAlertClick() {
        // A null alert opens the editor in create mode, unlike onEditAlertClick.
        router.navigateTo(
            R.id.dialog_edit_alert,
            EditAlertProvider.bundleArgs(data.investment, null),
        )
    }

    override fun onBackPressed() {
        // Every back press reports RESULT_INVESTMENT_STOP as true to the previous screen.
        router.backWithResult("RESULT_INVESTMENT_STOP", true)
    }

    fun onDeleteAlertClick(alert: InvestmentAlert2) {
        // Throws if the investment has no id. The list update sits in doOnComplete, so it runs
        // before the snackbar callback.
        val deletion = investmentRepository.deleteInvestmentAlert(data.investment.id!!, alert.id)
            .doOnComplete {
                Analytics.event(
                    "alert_deleted",
                    "investment_id", data.investment.id,
                    "alert_id", alert.id
                )
                alertsList.removeAll { it.id == alert.id }
                postSortedAlerts()
            }

        subscribeBy(deletion) {
            snackbar(string(R.string.investment_details_alerts_deleted))
        }
    }

    fun onEditAlertClick(alert: InvestmentAlert2) {
        router.navigateTo(
            R.id.dialog_edit_alert,
            EditAlertProvider.bundleArgs(data.investment, alert),
        )
    }

    fun onGoToSettings() {
        router.navigateTo(R.id.fragment_settings)
    }

    fun onNewInvestmentStopped(investment: Investment) {
        // A missing result counts as 0.0, so 0.0 or a loss such as -5.0 returns without prompting.
        val income = investment.financialResult ?: 0.0
        if (income <= 0) return
        val shouldShowRateUs = settingsRepository.shouldShowRateUs().delay(RATE_US_DIALOG_DELAY_MILLS, TimeUnit.MILLISECONDS)
        subscribeBy(shouldShowRateUs) { show ->
            if (show) {
                router.navigateTo(R.id.action_investment_details_to_dialog_rate_us_tricky)
            }
        }
    }

    fun onOrdersNotificationsToggle() {
        // Nothing happens until a state has been posted. The else branch covers states with no
        // toggle action.
        val state = ordersPushSettingsData.value ?: return
        when (state) {
            PushSettingsState.ENABLED -> ordersPushMessagesSubscription(false)
            PushSettingsState.TOPIC_ENABLED_MUTED -> ordersPushMessagesSubscription(true)
            PushSettingsState.TOPIC_DISABLED -> confirmationDialogLiveData.postValue(ConfirmationType.ORDERS_ENABLE_TOPIC)
            PushSettingsState.DISABLED_ON_DEVICE -> confirmationDialogLiveData.postValue(ConfirmationType.ORDERS_ENABLE_SETTINGS)
            else -> Unit
        }
    }

    fun onRefresh() {
        // Requires a non-null investment id. checkNotificationsSettings runs in doOnSuccess,
        // before the subscriber callback below.
        val details = investmentRepository.getDetails(data.investment.id!!)
            .doOnSuccess(Consumer { investment: Investment -> checkNotificationsSettings(investment) })

        subscribeBy(details) { investment ->
            selectedInvestmentLiveData.postValue(investment)
            SessionStore.selectInvestment(investment)
            // When the response has no alerts, the current list is kept but still reposted.
            investment.alerts?.map { InvestmentAlertMapper.mapTo(it) }?.let {
                alertsList.clear()
                alertsList.addAll(it)
            }
            postSortedAlerts()
            updateOrdersPushSubscription(investment)
        }
    }

    /**
     * Asks for confirmation first; an investment with a stop loss or take profit gets a title
     * that names them.
     */
    fun onStopCopyingClick(investment: Investment) {
        Analytics.event("stop_copying_clicked", "investment_id", investment.id)
        confirmationDialogLiveData.postValue(
            when {
                // The combined case is checked first, because either single-feature branch would
                // otherwise match an investment that has both.
                investment.hasTakeProfit() && investment.hasStopLoss() -> ConfirmationType.STOP_COPYING_WITH_EXISTING_TAKE_PROFIT_AND_STOP_LOSS
                investment.hasTakeProfit() -> ConfirmationType.STOP_COPYING_WITH_EXISTING_TAKE_PROFIT
                investment.hasStopLoss() -> ConfirmationType.STOP_COPYING_WITH_EXISTING_STOP_LOSS
                else -> ConfirmationType.STOP_COPYING
            }
        )
    }

    /**
     * Shows the financial result hint again, the way it is shown on the first visit.
     */
    fun onFinancialResultHintClick() {
        introHintLiveData.postValue(true)
    }

    fun onStrategyDetailsClick() {
        // Uses the cached strategy when there is one, otherwise fetches it and navigates on
        // success. Nothing happens when the investment has no manager account.
        strategy?.let(this::navigateToStrategyInternal) ?: run {
            getStrategyDetails { strategy ->
                navigateToStrategyInternal(strategy)
            }
        }
    }

    fun onTurnOnPushTopicConfirmed() {
        val sub = PushSubscription(Topic.COPYING_ORDERS.topic, true)
        Analytics.event(
            "channel_switch",
            "channel", sub.channelId,
            "value", sub.isActive,
        )
        // Saves the user-level topic subscription, not the per-investment one, and posts ENABLED
        // whatever value the call returns.
        subscribeBy(userRepository.saveSubscription(sub)) {
            ordersPushSettingsData.postValue(PushSettingsState.ENABLED)
        }
    }

    /**
     * Works like subscribeForSockets but for the given investment, posting only equity and leaving
     * selectedInvestmentLiveData's current value untouched by stream events.
     */
    fun withInvestment(investment: Investment): InvestmentDetailsViewModel {
        selectedInvestmentLiveData.postValue(investment)
        SessionStore.selectInvestment(investment)
        equityChanges?.dispose()
        if (investment.isCopying) {
            equityChanges = investmentRepository.getChanges(arrayOf<Investment>(investment))
                .let { withDefaults(it, false) }
                .filter(Predicate<List<Investment.IncomeLive>> { it.any { change -> change.accountId == investment.id } })
                .map(Function<List<Investment.IncomeLive>, Investment.IncomeLive> { it.first { change -> change.accountId == investment.id } })
                .subscribe(
                    Consumer<Investment.IncomeLive> { equityLiveData.postValue(it) },
                    Consumer<Throwable> { log("error: {}", it.message) },
                )
        }
        // Returns the same instance so calls can be chained after construction.
        return this
    }
}
