/*
 * Loads paged investment lists for the copying and archive tabs and keeps a live income map for
 * copying ones. Each load builds a status filter from tab, offset and limit, asks
 * InvestmentsService for a page and hands it to the caller's consumer. Copying-tab results also
 * feed one change subscription, whose lists become a map keyed by account id, posted to
 * incomeLiveData. Losing authorization or clearing the view model drops that subscription.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import com.miralio.investments.R
import java.util.concurrent.Callable
import androidx.lifecycle.Observer
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Function

class InvestmentsViewModel(
        val appStateViewModel: PushDeepLinkViewModel,
        val investmentRepository: InvestmentsService,
        val router: Navigator2
) : BaseViewModel(appStateViewModel.app) {

    val incomeLiveData = MutableLiveData<Map<Long, Investment.IncomeLive>>()
    /**
     * Holds every COPYING page loaded since the last first page; duplicates by Investment's
     * equality are kept once.
     */
    private var investments = mutableSetOf<Investment>()
    private var subscriber = CompositeDisposable()

    init {
        // Any state other than AUTHORIZED disposes the income stream, but the collected
        // investments stay until the next first page or doClear.
        viewScheduler.scheduleDirect(Runnable {
            authorizationLiveData.observeForever(Observer<AuthorizationState> { authState ->
                if (authState != AuthorizationState.AUTHORIZED) {
                    subscriber.clear()
                }
            })
        })
    }

    override fun doClear() {
        super.doClear()
        investments.clear()
        subscriber.clear()
    }

    private fun createFilter(
        tabType: OrdersType,
        offset: Int,
        limit: Int = appStateViewModel.state.investmentListPageSize
    ): Investment.StatusFilter {
        return Investment.StatusFilter().also {
            it.status = tabType.statusByType()
            it.offset = offset
            it.limit = limit
        }
    }

    /**
     * Maps each tab to the replication status the filter sends.
     */
    private fun OrdersType.statusByType(): ReplicationStatus = when (this) {
        OrdersType.COPYING -> ReplicationStatus.COPYING
        OrdersType.ARCHIVE -> ReplicationStatus.ARCHIVE
    }

    fun loadInvestments(
        tabType: OrdersType,
        offset: Int,
        limit: Int = appStateViewModel.state.investmentListPageSize,
        consumer: (PagedResult<Investment>) -> Unit
    ) {
        // Returns an empty page without a request when signed out or when offset falls inside the
        // first page. With page size 20, offsets 1 to 19 give PagedResult(0, empty), while 0 and
        // 20 load.
        if (!appStateViewModel.state.authUser.isAuthorized || offset in 1..appStateViewModel.state.investmentListPageSize - 1) {
            consumer(PagedResult(0, emptyList()))
            return
        }
        // The filter is built only when the Single is subscribed, and only offset 0 shows
        // progress.
        Single.fromCallable(Callable { createFilter(tabType, offset, limit) })
            .flatMap { investmentRepository.getAll(it) }
            .subscribeBy({
                consumer(it)
                // Only the COPYING tab tracks live income, and only for items where isCopying is
                // true. A first page starts the list again; one stream follows every page loaded since.
                if (tabType == OrdersType.COPYING) {
                    if (offset == 0) investments.clear()
                    investments.addAll(it.data)
                    subscribeForInvestmentChanges(investments.toList())
                }
            }, showProgress = offset == 0)
    }

    private fun subscribeForInvestmentChanges(investments: List<Investment>) {
        // The previous stream is disposed first, so at most one change stream is held. Investments
        // with isCopying false are left out of the request.
        subscriber.clear()
        subscriber.add(subscribeBy(investmentRepository
            .getChanges(investments.filter { it.isCopying }.toTypedArray())
            .map(IncomeByAccountMapper), { map ->
                incomeLiveData.postValue(map)
            }, showProgress = false))
    }

    fun onInvestmentClicked(investment: Investment) {
        router.navigateTo(R.id.action_main_to_investment_details, InvestmentDetailsModule3.bundleArgs(investment))
    }

    fun onBrowseStrategies() {
        // Posting true asks the portfolio view model to refresh its menu.
        viewModelFactory.create(PortfolioViewModel::class.java).menuRefreshLiveData.postValue(true)
    }

    private object IncomeByAccountMapper : Function<List<Investment.IncomeLive>, Map<Long, Investment.IncomeLive>> {

        override fun apply(it: List<Investment.IncomeLive>): Map<Long, Investment.IncomeLive> {
            // If two items share an accountId, the later one in the list wins.
            return it.associateBy { it.accountId }
        }
    }
}
