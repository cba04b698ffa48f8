package unnamed

import android.app.Application
import androidx.lifecycle.MutableLiveData
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import javax.inject.Inject

/**
 * The pooled portfolio's host: counts the active (copying) and the stopped (archived)
 * investments for the tab titles, and reports which tab the user opens.
 */
class StrategyPooledViewModel @Inject constructor(
    app: Application,
    private val repository: InvestmentsService,
) : BaseViewModel(app) {

    data class AssetsTotals(val active: Int, val stopped: Int)

    val assetsTotalsLiveData = MutableLiveData<AssetsTotals>()

    init {
        loadTotals()
    }

    fun onTabSelected(category: String, position: Int) {
        Analytics.event("portfolio_tab_selected", "category", category, "position", position)
    }

    fun loadTotals() {
        subscribeBy(
            Single.zip(count(ReplicationStatus.COPYING), count(ReplicationStatus.ARCHIVE), BiFunction(::AssetsTotals)),
            { assetsTotalsLiveData.value = it },
            showProgress = false,
        )
    }

    /** Asks for one item only: the page's total is the count. */
    private fun count(status: ReplicationStatus): Single<Int> =
        repository.getAll(Investment.StatusFilter().also {
            it.status = status
            it.limit = 1
        }).map { it.total }
}
