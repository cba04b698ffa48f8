/*
 * A card view that shows trading reliability totals: a reliability level with a coloured
 * indicator, safety and VaR scores drawn as value-to-max ratios, and plain numbers for extent
 * score and trading days. The host picks a display state by calling setViewShimmers while loading,
 * setData when data arrives, or showEmptyState; setData and showEmptyState swap the same two view
 * groups. Each section setter reads the same nullable current entry and returns early when it is
 * null. Taps on the section labels are forwarded to optional callbacks that the host assigns.
 */
package com.miralio.investments.presentation.pim.fund.reliability

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.core.view.isVisible
import com.miralio.investments.R
import com.miralio.investments.presentation.pim.views.CardWidget
import androidx.core.text.BidiFormatter
import unnamed.ReliabilityGroup
import unnamed.TradingReliabilityTotals
import unnamed.TrlWidgetBinding
import unnamed.getColorAttr
import unnamed.setDebounceClickListener
import unnamed.setViewShimmerAnimated

class TrlWidget @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : CardWidget(
    context, attrs, defStyleAttr, R.dimen.card_widget_corner_radius_m
) {

    /**
     * Inflated with attach set to true, so the layout becomes a child of this card at
     * construction.
     */
    private val binding = TrlWidgetBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    /**
     * These callbacks default to null, so a label tap does nothing until the host assigns one.
     */
    var onReliabilityLevelHintClicked: (() -> Unit)? = null
    var onExtentScoreHintClicked: (() -> Unit)? = null
    var onSignificanceHintClicked: (() -> Unit)? = null
    var onTradingDaysHintClicked: (() -> Unit)? = null
    var onSafetyScoreHintClicked: (() -> Unit)? = null
    var onVaRScoreHintClicked: (() -> Unit)? = null

    /**
     * Listeners are bound once, but each lambda reads its callback property at tap time, so
     * callbacks assigned after construction still fire.
     */
    init {
        binding.trlScoreLabel.setDebounceClickListener {
            this.onReliabilityLevelHintClicked?.invoke()
        }

        binding.varScoreLabel.setDebounceClickListener {
            this.onVaRScoreHintClicked?.invoke()
        }

        binding.safetyScoreLabel.setDebounceClickListener {
            this.onSafetyScoreHintClicked?.invoke()
        }

        binding.significantScoreLabel.setDebounceClickListener {
            this.onSignificanceHintClicked?.invoke()
        }

        binding.extentScoreLabel.setDebounceClickListener {
            this.onExtentScoreHintClicked?.invoke()
        }

        binding.tradingDaysLabel.setDebounceClickListener {
            this.onTradingDaysHintClicked?.invoke()
        }
    }

    /**
     * Maps the group to a theme colour attribute. The when covers all four groups with no else
     * branch, so adding a group value without handling it here stops compilation.
     */
    private fun getTradingReliabilityLevelColor(group: ReliabilityGroup) : Int {
        return when (group) {
            ReliabilityGroup.LOW -> getColorAttr(R.attr.colorWarning)
            ReliabilityGroup.MEDIUM -> getColorAttr(R.attr.color_miralio_main)
            ReliabilityGroup.HIGH -> getColorAttr(R.attr.colorSuccess)
            ReliabilityGroup.UNKNOWN -> getColorAttr(R.attr.colorClay)
        }
    }

    private fun getTradingReliabilityLevelText(group: ReliabilityGroup) : String {
        return when (group) {
            ReliabilityGroup.LOW -> context.getString(R.string.fund_details_pm_score_reliability_low)
            ReliabilityGroup.MEDIUM -> context.getString(R.string.fund_details_pm_score_reliability_medium)
            ReliabilityGroup.HIGH -> context.getString(R.string.fund_details_pm_score_reliability_high)
            ReliabilityGroup.UNKNOWN -> context.getString(R.string.unknown)
        }
    }

    /**
     * Float division, so 3 and 5 give 0.6. A max of zero does not throw: a positive value gives
     * Infinity and zero gives NaN.
     */
    private fun calculateScore(value: Int, max: Int): Float {
        return value.toFloat() / max.toFloat()
    }

    private fun setTradingReliabilityLevelAppearance(tradingReliabilityTotals: TradingReliabilityTotals) {
        val tradingReliabilityCurrent = tradingReliabilityTotals.current

        // With no current entry, this section keeps its previous visibility and texts.
        if (tradingReliabilityCurrent == null) return

        binding.layoutTradingReliabilityValues.visibility = VISIBLE
        binding.tvTradingReliabilityEmptyText.visibility = GONE

        binding.trlScoreView.setValue(0f)

        // Only LOW, MEDIUM and HIGH get a group colour and show the indicator and value texts.
        when(tradingReliabilityCurrent.group) {
            ReliabilityGroup.LOW, ReliabilityGroup.MEDIUM, ReliabilityGroup.HIGH -> {
                binding.trlScoreLabel.text = getTradingReliabilityLevelText(tradingReliabilityCurrent.group)
                binding.trlScoreView.setIndicatorColor(getTradingReliabilityLevelColor(tradingReliabilityCurrent.group))
                binding.trlScoreView.isVisible = true
                binding.tvReliabilityLevelValue.isVisible = true
                binding.tvReliabilityMaxLevelValue.isVisible = true
            }
            // This branch hides the indicator and value texts. The score below is still computed
            // and assigned to the hidden view.
            ReliabilityGroup.UNKNOWN -> {
                binding.trlScoreLabel.text = context.getString(R.string.unknown)
                binding.trlScoreView.isVisible = false
                binding.tvReliabilityLevelValue.isVisible = false
                binding.tvReliabilityMaxLevelValue.isVisible = false
            }
        }

        // The ratio is computed the same way for every group, for example a level of 7 with max 10
        // gives 0.7.
        binding.trlScoreView.setValue(
            calculateScore(tradingReliabilityCurrent.reliabilityLevel.value, tradingReliabilityCurrent.reliabilityLevel.max)
        )

        binding.tvReliabilityLevelValue.text = tradingReliabilityCurrent.reliabilityLevel.value.toString()
        // The formatted max string is wrapped by BidiFormatter so it keeps its own text direction
        // inside surrounding text of the opposite direction.
        binding.tvReliabilityMaxLevelValue.text = BidiFormatter.getInstance().unicodeWrap(
            context.getString(R.string.trading_reliability_score_max, tradingReliabilityCurrent.reliabilityLevel.max.toString()),
        )
    }

    private fun setSafetyScoreAppearance(tradingReliabilityTotals: TradingReliabilityTotals) {
        val tradingReliabilityCurrent = tradingReliabilityTotals.current

        if (tradingReliabilityCurrent == null) return

        binding.layoutSafetyScoreValues.visibility = VISIBLE
        binding.tvSafetyScoreEmptyText.visibility = GONE

        binding.safetyScoreView.setValue(calculateScore(tradingReliabilityCurrent.safetyScore.value, tradingReliabilityCurrent.safetyScore.max))

        binding.tvSafetyScoreValue.text = tradingReliabilityCurrent.safetyScore.value.toString()
        binding.tvSafetyScoreMaxValue.text = BidiFormatter.getInstance().unicodeWrap(
            context.getString(R.string.trading_reliability_score_max, tradingReliabilityCurrent.safetyScore.max.toString()),
        )
    }

    private fun setVaRScoreAppearance(tradingReliabilityTotals: TradingReliabilityTotals) {
        val tradingReliabilityCurrent = tradingReliabilityTotals.current

        if (tradingReliabilityCurrent == null) return

        // isVisible set to false gives GONE, the same result as the visibility constants used by
        // the other sections.
        binding.layoutVaRScoreValues.isVisible = true
        binding.tvVaRScoreEmptyText.isVisible = false

        binding.varScoreView.setValue(calculateScore(tradingReliabilityCurrent.varScore.value, tradingReliabilityCurrent.varScore.max))

        binding.tvVaRScoreValue.text = tradingReliabilityCurrent.varScore.value.toString()
        binding.tvVaRScoreMaxValue.text = BidiFormatter.getInstance().unicodeWrap(
            context.getString(R.string.trading_reliability_score_max, tradingReliabilityCurrent.varScore.max.toString()),
        )
    }

    /**
     * The data group is shown before the null checks run, so a null current entry still shows the
     * data group with whatever texts the sections held before.
     */
    fun setData(data: TradingReliabilityTotals) {
        binding.groupDataState.visibility = VISIBLE
        binding.groupEmptyState.visibility = GONE

        setTradingReliabilityLevelAppearance(data)
        setSafetyScoreAppearance(data)
        setVaRScoreAppearance(data)

        val tradingReliabilityCurrent = data.current
        // Extent score and trading days show only their values, with no max or indicator, and are
        // skipped when current is null.
        if (tradingReliabilityCurrent == null) return

        binding.extentScoreValue.text = tradingReliabilityCurrent.extentScore.value.toString()
        binding.tradingDaysValue.text = tradingReliabilityCurrent.tradingDays.value.toString()
    }

    /**
     * Applies the shimmer to the layouts, indicators and labels of the three scored sections only.
     * Extent score, trading days and the group visibilities are left untouched.
     */
    fun setViewShimmers() {
        with(binding) {
            layoutTradingReliabilityValues.setViewShimmerAnimated()
            trlScoreView.setViewShimmerAnimated()
            trlScoreLabel.setViewShimmerAnimated()
            layoutSafetyScoreValues.setViewShimmerAnimated()
            layoutVaRScoreValues.setViewShimmerAnimated()
            safetyScoreView.setViewShimmerAnimated()
            safetyScoreLabel.setViewShimmerAnimated()
            varScoreView.setViewShimmerAnimated()
            varScoreLabel.setViewShimmerAnimated()
        }
    }

    /**
     * Only the group visibilities change, so the section contents stay in place and show again on
     * the next setData call.
     */
    fun showEmptyState() {
        binding.groupDataState.visibility = GONE
        binding.groupEmptyState.visibility = VISIBLE
    }
}
