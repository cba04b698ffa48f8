/*
 * Fills a card of key-value rows with an investment's net return, net profit, unrealized profit,
 * realized profit and invested amount. setData writes the formatted values, tags the money rows
 * with USD and forwards each row's hint tap to the matching public callback. In setData, only net
 * return and net profit get a sign-dependent color. setValueTextColor overwrites the color of all
 * five rows, so for those two rows whichever method runs last decides the color.
 * setViewShimmerAnimated puts the label and the root's later children into the loading animation.
 */
package com.miralio.investments.presentation.investment.pim.details.summary

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.ColorInt
import unnamed.AmountFormatter
import unnamed.Investment
import unnamed.NetResultWidgetBinding
import unnamed.setViewShimmerAnimated
import java.math.BigDecimal

class InvestmentNetResultWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CardWidget(context, attrs, defStyleAttr) {

    private val binding: NetResultWidgetBinding = NetResultWidgetBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    /**
     * These callbacks are read only when a hint is tapped, so they may be set before or after
     * setData.
     */
    var onNetReturnHintClicked: (() -> Unit)? = null
    var onUnrealizedProfitHintClick: (() -> Unit)? = null
    var onRealizedProfitHintClick: (() -> Unit)? = null
    var onInvestmentAmountHintClick: (() -> Unit)? = null
    var onNetProfitKvvHintClick: (() -> Unit)? = null

    fun setData(investment: Investment) {
        // The percent is formatted with an explicit plus sign, and its color below follows the
        // sign of the same value.
        binding.netReturnKvv.setValue(AmountFormatter.formatPercentWithPlus(investment.netReturn))
        binding.netReturnKvv.onHintClickListener = {
            onNetReturnHintClicked?.invoke()
        }
        binding.netReturnKvv.setValueTextColor(
            context.getColor(AmountFormatter.getPositiveOrNegativeColor(investment.netReturn))
        )

        // netProfit is wrapped with BigDecimal.valueOf so the same formatter and color helper as
        // the other amounts can take it.
        binding.netProfitKvv.setValue(AmountFormatter.formatProfitWithPlus(BigDecimal.valueOf(investment.netProfit)), "USD")
        binding.netProfitKvv.setValueTextColor(context.getColor(AmountFormatter.getPositiveOrNegativeColor(BigDecimal.valueOf(investment.netProfit))))
        binding.netProfitKvv.onHintClickListener = { onNetProfitKvvHintClick?.invoke() }

        binding.unrealizedProfitKvv.setValue(AmountFormatter.formatAmount(investment.unrealizedProfit), "USD")
        binding.unrealizedProfitKvv.onHintClickListener = {
            onUnrealizedProfitHintClick?.invoke()
        }

        binding.realizedProfitKvv.setValue(AmountFormatter.formatAmount(investment.realizedProfit), "USD")
        binding.realizedProfitKvv.onHintClickListener = {
            onRealizedProfitHintClick?.invoke()
        }

        binding.investmentAmountKvv.setValue(
            AmountFormatter.formatAmount(investment.investmentAmount), "USD"
        )
        binding.investmentAmountKvv.onHintClickListener = {
            onInvestmentAmountHintClick?.invoke()
        }
    }

    /**
     * Applies one color to every row, replacing the sign-based colors that setData chose for net
     * return and net profit.
     */
    fun setValueTextColor(@ColorInt color: Int) {
        binding.netReturnKvv.setValueTextColor(color)
        binding.netProfitKvv.setValueTextColor(color)
        binding.unrealizedProfitKvv.setValueTextColor(color)
        binding.realizedProfitKvv.setValueTextColor(color)
        binding.investmentAmountKvv.setValueTextColor(color)
    }

    fun setViewShimmerAnimated() {
        binding.tvNetResultLabel.setViewShimmerAnimated()
        // Starts at index 1, so the root's first child is skipped and only the label plus the
        // children after it animate.
        for (i in 1 until binding.root.childCount) {
            binding.root.getChildAt(i).setViewShimmerAnimated()
        }
    }
}
