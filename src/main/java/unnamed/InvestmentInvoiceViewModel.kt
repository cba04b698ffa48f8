/*
 * Loads and submits a request to start copying a strategy or to top up an investment. `with`
 * stores the request at once, then runs a chain that fetches the user balance, fixes the
 * strategy's total profitability, logs a start event, and joins the first aggregate account with
 * the manager's account bounds. The result becomes a loading error, an insufficient-balance state
 * or a post to `invoiceLiveData`. `submit` needs `with` to have run first. It picks the start or
 * top-up call by mode and moves a progress model through in-progress, success or error states
 * while sending analytics. `doClear` logs a cancellation unless the investment is copying, then
 * resets the request.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import com.miralio.investments.R
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Consumer
import unnamed.Investment.TopUpRequest

class InvestmentInvoiceViewModel(
    val stateModel: PushDeepLinkViewModel,
    private val userRepository: UserApi,
    private val strategyRepository: TradingApi,
    private val investmentRepository: InvestmentsService,
    private val balanceRepository: BalanceRepository,
    val router: Navigator2
) : BaseViewModel(stateModel.app) {

    /**
     * Filled by the first step of the `with` chain; only the start analytics read it, so its
     * values are null if loading has not got that far.
     */
    private var userBalance: UserProfile.Balance? = null
    /**
     * Set synchronously by `with`, so `submit` and `restart` can use it before loading ends;
     * `invoiceLiveData` receives the same object only after the balance checks pass.
     */
    private var invoice: Investment.TopUpRequest? = null
    val invoiceLiveData: MutableLiveData<Investment.TopUpRequest> = DefaultValueLiveData<Investment.TopUpRequest>()

    override fun doCreate() {
        invoice = null
        invoiceLiveData.postValue(null)
    }

    override fun doClear() {
        super.doClear()
        invoice?.let {
            // In START mode `investment` may be null; `null != COPYING` is true, so the cancel
            // event still fires then.
            if (it.investment?.status != ReplicationStatus.COPYING) {
                val params = arrayOf(
                    "active_wallet_amount", it.walletAccount?.balance,
                    "active_wallet_currency", it.walletAccount?.currency,
                    "last_error_message", it.result?.message
                )
                // The array alternates key and value and is spread into the vararg call.
                Analytics.event("start_copying_canceled", *params)
            }
        }

        // Cleared only after the event, so the event reads the final wallet and error values.
        invoice = null
        invoiceLiveData.postValue(null)
    }

    /**
     * Reruns loading on the same request object, so its `attemptCount` carries over; the filter
     * defaults to null, so profitability is copied from the strategy rather than fetched.
     */
    internal fun restart() {
        invoice?.let {
            with(it)
        }
    }

    fun showInvestmentDetails() {
        invoice?.let {
            // `investment!!` throws for a START request that has no investment yet.
            router.navigateTo(
                R.id.action_strategy_details_to_investment_details,
                InvestmentDetailsModule3.bundleArgs(it.investment!!)
            )
        }
    }

    internal fun submit(amount: Float) {
        // Throws if `with` was never called; the count rises before dispatch, so a second submit
        // reports `attempt_number` 2.
        val invoice = this.invoice!!
        invoice.attemptCount = invoice.attemptCount + 1
        invoice.amount = amount

        val progressModel = viewModelFactory.create(StateViewModel::class.java)
        when (invoice.mode) {
            TopUpRequest.TopUpMode.TOP_UP -> topUpInternal(progressModel, invoice)
            TopUpRequest.TopUpMode.START -> startInvestmentInternal(progressModel, invoice)
            else -> log("unrecognized mode: " + invoice.mode)
        }
    }

    private fun startInvestmentInternal(
        progressModel: StateViewModel,
        invoice: Investment.TopUpRequest
    ) {
        // Success is judged from `invoice.investment`'s status, not from `response` or `error`;
        // those feed only the deep-link check, the order check and the failure params.
        progressModel.withDefaults(investmentRepository.start(invoice))
            .observeOn(viewScheduler)
            .doOnSubscribe {
                progressModel.setState(
                    ScreenState.InProgressState(
                        string(R.string.investment_start_title),
                        string(R.string.investment_start_dialog_progress_title),
                        string(R.string.investment_start_dialog_progress_message)
                    )
                )
            }
            .subscribe { response, error ->
                val strategyParams: Map<String, Any?> =
                    invoice.strategy?.let { strategy -> ScreenTracker.toParamsMap(strategy) } ?: emptyMap()
                // With Kotlin map `+`, the right-hand entries replace strategy params that have
                // the same key.
                val params: Map<String, Any?> = strategyParams + mapOf(
                    "total_invested_amount" to userBalance?.investedAmount?.toDouble(),
                    "available_for_investing" to userBalance?.walletBalance?.toDouble(),
                    "invested_amount" to invoice.amount
                )

                if (invoice.investment?.status == ReplicationStatus.COPYING) {
                    progressModel.setState(
                        ScreenState.SuccessState(
                            string(R.string.investment_start_title),
                            string(R.string.investment_start_dialog_success_title),
                            string(R.string.investment_start_dialog_success_message)
                        )
                    )
                    // Marks the user as invited only when the answered manager account equals the
                    // deep-link strategy id.
                    if (response != null && stateModel.state.deepLinkStrategyId == response.managerAccount) {
                        stateModel.additionalParamsLiveData.value = mapOf("invited_by_trader" to "YES")
                    }
                    Analytics.event("start_copying_success", params)
                    val state = stateModel.state
                    // Read before the increment, so `first_investment` fires only while the
                    // counter is still 0.
                    if (state.getOpenedInvestmentsCounter() == 0) {
                        Analytics.event("first_investment", params)
                    }
                    state.incrementOpenedInvestmentsCounter()
                } else {
                    val errorState: ScreenState.ErrorState =
                        if (invoice.result?.code == Investment.CloseErrorCode.INVALID_OPEN_TIME) {
                            ScreenState.ErrorGenericState(
                                string(R.string.investment_stop_dialog_unsuccess_market_closed_title),
                                string(R.string.investment_start_dialog_unsuccess_market_closed_message)
                            )
                        } else {
                            // Needs both a result uid and a non-empty order list: uid present but
                            // no orders gives the no-quotes message and no retry.
                            val hasOrders = invoice.result?.uid != null &&
                                response?.result?.orders?.isEmpty() == false
                            ScreenState.ErrorState(
                                title = string(R.string.investment_start_title),
                                message = string(
                                    if (hasOrders) R.string.investment_start_dialog_unsuccess_title
                                    else R.string.investment_start_dialog_unsuccess_no_quotes_title
                                ),
                                canRetry = hasOrders,
                                canShowDetails = true
                            )
                        }
                    progressModel.setState(errorState)

                    // Attempt number and failure details are added on top of the success params.
                    val failParams = params + ("attempt_number" to invoice.attemptCount) +
                        FailureEventParams.INSTANCE.create(invoice.result, error)

                    Analytics.event("start_copying_fail", failParams)
                }
            }
    }

    private fun topUpInternal(progressModel: StateViewModel, invoice: Investment.TopUpRequest) {
        // Formatted to 2 decimals with a null locale and shown in the progress and success texts;
        // unlike the start path, this chain has no `observeOn`.
        val amount = NumberFormatter.formatCurrency(
            invoice.amount,
            null as java.util.Locale?,
            2,
            false
        )
        progressModel.withDefaults(investmentRepository.topUp(invoice))
            .doOnSubscribe {
                progressModel.setState(
                    ScreenState.InProgressState(
                        string(R.string.investment_topUp_title),
                        string(R.string.investment_topUp_dialog_progress_title, amount),
                        string(R.string.investment_topUp_dialog_progress_message)
                    )
                )
            }
            .subscribe { _, _ ->
                if (invoice.investment?.status == ReplicationStatus.COPYING) {
                    progressModel.setState(
                        ScreenState.SuccessState(
                            string(R.string.investment_topUp_title),
                            string(R.string.investment_topUp_dialog_success_title, amount),
                            string(R.string.investment_topUp_dialog_success_message)
                        )
                    )
                    // Refreshes the shared user balance after a successful top-up.
                    PushDeepLinkViewModel.get(viewModelFactory).updateUserBalance(true)
                } else {
                    progressModel.setState(
                        ScreenState.ErrorState(
                            title = string(R.string.investment_topUp_title),
                            message = string(R.string.error_unknown),
                            canRetry = false,
                            canShowDetails = true
                        )
                    )
                }
            }
    }

    internal fun with(
        strategy: Strategy,
        filter: Strategy.Filter?
    ): InvestmentInvoiceViewModel {
        // Builds a START request around the strategy; the filter decides whether profitability is
        // fetched.
        val invoice = TopUpRequest()
        invoice.mode = TopUpRequest.TopUpMode.START
        invoice.managerAccount = strategy.account
        invoice.strategy = strategy
        return with(invoice, filter)
    }

    @Deprecated("top up does not work")
    internal fun with(investment: Investment): InvestmentInvoiceViewModel {
        val invoice = TopUpRequest()
        invoice.mode = TopUpRequest.TopUpMode.TOP_UP
        invoice.investment = investment
        // Throws if the investment has no manager or account.
        invoice.managerAccount = investment.manager!!.account!!
        return with(invoice)
    }

    internal fun with(
        invoice: TopUpRequest,
        filter: Strategy.Filter? = null
    ): InvestmentInvoiceViewModel {
        this.invoice = invoice

        val next = userRepository.getBalance(true)
            .map(io.reactivex.functions.Function<UserProfile.Balance, kotlin.Unit> { userBalance: UserProfile.Balance ->
                this.userBalance = userBalance
            })
            .flatMap(
                ProfitabilityLoader(
                    filter,
                    invoice
                )
            )
            .map(StartCopyingLogger(invoice))
            .flatMap(
                io.reactivex.functions.Function<Any, SingleSource<out List<Account>>> {
                    // Only the first account of this list is used as the wallet, inside
                    // `InvoiceEnricher`.
                    balanceRepository.getAggregateAccounts()
                })
            .zipWith<Account.Bounds, TopUpRequest>(
                strategyRepository.getAccountBounds(invoice.managerAccount!!),
                InvoiceEnricher(invoice)
            )

        // Loading state is posted on subscribe; each outcome below replaces it.
        withDefaults(next, false)
            .doOnSubscribe(
                Consumer {
                    this.dataLoadingLiveData.postValue(LoadState2.LOADING)
                })
            .subscribe(Consumer { topUpRequest: TopUpRequest ->
                val walletAccount = topUpRequest.walletAccount
                val bounds = topUpRequest.bounds
                // A missing wallet or missing bounds gives a generic error; balance 50 with
                // minimum 100 gives `InsufficientBalanceState(50f, 100, currency)`.
                if (walletAccount == null || bounds == null) {
                    dataLoadingLiveData.postValue(LoadState2.Error())
                } else if (walletAccount.balance < bounds.minimumAmount) {
                    Logger.log(this, "TopUpWallet")
                    dataLoadingLiveData.postValue(
                        InsufficientBalanceState(
                            walletAccount.balance.toFloat(),
                            bounds.minimumAmount,
                            walletAccount.currency
                        )
                    )
                } else {
                    this.invoiceLiveData.postValue(topUpRequest)
                }
            }, Consumer(this::defaultOnError))
        return this
    }

    /**
     * Null until loading succeeds, even when the `invoice` field is already set.
     */
    internal fun getInvoice(): Investment.TopUpRequest? = invoiceLiveData.value

    /**
     * With no filter period it copies `profitability` into `profitabilityTotal` and emits `false`;
     * otherwise it fetches strategy details and takes that profitability. The emitted value is
     * ignored downstream.
     */
    private inner class ProfitabilityLoader(
        private val filter: Strategy.Filter?,
        private val invoice: TopUpRequest
    ) : io.reactivex.functions.Function<kotlin.Unit, SingleSource<out Any>> {
        override fun apply(unused: kotlin.Unit): SingleSource<out Any> {
            if (filter == null || filter.filterPeriod == null) {
                val strategy = invoice.strategy
                if (strategy != null) {
                    strategy.profitabilityTotal = invoice.strategy?.profitability
                }

                return Single.just<Boolean>(false)
            }

            return strategyRepository.getDetails(invoice.managerAccount!!)
                .map(ProfitabilityUpdater())
        }

        private inner class ProfitabilityUpdater : io.reactivex.functions.Function<Strategy, kotlin.Unit> {
            override fun apply(strategy: Strategy): kotlin.Unit {
                // Writes onto the request's own strategy object, not onto the fetched one.
                invoice.strategy?.profitabilityTotal = strategy.profitability

                return
            }
        }
    }

    /**
     * Both factories create the view model and start loading; the returned instance is not kept.
     */
    companion object {
        fun init(
            viewModelFactory: ViewModelFactory,
            strategy: Strategy,
            filter: Strategy.Filter?
        ) {
            val viewModel = viewModelFactory.create(
                InvestmentInvoiceViewModel::class.java
            )
            viewModel.with(strategy, filter)
        }

        fun init(
            viewModelFactory: ViewModelFactory,
            investment: Investment
        ) {
            val viewModel = viewModelFactory.create(
                InvestmentInvoiceViewModel::class.java
            )
            viewModel.with(investment)
        }
    }

    /**
     * Passes its input through unchanged; it fires `start_copying` on every load that has a
     * strategy, including each `restart`.
     */
    private class StartCopyingLogger(private val invoice: TopUpRequest) : io.reactivex.functions.Function<Any, Any> {
        override fun apply(o: Any): Any {
            val strategy = invoice.strategy
            if (strategy != null) {
                val params = ScreenTracker.toParams(strategy)
                Analytics.event("start_copying", *params)
            }

            return o
        }
    }

    /**
     * Mutates and returns the same request; an empty account list leaves `walletAccount` null,
     * which later posts an error state.
     */
    private class InvoiceEnricher(private val invoice: TopUpRequest) :
        BiFunction<List<Account>, Account.Bounds, TopUpRequest> {
        override fun apply(accounts: List<Account>, bounds: Account.Bounds): TopUpRequest {
            invoice.walletAccount = if (accounts.isEmpty()) null else accounts.get(0)
            invoice.bounds = bounds
            return invoice
        }
    }

    /**
     * Loading state that gives the wallet balance, the minimum deposit from the bounds and the
     * wallet currency.
     */
    class InsufficientBalanceState(
        val balance: Float,
        val minimalDeposit: Int,
        val currency: String
    ) : LoadState2()

}
