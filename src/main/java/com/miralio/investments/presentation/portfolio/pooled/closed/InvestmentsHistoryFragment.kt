/*
 * Shows closed investments as a paged list in a RecyclerView, driven by
 * InvestmentsHistoryViewModel. bind attaches the view model's paging scroll listener and the
 * adapter, then observes investmentsLive: null shows placeholder rows, an empty list shows
 * tvEmpty, and anything else fills the adapter. Item clicks, reloads from the tabs host and page
 * selection are all forwarded to the view model.
 */
package com.miralio.investments.presentation.portfolio.pooled.closed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.miralio.investments.presentation.portfolio.tabs.PortfolioTabsFragment.Reloadable
import dagger.hilt.android.AndroidEntryPoint
import unnamed.ClosedInvestmentItem
import unnamed.InvestmentClickListener
import unnamed.InvestmentsActiveAdapter
import unnamed.InvestmentsHistoryBinding
import unnamed.InvestmentsHistoryViewModel

@AndroidEntryPoint
internal class InvestmentsHistoryFragment : Hilt_InvestmentsHistoryFragment<InvestmentsHistoryViewModel, InvestmentsHistoryBinding>(), Reloadable {

    override val viewModel: InvestmentsHistoryViewModel by viewModels()

    /**
     * Lazy so requireContext runs only on first use in bind, after the fragment is attached.
     */
    private val adapter by lazy {
        InvestmentsActiveAdapter(requireContext(), object : InvestmentClickListener<ClosedInvestmentItem> {
            override fun onItemClicked(item: ClosedInvestmentItem) {
                viewModel.onInvestmentClick(item)
            }
        })
    }

    fun isScreenTrackingSkipped(): Boolean = true

    /**
     * Always passes false for attaching, whatever attachToRoot says, so the container adds the
     * view itself.
     */
    override fun onCreateViewBinding(
        inflater: LayoutInflater,
        root: ViewGroup?,
        attachToRoot: Boolean,
        rootView: View?,
    ) = InvestmentsHistoryBinding.inflate(inflater, root, false)

    override fun reloadData(withLoading: Boolean) {
        viewModel.loadInvestments(withLoading)
    }

    override fun bind(viewModel: InvestmentsHistoryViewModel) {
        binding.recycler.run {
            // Paging is driven by the view model's listener, so the view model decides when the
            // next page loads.
            addOnScrollListener(viewModel.pagingListener)
            adapter = this@InvestmentsHistoryFragment.adapter
            layoutManager = LinearLayoutManager(requireContext())
            setHasFixedSize(true)
        }

        viewModel.investmentsLive.observe(viewLifecycleOwner) { investments ->
            if (investments != null) {
                adapter.setItems(investments)
                // Exactly one of tvEmpty and recycler is visible: with zero items only tvEmpty
                // shows, and with three items only the list shows.
                binding.tvEmpty.isVisible = investments.isEmpty()
                binding.recycler.isVisible = investments.isNotEmpty()
            } else {
                // No data yet: show placeholder rows instead of the empty state
                adapter.setPlaceHolders()
                binding.tvEmpty.isVisible = false
                binding.recycler.isVisible = true
            }
        }
    }

    fun onPageSelected() {
        viewModel.onPageSelected()
    }

    companion object {

        fun newInstance() = InvestmentsHistoryFragment()
    }
}
