/*
 * Lays out, top to bottom, a reliability-level progress indicator and an FAQ link. FAQ taps go to
 * onFaqButtonClickListener, and setProgress fills in the level bounds and, optionally, the current
 * level.
 */
package com.miralio.investments.presentation.strategy.detail.about.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import unnamed.AboutTrlBinding
import unnamed.TradingReliabilityTotals
import unnamed.setDebounceClickListener

class AboutTrlWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding = AboutTrlBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Read when the FAQ link is tapped, so it can be set after construction. While it is null,
     * taps do nothing.
     */
    var onFaqButtonClickListener: (() -> Unit)? = null

    init {
        orientation = VERTICAL

        binding.tvTradingReliabilityFaq.setDebounceClickListener {
            onFaqButtonClickListener?.invoke()
        }

        binding.levelDescriptionText.text
    }

    /**
     * The bounds are always applied. The progress changes only when current is non-null, so
     * passing null keeps whatever progress was shown before.
     */
    fun setProgress(upperBounds: IntArray, current: TradingReliabilityTotals.TradingReliabilityCurrent? = null) {
        binding.progressReliabilityLevel.setBounds(upperBounds)
        current?.let {
            binding.progressReliabilityLevel.setProgress(it.reliabilityLevel.value)
        }
    }
}
