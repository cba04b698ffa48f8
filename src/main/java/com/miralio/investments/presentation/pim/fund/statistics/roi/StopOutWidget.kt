/*
 * A card that shows a single date passed to setData, formatted as day, month and year through the
 * shared formatter.
 */
package com.miralio.investments.presentation.pim.fund.statistics.roi

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import com.miralio.investments.presentation.pim.views.CardWidget

import java.util.Date

import unnamed.DateFormatter
import unnamed.WidgetStopOutBinding

class StopOutWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CardWidget(context, attrs, defStyleAttr) {

    private val binding = WidgetStopOutBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * May be called repeatedly; each call overwrites the date text shown before.
     */
    fun setData(lastSoDate: Date) {
        binding.stopOutDateText.text = DateFormatter.formatDayMonthYear(lastSoDate)
    }
}
