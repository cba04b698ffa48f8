/*
 * Dashboard row that shows one category's strategies in a horizontally scrolling grid, with a
 * title and a see-all button. init sets up the grid and snapping. bind fills the title, reuses or
 * creates a StrategyListAdapter and feeds it the category's paged strategy LiveData. bind also
 * stores the RecyclerView so that updateStrategy can later refresh a visible row's star state in
 * place. onSeeAll logs an analytics event and navigates to the filtered strategy list.
 */
package unnamed

import androidx.paging.PagedList
import android.view.View
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import com.miralio.investments.R
import com.google.android.material.button.MaterialButton

class CategoryStrategiesItem(viewModel: HomeViewModel, val category: StrategyCategory) : AbstractDashboardItem(viewModel) {

    /**
     * Set in both init and bind; updateStrategy reads it to find view holders, and equals compares
     * it.
     */
    private var recyclerView: RecyclerView? = null

    override val iconRes: Int
        get() = 0

    override val layoutRes: Int
        get() = R.layout.item_strategy_category_filtered_list

    override fun init(view: View) {
        view.findViewById<RecyclerView>(R.id.rvStrategies)?.apply {
            // Three rows laid out side by side along a horizontal scroll, with the snap helper
            // settling each fling on the nearest item.
            layoutManager = StaggeredGridLayoutManager(3, RecyclerView.HORIZONTAL)
            LinearSnapHelper().attachToRecyclerView(this)
        }
        recyclerView = view.findViewById(R.id.rvStrategies)
    }

    override fun bind(view: View) {
        view.findViewById<TextView>(R.id.tvTitle).text = title
        view.findViewById<MaterialButton>(R.id.tvSeeAll).setDebounceClickListener {
            onSeeAll()
        }
        // Reuse the adapter already attached to the list, otherwise create and attach a new one
        val adapter = view.findViewById<RecyclerView>(R.id.rvStrategies)
            ?.let { it.adapter as? StrategyListAdapter }
            ?: StrategyListAdapter(viewModel.state, StrategyAttribute.of(category),
                    { strategy -> viewModel.onStrategyClicked(strategy, category.filter) }, 0)
                .also { view.findViewById<RecyclerView>(R.id.rvStrategies)?.adapter = it }

        observeForRow(
            view.findViewById(R.id.rvStrategies), view.context as LifecycleOwner,
            StrategiesDataSource.getLiveData(viewModel.strategyRepository, category.filter, false),
            StrategiesObserver<PagedList<Strategy>>(adapter)
        )
        recyclerView = view.findViewById(R.id.rvStrategies)
    }

    override val title: CharSequence
        get() = category.name

    override fun hashCode(): Int {
        return category.hashCode()
    }

    /**
     * Items are equal only when they share the category and the same RecyclerView reference;
     * hashCode uses the category alone, which stays consistent because equal items always have
     * equal categories.
     */
    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o == null || javaClass != o.javaClass) return false
        val item = o as CategoryStrategiesItem
        if (category != item.category) return false
        return recyclerView == item.recyclerView
    }

    override fun onSeeAll() {
        Analytics.event("category_selected", mapOf("category_name" to category.slug))
        val bundle = StrategyScreenModule.bundleArgs(category.filter, category.name)
        viewModel.router.navigateTo(R.id.action_main_to_strategies_filtered, bundle)
    }

    override fun updateStrategy(strategy: Strategy) {
        // The account, as a Long, is the adapter item id looked up below; a strategy without an
        // account, or one whose row is not currently laid out, is ignored.
        val id = strategy.account?.toLong() ?: return
        recyclerView
                ?.findViewHolderForItemId(id)
                ?.let { it as? StrategyListAdapter.StrategyViewHolder }
                ?.run {
                    // Only a holder whose bound strategy equals the given one has its star
                    // updated.
                    if (this.strategy == strategy) {
                        updateStarred(strategy)
                    }
                }
    }
}
