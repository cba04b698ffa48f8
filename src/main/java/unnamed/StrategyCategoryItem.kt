/*
 * Shows a dashboard card with a category's strategies in a horizontal paged row. init sets the
 * horizontal layout manager. bind fills in the title and the see-all action, reuses or creates the
 * row's adapter, and feeds that adapter paged data from StrategiesDataSource. bind also keeps the
 * RecyclerView, so that updateStrategy can later refresh one visible row's starred mark without
 * rebinding.
 */
package unnamed

import androidx.paging.PagedList
import androidx.lifecycle.Observer
import android.view.View
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.miralio.investments.R
import com.miralio.presentation.view.layoutmanager.LinearLayoutManagerFixed
import com.google.android.material.button.MaterialButton

class StrategyCategoryItem(
    viewModel: HomeViewModel,
    val category: StrategyCategory
) : AbstractDashboardItem(viewModel) {

    private val strategies: ArrayList<Strategy> = arrayListOf()
    private var recyclerView: RecyclerView? = null

    init {
        // A null item list in the category filter leaves the list empty.
        strategies.addAll(category.filter.items ?: listOf())
    }

    override val layoutRes: Int get() {
        return R.layout.item_strategy_category_filtered_card
    }

    override val iconRes: Int get() {
        return R.drawable.ic_starred_top
    }

    override val title: CharSequence get() {
        return viewModel.string(R.string.portfolio_status_category_favorites)
    }

    override fun init(view: View) {
        view.findViewById<RecyclerView>(R.id.rvStrategies)?.apply {
            layoutManager = LinearLayoutManagerFixed(view.context, RecyclerView.HORIZONTAL)
        }
    }

    override fun bind(view: View) {
        view.findViewById<TextView>(R.id.tvTitle).text = title
        view.findViewById<MaterialButton>(R.id.tvSeeAll).setDebounceClickListener { onSeeAll() }

        // An adapter already on the row is reused, so rebinding a recycled view keeps its list.
        // Otherwise a new adapter is built with this category's click and star callbacks and
        // attached.
        val adapter = when (val adapter = view.findViewById<RecyclerView>(R.id.rvStrategies)?.adapter) {
            is StrategyAdapter2 -> adapter

            else -> StrategyAdapter2(
                viewModel.state,
                category.filter,
                { viewModel.onStrategyClicked(it, category.filter) },
                { viewModel.onStrategyStarred(it) },
                0
            ).apply {
                view.findViewById<RecyclerView>(R.id.rvStrategies)?.adapter = this
            }
        }
        val pagedList = StrategiesDataSource.getLiveData(viewModel.strategyRepository, category.filter)
        // The view's context must be a LifecycleOwner, or this cast throws ClassCastException.
        observeForRow(view.findViewById(R.id.rvStrategies), view.context as LifecycleOwner, pagedList, StrategiesAdapterObserver<Any>(adapter))
        recyclerView = view.findViewById(R.id.rvStrategies)
    }

    override fun onSeeAll() {
        val bundle = StrategyScreenModule.bundleArgs(category.filter, category.name)
        viewModel.router.navigateTo(R.id.action_main_to_strategies_filtered, bundle)
    }

    class StrategiesAdapterObserver<T>(
        private val strategiesAdapter: StrategyAdapter2
    ) : Observer<PagedList<Strategy>> {
        override fun onChanged(pagedList: PagedList<Strategy>) {
            strategiesAdapter.submitList(pagedList)
        }
    }

    override fun updateStrategy(strategy: Strategy) {
        // The strategy's account serves as the row's item id. A null account, or a row that is not
        // currently laid out, ends the call with no change.
        val account = strategy.account?.toLong() ?: return
        val vh = recyclerView?.findViewHolderForItemId(account) ?: return
        // Only a holder that still shows an equal strategy is updated, because holders are
        // recycled for other rows.
        if (vh is StrategyAdapter2.StrategyViewHolder && vh.strategy == strategy) {
            vh.updateStarred(strategy)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false

        other as StrategyCategoryItem

        if (strategies != other.strategies) return false
        if (recyclerView != other.recyclerView) return false

        return true
    }

    /**
     * Uses only strategies, which stays consistent with equals because equal items must also have
     * equal strategy lists.
     */
    override fun hashCode(): Int {
        return strategies.hashCode()
    }
}
