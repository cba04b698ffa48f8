/*
 * Shows one investment's details and keeps its equity current. On creation it posts the wrapped
 * investment, then subscribes to repository changes for it. Each change copies the current equity
 * into that same shared investment object and posts it again. onNewInvestmentStopped signals
 * completion and navigates to the details destination for the given investment.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import com.miralio.investments.R

class InvestmentDetailsViewModel2(state: AppState,
                                 val data: InvestmentWrapper,
                                 val investmentRepository: InvestmentsService,
                                 private val router: Navigator2) : BaseViewModel(state.app) {

    val investmentLiveData = MutableLiveData<Investment>()
    val completeLiveData = DefaultValueLiveData<Boolean>()

    private fun subscribeForActiveInvestmentsChanges(investment: Investment) {
        subscribeBy(
            investmentRepository
                .getChanges(arrayOf(investment))
                .map { it.first() },
            onNext = { liveData ->
                // refresh investment
                data.investment.apply {
                    equity = liveData.currentEquity
                }
                investmentLiveData.postValue(data.investment)
            }
        )
    }

    override fun doCreate() {
        super.doCreate()
        investmentLiveData.postValue(data.investment)
        // The starting value is posted before subscribing, so observers see the investment before
        // any change arrives.
        subscribeForActiveInvestmentsChanges(data.investment)
    }

    fun onNewInvestmentStopped(investment: Investment) {
        completeLiveData.postValue(true)
        router.navigateTo(R.id.action_main_to_investment_details, InvestmentDetailsModule3.bundleArgs(investment, true))
    }

}
