/*
 * Stops copying an investment and reports progress, success or failure through a StateViewModel
 * obtained from viewModelFactory. stopCopy calls the repository; on subscribe it counts repeated
 * attempts, logs analytics and shows a progress state. The result is posted to
 * actionStatusLiveData and then mapped to a success or error state. Success also refreshes
 * investment details and the user balance, and may navigate to suggested strategies.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import com.miralio.investments.R

open class InvestmentStopViewModel(
    val state: AppState,
    val router: Navigator2,
    private val investmentRepository: InvestmentsService
) : BaseViewModel(state.app) {

    var actionStatusLiveData = MutableLiveData<Investment.ActionStatus?>()

    /**
     * Together with the counter, tracks repeated stop attempts on the same investment id: stopping
     * A three times yields counts 0, 1, 2, then stopping B resets to 0.
     */
    private var lastInvestment: Investment? = null
    private var lastInvestmentAttemtCount: Int = 0

    fun stopCopy(investment: Investment, updateInvestmentOnSuccess: Boolean = true) {
        val progressModel = viewModelFactory.create(StateViewModel::class.java)
        withDefaults(investmentRepository.stop(investment))
                .doOnSubscribe {
                    if (lastInvestment?.id == investment.id) {
                        lastInvestmentAttemtCount++
                    } else {
                        lastInvestment = investment
                        lastInvestmentAttemtCount = 0
                    }

                    // Runs on each subscription, before the request result arrives.
                    Analytics.event("stop_copying", *ScreenTracker.toParams(investment))

                    progressModel.setState(ScreenState.InProgressState(
                        progressMessage = string(R.string.investment_stop_dialog_progress_message),
                        title = string(R.string.investment_stop_dialog_title),
                        message = string(R.string.investment_stop_dialog_message)
                    ))
                }
                .subscribe { actionStatus, error ->

                    actionStatusLiveData.postValue(actionStatus)

                    // Success means the returned investment is now in ARCHIVE status; a null
                    // status or error response falls to the failure branch.
                    if (actionStatus?.investment?.status == ReplicationStatus.ARCHIVE) {
                        progressModel.setState(ScreenState.SuccessState(
                            title = string(R.string.investment_stop_dialog_title),
                            message = "",
                            progressMessage = string(R.string.investment_stop_dialog_success_message)
                        ))
                        if (updateInvestmentOnSuccess) {
                            // Only with updateInvestmentOnSuccess, pushes the archived investment
                            // into the shared details view model.
                            InvestmentDetailsViewModel[viewModelFactory].withInvestment(actionStatus!!.investment!!)
                        }

                        PushDeepLinkViewModel.get(viewModelFactory).updateUserBalance(true)

                        Analytics.event("stop_copying_success", "financial_result", actionStatus?.investment?.financialResult)
                        suggestStrategies()
                    } else {
                        // Retry is offered only when the response has a non-blank uid and at least
                        // one order; a null response gives false.
                        val retryable = (actionStatus?.uid?.isNotBlank() ?: false) && actionStatus!!.orders.isNotEmpty()

                        // A market-closed code gets a generic error without retry; every other
                        // case, including a null response, gets the retry-aware error state.
                        val errorState = when (actionStatus?.code) {
                            Investment.CloseErrorCode.INVALID_CLOSE_TIME -> {
                                ScreenState.ErrorGenericState(
                                    errorTitle = string(R.string.investment_stop_dialog_unsuccess_market_closed_title),
                                    errorMessage = string(R.string.investment_stop_dialog_unsuccess_market_closed_message)
                                )
                            }
                            else -> {
                                ScreenState.ErrorState(
                                    title = string(R.string.investment_stop_dialog_title),
                                    message = string(R.string.investment_stop_dialog_message),
                                    progressMessage = string(
                                        if (retryable)
                                            R.string.investment_stop_dialog_unsuccess_message
                                        else
                                            R.string.investment_stop_dialog_unsuccess_no_quotes_message
                                    ),
                                    canRetry = retryable,
                                    canShowDetails = true
                                )
                            }
                        }

                        // The attempt number is the counter set in doOnSubscribe, so the first
                        // failure reports 0.
                        Analytics.event("stop_copying_fail",
                            mapOf("attempt_number" to lastInvestmentAttemtCount, * FailureEventParams.INSTANCE.create(actionStatus, error)))

                        progressModel.setState(errorState)
                    }
                }
    }

    private fun suggestStrategies() {
        // Null features or a false flag both skip navigation.
        if (state.features?.let { it.suggestedStrategiesEnabled } == true) {
            router.navigateTo(R.id.action_suggested_strategies)
        }
    }
}
