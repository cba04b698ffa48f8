/*
 * A card that only inflates a fixed layout into itself at construction and exposes no data or
 * callbacks.
 */
package com.miralio.investments.presentation.pim.fund.statistics.drawdown

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import com.miralio.investments.presentation.pim.views.CardWidget

import unnamed.WidgetDrawdownUnavailableBinding

class DrawdownUnavailableWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CardWidget(context, attrs, defStyleAttr) {

    init {
        // The returned binding is discarded because nothing here updates these views later.
        WidgetDrawdownUnavailableBinding.inflate(LayoutInflater.from(context), this, true)
    }
}
