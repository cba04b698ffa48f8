/*
 * Shows investment items in a paged RecyclerView that switches between placeholder rows, real
 * items and an empty-state group. The fragment forwards page selection, reload requests and item
 * clicks to its view model, and only renders what that view model emits. bind sets up the recycler
 * (paging scroll listener, adapter, layout, spacing) and then observes two live data streams. A
 * null item list or a true loading flag both fill the adapter with placeholders.
 */
package com.miralio.investments.presentation.portfolio.pooled.active

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.miralio.investments.presentation.portfolio.tabs.PortfolioTabsFragment.Reloadable
import dagger.hilt.android.AndroidEntryPoint
import unnamed.ClosedInvestmentItem
import unnamed.DimensionUtils
import unnamed.FragmentInvestmentsActiveBinding
import unnamed.InvestmentClickListener
import unnamed.InvestmentsActiveAdapter
import unnamed.InvestmentsActiveViewModel
import unnamed.SpacingItemDecoration

@AndroidEntryPoint
internal class InvestmentsActiveFragment :
    Hilt_InvestmentsActiveFragment<InvestmentsActiveViewModel, FragmentInvestmentsActiveBinding>(),
    Reloadable {

    override val viewModel: InvestmentsActiveViewModel by viewModels()

    /**
     * Built on first access, which happens in bind, because requireContext throws before the
     * fragment is attached; the same adapter instance is reused if the view is recreated.
     */
    private val adapter: InvestmentsActiveAdapter by lazy {
        InvestmentsActiveAdapter(
            context = requireContext(),
            listener = object : InvestmentClickListener<ClosedInvestmentItem> {
                override fun onItemClicked(item: ClosedInvestmentItem) {
                    viewModel.onInvestmentClick(item)
                }
            }
        )
    }

    fun onPageSelected() {
        viewModel.onPageSelected()
    }

    /**
     * The withLoading flag is passed straight to the view model, which decides whether loading
     * state is emitted.
     */
    override fun reloadData(withLoading: Boolean) {
        viewModel.loadInvestments(withLoading)
    }

    override fun onCreateViewBinding(
        inflater: LayoutInflater,
        root: ViewGroup?,
        attachToRoot: Boolean,
        rootView: View?
    ): FragmentInvestmentsActiveBinding {
        // Passes false instead of attachToRoot, so the inflated view is never attached here.
        return FragmentInvestmentsActiveBinding.inflate(inflater, root, false)
    }

    fun isScreenTrackingSkipped(): Boolean = true

    override fun bind(viewModel: InvestmentsActiveViewModel) {
        binding.recycler.addOnScrollListener(viewModel.pagingListener)
        binding.recycler.adapter = adapter
        binding.recycler.layoutManager = LinearLayoutManager(requireContext())
        binding.recycler.setHasFixedSize(true)
        // Converts 8 dp to pixels for the first two spacing values; the third is zero.
        val spacing = DimensionUtils.dpToPx(
            requireContext(),
            8
        )
        binding.recycler.addItemDecoration(
            SpacingItemDecoration(
                spacing,
                spacing,
                0
            )
        )
        // A null list means no data yet, so placeholders are shown; an empty list hides the
        // recycler and shows the empty group.
        viewModel.investmentsLive.observe(viewLifecycleOwner) { items ->
            if (items != null) {
                adapter.setItems(items)
                binding.grEmpty.isVisible = items.isEmpty()
                binding.recycler.isVisible = items.isNotEmpty()
            } else {
                adapter.setPlaceHolders()
                binding.grEmpty.isVisible = false
                binding.recycler.isVisible = true
            }
        }
        // Only true shows placeholders; false does nothing, and the next list emission replaces
        // them.
        viewModel.loadingLiveData.observe(viewLifecycleOwner) { loading ->
            if (loading) {
                adapter.setPlaceHolders()
            }
        }
    }

    companion object Factory {

        fun newInstance(): InvestmentsActiveFragment {
            return InvestmentsActiveFragment()
        }
    }
}
