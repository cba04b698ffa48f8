/*
 * Shows one tab's paged list of investments, with the tab type taken from the fragment arguments.
 * bind attaches the adapter and a sticky layout manager, then calls reloadData, which builds a
 * fresh LivePagedListBuilder over InvestmentPagingSource and sends each PagedList to the adapter.
 * The list reloads on bind, on every authorization change and when the tabs parent calls the
 * Reloadable hook. A count LiveData shared by all tabs is filtered by this tab's type: it updates
 * the parent's tab badge and toggles the empty state.
 */
package com.miralio.investments.presentation.portfolio

import android.os.Bundle
import androidx.lifecycle.LiveData
import com.miralio.investments.R
import com.miralio.investments.presentation.common.adapter.StickyLayoutManagerFixed
import com.miralio.investments.presentation.portfolio.stop.StopInvestmentFragment
import com.miralio.investments.presentation.portfolio.tabs.PortfolioTabsFragment
import com.miralio.presentation.mvvm.MvvmFragment
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_portfolio.*
import unnamed.AuthFlow
import unnamed.BasePortfolioItem
import unnamed.Investment
import unnamed.InvestmentPagingSource
import unnamed.InvestmentsViewModel
import androidx.paging.LivePagedListBuilder
import unnamed.TabCountListener as PortfolioCountListener
import unnamed.PortfolioListAdapter
import unnamed.OrdersType as PortfolioTabType
import androidx.paging.PagedList
import unnamed.gone
import unnamed.setDebounceClickListener
import unnamed.setVisibleOrGone
import unnamed.visible

class PortfolioFragment : MvvmFragment<InvestmentsViewModel>(),
    PortfolioTabsFragment.Reloadable {

    companion object {
        /**
         * The type is stored as Serializable under ARGUMENT_PORTFOLIO_TAB_TYPE. tabType later
         * casts it back, so a fragment built without this argument fails on first access.
         */
        fun newInstance(type: PortfolioTabType): PortfolioFragment {
            val fragment = PortfolioFragment()
            val bundle = Bundle()
            bundle.putSerializable(ARGUMENT_PORTFOLIO_TAB_TYPE, type)
            fragment.arguments = bundle
            return fragment
        }

        const val ARGUMENT_PORTFOLIO_TAB_TYPE = "ARGUMENT_PORTFOLIO_TAB_TYPE"
    }

    override fun getViewModelType(): Class<InvestmentsViewModel> = InvestmentsViewModel::class.java

    override fun getLayoutResource(): Int = R.layout.fragment_portfolio

    override val screenName: String? get() = "portfolio"

    val tabType by lazy {
        requireArguments().getSerializable(ARGUMENT_PORTFOLIO_TAB_TYPE) as PortfolioTabType
    }

    @Inject
    lateinit var authManager: AuthFlow


    /**
     * Built lazily, so the first touch in bind reads tabType. The first callback sends item clicks
     * to the view model, and the second opens the stop-investment dialog.
     */
    private val adapter by lazy {
        PortfolioListAdapter(
            { viewModel.onInvestmentClicked(it) },
            { showStopInvestment(it) },
            tabType
        )
    }

    /**
     * Kept so the next reload can detach the previous list and remove its observer before
     * replacing it.
     */
    private var pageLiveData: LiveData<PagedList<BasePortfolioItem>>? = null

    /**
     * The parent may call this before bind has run, so it returns early while the view model is
     * not ready. Detaching the old list stops its source from loading further pages. Removing its
     * observers stops a stale list from being submitted after the new one.
     */
    override fun reloadData(withLoading: Boolean) {
        if (isVmInitialized.not()) return
        pageLiveData?.value?.detach()
        pageLiveData?.removeObservers(this)

        // Page size and initial load size are both the same value from app state. For example, if
        // that value is 20, the first load asks for 20 items rather than the usual larger initial
        // batch.
        val dataSourceFactory = InvestmentPagingSource.InvestmentPagingSourceFactory(viewModel, tabType)
        // The list page size is used for both the page and the initial load
        val pagedListConfig = PagedList.Config.Builder()
            .setPageSize(
                viewModel.appStateViewModel.state.investmentListPageSize
            )
            .setInitialLoadSizeHint(
                viewModel.appStateViewModel.state.investmentListPageSize
            )
            .setEnablePlaceholders(true)
            .build()

        pageLiveData = LivePagedListBuilder(dataSourceFactory, pagedListConfig).build()
        pageLiveData?.observe(this@PortfolioFragment, { adapter.submitList(it) })
    }


    override fun bind(viewModel: InvestmentsViewModel) {
        recyclerView.layoutManager = StickyLayoutManagerFixed(context, adapter)
        recyclerView.adapter = adapter
        // Runs after the adapter is attached, so the first submitted list has somewhere to go.
        reloadData()

        // Any authorization emission restarts paging from scratch.
        viewModel.authorizationLiveData.observe(viewLifecycleOwner, {
            reloadData()
        })

        viewModel.incomeLiveData.observe(viewLifecycleOwner, { incomeList ->
            if (incomeList == null) return@observe
            // Each entry's value carries an accountId, which is used as the adapter item id.
            // findViewHolderForItemId returns null for items that are not laid out, so only
            // visible rows are patched in place.
            for ((_, income) in incomeList) {
                val viewHolder = recyclerView.findViewHolderForItemId(income.accountId)
                (viewHolder as? PortfolioListAdapter.InvestmentViewHolder)?.apply(income)
            }
        })

        // The emission is a (tab type, count) pair shared by every tab, and pairs for other tabs
        // are ignored. For example, (COPYING, 0) shows the empty state only in the COPYING
        // fragment.
        InvestmentPagingSource.countLiveData.observe(viewLifecycleOwner, {
            it?.takeIf { it.first == tabType }?.also {
                updateTotalCount(it.second)
                setEmptyViewAppearance(it.second == 0)
            }
        })

    }

    /**
     * The list and clEmpty are swapped on every call, but the icon, texts and button are set only
     * when the list is empty. COPYING gets the active icon and texts plus the browse button, and
     * every other tab gets the history ones.
     */
    private fun setEmptyViewAppearance(isEmpty: Boolean) {
        recyclerView.setVisibleOrGone(!isEmpty)
        clEmpty.setVisibleOrGone(isEmpty)
        if (isEmpty) {
            emptyView.gone()
            grEmpty.visible()
            val isActiveTab = tabType == PortfolioTabType.COPYING

            ivEmptyIcon.setImageResource(
                if (isActiveTab) R.drawable.ic_empty_investments_copying else R.drawable.ic_empty_investments_history
            )
            tvEmptyTitle.setText(
                if (isActiveTab) R.string.portfolio_empty_title_active else R.string.portfolio_empty_title_history
            )
            tvEmptyDescription.setText(
                if (isActiveTab) R.string.portfolio_empty_message_active else R.string.portfolio_empty_message_history
            )
            if (isActiveTab) {
                btnBrowseStrategies.visible()
                btnBrowseStrategies.setDebounceClickListener {
                    viewModel.onBrowseStrategies()
                }
            }
        }
    }

    /**
     * Uses the parent's fragment manager, tagged with the dialog's simple class name.
     */
    fun showStopInvestment(investment: Investment) {
        StopInvestmentFragment.newInstance(investment)
            .show(parentFragmentManager, StopInvestmentFragment::class.java.simpleName)
    }

    /**
     * The count reaches the parent only if it implements the count listener; otherwise it is
     * dropped.
     */
    private fun updateTotalCount(totalCount: Int) {
        (parentFragment as? PortfolioCountListener)?.updateCount(tabType, totalCount)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
