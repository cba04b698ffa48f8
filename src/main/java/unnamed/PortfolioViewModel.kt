/*
 * Portfolio screen state. It exposes two one-shot LiveData streams and looks up the user's first
 * copying investment through InvestmentsService.
 */
package unnamed

class PortfolioViewModel(
    val router: Navigator,
    val state: AppState,
    private val investmentRepository: InvestmentsService,
) : BaseViewModel(state.app) {

    val menuRefreshLiveData = ConsumableLiveData<Boolean>()
    val tabSelectionLiveData = ConsumableLiveData<Int>()

    /**
     * Does nothing for unauthorized users. Otherwise it asks for a one-item page of COPYING
     * investments and calls back on viewScheduler only if that page is non-empty.
     */
    fun onFirstInvestment(callback: (Investment) -> Unit) {
        state.authUser.takeIf { it.isAuthorized }?.let {
            Logger.log(this, "PORTFOLIO CREATE:")
            investmentRepository.getAll(Investment.StatusFilter().apply {
                status = ReplicationStatus.COPYING
                offset = 0
                limit = 1
            })
                .observeOn(viewScheduler)
                .subscribeBy { page ->
                    page.data.firstOrNull()?.let { investment ->
                        callback(investment)
                    }
                }
        }
    }

    /**
     * Only menuRefreshLiveData receives a value here.
     */
    fun toStrategiesTab() {
        menuRefreshLiveData.setValue(true)
    }

}
