/*
 * A card with a two-part description and a more-details link. Construction adjusts paragraph
 * spacing on both parts and wires the link to the host's callback through a debounced listener.
 * customizeDescription then swaps the opening text based on the allocation type.
 */
package com.miralio.investments.presentation.pim.fund.statistics.roi

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import com.miralio.investments.R
import com.miralio.investments.presentation.pim.views.CardWidget

import unnamed.Strategy
import unnamed.WidgetAboutReturnBinding
import unnamed.adjustParagraphsMargin
import unnamed.setDebounceClickListener

class AboutReturnWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CardWidget(context, attrs, defStyleAttr) {

    private val binding = WidgetAboutReturnBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        with(binding) {
            descriptionStart.adjustParagraphsMargin()
            descriptionEnd.adjustParagraphsMargin()

            // The callback is looked up on each tap; while it is null, taps are ignored.
            linkMoreDetails.setDebounceClickListener { onMoreDetailsClickListener?.invoke() }
        }
    }

    var onMoreDetailsClickListener: (() -> Unit)? = null

    /**
     * Only EQUITY_ALLOCATION gets the plain start text, and every other allocation type falls to
     * the strategy wording. Only descriptionStart changes; descriptionEnd keeps its layout text.
     */
    fun customizeDescription(allocationType: Strategy.AllocationType) {
        when (allocationType) {
            Strategy.AllocationType.EQUITY_ALLOCATION -> {
                binding.descriptionStart.setText(R.string.fund_details_performance_about_return_start)
            }

            else -> {
                binding.descriptionStart.setText(R.string.fund_details_performance_about_return_start_strategy)
            }
        }
    }
}
