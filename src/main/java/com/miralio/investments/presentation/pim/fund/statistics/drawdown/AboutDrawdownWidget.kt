/*
 * A card whose only behaviour is inflating its static layout into itself when it is constructed.
 */
package com.miralio.investments.presentation.pim.fund.statistics.drawdown

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import com.miralio.investments.presentation.pim.views.CardWidget

import unnamed.WidgetAboutDrawdownBinding

class AboutDrawdownWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CardWidget(context, attrs, defStyleAttr) {

    init {
        // Passing true attaches the inflated views to this card, so no binding reference needs to
        // be kept.
        WidgetAboutDrawdownBinding.inflate(LayoutInflater.from(context), this, true)
    }
}
