/*
 * Base for chart fragments hosted inside StrategyStatisticsFragment, with MPAndroidChart value
 * formatters nested in it. When its view is created, it takes the view model from the parent
 * fragment, if the parent is a StrategyStatisticsFragment. It then binds to that view model,
 * showing or hiding an optional loading indicator from the loading state. The nested formatters
 * turn chart floats into labels: amounts, percents, compact axis numbers with K/M/B/T suffixes,
 * month numbers, dates and month names.
 */
package com.miralio.investments.presentation.strategy.detail.statistics.common.fragments

import android.os.Bundle
import android.view.View
import android.view.ViewGroup

import com.miralio.investments.presentation.strategy.detail.statistics.StatisticsViewModel
import com.miralio.investments.presentation.strategy.detail.statistics.StrategyStatisticsFragment
import com.miralio.presentation.BaseBindingFragment

import java.text.DecimalFormat
import java.util.Date

import kotlin.math.floor
import kotlin.math.roundToInt

import unnamed.ChartFormatter
import unnamed.LoadingState
import androidx.viewbinding.ViewBinding
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.formatter.ValueFormatter

abstract class AbstractGraphFragment<VB : ViewBinding> : BaseBindingFragment<VB>() {

    /**
     * Stays null unless a subclass assigns it; while it is null, loading changes have no visible
     * effect.
     */
    var activityIndicator: ViewGroup? = null

    open fun bind(viewModel: StatisticsViewModel) {
        // Observed with the view lifecycle, so the observer is dropped when the view is destroyed;
        // any state other than LOADING hides the indicator but keeps its space.
        viewModel.dataLoadingLiveData.observe(viewLifecycleOwner, {
            if (it == LoadingState.LOADING) {
                activityIndicator?.visibility = View.VISIBLE
            } else {
                activityIndicator?.visibility = View.INVISIBLE
            }
        })
    }

    /**
     * If the parent is not a StrategyStatisticsFragment, nothing is bound and the indicator never
     * reacts.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (parentFragment as? StrategyStatisticsFragment)?.viewModel?.let { viewModel ->
            bind(viewModel)
        }
        super.onViewCreated(view, savedInstanceState)
    }


    class AmountValueFormatter : ValueFormatter() {

        override fun getFormattedValue(value: Float): String {
            return ChartFormatter.formatAmount(value)
        }
    }

    class PercentValueFormatter : ValueFormatter() {

        override fun getFormattedValue(value: Float): String {
            // Keeps up to two decimals and drops trailing zeros, so 12.5 gives "12.5%" and 3.0
            // gives "3%".
            return "${DecimalFormat("#.##").format(value)}%"
        }
    }

    class AxisValueFormatter(val axis: YAxis) : ValueFormatter() {

        private val suffixes = charArrayOf('K', 'M', 'B', 'T')

        override fun getFormattedValue(value: Float): String {
            // Compact suffixes are used only when the axis range exceeds 5; for a 0..2 axis, 1.25
            // keeps its decimals instead of being cut to "1".
            return if (axis.axisMaximum - axis.axisMinimum > 5f) {
                format(value)
            } else {
                DecimalFormat("#.##").format(value)
            }
        }

        /**
         * Recursive implementation, invokes itself for each factor of a thousand, increasing the class on each invokation.
         * @param number         the number to format
         * @param iteration index of the suffix in [suffixes]
         * @return a String representing the number x formatted in a manner like 100, 1K, 1.1M
         */
        private fun format(number: Number, iteration: Int = 0): String {
            // Fractions are truncated here, and every negative value falls under 1000, so -2500
            // prints as "-2500".
            val d = number.toLong()
            return when {
                d < 1000 -> {
                    d.toString()
                }
                else -> {
                    // True when the tenths digit is zero: 2000 gives 20.0 % 10 == 0, which is
                    // true, while 1500 gives 15.0 % 10 == 5, which is false.
                    val hasDecimal = d / 100 / 10.0 * 10 % 10 == 0.0
                    val dd = d / 100 / 10.0
                    if (dd < 1000) {
                        val decimal = when {
                            // Only values from 1 to 9.9 with a non-zero tenths digit keep a
                            // decimal: 1500 gives "1.5K", 2000 gives "2K" and 25300 gives "25K".
                            dd > 99.9 || hasDecimal || !hasDecimal && dd > 9.99 -> {
                                // 10 (2 number, 0 decimal)
                                // 100 (3 number, 0 decimal)

                                (dd.toInt() * 10 / 10) // this cuts the decimal (99.1212 -> 99)
                            }
                            else -> {
                                // 9.1 (1 number, 1 decimal)

                                dd
                            }
                        }
                        "$decimal" + suffixes[iteration]
                    } else {
                        // When 1000 or more thousands remain, the next suffix is used: 1,500,000
                        // gives dd = 1500.0, which recurses to "1.5M".
                        format(dd, iteration + 1)
                    }
                }
            }
        }
    }

    class MonthValueFormatter(
        val month: String,
    ) : ValueFormatter() {
        /**
         * Values below 0.5 get no label; every other value is rounded, so 3.6 gives "4".
         */
        override fun getFormattedValue(value: Float): String = when {
            value < 0.5 -> {
                ""
            }
            value == 1f -> {
                "${value.roundToInt()}"
            }
            value % 10 == 0f -> {
                "${value.roundToInt()}"
            }
            else -> {
                "${value.roundToInt()}"
            }
        }
    }

    class DateValueFormatter(
        val transformer: (value: Float) -> Date
    ) : ValueFormatter() {

        override fun getFormattedValue(value: Float): String {
            // The caller-supplied transformer maps the chart x value to a Date.
            val date = transformer.invoke(value)
            // The medium-format date is padded on the left with a run of non-breaking spaces.
            return "\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0${ChartFormatter.formatDateMedium(date)}"
        }
    }

    class MonthNameValueFormatter(val months: Array<String>) : ValueFormatter() {

        override fun getFormattedValue(value: Float): String {
            // Each month spans 0.5 up to 1.5 on x: 0.7 gives index 0, 12.5 gives 12, which wraps
            // to 0, and values below 0.5 give an empty label.
            val index = floor(value - 0.5f).toInt()
            return if (index >= 0) {
                months[index % 12]
            } else ""
        }
    }
}
