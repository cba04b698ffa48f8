/*
 * Shows one reliability level as a label, a progress indicator, the numeric value and a coloured
 * arrow with the score change. bindTo is the only public entry: it fills every view from a
 * ReliabilityLevel, then schedules updateBounds. updateBounds caps the label width after layout so
 * the label leaves room for the score container, the margins, the padding and a minimum dash line.
 */
package com.miralio.investments.presentation.strategy.detail.redesign.view

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.miralio.investments.R
import unnamed.ThemeColors
import unnamed.Manager.ReliabilityGroup
import unnamed.Manager.ReliabilityLevel
import unnamed.TradingReliabilityLevelBinding
import unnamed.getString

class TradingReliabilityLevelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ConstraintLayout(context, attrs) {

    private val binding = TradingReliabilityLevelBinding.inflate(LayoutInflater.from(context), this)
    /**
     * This width is kept free for the dash line whenever the label's maximum width is computed.
     */
    private val dashLineMinWidth = resources.getDimensionPixelSize(R.dimen.size_32)

    /**
     * Returns 0 instead of failing when the view's layout params carry no margins.
     */
    private fun View.marginStart(): Int {
        val lp = layoutParams as? ViewGroup.MarginLayoutParams
        return lp?.marginStart ?: 0
    }

    private fun View.marginEnd(): Int {
        val lp = layoutParams as? ViewGroup.MarginLayoutParams
        return lp?.marginEnd ?: 0
    }

    /**
     * Posted so the widths are read after the pending layout pass, because right after bindTo they
     * can still be stale or zero.
     */
    private fun updateBounds() = post {
        val trlContainerWidth = with(binding.trlContainer) {
            measuredWidth + marginStart() + marginEnd()
        }
        val trlLabelWidth = with(binding.trlLevelLabel) {
            marginStart() + marginEnd()
        }
        val paddings = paddingStart + paddingEnd
        // Worked example with sample values: root 400, container 100 including margins, label
        // margins 16, dash minimum 40, padding 24, so the label gets at most 400 - 100 - 16 - 40 -
        // 24 = 220.
        val maxWidth = binding.root.width - trlContainerWidth - trlLabelWidth -
                dashLineMinWidth - paddings
        // Skips zero or negative results, such as when the root has no width yet, and skips
        // setting an unchanged value.
        if (maxWidth > 0 && binding.trlLevelLabel.maxWidth != maxWidth) {
            binding.trlLevelLabel.maxWidth = maxWidth
        }
    }

    private fun updateTrlDeltaScore(valueChange: Int) {
        binding.trlScoreDeltaText.text = valueChange.toString()
        // A zero change keeps the up arrow but uses the neutral colour, so only a sign of the
        // delta picks success or error.
        val color = when {
            valueChange == 0 -> {
                binding.trlScoreDeltaImage
                    .setImageResource(R.drawable.uikit_icon_arrow_up)
                R.attr.color_neutral_branded_content
            }

            valueChange > 0 -> {
                binding.trlScoreDeltaImage
                    .setImageResource(R.drawable.uikit_icon_arrow_up)
                R.attr.color_success_branded_content
            }

            else -> {
                binding.trlScoreDeltaImage
                    .setImageResource(R.drawable.uikit_icon_arrow_down)
                R.attr.color_error_branded_content
            }
        }
        // A single colour list tints both the delta text and its arrow, so they always match.
        val colorStateList = ColorStateList.valueOf(ThemeColors.getColor(context, color))

        binding.trlScoreDeltaText.setTextColor(colorStateList)
        binding.trlScoreDeltaImage.imageTintList = colorStateList
    }

    fun bindTo(reliabilityLevel: ReliabilityLevel) {
        // Any group other than the three listed falls back to the unknown string.
        val trlLabelStringRes = when (reliabilityLevel.group) {
            ReliabilityGroup.LOW -> R.string.trading_reliability_level_low
            ReliabilityGroup.MEDIUM -> R.string.trading_reliability_level_medium
            ReliabilityGroup.HIGH -> R.string.trading_reliability_level_high
            else -> R.string.unknown
        }
        binding.trlLevelLabel.text = getString(trlLabelStringRes) + " " +
                getString(R.string.trading_reliability_level_title)
        binding.trlIndicatorView.setProgressPercent(reliabilityLevel.value, true)
        binding.trlValue.text = reliabilityLevel.value.toString()
        // valueLag is shown as the change, with its sign choosing the arrow and colour.
        updateTrlDeltaScore(reliabilityLevel.valueLag)

        updateBounds()
    }
}
