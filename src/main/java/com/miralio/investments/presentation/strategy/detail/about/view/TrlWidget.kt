/*
 * Shows a strategy's trading reliability totals on a card in one of three states: a loading
 * shimmer, a single label for the calculating or error case, or a data group with progress bars
 * and numbers for the reliability level, safety score, VaR score, extent score and trading days.
 * The layout is inflated into the card when it is built, and the init block links each score
 * label's debounced click to a nullable callback property that callers may set at any time.
 * setData hides the other states and passes the totals to three appearance helpers. Each helper
 * reads data.current and changes nothing when it is null, and calculateScore turns each value and
 * max into a bar percentage.
 */
package com.miralio.investments.presentation.strategy.detail.about.view

import android.content.res.ColorStateList
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.ColorInt
import com.miralio.investments.R
import com.google.android.material.card.MaterialCardView
import androidx.core.text.BidiFormatter
import unnamed.Manager.ReliabilityGroup
import unnamed.ThemeColors
import unnamed.TradingReliabilityTotals
import unnamed.TrlWidgetBinding
import unnamed.getString
import unnamed.gone
import unnamed.setDebounceClickListener
import unnamed.visible

public class TrlWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : MaterialCardView(context, attrs, defStyleAttr) {

    /** public method **/

    /**
     * Show data state
     * @param data: TradingReliabilityTotals
     */
    public fun setData(data: TradingReliabilityTotals) {
        binding.shimmerCalculating.gone()
        binding.groupDataState.visible()
        binding.tvEmptyLabel.gone()
        setTradingReliabilityLevelAppearance(data)
        setSafetyScoreAppearance(data)
        setVaRScoreAppearance(data)

        // When current is null, these two fields and the three helpers keep whatever text and
        // progress they showed before, while groupDataState is still made visible.
        data.current?.let {
            binding.extentScoreValue.text = it.extentScore.value.toString()
            binding.tradingDaysValue.text = it.tradingDays.value.toString()
        }
    }

    /**
     * Show empty state
     */
    public fun showEmptyState(withError: Boolean = false) {
        binding.shimmerCalculating.gone()
        binding.groupDataState.gone()
        // The result of the getString helper can be null, as the elvis shows, so a missing string
        // leaves the label empty rather than failing.
        binding.tvEmptyLabel.text = if (withError) {
            getString(R.string.trading_reliability_level_error_title)
        } else {
            getString(R.string.trading_reliability_level_calculating_title)
        } ?: ""
        binding.tvEmptyLabel.visible()
    }

    /**
     * Show shimmer state
     * */
    public fun showViewShimmers() {
        binding.shimmerCalculating.visible()
        binding.groupDataState.gone()
        binding.tvEmptyLabel.gone()
    }

    /** listeners **/
    public var onReliabilityLevelHintClicked: (() -> Unit)? = null
    public var onVaRScoreHintClicked: (() -> Unit)? = null
    public var onSafetyScoreHintClicked: (() -> Unit)? = null
    public var onSignificanceHintClicked: (() -> Unit)? = null
    public var onExtentScoreHintClicked: (() -> Unit)? = null
    public var onTradingDaysHintClicked: (() -> Unit)? = null

    /** view binding **/
    private val binding: TrlWidgetBinding =
        TrlWidgetBinding.inflate(LayoutInflater.from(context), this, true)

    /** hint click listeners **/
    init {
        // Property initializers and init blocks run in source order, so this block must stay below
        // the binding declaration or binding would not yet be assigned. Each callback is read when
        // the click happens, so setting a property after construction still takes effect.
        binding.trlScoreLabel.setDebounceClickListener {
            onReliabilityLevelHintClicked?.invoke()
        }
        binding.varScoreLabel.setDebounceClickListener {
            onVaRScoreHintClicked?.invoke()
        }
        binding.safetyScoreLabel.setDebounceClickListener {
            onSafetyScoreHintClicked?.invoke()
        }
        binding.significantScoreLabel.setDebounceClickListener {
            onSignificanceHintClicked?.invoke()
        }
        binding.extentScoreLabel.setDebounceClickListener {
            onExtentScoreHintClicked?.invoke()
        }
        binding.tradingDaysLabel.setDebounceClickListener {
            onTradingDaysHintClicked?.invoke()
        }
    }

