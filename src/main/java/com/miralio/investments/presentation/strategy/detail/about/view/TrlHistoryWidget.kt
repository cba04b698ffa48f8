/*
 * A card that shows a trading-reliability history chart with a period selector, scroll buttons,
 * loading and error states, a summary of the 7-day and 30-day lag, and details for the point the
 * user touches. The host pushes data and state in through the setters and receives user actions
 * through the nullable callbacks. Changes to the bounds, the loading or error state, or the data
 * all end in setupChartTheme, which rebuilds the chart theme. The bounds array is shared by that
 * theme and by the tint of the selected day's value.
 */
package com.miralio.investments.presentation.strategy.detail.about.view

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.miralio.investor.charts.ChartView
import com.google.android.material.card.MaterialCardView
import java.util.Date
import kotlin.math.abs
import unnamed.ChartDataPoint
import unnamed.ChartThemes
import unnamed.ChartTouchListener
import androidx.core.content.ContextCompat
import unnamed.DateFormatter
import unnamed.SpannableBuilder
import unnamed.StatsPeriod
import unnamed.ThemeColors
import unnamed.TintHelper
import unnamed.TradingReliability.TradingReliabilityCurrent
import unnamed.TrlChartTheme
import unnamed.TrlHistoryWidgetBinding
import unnamed.setDebounceClickListener

class TrlHistoryWidget @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : MaterialCardView(context, attrs, defStyleAttr) {

    /**
     * Inflated with attachToParent set to true, so the layout becomes this card's child. Property
     * initializers and init blocks run in declaration order, so this binding and upperBounds
     * already exist when the init block below uses them.
     */
    private val binding = TrlHistoryWidgetBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Ascending thresholds. setTrlValueColor reads entry 0 first and reads entry 1 only when a
     * value is not below entry 0.
     */
    var upperBounds: IntArray = intArrayOf(100)
        set(value) {
            field = value
            // Passes the current isLoading value, so a chart that is loading keeps its grey line
            // after the bounds change.
            setupChartTheme(binding.chartView, upperBounds, isLoading)
        }

    /**
     * Has no field of its own: the loading label's visibility is the state.
     */
    var isLoading: Boolean
        get() = binding.tvChartLoading.isVisible
        set(value) {
            binding.tvChartLoading.isVisible = value
            setupChartTheme(binding.chartView, upperBounds, value)
        }

    var onPeriodSelected: ((StatsPeriod) -> Unit)? = null
    var onScrollBackButtonClicked: (() -> Unit)? = null
    var onScrollForwardButtonClicked: (() -> Unit)? = null
    var onTryAgainClicked: (() -> Unit)? = null

    /**
     * Like the forward button property below, this only mirrors the view's visibility, so the host
     * decides when scrolling is possible.
     */
    var isChartScrollBackButtonVisible: Boolean
        get() = chartScrollBackButton.isVisible
        set(value) {
            chartScrollBackButton.isVisible = value
        }

    var isChartScrollForwardButtonVisible: Boolean
        get() = chartScrollForwardButton.isVisible
        set(value) {
            chartScrollForwardButton.isVisible = value
        }

    var isErrorShown: Boolean
        get() = binding.layoutChartError.isVisible
        set(value) {
            // The empty state is set before the theme is chosen. The theme is rebuilt only when
            // the error is shown, with loading treated as false. Hiding the error keeps the
            // current theme until data or another state change arrives.
            binding.chartView.setEmptyState(value)
            if (value) setupChartTheme(binding.chartView, upperBounds)
            binding.layoutChartError.isVisible = value
        }

    /**
     * Set list of [ChartDataPoint] to be displayed.
     *
     * @param cdps list of [ChartDataPoint]
     */
    fun setDataPoints(cdps: List<ChartDataPoint>) {
        // Order matters: data first, then the empty state is cleared, then setupChartTheme checks
        // isEmpty(). An empty list therefore switches back to the empty state and the empty theme.
        // Loading is not passed here, so the line takes its default color.
        binding.chartView.setDataPoints(cdps)
        binding.chartView.setEmptyState(false)
        setupChartTheme(binding.chartView, upperBounds)
    }

