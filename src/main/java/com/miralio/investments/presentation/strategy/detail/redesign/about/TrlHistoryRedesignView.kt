/*
 * A ConstraintLayout that shows a TRL history line chart with a row of period chips, a header with
 * the value and date of the touched or latest point, and 7- and 30-day change indicators. It
 * configures the chart in init and reports retry, scroll and period taps through nullable callback
 * properties that the owner assigns. The owner supplies data through setDataPoints and
 * setDifferenceGroupAppearance. setupChartTheme rebuilds the chart theme when thresholds, error,
 * loading or data change, so the theme follows upperBounds and the loading state. The header is
 * refilled from the last data point after new data arrives and after each touch ends.
 */
package com.miralio.investments.presentation.strategy.detail.redesign.about

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.forEach
import androidx.core.view.isVisible
import com.miralio.android.uikit.widgets.chip.ChipView
import com.miralio.investments.R
import com.miralio.investor.charts.ChartView
import unnamed.ThemeColors
import unnamed.ChartDataPoint
import unnamed.ChartPeriod
import unnamed.ChartThemes
import unnamed.ChartTouchListener
import unnamed.DateFormatter
import unnamed.DrawableResources
import unnamed.LineChartTheme
import unnamed.SpannableBuilder
import unnamed.TradingReliabilityTotals
import unnamed.TrlHistoryRedesignBinding
import unnamed.ViewTint
import unnamed.layoutInflater
import unnamed.setDebounceClickListener
import java.util.Date
import kotlin.math.abs

