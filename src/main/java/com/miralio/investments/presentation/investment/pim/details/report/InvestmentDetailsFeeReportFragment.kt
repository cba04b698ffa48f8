/*
 * Shows a fee report as a list of blocks inside a recycler layout fed by the view model's
 * paginator, with its own error and loading views and no pull-to-refresh. Each list the view model
 * emits goes straight to the blocks adapter, and BlockItemDecoration spaces items by block type.
 * The view model's resourcesProvider is set in bind and cleared in onDestroyView, so it only holds
 * a Context while the view exists.
 */
package com.miralio.investments.presentation.investment.pim.details.report

import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.miralio.investments.R
import dagger.hilt.android.AndroidEntryPoint
import unnamed.BaseItemDecoration
import unnamed.BillingPeriodBlock
import unnamed.BlockViewHolder
import unnamed.BlocksAdapter
import unnamed.ContextResourcesProvider
import unnamed.FeeReportViewModel
import unnamed.FragmentFeeReportBinding
import unnamed.InsetBlock
import unnamed.SpacedBlock
import unnamed.SpacedRowBlock
import unnamed.dpToPx
import unnamed.getDimenInt
import unnamed.setDebounceClickListener

@AndroidEntryPoint
class InvestmentDetailsFeeReportFragment :
  Hilt_InvestmentDetailsFeeReportFragment<FeeReportViewModel, FragmentFeeReportBinding>() {

  private val blocksAdapter = BlocksAdapter()

  override val viewModel by viewModels<FeeReportViewModel>()

  private val itemDecoration = BlockItemDecoration()

  override fun isScreenTrackingSkipped(): Boolean = true

  override fun onCreateViewBinding(
    inflater: LayoutInflater,
    root: ViewGroup?,
    attachToRoot: Boolean,
    rootView: View?,
  ): FragmentFeeReportBinding = FragmentFeeReportBinding.inflate(inflater, root, false)

  private lateinit var loadingView: View

  override fun onDestroyView() {
    // Cleared before super so the view model, which outlives the view, stops holding the
    // Context-backed provider created in bind.
    viewModel.resourcesProvider = null
    super.onDestroyView()
  }

  override fun bind(viewModel: FeeReportViewModel) {
    with(binding.feeReportRecyclerLayout) {
      recyclerView.addItemDecoration(itemDecoration)
      recyclerView.setHasFixedSize(true)

      val inflater = LayoutInflater.from(requireContext())
      // Inflated without a parent, so layout params are built by hand; the 150dp top margin pushes
      // the error content down inside the FrameLayout.
      errorView = inflater.inflate(R.layout.view_fee_report_error, null).apply {
        findViewById<View>(R.id.feeReportTryAgain).setDebounceClickListener {
          viewModel.onTryAgainClicked()
        }
        layoutParams = FrameLayout.LayoutParams(
          ViewGroup.LayoutParams.MATCH_PARENT,
          ViewGroup.LayoutParams.WRAP_CONTENT
        ).apply {
          topMargin = requireContext().dpToPx(150)
        }
      }

      this@InvestmentDetailsFeeReportFragment.loadingView =
        inflater.inflate(R.layout.include_investment_detail_shimmer, this, false).apply {
          // Keeps the height from the shimmer layout file but forces full width and adds 16dp
          // margins on every side.
          val height = layoutParams.height
          layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            height
          ).apply {
            val margin = requireContext().dpToPx(16F)
            setMargins(margin, margin, margin, margin)
          }
        }
      // Inside the with block this refers to the recycler layout, so the same view is handed to it
      // as its loading view.
      this.loadingView = this@InvestmentDetailsFeeReportFragment.loadingView
      useLoadingView = true
      adapter = blocksAdapter
      paginator = viewModel.paginator
      isRefreshable = false
    }

    viewModel.resourcesProvider = ContextResourcesProvider(requireContext())

    viewModel.blocksLive
      .observe(viewLifecycleOwner, blocksAdapter::submitList)
  }

  class BlockItemDecoration : BaseItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
      // Views without a block item keep zero offsets.
      val decoration = BlockViewHolder.getBlockItem(view, parent) ?: return
      val context = view.context
      val space = context.getDimenInt(R.dimen.block_default_space)

      // Block types not listed here keep the offsets they already have.
      when (decoration) {
        is SpacedBlock,
        is SpacedRowBlock -> {
          // With space = 16px, only the item at position 0 gets 16px on top, and every spaced item
          // gets 8px below; an odd space of 15px gives 7px, since the division is on integers.
          outRect.top =
            if (parent.getChildAdapterPosition(view) == 0) space else 0
          outRect.bottom = space / 2
        }
        is InsetBlock -> {
          // An inset of 36dp is applied to all four sides.
          val inset = view.context.dpToPx(36)
          outRect.top = inset
          outRect.left = inset
          outRect.right = inset
          outRect.bottom = inset
        }
        is BillingPeriodBlock -> {
          // Shift the block up by 1dp.
          val shift = view.context.dpToPx(1)
          // A negative top offset makes this block overlap the item above it.
          outRect.top -= shift
        }
      }
    }
  }
}