    /**
     * Set data for difference group
     */
    fun setDifferenceGroupAppearance(current: TradingReliabilityCurrent) {
        // A null lag hides both the label and the value for that period. A non-null lag shows both
        // again, so the method can be called repeatedly.
        val lagLast7Days = current.day7Lag
        val lagLast30Days = current.day30Lag
        // Both labels use the same format string and differ only in the day count inserted.
        binding.tvLast7DaysLabel.text = context.getString(
            com.miralio.investments.R.string.trading_reliability_history_chart_update_periodicity,
            PERIOD_7_DAYS)
        binding.tvLast30DaysLabel.text = context.getString(
            com.miralio.investments.R.string.trading_reliability_history_chart_update_periodicity,
            PERIOD_30_DAYS)
        if (lagLast7Days == null) {
            binding.tvLast7DaysValue.isGone = true
            binding.tvLast7DaysLabel.isGone = true
        } else {
            binding.tvLast7DaysValue.isGone = false
            binding.tvLast7DaysLabel.isGone = false
            binding.tvLast7DaysValue.setCompoundDrawablesRelativeWithIntrinsicBounds(
                getLagDrawable(lagLast7Days), null, null, null
            )
            binding.tvLast7DaysValue.text = getDifferenceTextColored(lagLast7Days)
        }
        if (lagLast30Days == null) {
            binding.tvLast30DaysValue.isGone = true
            binding.tvLast30DaysLabel.isGone = true
        } else {
            binding.tvLast30DaysValue.isGone = false
            binding.tvLast30DaysLabel.isGone = false
            binding.tvLast30DaysValue.setCompoundDrawablesRelativeWithIntrinsicBounds(
                getLagDrawable(lagLast30Days), null, null, null
            )
            binding.tvLast30DaysValue.text = getDifferenceTextColored(lagLast30Days)
        }
    }

    /**
     * The sign of the lag picks the arrow: above 0 a green up arrow, below 0 a clay down arrow,
     * and exactly 0 a clay up arrow.
     */
    private fun getLagDrawable(lag: Int): Drawable? {
        return when {
            lag > 0 -> ContextCompat.getDrawable(context, com.miralio.investments.R.drawable.ic_arrow_up_green)
            lag < 0 -> ContextCompat.getDrawable(context, com.miralio.investments.R.drawable.ic_arrow_down_clay)
            else -> ContextCompat.getDrawable(context, com.miralio.investments.R.drawable.ic_arrow_up_clay)
        }
    }

    /**
     * Only the absolute value is printed, and the sign is carried by the arrow and the color. For
     * example, -3 shows "3" with a down arrow in the disabled text color.
     */
    private fun getDifferenceTextColored(lag: Int): SpannableStringBuilder {
        return SpannableBuilder().append(
            abs(lag).toString(), ForegroundColorSpan(getLagColor(lag))
        ).build()
    }

    /**
     * Uses the same three sign cases as getLagDrawable, so the arrow and the text always agree.
     */
    private fun getLagColor(lag: Int): Int {
        return when {
            lag > 0 -> ThemeColors.getColor(context, com.miralio.investments.R.attr.colorSuccess)
            lag < 0 -> ThemeColors.getColor(context, com.miralio.investments.R.attr.textColorDisabled)
            else -> ThemeColors.getColor(context, com.miralio.investments.R.attr.colorClay)
        }
    }

    /**
     * Set date of the last TRL update
     */
    fun setLastUpdated(date: Date) {
        binding.tvLastUpdated.text = context.getString(
            com.miralio.investments.R.string.trading_reliability_history_chart_update_policy,
            DateFormatter.formatDateMedium(date),
        )
    }


    /**
     * Resets all five labels to the default color and then highlights one, so only one label is
     * ever blue. The when must cover every StatsPeriod value.
     */
    fun setSelectedPeriodAppearance(period: StatsPeriod) {
        val defaultColor = ThemeColors.getColor(context, com.miralio.investments.R.attr.colorBlack)
        binding.statsPeriod1mText.setTextColor(defaultColor)
        binding.statsPeriod3mText.setTextColor(defaultColor)
        binding.statsPeriod6mText.setTextColor(defaultColor)
        binding.statsPeriod1yText.setTextColor(defaultColor)
        binding.statsPeriodAllTimeText.setTextColor(defaultColor)
        val view: TextView = when (period) {
            StatsPeriod.MONTH_1 -> binding.statsPeriod1mText
            StatsPeriod.MONTH_3 -> binding.statsPeriod3mText
            StatsPeriod.MONTH_6 -> binding.statsPeriod6mText
            StatsPeriod.YEAR -> binding.statsPeriod1yText
            StatsPeriod.ALL_TIME -> binding.statsPeriodAllTimeText
        }
        val blueColor = ThemeColors.getColor(
            context, com.miralio.investments.R.attr.colorBlueWhale
        )
        view.setTextColor(blueColor)
    }

