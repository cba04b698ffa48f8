/*
 * Shows a fund's overview as a vertical RecyclerView of blocks. bind sets up the list and observes
 * the view model's total stats; each emission rebuilds the whole block list from the view model's
 * last fund details plus those stats, submits it and hides the shimmer placeholder. A touch
 * listener on the recycler keeps gestures on an interactive pie chart from being taken by
 * scrolling. When the view is destroyed, each block in the current list is told, and back presses
 * are handed to the view model.
 */
package com.miralio.investments.presentation.pim.fund.overview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.miralio.investments.R
import com.miralio.investments.presentation.pim.fund.overview.blocks.FundAccessBlock
import com.miralio.investments.presentation.pim.fund.overview.blocks.FundActionsBlock
import com.miralio.investor.charts.PieChartView
import dagger.hilt.android.AndroidEntryPoint
import unnamed.BackPressHandler
import unnamed.BlockAdapter
import unnamed.Block
import unnamed.FundAccessHelper
import unnamed.FundDetails
import unnamed.FundDetailsOverviewViewModel
import unnamed.FundTotalStats
import unnamed.FundTotalStatsBlock
import unnamed.FundHeaderBlock
import unnamed.FundInfoBlock
import unnamed.FundStatsBlock
import unnamed.FundPerformanceBlock
import unnamed.FundManagementBlock
import unnamed.FragmentFundDetailsOverviewBinding
import unnamed.PartnersBlock
import unnamed.PoaBlock
import unnamed.contains

@AndroidEntryPoint
class FundDetailsOverviewFragment :
    BaseFragment<FundDetailsOverviewViewModel, FragmentFundDetailsOverviewBinding>(),
    BackPressHandler {

    private val blockAdapter = BlockAdapter<FundDetailsOverviewFragment>(this)

    override val viewModel: FundDetailsOverviewViewModel by viewModels()

    override fun onCreateViewBinding(
        inflater: LayoutInflater,
        root: ViewGroup?,
        attachToRoot: Boolean,
        rootView: View?,
    ) = FragmentFundDetailsOverviewBinding.inflate(inflater, root, false)

    override fun bind(viewModel: FundDetailsOverviewViewModel) {
        binding.overviewRecycler.setInterceptTouchEventListener(interceptTouchEventListener)
        binding.overviewRecycler.layoutManager = LinearLayoutManager(
            requireContext(),
            RecyclerView.VERTICAL,
            false
        )
        // Scroll-state restoration waits until the adapter has items, since blocks are submitted
        // only after data arrives.
        blockAdapter.stateRestorationPolicy =
            RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
        binding.overviewRecycler.adapter = blockAdapter

        viewModel.fundTotalStats.observe(viewLifecycleOwner) { fundTotalStats ->
            val fundDetails = viewModel.lastFundDetails ?: return@observe
            val blocks = createBlocks(fundDetails, fundTotalStats)
            blockAdapter.submitList(blocks)
            binding.shimmerLayout.isVisible = false
        }
    }

    private fun createBlocks(
        fund: FundDetails,
        totalStats: FundTotalStats?
    ): List<Block<*, FundDetailsOverviewFragment>> {
        val blocks = mutableListOf<Block<*, FundDetailsOverviewFragment>>()

        blocks.add(FundHeaderBlock(viewModel, fund))
        blocks.add(FundInfoBlock(viewModel, fund))
        blocks.add(FundStatsBlock(viewModel))
        // Null stats or stats without data still build a list, just without the total stats block.
        if (totalStats != null && totalStats.hasData) {
            blocks.add(FundTotalStatsBlock(viewModel))
        }
        blocks.addAll(
            listOf(
                FundAccessBlock(viewModel, fund.access.state),
                FundActionsBlock(viewModel),
                FundPerformanceBlock(viewModel, fund)
            )
        )
        if (viewModel.shouldShowPartnersBlock()) {
            blocks.add(PartnersBlock(viewModel))
        }
        // The management block is left out when the access state is either archived by PM or
        // unavailable.
        if (!FundAccessHelper.isArchivedByPM(fund.access.state)
            && !FundAccessHelper.isUnavailable(fund.access.state)
        ) {
            blocks.add(FundManagementBlock(viewModel))
        }
        // Both the signed flag and a non-null POA id are required; a signed POA with no id shows
        // no block.
        if (fund.poaSigned && fund.poaId != null) {
            blocks.add(PoaBlock(viewModel))
        }
        return blocks
    }

    override fun isScreenTrackingSkipped(): Boolean = true

    override fun onDestroyView() {
        // Blocks are notified before the superclass tears the view down.
        blockAdapter.currentList.forEach { it.onDestroyView() }
        super.onDestroyView()
    }

    override fun onFragmentBackPressed(): Boolean {
        viewModel.onBackPressed()
        // Always consumes the back press, leaving what happens next to the view model.
        return true
    }

    // Keeps the recycler from stealing touches that land on an interactive pie chart
    private val interceptTouchEventListener = { e: MotionEvent ->
        var handled = false
        val v = binding.overviewRecycler.findChildViewUnder(e.x, e.y)
        if (v != null && v.id == R.id.itemFundDetailsInstrumentsRoot && v is ViewGroup) {
            // A copy is offset so the original event, which the recycler keeps processing, is not
            // shifted; subtracting the child's x and y moves the point from recycler coordinates
            // into that item's coordinates.
            val motionEvent = MotionEvent.obtain(e)
            motionEvent.offsetLocation(-v.x, -v.y)
            if (isMotionEventInPieChartView(v, motionEvent)) {
                binding.overviewRecycler.requestDisallowInterceptTouchEvent(true)
            }
            // The copy is returned to the MotionEvent pool once the check is done.
            motionEvent.recycle()
        }
        handled
    }

    companion object {
        const val KEY_FUND_ID = "fundId"

        /**
         * Depth-first search: true if the selected instruments view is under the event, otherwise
         * checks children in order and stops at the first match; a non-group PieChartView under
         * the event answers with isTouchesEnabled, so a disabled chart returns false and its
         * siblings are still checked.
         */
        private fun isMotionEventInPieChartView(view: View, event: MotionEvent): Boolean {

            if (view.id == R.id.fundDetailsInstrumentsView && view.isSelected && view.contains(event)) {
                return true
            }

            if (view is ViewGroup) {
                for (index in 0 until view.childCount) {
                    val child = view.getChildAt(index)
                    if (isMotionEventInPieChartView(child, event)) {
                        return true
                    }
                }
            } else if (view is PieChartView && view.contains(event)) {
                return view.isTouchesEnabled
            }

            return false
        }

        fun newInstance(fundId: Long): FundDetailsOverviewFragment {
            val fragment = FundDetailsOverviewFragment()
            // The fund id travels in the fragment arguments under KEY_FUND_ID, so it survives
            // recreation.
            fragment.arguments = Bundle().apply {
                putLong(KEY_FUND_ID, fundId)
            }
            return fragment
        }
    }
}
