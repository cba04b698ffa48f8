/*
 * Shows a strategy's trading reliability totals: a reliability level gauge, safety and VaR score
 * gauges, and extent score and trading day counts. The only public entry, setData, shows the data
 * group and then calls one helper per section. Each helper returns early when the totals have no
 * current snapshot, so that section's values layout is not made visible. Each gauge position is
 * the value's whole-number share of its max, from calculateScore.
 */
package com.miralio.investments.presentation.strategy.detail.redesign.about

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.miralio.investments.R
import com.miralio.investments.presentation.strategy.detail.redesign.view.GradientCircularProgressView
import unnamed.Manager as StrategyManager
import androidx.core.text.BidiFormatter
import unnamed.TradingReliabilityTotals
import unnamed.TrlRedesignViewBinding
import unnamed.KeyboardUtils.gone
import unnamed.KeyboardUtils.visible

class TrlRedesignView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflating with this as the parent attaches the layout directly to this ConstraintLayout.
     */
    private val binding = TrlRedesignViewBinding.inflate(LayoutInflater.from(context), this)

    /**
     * UNKNOWN uses the generic unknown string rather than a reliability-specific one.
     */
    private fun getTradingReliabilityLevelText(group: StrategyManager.ReliabilityGroup): String =
        when (group) {
            StrategyManager.ReliabilityGroup.LOW -> context.getString(R.string.strategy_details_reliability_level_low)
            StrategyManager.ReliabilityGroup.MEDIUM -> context.getString(R.string.strategy_details_reliability_level_medium)
            StrategyManager.ReliabilityGroup.HIGH -> context.getString(R.string.strategy_details_reliability_level_high)
            StrategyManager.ReliabilityGroup.UNKNOWN -> context.getString(R.string.unknown)
        }

    private fun setSafetyScoreAppearance(tradingReliabilityTotals: TradingReliabilityTotals) {
        val current = tradingReliabilityTotals.current ?: return

        visible(binding.layoutSafetyScoreValues)

        binding.safetyScoreView.setProgress(current.safetyScore.value.calculateScore(current.safetyScore.max))
        binding.tvSafetyScoreValue.text = current.safetyScore.value.toString()
        // The BidiFormatter wrap keeps the formatted max text's direction intact when shown in
        // right-to-left locales.
        binding.tvSafetyScoreMaxValue.text = BidiFormatter.getInstance().unicodeWrap(
            context.getString(R.string.trading_reliability_score_max, current.safetyScore.max.toString())
        )
    }

    private fun setTradingReliabilityLevelAppearance(tradingReliabilityTotals: TradingReliabilityTotals) {
        val current = tradingReliabilityTotals.current ?: return

        visible(binding.layoutTradingReliabilityValues)

        binding.trlScoreView.setProgressPercent(percent = 0)
        when (current.group) {
            StrategyManager.ReliabilityGroup.LOW,
            StrategyManager.ReliabilityGroup.MEDIUM,
            StrategyManager.ReliabilityGroup.HIGH -> {
                binding.trlScoreLabel.text = getTradingReliabilityLevelText(current.group)
                visible(binding.trlScoreView)
                visible(binding.tvReliabilityLevelValue)
                visible(binding.tvReliabilityMaxLevelValue)
            }
            StrategyManager.ReliabilityGroup.UNKNOWN -> {
                binding.trlScoreLabel.text = context.getString(R.string.unknown)
                gone(binding.trlScoreView)
                gone(binding.tvReliabilityLevelValue)
                gone(binding.tvReliabilityMaxLevelValue)
            }
        }

        binding.trlScoreView.setProgressPercent(current.reliabilityLevel.value.calculateScore(current.reliabilityLevel.max), true)
        binding.tvReliabilityLevelValue.text = current.reliabilityLevel.value.toString()
        binding.tvReliabilityMaxLevelValue.text = BidiFormatter.getInstance().unicodeWrap(
            context.getString(R.string.trading_reliability_score_max, current.reliabilityLevel.max.toString())
        )
    }

    private fun setVaRScoreAppearance(tradingReliabilityTotals: TradingReliabilityTotals) {
        val current = tradingReliabilityTotals.current ?: return

        visible(binding.layoutVaRScoreValues)

        binding.varScoreView.setProgress(current.varScore.value.calculateScore(current.varScore.max))
        binding.tvVaRScoreValue.text = current.varScore.value.toString()
        binding.tvVaRScoreMaxValue.text = BidiFormatter.getInstance().unicodeWrap(
            context.getString(R.string.trading_reliability_score_max, current.varScore.max.toString())
        )
    }

    /**
     * The helpers run level first, then safety, then VaR. The extent score and trading days are
     * set only when a current snapshot exists; otherwise they keep their previous text.
     */
    fun setData(data: TradingReliabilityTotals) {
        visible(binding.groupDataState)
        setTradingReliabilityLevelAppearance(data)
        setSafetyScoreAppearance(data)
        setVaRScoreAppearance(data)

        data.current?.apply {
            binding.extentScoreValue.text = extentScore.value.toString()
            binding.tradingDaysValue.text = tradingDays.value.toString()
        }
    }

    // Share of max, as a percentage
    private fun Int.calculateScore(max: Int): Int = (this.toFloat() / max.toFloat() * 100).toInt()
}
