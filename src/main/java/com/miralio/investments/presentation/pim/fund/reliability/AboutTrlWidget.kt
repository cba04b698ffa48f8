/*
 * A vertical LinearLayout widget that inflates its layout into itself. It shows a description
 * chosen by allocation type, a reliability-level progress bar, and an optional FAQ link. FAQ
 * clicks go to a callback that can be assigned at any time. The listener wired in init reads the
 * callback on each click, so assigning it after construction still works.
 */
package com.miralio.investments.presentation.pim.fund.reliability

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.view.isVisible
import com.miralio.investments.R
import unnamed.Strategy
import unnamed.TradingReliabilityTotals
import unnamed.WidgetAboutTrlBinding
import unnamed.setDebounceClickListener

internal class AboutTrlWidget
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr)  {

    // Passing this as the parent attaches the inflated children directly to the widget.
    private val binding: WidgetAboutTrlBinding =
        WidgetAboutTrlBinding.inflate(LayoutInflater.from(context), this)

    init {
        orientation = VERTICAL

        binding.run {
            // The safe call means clicks made before a callback is assigned do nothing.
            tvTradingReliabilityFaq.setDebounceClickListener { onFaqButtonClickListener?.invoke() }
            levelDescriptionText.text
        }
    }

    // Has no backing field: reading or writing it goes straight to the link's visibility, and
    // false hides the link as GONE.
    var showFaqButton: Boolean
        get() = binding.tvTradingReliabilityFaq.isVisible
        set(value) {
            binding.tvTradingReliabilityFaq.isVisible = value
        }

    /** Called when the user clicks "FAQ" button */
    var onFaqButtonClickListener: (() -> Unit)? = null

    // EQUITY_ALLOCATION gets its own text, and every other allocation type falls back to the
    // strategy description.
    fun setDescription(allocationType: Strategy.AllocationType) {
        when (allocationType) {
            Strategy.AllocationType.EQUITY_ALLOCATION -> {
                binding.levelDescriptionText.setText(R.string.trading_reliability_about_description)
            }
            else -> {
                binding.levelDescriptionText.setText(R.string.trading_reliability_about_description_strategy)
            }
        }
    }

    // Bounds are always applied, but progress is set only when current is non-null. Passing null
    // therefore leaves any earlier progress value in place.
    fun setProgress(upperBounds: IntArray, current: TradingReliabilityTotals.TradingReliabilityCurrent? = null) {
        with(binding) {
            progressReliabilityLevel.setBounds(upperBounds)
            if (current != null) progressReliabilityLevel.setProgress(current.reliabilityLevel.value)
        }
    }
}
