/*
 * Shows an investment's gross return, gross profit, equity and copy coefficient as value rows on a
 * card, and forwards taps on them to optional callbacks. setData fills the values and wires the
 * listeners, while setValueTextColor and setViewShimmerAnimated only restyle views. The callbacks
 * are read when a tap happens, so they can be assigned before or after setData.
 */
package com.miralio.investments.presentation.investment.pim.details.summary

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.ColorInt
import unnamed.AmountFormatter
import unnamed.Investment
import unnamed.InvestmentGrossResultBinding
import unnamed.setDebounceClickListener
import unnamed.setViewShimmerAnimated
import unnamed.setViewShimmerHidden

internal class InvestmentGrossResultWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CardWidget(context, attrs, defStyleAttr) {

    /**
     * Inflated into this card on construction; the children of binding.root are what
     * setViewShimmerAnimated walks.
     */
    private val binding = InvestmentGrossResultBinding.inflate(LayoutInflater.from(context), this, true)

    var onGrossReturnHintClicked: (() -> Unit)? = null

    var onGrossProfitKvvHintClick: (() -> Unit)? = null

    var onInvestmentEquityHintClick: (() -> Unit)? = null

    var onCopyCoefficientHintClick: (() -> Unit)? = null

    var onCloseBlockClicked: ((Investment) -> Unit)? = null

    /**
     * Each call replaces every click listener, so the close handler always reports the investment
     * from the latest call.
     */
    fun setData(investment: Investment, shouldShowCopyCoefficientBlockAfterClose: Boolean) {
        // gross return KVV
        binding.grossReturnKvv.setValue(AmountFormatter.formatPercent(investment.grossReturn))
        binding.grossReturnKvv.setDebounceClickListener {
            onGrossReturnHintClicked?.invoke()
        }

        // gross profit KVV
        binding.grossProfitKvv.setValue(AmountFormatter.formatAmount(investment.grossProfit), "USD")
        binding.grossProfitKvv.setDebounceClickListener {
            onGrossProfitKvvHintClick?.invoke()
        }

        // investment equity KVV
        binding.investmentEquityKvv.setValue(AmountFormatter.formatAmount(investment.grossEquity), "USD")
        binding.investmentEquityKvv.setDebounceClickListener {
            onInvestmentEquityHintClick?.invoke()
        }

        // Copy coefficient block
        binding.layoutCopyCoefficient.setOnCloseIconClick {
            // The block is hidden before the callback runs, so it disappears even when
            // onCloseBlockClicked is null; copyCoefficientKvv is not hidden here.
            binding.layoutCopyCoefficient.visibility = GONE
            onCloseBlockClicked?.invoke(investment)
        }
        binding.copyCoefficientKvv.setDebounceClickListener {
            onCopyCoefficientHintClick?.invoke()
        }
        // True shows both copy-coefficient views and false hides both, so a later call with true
        // brings the block back after a close.
        val copyCoefficientVisibility = if (shouldShowCopyCoefficientBlockAfterClose) VISIBLE else GONE
        binding.copyCoefficientKvv.visibility = copyCoefficientVisibility
        binding.layoutCopyCoefficient.visibility = copyCoefficientVisibility
    }

    /**
     * Only the three amount rows are recoloured; the copy-coefficient row keeps its own color.
     */
    fun setValueTextColor(@ColorInt color: Int) {
        binding.grossReturnKvv.setValueTextColor(color)
        binding.grossProfitKvv.setValueTextColor(color)
        binding.investmentEquityKvv.setValueTextColor(color)
    }

    fun setViewShimmerAnimated() {
        binding.tvGrossResultLabel.setViewShimmerAnimated()
        // The loop starts at index 1, so the root's first child is left out and only the later
        // children get the animated shimmer state.
        for (i in 1..<binding.root.childCount) {
            binding.root.getChildAt(i).setViewShimmerAnimated()
        }
    }
}
