/*
 * Shows a card with a trading reliability history chart, a readout for the tapped day, 7- and
 * 30-day lag figures and a period selector. The host pushes state in through setDataPoints,
 * setDifferenceGroupAppearance, setSelectedPeriodAppearance and the flag properties, and gets user
 * actions back through the nullable callback properties. Data, error, loading and bound changes
 * all go through setupChartTheme, which rebuilds the theme from the chart's emptiness, a loading
 * flag and the shared upperBounds array. The same upperBounds array also picks the marker tint for
 * a tapped day.
 */
package com.miralio.investments.presentation.pim.fund.reliability

import android.content.Context
import android.content.res.ColorStateList
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.miralio.investments.R
import com.miralio.investments.presentation.pim.views.CardWidget
import com.miralio.investor.charts.ChartView
import unnamed.ChartDataPoint
import unnamed.ChartTouchListener
import unnamed.ChartThemes
import unnamed.ColorResUtils
import unnamed.DateFormatUtils
import unnamed.ImageTintUtils
import unnamed.LineChartTheme
import unnamed.SpannableBuilder
import unnamed.TradingReliabilityTotals
import unnamed.TrlHistoryBinding
import unnamed.TrlPeriod
import unnamed.getColorAttr
import unnamed.isVisible
import unnamed.setDebounceClickListener
import java.util.Date
import kotlin.math.abs

class TrlHistoryWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : CardWidget(
    context,
    attrs,
    defStyleAttr,
    paddingHorizontalRes = R.dimen.zero,
    paddingVerticalRes = R.dimen.zero,
) {

    /**
     * Inflated with attachToRoot true, so the layout becomes this card's content. The chart type
     * is set here, before the first setupChartTheme call in init, because that method reads
     * chartType to pick its themes.
     */
    private val binding =
        TrlHistoryBinding.inflate(LayoutInflater.from(context), this, true).apply {
            chartView.chartType = ChartView.ChartType.TRL_CHART
            // With horizontal scrolling off, moving through history depends on the scroll buttons,
            // which only report clicks through their callbacks.
            chartView.isHorizontalScrollEnabled = false
        }

    /**
     * Each callback is optional; while one is null, a click on its control does nothing.
     */
    var onTryAgainClicked: (() -> Unit)? = null
    var onScrollBackButtonClicked: (() -> Unit)? = null
    var onScrollForwardButtonClicked: (() -> Unit)? = null
    var onPeriodSelected: ((TrlPeriod) -> Unit)? = null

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

    /**
     * Showing the error marks the chart empty and reapplies the theme without the loading flag.
     * Hiding it only clears the empty flag and the error layout, leaving the theme as it was.
     */
    var isErrorShown: Boolean
        get() = binding.layoutChartError.isVisible
        set(shown) {
            binding.chartView.setEmptyState(shown)
            if (shown) setupChartTheme(binding.chartView, upperBounds)
            binding.layoutChartError.isVisible = shown
        }

    /**
     * The getter reads the loading text's visibility, so the view itself holds this flag.
     */
    var isLoading: Boolean
        get() = binding.tvChartLoading.isVisible
        set(value) {
            binding.tvChartLoading.isVisible = value
            setupChartTheme(binding.chartView, upperBounds, isLoading = value)
        }

    /**
     * The initializer assigns the field directly without running the setter. Later assignments
     * re-theme the chart right away and keep the current loading flag.
     */
    var upperBounds: IntArray = intArrayOf(100)
        set(value) {
            field = value
            setupChartTheme(binding.chartView, field, isLoading)
        }

    /**
     * These fields are initialized after binding, and the properties that read them have no
     * backing fields, so nothing touches them before they are set.
     */
    private val chartScrollBackButton = binding.chartScrollBackButton
    private val chartScrollForwardButton = binding.chartScrollForwardButton

    init {
        setupChartTheme(binding.chartView, upperBounds)

        binding.chartView.setChartTouchListener(object : ChartTouchListener {
            override fun onChartDataPointsSelected(
                selectedDataPoint: ChartDataPoint?,
                startDataPoint: ChartDataPoint?
            ) {
                // A null or unselectable point hides the readout. INVISIBLE keeps its layout
                // space, so the card does not jump while the user drags.
                if (selectedDataPoint?.isSelectable == true) {
                    binding.selectedDayGroup.visibility = View.VISIBLE
                    // toInt truncates, so a value of 72.9 shows as 72 and is tinted as 72.
                    val trlValue = selectedDataPoint.value.toInt()
                    binding.selectedDayTrlValue.text = trlValue.toString()
                    setTrlValueColor(trlValue)
                    binding.selectedDayTitle.text =
                        DateFormatUtils.formatDateMedium(Date(selectedDataPoint.date))
                } else {
                    binding.selectedDayGroup.visibility = View.INVISIBLE
                }
            }
        })

        binding.apply {
            tvChartErrorTryAgain.setDebounceClickListener { onTryAgainClicked?.invoke() }
            chartScrollBackButton.setDebounceClickListener { onScrollBackButtonClicked?.invoke() }
            chartScrollForwardButton.setDebounceClickListener { onScrollForwardButtonClicked?.invoke() }

            statsPeriod1mText.setDebounceClickListener { onPeriodSelected?.invoke(TrlPeriod.MONTH_1) }
            statsPeriod3mText.setDebounceClickListener { onPeriodSelected?.invoke(TrlPeriod.MONTH_3) }
            statsPeriod6mText.setDebounceClickListener { onPeriodSelected?.invoke(TrlPeriod.MONTH_6) }
            statsPeriod1yText.setDebounceClickListener { onPeriodSelected?.invoke(TrlPeriod.YEAR) }
            statsPeriodAllTimeText.setDebounceClickListener { onPeriodSelected?.invoke(TrlPeriod.ALL_TIME) }
        }
    }

    /**
     * Clears the empty state after loading new points, then re-themes. No loading flag is passed,
     * so the default line color applies.
     */
    fun setDataPoints(cdps: List<ChartDataPoint>) {
        binding.chartView.setDataPoints(cdps)
        binding.chartView.setEmptyState(false)
        setupChartTheme(binding.chartView, upperBounds)
    }

    fun setDifferenceGroupAppearance(current: TradingReliabilityTotals.Current) {
        val last7DaysLag = current.day7Lag
        val last30DaysLag = current.day30Lag
        binding.tvLast7DaysLabel.text =
            context.getString(R.string.trading_reliability_history_chart_update_periodicity, 7)
        binding.tvLast30DaysLabel.text =
            context.getString(R.string.trading_reliability_history_chart_update_periodicity, 30)
        // A null lag hides both label and value; a later non-null lag shows them again.
        if (last7DaysLag == null) {
            binding.tvLast7DaysValue.isVisible = false
            binding.tvLast7DaysLabel.isVisible = false
        } else {
            binding.tvLast7DaysValue.isVisible = true
            binding.tvLast7DaysLabel.isVisible = true
            binding.tvLast7DaysValue.setCompoundDrawablesRelativeWithIntrinsicBounds(
                getLagDrawable(last7DaysLag), null, null, null
            )
            binding.tvLast7DaysValue.text = getDifferenceTextColored(last7DaysLag)
        }

        if (last30DaysLag == null) {
            binding.tvLast30DaysValue.isVisible = false
            binding.tvLast30DaysLabel.isVisible = false
        } else {
            binding.tvLast30DaysValue.isVisible = true
            binding.tvLast30DaysLabel.isVisible = true
            binding.tvLast30DaysValue.setCompoundDrawablesRelativeWithIntrinsicBounds(
                getLagDrawable(last30DaysLag), null, null, null
            )
            binding.tvLast30DaysValue.text = getDifferenceTextColored(last30DaysLag)
        }
    }

    /**
     * The text shows only the magnitude; the arrow and color carry the sign. For example, -3 is
     * shown as "3" in clay with a down arrow.
     */
    private fun getDifferenceTextColored(valueLag: Int) = SpannableBuilder()
        .append(
            abs(valueLag).toString(),
            ForegroundColorSpan(getLagColor(valueLag))
        ).build()

    /**
     * Zero gets the same clay color as a negative lag.
     */
    private fun getLagColor(valueLag: Int) = when {
        valueLag > 0 -> getColorAttr(R.attr.colorSuccess)
        valueLag < 0 -> getColorAttr(R.attr.colorClay)
        else -> getColorAttr(R.attr.colorClay)
    }

    /**
     * Zero gets a clay up arrow, so a lag of 0 reads as flat rather than falling.
     */
    private fun getLagDrawable(valueLag: Int) = when {
        valueLag > 0 -> context.getDrawable(R.drawable.ic_arrow_up_green)
        valueLag < 0 -> context.getDrawable(R.drawable.ic_arrow_down)
        else -> context.getDrawable(R.drawable.ic_arrow_up_clay)
    }

    /**
     * Resets all five labels to black before highlighting one, so the previous selection never
     * stays highlighted. The when is an exhaustive expression over the enum, which gives the
     * single view to recolor.
     */
    fun setSelectedPeriodAppearance(period: TrlPeriod) {
        val textColor = getColorAttr(R.attr.colorBlack)
        binding.statsPeriod1mText.setTextColor(textColor)
        binding.statsPeriod3mText.setTextColor(textColor)
        binding.statsPeriod6mText.setTextColor(textColor)
        binding.statsPeriod1yText.setTextColor(textColor)
        binding.statsPeriodAllTimeText.setTextColor(textColor)
        when (period) {
            TrlPeriod.MONTH_1 -> binding.statsPeriod1mText
            TrlPeriod.MONTH_3 -> binding.statsPeriod3mText
            TrlPeriod.MONTH_6 -> binding.statsPeriod6mText
            TrlPeriod.YEAR -> binding.statsPeriod1yText
            TrlPeriod.ALL_TIME -> binding.statsPeriodAllTimeText
        }.setTextColor(
            getColorAttr(R.attr.color_miralio_link)
        )
    }

    // Tints the marker by the band of upper bounds the value falls into
    private fun setTrlValueColor(trlValue: Int) {
        // Bands are checked in order. With bounds [40, 70], 30 is the error color, 55 the light
        // color and 80 the success color. A value at or above the first bound reads
        // upperBounds[1], so the array needs two entries once such a value is tapped.
        ImageTintUtils.setImageTintList(
            binding.selectedDayTrlColor,
            ColorStateList.valueOf(
                if (trlValue < upperBounds[0]) ColorResUtils.getColor(context, R.color.light_error_main)
                else if (trlValue < upperBounds[1]) ColorResUtils.getColor(context, R.color.light_miralio_light)
                else ColorResUtils.getColor(context, R.color.light_success_main)
            )
        )
    }

    private fun setupChartTheme(
        chartView: ChartView,
        upperBounds: IntArray,
        isLoading: Boolean = false
    ) {
        val chartType = chartView.chartType
        // When the chart reports empty, it is put in the empty state for its type and given the
        // empty theme, and the loading flag is ignored.
        val theme = if (chartView.isEmpty) {
            chartView.setEmptyState(true, chartType)
            ChartThemes.getEmptyTheme(chartView.context, chartType)
        } else {
            val theme = ChartThemes.getDefaultTheme(chartView.context, chartType)
            // While loading, only the line color changes, to the neutral tone, and only if the
            // theme is a LineChartTheme.
            if (isLoading) (theme as? LineChartTheme)?.lineColor =
                getColorAttr(R.attr.color_neutral_light)
            theme
        }
        (theme as? LineChartTheme)?.upperBounds = upperBounds

        chartView.setTheme(theme)
    }

    /**
     * These day counts match the 7- and 30-day lag windows labelled in
     * setDifferenceGroupAppearance.
     */
    companion object {
        const val PERIOD_7_DAYS = 7
        const val PERIOD_30_DAYS = 30
    }
}
