/*
 * Shows one stat row: an icon, a label and a value, with a loading skeleton in place of the value
 * while it is null. After each bind, a posted pass caps the label's maximum width. The cap uses
 * the measured sizes of the icon and value, their margins, the view's padding and a reserved
 * minimum width for a dash line.
 */
package com.miralio.investments.presentation.strategy.detail.redesign.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.miralio.investments.R
import unnamed.StrategyHeaderStatsBinding

class StrategyHeaderStatsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ConstraintLayout(context, attrs) {

    private val binding = StrategyHeaderStatsBinding.inflate(LayoutInflater.from(context), this)
    private val dashLineMinWidth: Int = resources.getDimensionPixelSize(R.dimen.size_32)

    fun bind(icon: Int, label: String, value: String?) {
        // A null value hides the value text and shows the skeleton, and any non-null value does
        // the opposite.
        binding.skeleton.isVisible = value == null
        binding.statsValue.isVisible = value != null
        binding.statsIcon.setImageResource(icon)
        binding.statsLabel.text = label
        binding.statsValue.text = value

        updateBounds()
    }

    private fun marginEnd(view: View): Int {
        return (view.layoutParams as? MarginLayoutParams)?.marginEnd ?: 0
    }

    private fun marginStart(view: View): Int {
        return (view.layoutParams as? MarginLayoutParams)?.marginStart ?: 0
    }

    private fun updateBounds() {
        // Posted so the calculation runs after the new icon and text have been measured. Run at
        // once, it would read the previous sizes.
        post { updateBoundsFor(this) }
    }

    private companion object {

        fun updateBoundsFor(view: StrategyHeaderStatsView) {
            view.applyLabelMaxWidth()
        }

        fun StrategyHeaderStatsView.applyLabelMaxWidth() {
            val iconAreaWidth = binding.statsIcon.measuredWidth + marginStart(binding.statsIcon) + marginEnd(binding.statsIcon)
            val iconAreaInfo = binding.statsValue.measuredWidth + marginStart(binding.statsValue) + marginEnd(binding.statsValue)
            val labelAreaWidth = marginStart(binding.statsLabel) + marginEnd(binding.statsLabel)
            val paddings = paddingStart + paddingEnd
            // Example: root 360, icon area 40, value area 88, label margins 16, dash minimum 64
            // and padding 32 leave 120 for the label.
            val availableLabelWidth = (binding.root.width) - iconAreaWidth - iconAreaInfo - labelAreaWidth - dashLineMinWidth - paddings

            // A non-positive result keeps the previous limit, and an unchanged value is not set
            // again.
            if (availableLabelWidth > 0 && binding.statsLabel.maxWidth != availableLabelWidth) {
                binding.statsLabel.maxWidth = availableLabelWidth
            }
        }
    }
}
