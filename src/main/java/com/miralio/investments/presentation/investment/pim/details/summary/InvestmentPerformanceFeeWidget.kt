/*
 * Shows an investment's performance fee as three key-value rows (total, paid and floating
 * commission), each passed through AmountFormatter.formatAmount and shown with the USD unit. The
 * layout binding is inflated and attached to this card at construction. setData fills the rows and
 * wires their hint taps to the nullable callback properties, and setValueTextColor and
 * setViewShimmerAnimated restyle the same bound views. The callbacks are read at tap time, so they
 * may be assigned before or after setData.
 */
package com.miralio.investments.presentation.investment.pim.details.summary

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.miralio.investments.R
import unnamed.AmountFormatter
import unnamed.Investment
import unnamed.InvestmentPerformanceFeeBinding
import unnamed.setViewShimmerAnimated
import unnamed.setViewShimmerHidden

/**
 * Displays information about investment performance fee.
 */
class InvestmentPerformanceFeeWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CardWidget(context, attrs, defStyleAttr) {

    private val binding = InvestmentPerformanceFeeBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Each hint lambda reads these properties only when tapped, so replacing a callback takes
     * effect without calling setData again, and a null callback makes the tap do nothing.
     */
    var onTotalAndFloatingFeeHintClicked: (() -> Unit)? = null
    var onPaidFeeHintClicked: (() -> Unit)? = null
    var onExpectedFeeHintClicked: (() -> Unit)? = null

    fun setData(investment: Investment) {
        // investment.commission is substituted as the format argument of total_fee_label, so the
        // row's key text changes with each investment.
        binding
            .totalAndFloatingFeeKvv
            .keyText = context.getString(R.string.total_fee_label, investment.commission)
        binding
            .totalAndFloatingFeeKvv
            .setValue(AmountFormatter.formatAmount(investment.commissionTotal), "USD")
        // Hint listeners are reassigned on every setData call, which replaces rather than stacks
        // them.
        binding
            .totalAndFloatingFeeKvv
            .onHintClickListener = { onTotalAndFloatingFeeHintClicked?.invoke() }

        binding
            .paidFeeKvv
            .setValue(AmountFormatter.formatAmount(investment.commissionPaid), "USD")
        binding
            .paidFeeKvv
            .onHintClickListener = { onPaidFeeHintClicked?.invoke() }

        binding
            .expectedFeeKvv
            .setValue(AmountFormatter.formatAmount(investment.commissionFloating), "USD")
        binding
            .expectedFeeKvv
            .onHintClickListener = { onExpectedFeeHintClicked?.invoke() }
    }

    /**
     * One color is applied to the values of all three rows, with no per-row distinction.
     */
    fun setValueTextColor(color: Int) {
        binding.totalAndFloatingFeeKvv.setValueTextColor(color)
        binding.paidFeeKvv.setValueTextColor(color)
        binding.expectedFeeKvv.setValueTextColor(color)
    }

    fun setViewShimmerAnimated() {
        binding.tvPerformanceFeeLabel.setViewShimmerAnimated()
        // Starts at 1, so the root's first child is never animated here. Reordering the layout
        // changes which view escapes animation.
        for (index in 1 until binding.root.childCount) {
            binding.root.getChildAt(index).setViewShimmerAnimated()
        }
    }
}
