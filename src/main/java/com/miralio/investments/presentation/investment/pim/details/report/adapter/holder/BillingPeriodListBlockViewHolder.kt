/*
 * Shows a billing period block as a nested list. Each bind attaches the holder's own adapter and
 * layout manager to the binding's list, then submits the block's billing period items. The layout
 * manager never scrolls vertically, so the inner list cannot scroll on its own.
 */
package com.miralio.investments.presentation.investment.pim.details.report.adapter.holder

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.miralio.investments.presentation.investment.pim.details.report.blocks.BlockItem
import unnamed.BindingViewHolder
import unnamed.BillingPeriodBlock
import unnamed.BlockItemListAdapter
import unnamed.BlockListFeeReportPeriodBinding
import unnamed.ReportBlockFactory.inflateBinding

class BillingPeriodListBlockViewHolder(parent: ViewGroup) :
    BindingViewHolder<BlockListFeeReportPeriodBinding, BillingPeriodBlock>(parent.inflateBinding<BlockListFeeReportPeriodBinding>()),
    View.OnClickListener {

    private val adapter = BlockItemListAdapter()
    /**
     * Returning false from canScrollVertically means vertical scroll gestures are never consumed
     * by this inner list.
     */
    private val layoutManager = object : LinearLayoutManager(context) {
        override fun canScrollVertically(): Boolean {
            return false
        }
    }

    override fun onBind(item: BillingPeriodBlock) {
        super.onBind(item)
        binding.transactionsList.layoutManager = layoutManager
        binding.transactionsList.adapter = adapter
        // Each billing period item is treated as a BlockItem, which is what this adapter takes.
        adapter.submitList(item.billingPeriodItems as List<BlockItem>)
    }

    override fun onClick(v: View?) {
        // do nothing
    }
}
