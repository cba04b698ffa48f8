/*
 * Base for the statistics chart fragments: when the view is created it binds to the view model of
 * a parent StrategyStatisticsFragment, and subclasses extend bind with their own observers after
 * calling super. The base binding only toggles the activity indicator, and the nested formatters
 * turn axis values into percentage, abbreviated, amount, date, month and day labels.
 */
package com.miralio.investments.presentation.strategy.detail.statistics

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import com.miralio.investments.R
import com.miralio.presentation.BaseFragment
import java.text.DecimalFormat
import java.util.Date
import kotlin.math.floor
import kotlin.math.roundToInt
import unnamed.FormatHelper
import unnamed.LiveDataObserver
import unnamed.LoadState2
import unnamed.StatisticsViewModel
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.components.YAxis

abstract class AbstractGraphFragment : BaseFragment() {

    /**
     * LOADING shows the indicator, and any other state hides it with INVISIBLE, so its space stays
     * reserved.
     */
    open fun bind(viewModel: StatisticsViewModel) {
        viewModel.dataLoadingLiveData.observe(viewLifecycleOwner, LiveDataObserver {
            if (it == LoadState2.LOADING) {
                val viewRoot = requireView()
                viewRoot.findViewById<FrameLayout>(R.id.activityIndicator).visibility = View.VISIBLE
            } else {
                val viewRoot = requireView()
                viewRoot.findViewById<FrameLayout>(R.id.activityIndicator).visibility = View.INVISIBLE
            }
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Without a StrategyStatisticsFragment parent, bind is never called and nothing is
        // observed.
        val parent = parentFragment as? StrategyStatisticsFragment
        if (parent != null) {
            bind(parent.viewModel)
        }
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    class PercentValueFormatter : ValueFormatter() {
        override fun getFormattedValue(value: Float): String {
            // Keeps at most two decimals and drops trailing zeros, so 3.0 reads "3%" and 12.5
            // reads "12.5%".
            return "${DecimalFormat("#.##").format(value)}%"
        }
    }

    class AbbreviatedValueFormatter(val axis: YAxis) : ValueFormatter() {
        override fun getFormattedValue(value: Float): String {
            // Ranges over 5 get abbreviated labels, while narrow ones keep two decimals, since
            // format would cut them to whole numbers.
            return if (axis.axisMaximum - axis.axisMinimum > 5) {
                format(value)
            } else {
                DecimalFormat("#.##").format(value.toDouble())
            }
        }

        private val suffixes = charArrayOf('K', 'M', 'B', 'T')

        // Shortens large values to one decimal with a K/M/B/T suffix
        private fun format(number: Number, i: Int = 0): String {
            val num = number.toLong()
            if (num < 1000) {
                return num.toString()
            }
            // Integer division keeps one truncated decimal: 45,600 gives 45.6, shown as "45K"
            // because results above 9.99 drop the decimal, while 5,000 gives 5.0 and "5K".
            val result = (num / 100).toDouble() / 10.0
            val checkNumber = (result * 10).rem(10.0) == 0.0
            return if (result < 1000) {
                (if (result > 99.9 || checkNumber || !checkNumber && result > 9.99) result.toInt() * 10 / 10
                else result).toString() + suffixes[i]
            } else {
                // 2,000,000 gives 2000.0 here, so it recurses with the next suffix and ends as 2.0
                // and "2M".
                format(result, i + 1)
            }
        }
    }

    class AmountValueFormatter : ValueFormatter() {
        override fun getFormattedValue(value: Float): String {
            return FormatHelper.formatAmount(value.toDouble())
        }
    }

    class DateValueFormatter(val transformer: (Float) -> Date) : ValueFormatter() {
        override fun getFormattedValue(value: Float): String {
            return FormatHelper.formatDateMedium(transformer(value)).toString()
        }
    }

    class MonthValueFormatter(val months: Array<String>) : ValueFormatter() {
        override fun getFormattedValue(value: Float): String {
            // An x of 1.0 maps to months[0], 12.5 wraps back to months[0], and any x under 0.5
            // gives no label.
            val month = floor(value - 0.5f).toInt()
            return if (month < 0) "" else months[month % 12]
        }
    }

    class DayValueFormatter(val month: String) : ValueFormatter() {
        override fun getFormattedValue(value: Float): String {
            return when {
                // Below 0.5 there is no label, and other values show the rounded day, so 9.6 reads
                // "10".
                value < 0.5 -> ""
                value == 1f || value % 10 == 0f -> return "${value.roundToInt()}"
                else -> "${value.roundToInt()}"
            }
        }
    }
}