class TrlHistoryRedesignView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Each callback defaults to null and is invoked with a safe call, so a tap does nothing until
     * the owner sets the matching callback.
     */
    var onTryAgainClicked: (() -> Unit)? = null
    /**
     * Receives the period of the tapped chip; the view then updates the chip selection itself,
     * whatever the callback does.
     */
    var onPeriodSelected: ((ChartPeriod) -> Unit)? = null
    var onScrollBackButtonClicked: (() -> Unit)? = null
    var onScrollForwardButtonClicked: (() -> Unit)? = null

    private val binding = TrlHistoryRedesignBinding.inflate(LayoutInflater.from(context), this)
    private val scrollBackButton = binding.chartScrollBackButton
    private val scrollForwardButton = binding.chartScrollForwardButton

    // TRL thresholds separating the low, medium and high ranges
    var upperBounds = intArrayOf(40, 70)
        set(value) {
            // setTrlValueColor reads indices 0 and 1, so the array needs at least two ascending
            // values; the header colour only changes on the next showInTitle call.
            field = value

            // Passing isLoading, which is read from the loading label's visibility, keeps the grey
            // loading line when the thresholds change.
            setupChartTheme(binding.chartView, field, isLoading)
        }

    var isChartScrollBackButtonVisible: Boolean
        get() = scrollBackButton.isVisible
        set(value) {
            scrollBackButton.isVisible = value
        }

    var isChartScrollForwardButtonVisible: Boolean
        get() = scrollForwardButton.isVisible
        set(value) {
            scrollForwardButton.isVisible = value
        }

    var isErrorShown: Boolean
        get() = binding.layoutChartError.isVisible
        set(value) {
            // When the error is hidden the theme is not rebuilt here; the next setDataPoints or
            // isLoading change rebuilds it. The rebuild below passes no loading flag, so it uses
            // the default line colour.
            binding.chartView.setEmptyState(value)
            if (value) {
                setupChartTheme(binding.chartView, upperBounds)
            }
            binding.layoutChartError.isVisible = value
        }

    var isLoading: Boolean
        get() = binding.tvChartLoading.isVisible
        set(value) {
            binding.tvChartLoading.isVisible = value
            // For example, isLoading = true on a chart with data gives the default theme with its
            // line colour replaced by colorDarkGrey.
            setupChartTheme(binding.chartView, upperBounds, value)
        }


    init {
        // chartType must be set first, because setupChartTheme reads it to pick the empty or
        // default theme.
        binding.chartView.chartType = ChartView.ChartType.TRL_CHART

        // The chart cannot be dragged sideways; moving through history goes through the scroll
        // buttons and their callbacks.
        binding.chartView.setHorizontalScrollEnabled(false)
        setupChartTheme(binding.chartView, upperBounds)

        // While a finger is down, the header follows the selected point; on release, the selection
        // is cleared and the header shows the last point again.
        binding.chartView.setChartTouchListener(object : ChartTouchListener {
            override fun onTouchEnded() {
                binding.chartView.clearSelection()
                binding.chartView.dataPoints?.lastOrNull()?.let { showInTitle(it) }
            }

            override fun onOneFingerTouchEvent(cdp: ChartDataPoint?) {
                cdp?.let { showSelectedPoint(it) }
            }

            override fun onChartDataPointsSelected(
                selectedCdp: ChartDataPoint?,
                previousSelectedCdp: ChartDataPoint?
            ) {
                selectedCdp?.let { showSelectedPoint(it) }
            }

            private fun showSelectedPoint(cdp: ChartDataPoint) {
                if (cdp.isSelectable) {
                    showInTitle(cdp)
                } else {
                    // INVISIBLE rather than GONE keeps the header's space, so the views around it
                    // don't shift while the finger crosses non-selectable points.
                    binding.selectedDayGroup.visibility = INVISIBLE
                }
            }
        })
        // Debounced listeners keep rapid repeated taps from firing the callbacks several times.
        binding.tvChartErrorTryAgain.setDebounceClickListener { onTryAgainClicked?.invoke() }
        binding.chartScrollBackButton.setDebounceClickListener { onScrollBackButtonClicked?.invoke() }
        binding.chartScrollForwardButton.setDebounceClickListener { onScrollForwardButtonClicked?.invoke() }
        for (period in listOf(
            ChartPeriod.MONTH_1,
            ChartPeriod.MONTH_3,
            ChartPeriod.MONTH_6,
            ChartPeriod.YEAR,
            ChartPeriod.ALL_TIME
        )) {
            // Inflating with a null root ignores the layout root's XML layout params; addView then
            // gives the chip the parent's default params.
            val chipView =
                layoutInflater.inflate(
                    R.layout.chip_strategy_statistics_filter_month,
                    null
                ) as ChipView
            chipView.text = context.getString(period.getPeriodTitleResId())
            chipView.tag = period
            chipView.isClickable = true
            chipView.setOnClickListener {
                chipView.tag = period
                onPeriodSelected?.invoke(period)

                binding.filterByPeriod.run {
                    // Every child of filterByPeriod is cast to ChipView, so the row must hold only
                    // chips; the identity check leaves exactly one selected.
                    forEach {
                        it.isSelected = (it === chipView)
                        (it as ChipView).updateChipStyle()
                    }
                }
            }
            // ALL_TIME starts selected, but onPeriodSelected is not called for this initial state.
            chipView.isSelected = period == ChartPeriod.ALL_TIME
            chipView.updateChipStyle()
            binding.filterByPeriod.addView(chipView)
        }
    }

    /**
     * Only the magnitude is shown because the arrow drawable carries the direction; for example,
     * -3 becomes "3" in the secondary text colour.
     */
    private fun getDifferenceTextColored(valueLag: Int): SpannableStringBuilder {
        return SpannableBuilder()
            .append(
                abs(valueLag).toString(),
                ForegroundColorSpan(getLagColor(valueLag))
            ).build()
    }

    /**
     * Positive lag uses the success colour, negative the secondary text colour and zero colorClay.
     */
    private fun getLagColor(valueLag: Int): Int {
        return when {
            valueLag > 0 -> {
                ThemeColors.getColor(context, R.attr.color_success_branded_content)
            }

            valueLag < 0 -> {
                ThemeColors.getColor(context, R.attr.color_text_secondary)
            }

            else -> {
                ThemeColors.getColor(context, R.attr.colorClay)
            }
        }
    }

    private fun getLagDrawable(valueLag: Int): Drawable? {
        return when {
            valueLag > 0 -> {
                DrawableResources.getDrawable(context, R.drawable.ic_arrow_narrow_up)?.apply {
                    setTintList(
                        ColorStateList.valueOf(
                            ThemeColors.getColor(context, R.attr.color_success_branded_content)
                        )
                    )
                }
            }

            valueLag < 0 -> {
                DrawableResources.getDrawable(context, R.drawable.ic_arrow_narrow_down)?.apply {
                    setTintList(
                        ColorStateList.valueOf(
                            ThemeColors.getColor(context, R.attr.color_text_secondary)
                        )
                    )
                }
            }

            else -> {
                // A zero lag gets the up arrow tinted with the secondary colour, while its text
                // uses colorClay. A null drawable is passed through untinted.
                DrawableResources.getDrawable(context, R.drawable.ic_arrow_narrow_up)?.apply {
                    setTintList(
                        ColorStateList.valueOf(
                            ThemeColors.getColor(context, R.attr.color_text_secondary)
                        )
                    )
                }
            }
        }
    }

    /**
     * The when has no else branch, so each new ChartPeriod value needs a title branch here.
     */
    private fun ChartPeriod.getPeriodTitleResId(): Int {
        return when (this) {
            ChartPeriod.MONTH_1 -> R.string.graphs_period_1M
            ChartPeriod.MONTH_3 -> R.string.graphs_period_3M
            ChartPeriod.MONTH_6 -> R.string.graphs_period_6M
            ChartPeriod.YEAR -> R.string.graphs_period_1Y
            ChartPeriod.ALL_TIME -> R.string.graphs_period_all
        }
    }

    /**
     * With bounds [40, 70]: 39 gives the error colour, 40 to 69 the warning colour, and 70 or more
     * the success colour.
     */
    private fun setTrlValueColor(trlValue: Int) {
        val color = when {
            trlValue < upperBounds[0] -> ThemeColors.getColor(context, R.attr.color_error_main)
            trlValue < upperBounds[1] -> ThemeColors.getColor(context, R.attr.color_warning_main)
            else -> ThemeColors.getColor(context, R.attr.color_success_branded_content)
        }

        ViewTint.setTintList(binding.selectedDayTrlColor, ColorStateList.valueOf(color))
    }

    /**
     * The upperBounds and isLoading parameters shadow the properties of the same names; isLoading
     * defaults to false.
     */
    private fun setupChartTheme(
        chartView: ChartView,
        upperBounds: IntArray,
        isLoading: Boolean = false
    ) {
        val chartType = chartView.chartType

        // In the empty branch the loading flag is ignored and the chart is put into its empty
        // state for the current type.
        val theme = if (chartView.isEmpty) {
            chartView.setEmptyState(true, chartType)
            ChartThemes.getEmptyTheme(chartView.context, chartType)
        } else {
            val theme =
                ChartThemes.getDefaultTheme(chartView.context, chartType)
            // The grey loading line and the thresholds are applied only when the theme is a
            // LineChartTheme.
            if (isLoading) {
                (theme as? LineChartTheme)?.lineColor =
                    ThemeColors.getColor(context, R.attr.colorDarkGrey)
            }

            theme
        }
        (theme as? LineChartTheme)?.upperBounds = upperBounds

        // The theme is assigned only after all changes are made to it.
        chartView.theme = theme
    }

    fun setDataPoints(cdps: List<ChartDataPoint>) {
        binding.chartView.setDataPoints(cdps)
        // The theme is rebuilt without a loading flag, so the line takes the default colour even
        // if the loading label is still visible.
        binding.chartView.setEmptyState(false)

        setupChartTheme(binding.chartView, upperBounds)
        // An empty list gives a null lastOrNull, so the header keeps whatever it showed before.
        binding.chartView.dataPoints?.lastOrNull()?.let { showInTitle(it) }
    }

    private fun showInTitle(point: ChartDataPoint) {
        binding.selectedDayGroup.visibility = VISIBLE

        // If the value is fractional, toInt truncates it; 69.9 becomes 69 and, with bounds [40,
        // 70], gets the warning colour.
        val trlValue = point.value.toInt()

        binding.selectedDayTrlValue.text = trlValue.toString()

        setTrlValueColor(trlValue)

        binding.selectedDayTitle.text =
            DateFormatter.formatDateMedium(Date(point.date))
    }

    fun setDifferenceGroupAppearance(
        current: TradingReliabilityTotals.TradingReliabilitySnapshot,
    ) {

        // Each lag may be null; a null lag hides both its value and its label with GONE,
        // collapsing their space.
        val day7Lag = current.day7Lag
        val day30Lag = current.day30Lag

        // Both labels are set even when their values are hidden, so they are ready once a later
        // snapshot brings a lag.
        binding.tvLast7DaysLabel.text = context.getString(
            R.string.trading_reliability_history_chart_update_periodicity,
            PERIOD_7_DAYS
        )
        binding.tvLast30DaysLabel.text = context.getString(
            R.string.trading_reliability_history_chart_update_periodicity,
            PERIOD_30_DAYS
        )

        if (day7Lag == null) {
            binding.tvLast7DaysValue.visibility = GONE
            binding.tvLast7DaysLabel.visibility = GONE
        } else {
            binding.tvLast7DaysValue.visibility = VISIBLE
            binding.tvLast7DaysLabel.visibility = VISIBLE
            // The relative start side follows the layout direction, so the arrow sits before the
            // number in both LTR and RTL.
            binding.tvLast7DaysValue.setCompoundDrawablesRelativeWithIntrinsicBounds(
                getLagDrawable(day7Lag.toInt()),
                null,
                null,
                null
            )
            // For example, day7Lag = 5 gives an up arrow and the text "5", both in the success
            // colour.
            binding.tvLast7DaysValue.text = getDifferenceTextColored((day7Lag).toInt())
        }
        if (day30Lag == null) {
            binding.tvLast30DaysValue.visibility = GONE
            binding.tvLast30DaysLabel.visibility = GONE
        } else {
            binding.tvLast30DaysValue.visibility = VISIBLE
            binding.tvLast30DaysLabel.visibility = VISIBLE
            binding.tvLast30DaysValue.setCompoundDrawablesRelativeWithIntrinsicBounds(
                getLagDrawable(day30Lag.toInt()),
                null,
                null,
                null
            )
            binding.tvLast30DaysValue.text = getDifferenceTextColored((day30Lag).toInt())
        }
    }

    /**
     * The selected chip gets the neutral main background with contrast text; the others get the
     * ultralight background with the branded neutral text colour.
     */
    private fun ChipView.updateChipStyle() {
        if (isSelected) {
            setChipBackgroundColor(R.attr.color_neutral_main)
            setTextColor(R.attr.color_neutral_contrast)
        } else {
            setChipBackgroundColor(R.attr.color_neutral_ultralight)
            setTextColor(R.attr.color_neutral_branded_content)
        }
    }

    companion object {

        /**
         * Used as the format argument of the update-periodicity string for the two change labels.
         */
        const val PERIOD_7_DAYS = 7
        const val PERIOD_30_DAYS = 30

    }

}
