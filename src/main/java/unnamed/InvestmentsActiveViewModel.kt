package unnamed

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.miralio.investments.R
import javax.inject.Inject

/**
 * The pooled portfolio's list of investments with one status (copying ones here), loaded page by
 * page as the list scrolls to its end. investmentsLive holds null while the first page loads, so
 * the list shows placeholders; a tap opens the investment's details.
 */
open class InvestmentsActiveViewModel(
    app: Application,
    private val repository: InvestmentsService,
    private val router: Navigator2,
    private val status: ReplicationStatus,
) : BaseViewModel(app) {

    @Inject
    constructor(app: Application, repository: InvestmentsService, router: Navigator2) :
        this(app, repository, router, ReplicationStatus.COPYING)

    val investmentsLive = MutableLiveData<List<ClosedInvestmentItem>?>()
    val loadingLiveData = MutableLiveData<Boolean>()

    private val loaded = mutableListOf<ClosedInvestmentItem>()
    private var total = -1
    private var loading = false
    private var generation = 0

    val pagingListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
            if (layoutManager.findLastVisibleItemPosition() >= loaded.size - PREFETCH_DISTANCE) loadNextPage()
        }
    }

    /** Loads the list when its page is shown for the first time. */
    fun onPageSelected() {
        if (total < 0 && !loading) loadInvestments(true)
    }

    /** Loads the list again from its first page; with withLoading, placeholders show meanwhile. */
    fun loadInvestments(withLoading: Boolean) {
        loaded.clear()
        total = -1
        loading = false
        generation++
        if (withLoading) {
            investmentsLive.value = null
            loadingLiveData.value = true
        }
        loadNextPage()
    }

    fun onInvestmentClick(item: ClosedInvestmentItem) {
        router.navigateTo(R.id.action_main_to_investment_details, InvestmentDetailsModule3.bundleArgs(item.investment))
    }

    private fun loadNextPage() {
        if (loading || (total >= 0 && loaded.size >= total)) return
        loading = true
        val requestGeneration = generation
        val filter = Investment.StatusFilter().also {
            it.status = status
            it.offset = loaded.size
            it.limit = PAGE_SIZE
        }
        subscribeBy(repository.getAll(filter), { page ->
            if (requestGeneration != generation) return@subscribeBy
            loading = false
            total = page.total
            loaded += page.data.map { ClosedInvestmentItem(it) }
            loadingLiveData.value = false
            investmentsLive.value = loaded.toList()
        }, { error ->
            if (requestGeneration != generation) return@subscribeBy
            loading = false
            loadingLiveData.value = false
            investmentsLive.value = loaded.toList()
            defaultOnError(error)
        }, showProgress = false)
    }

    private companion object {
        const val PAGE_SIZE = 30
        const val PREFETCH_DISTANCE = 5
    }
}