    /**
     * The when is an expression with no else, so a new ReliabilityGroup value will not compile
     * until it gets a color here and a text in getTradingReliabilityLevelText.
     */
    @ColorInt
    private fun getTradingReliabilityLevelColor(reliabilityGroup: ReliabilityGroup): Int {
        return when (reliabilityGroup) {
            ReliabilityGroup.LOW -> ThemeColors.getColor(context, R.attr.myProgressBarLow)
            ReliabilityGroup.MEDIUM -> ThemeColors.getColor(context, R.attr.myProgressBarMedium)
            ReliabilityGroup.HIGH -> ThemeColors.getColor(context, R.attr.myProgressBarHigh)
            ReliabilityGroup.UNKNOWN -> ThemeColors.getColor(context, R.attr.colorClay)
        }
    }

    private fun getTradingReliabilityLevelText(reliabilityGroup: ReliabilityGroup): String {
        return when (reliabilityGroup) {
            ReliabilityGroup.LOW -> context.getString(R.string.strategy_details_reliability_level_low)
            ReliabilityGroup.MEDIUM -> context.getString(R.string.strategy_details_reliability_level_medium)
            ReliabilityGroup.HIGH -> context.getString(R.string.strategy_details_reliability_level_high)
            ReliabilityGroup.UNKNOWN -> context.getString(R.string.unknown)
        }
    }

    private fun setSafetyScoreAppearance(data: TradingReliabilityTotals) {
        data.current?.let {
            binding.layoutSafetyScoreValues.visible()
            binding.safetyScoreView.setProgress(calculateScore(it.safetyScore.value, it.safetyScore.max))
            binding.tvSafetyScoreValue.text = it.safetyScore.value.toString()
            // unicodeWrap isolates the formatted max text, so its direction stays intact next to
            // right-to-left content.
            binding.tvSafetyScoreMaxValue.text = BidiFormatter.getInstance().unicodeWrap(
                context.getString(
                    R.string.trading_reliability_score_max,
                    it.safetyScore.max.toString()
                )
            )
        }
    }

    private fun setTradingReliabilityLevelAppearance(data: TradingReliabilityTotals) {
        data.current?.let {
            binding.layoutTradingReliabilityValues.visible()
            binding.tvEmptyLabel.gone()
            // The bar is reset to 0 and then set again below, after the branch that picks its
            // color or hides it.
            binding.trlScoreView.setProgress(0)
            when (it.group) {
                ReliabilityGroup.LOW,
                ReliabilityGroup.MEDIUM,
                ReliabilityGroup.HIGH -> {
                    binding.trlScoreLabel.text = getTradingReliabilityLevelText(it.group)
                    val color = getTradingReliabilityLevelColor(it.group)
                    binding.trlScoreView.setIndicatorColor(color)
                    binding.imTrlImage.imageTintList = ColorStateList.valueOf(color)
                    binding.trlScoreView.visible()
                    binding.tvReliabilityLevelValue.visible()
                    binding.tvReliabilityMaxLevelValue.visible()
                }

                // This branch never sets the indicator color or the image tint, so both keep the
                // color from the last known group. The bar still receives the computed progress
                // below while it is hidden.
                ReliabilityGroup.UNKNOWN -> {
                    binding.trlScoreLabel.text = context.getString(R.string.unknown)
                    binding.trlScoreView.gone()
                    binding.tvReliabilityLevelValue.gone()
                    binding.tvReliabilityMaxLevelValue.gone()
                }
            }
            // For example, a reliability level of 7 out of 10 gives a progress of 70.
            binding.trlScoreView.setProgress(
                calculateScore(
                    it.reliabilityLevel.value,
                    it.reliabilityLevel.max
                )
            )
            binding.tvReliabilityLevelValue.text = it.reliabilityLevel.value.toString()
            binding.tvReliabilityMaxLevelValue.text =
                BidiFormatter.getInstance().unicodeWrap(
                    context.getString(
                        R.string.trading_reliability_score_max,
                        it.reliabilityLevel.max.toString()
                    )
                )
        }
    }

    private fun setVaRScoreAppearance(data: TradingReliabilityTotals) {
        data.current?.let {
            binding.layoutVaRScoreValues.visible()
            binding.varScoreView.setProgress(calculateScore(it.varScore.value, it.varScore.max))
            binding.tvVaRScoreValue.text = it.varScore.value.toString()
            binding.tvVaRScoreMaxValue.text = BidiFormatter.getInstance().unicodeWrap(
                context.getString(
                    R.string.trading_reliability_score_max,
                    it.varScore.max.toString()
                )
            )
        }
    }

    /**
     * The value is divided as a float and then truncated, so 2 out of 3 gives 66.67 and then 66.
     * With max 0, a positive value gives Infinity, which toInt clamps to Int.MAX_VALUE, and 0 out
     * of 0 gives NaN, which becomes 0.
     */
    private fun calculateScore(value: Int, max: Int) = (value.toFloat() / max * 100).toInt()
}