    /**
     * With bounds [40, 70]: 35 gets error_500, 55 gets brand_300, and 70 gets success_500, because
     * each comparison is strictly less than.
     */
    private fun setTrlValueColor(trlValue: Int) {
        TintHelper.setTintList(
            binding.selectedDayTrlColor,
            ColorStateList.valueOf(
                when {
                    trlValue < upperBounds[0] -> ContextCompat.getColor(context, com.miralio.investments.R.color.error_500)
                    trlValue < upperBounds[1] -> ContextCompat.getColor(context, com.miralio.investments.R.color.brand_300)
                    else -> ContextCompat.getColor(context, com.miralio.investments.R.color.success_500)
                }
            )
        )
    }

    /**
     * An empty chart gets the empty theme and is forced into the empty state. Otherwise it gets
     * the default theme, with a grey line while loading. Bounds are applied only when the theme is
     * a TrlChartTheme.
     */
    private fun setupChartTheme(chartView: ChartView, upperBounds: IntArray, isLoading: Boolean = false) {
        val chartType = chartView.chartType
        val theme = if (chartView.isEmpty()) {
            chartView.setEmptyState(isEmpty = true, chartType)
            ChartThemes.getEmptyTheme(chartView.context, chartType)
        } else {
            ChartThemes.getDefaultTheme(chartView.context, chartType).also { theme ->
                if (isLoading) (theme as? TrlChartTheme)?.setLineColor(
                    ThemeColors.getColor(context, com.miralio.investments.R.attr.colorDarkGrey)
                )
            }
        }
        (theme as? TrlChartTheme)?.setUpperBounds(upperBounds)
        chartView.setTheme(theme)
    }

    /**
     * These getters read the binding on each access instead of holding their own references.
     */
    private val chartScrollBackButton: AppCompatImageView get() = binding.chartScrollBackButton
    private val chartScrollForwardButton: AppCompatImageView get() = binding.chartScrollForwardButton

    init {
        // The chart type is set before the first setupChartTheme call, because the theme is looked
        // up by chartView.chartType.
        binding.chartView.setChartType(ChartView.ChartType.TRL_CHART)
        binding.chartView.setHorizontalScrollEnabled(false)

        setupChartTheme(binding.chartView, upperBounds)

        val chartTouchListener = object : ChartTouchListener {
            override fun onChartDataPointsSelected(
                firstAdjacentOrNearest: ChartDataPoint?, secondAdjacentOrNearest: ChartDataPoint?
            ) {
                // Only the first point is used, and only when it is selectable. Anything else
                // hides the selected-day details.
                if (firstAdjacentOrNearest != null && firstAdjacentOrNearest.isSelectable) {

                    binding.selectedDayGroup.isVisible = true

                    // The value is truncated, not rounded, so 72.9 shows as 72 and is tinted as
                    // 72.
                    firstAdjacentOrNearest.value.toInt().let {
                        binding.selectedDayTrlValue.text = it.toString()
                        setTrlValueColor(it)
                    }
                    // The point's date is passed to Date(Long) as milliseconds since the epoch.
                    binding.selectedDayTitle.text = DateFormatter.formatDateMedium(Date(firstAdjacentOrNearest.date))
                } else {
                    // Invisible rather than gone, so the group keeps its space and the layout does
                    // not shift while touching.
                    binding.selectedDayGroup.isInvisible = true
                }
            }
        }
        binding.chartView.setChartTouchListener(chartTouchListener)

        // All button taps are debounced and forwarded. If no callback is set, the tap does
        // nothing.
        binding.tvChartErrorTryAgain.setDebounceClickListener {
            onTryAgainClicked?.invoke()
        }

        binding.chartScrollBackButton.setDebounceClickListener {
            onScrollBackButtonClicked?.invoke()
        }

        binding.chartScrollForwardButton.setDebounceClickListener {
            onScrollForwardButtonClicked?.invoke()
        }

        // Tapping a label only reports the period. The host must call setSelectedPeriodAppearance
        // to move the highlight.
        binding.statsPeriod1mText.setDebounceClickListener {
            onPeriodSelected?.invoke(StatsPeriod.MONTH_1)
        }
        binding.statsPeriod3mText.setDebounceClickListener {
            onPeriodSelected?.invoke(StatsPeriod.MONTH_3)
        }
        binding.statsPeriod6mText.setDebounceClickListener {
            onPeriodSelected?.invoke(StatsPeriod.MONTH_6)
        }
        binding.statsPeriod1yText.setDebounceClickListener {
            onPeriodSelected?.invoke(StatsPeriod.YEAR)
        }
        binding.statsPeriodAllTimeText.setDebounceClickListener {
            onPeriodSelected?.invoke(StatsPeriod.ALL_TIME)
        }
    }

    companion object {
        /**
         * Day counts inserted into the shared periodicity string by setDifferenceGroupAppearance.
         */
        const val PERIOD_30_DAYS = 30
        const val PERIOD_7_DAYS = 7
    }
}
