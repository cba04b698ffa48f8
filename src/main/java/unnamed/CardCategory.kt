/*
 * Shows one strategy category on the dashboard as a titled card with a "see all" button and a
 * horizontal, paged list of strategies. init gives the list a horizontal layout manager. bind
 * fills the title and button, reuses or creates a StrategyAdapter2, and feeds it the category's
 * paged LiveData through observeForRow. bind also keeps the RecyclerView so that updateStrategy
 * can find a strategy's view holder by item id. observeForRow keeps a removal action in the row's
 * tag, so a reused row drops its old observer before a new one is added.
 */
package unnamed

import androidx.paging.PagedList
import android.view.View
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.miralio.investments.R
import com.miralio.presentation.view.layoutmanager.LinearLayoutManagerFixed
import com.google.android.material.button.MaterialButton

class CardCategory(viewModel: HomeViewModel, val category: StrategyCategory) : AbstractDashboardItem(viewModel) {
    /**
     * Set only at the end of bind, so updateStrategy does nothing until the card has been bound.
     */
    private var recyclerView: RecyclerView? = null

    override val title: CharSequence
        get() = category.name

    override val layoutRes: Int
        get() = R.layout.item_strategy_category_filtered_card
    override val iconRes: Int
        get() = 0

    override fun onSeeAll() {
        Analytics.event(
            "category_selected",
            mapOf(
                "category_name" to category.slug
            )
        )

        // The filter and display name go into the args, so the filtered strategies screen shows
        // the same set as this card.
        val args = StrategyScreenModule.bundleArgs(category.filter, category.name)
        viewModel.router.navigateTo(R.id.action_main_to_strategies_filtered, args)
    }

    override fun init(view: View) {
        val rvStrategy = view.findViewById<RecyclerView>(R.id.rvStrategies)
        rvStrategy?.layoutManager = LinearLayoutManagerFixed(view.context, RecyclerView.HORIZONTAL)
    }

    override fun bind(view: View) {
        view.findViewById<TextView>(R.id.tvTitle).text = title
        view.findViewById<MaterialButton>(R.id.tvSeeAll).setDebounceClickListener {
            onSeeAll()
        }

        val adapter = view.findViewById<RecyclerView>(R.id.rvStrategies)?.adapter
        // A recycled row may already hold a StrategyAdapter2 from an earlier bind. That adapter is
        // reused, and a new one wired to the view model's click and star handlers is made only
        // when the row has none.
        val strategiesAdapter = if (adapter is StrategyAdapter2) {
            adapter
        } else {
            val isHorizontal = false
            val strategiesAdapter = StrategyAdapter2(
                viewModel.state,
                category.filter,
                { viewModel.onStrategyClicked(it, category.filter) },
                { viewModel.onStrategyStarred(it) }
            )
            view.findViewById<RecyclerView>(R.id.rvStrategies)?.adapter = strategiesAdapter
            strategiesAdapter
        }

        // The cast requires the view's context to be a LifecycleOwner and throws otherwise. Each
        // bind asks StrategiesDataSource for this category's LiveData with placeholders turned
        // off.
        observeForRow(
            view.findViewById(R.id.rvStrategies), view.context as LifecycleOwner,
            StrategiesDataSource.getLiveData(viewModel.strategyRepository, category.filter, enablePlaceholders = false),
            StrategiesListObserver<PagedList<Strategy>>(strategiesAdapter)
        )

        recyclerView = view.findViewById<RecyclerView>(R.id.rvStrategies)
    }

    /**
     * The account number is used as the RecyclerView item id. Only a visible holder whose strategy
     * equals the given one refreshes its star. A strategy with a null account, or one that is off
     * screen, is ignored.
     */
    override fun updateStrategy(strategy: Strategy) {
        val id = strategy.account?.toLong()
        if (id != null) {
            (recyclerView?.findViewHolderForItemId(id) as? StrategyAdapter2.StrategyViewHolder)?.let {
                if (it.strategy == strategy) {
                    it.updateStarred(strategy)
                }
            }
        }
    }

    override fun hashCode(): Int {
        return category.hashCode()
    }

    /**
     * Unlike hashCode, equality also compares the bound RecyclerView. Two cards of the same
     * category bound to different rows share a hash but are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as CardCategory

        if (category != other.category) return false
        if (recyclerView != other.recyclerView) return false

        return true
    }
}

/**
 * Observes [liveData] for the strategy list [row] of a card. Rows are recycled between cards, so the
 * observer that an earlier bind of the same row added, kept in the row's tag, is removed first.
 */
internal fun <T> observeForRow(row: RecyclerView?, owner: LifecycleOwner, liveData: LiveData<T>, observer: Observer<in T>) {
    (row?.tag as? Runnable)?.run()
    liveData.observe(owner, observer)
    // The Runnable captures this exact liveData and observer, so the next call on the same row
    // detaches only them. With a null row nothing is stored, and the observer stays until the
    // owner's lifecycle ends.
    row?.tag = Runnable { liveData.removeObserver(observer) }
}
