/*
 * A card with a description text and a more-details link. Construction adjusts the text's
 * paragraph spacing once and forwards link taps through a debounced listener to the host's
 * callback.
 */
package com.miralio.investments.presentation.pim.fund.statistics.roi

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import com.miralio.investments.presentation.pim.views.CardWidget

import unnamed.WidgetAboutCumulativeReturnBinding
import unnamed.adjustParagraphsMargin
import unnamed.setDebounceClickListener

class AboutCumulativeReturnWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CardWidget(context, attrs, defStyleAttr) {

    private val binding = WidgetAboutCumulativeReturnBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        with(binding) {
            description.adjustParagraphsMargin()

            // The callback is read at tap time, so it may be assigned after construction; while it
            // is null, taps do nothing.
            linkMoreDetails.setDebounceClickListener { onMoreDetailsClickListener?.invoke() }
        }
    }

    var onMoreDetailsClickListener: (() -> Unit)? = null

}
