/*
 * Shows a fund's split between profitable and unprofitable orders as a pie chart, with one legend
 * row per slice and average profit and loss figures below. Callers switch the view between
 * loading, empty, error and data states. Each state swaps the chart items and toggles which text
 * views are visible. setData rebuilds itemHolders, which both the base class's pie chart callback
 * and ChartTouchListener read to highlight rows. A tap on the try-again link goes to the
 * ViewCallback registered through setViewCallback.
 */
package com.miralio.investments.presentation.pim.fund.overview.blocks

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.core.view.isVisible

import com.miralio.investments.R
import com.miralio.investor.charts.PieChartView

import unnamed.ColorAttrUtils
import unnamed.DimensionUtils
import unnamed.PerformanceDetailViewBinding
import unnamed.PerformanceItemBinding
import unnamed.PerformanceStats
import unnamed.PerformanceTextFormatter
import unnamed.ViewClickUtils

class PerformanceDetailView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : TradingStatisticsAbstractView(context, attrs, defStyleAttr) {

    /**
     * Inflated with attachToParent set to true, so the layout becomes this view's child. It is
     * internal so ChartTouchListener can reach the chart.
     */
    internal val binding = PerformanceDetailViewBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * setData clears and refills this list together with the rows in llItems, so each holder's
     * position matches the order of its legend row.
     */
    override val itemHolders: MutableList<PerformanceItemHolder> = mutableListOf()

    /**
     * Passed to every legend hit test in ChartTouchListener, so a single Rect is reused across
     * touch events.
     */
    internal val boundsHolder = Rect()

    private val emptyChartItemsList: List<PieChartView.ChartItem>

    init {
        // A placeholder slice with id -1 and weight 1f fills the whole ring in a neutral color.
        // Its id matches no legend item, so it never highlights a row.
        val emptyItem = PieChartView.ChartItem(
            -1,
            1f,
            ColorAttrUtils.getColorAttr(this, R.attr.color_neutral_ultralight)
        )
        emptyChartItemsList = listOf(emptyItem)

        binding.pieChartView.setNoMinSector()
        binding.pieChartView.callback = pieChartCallback
        binding.pieChartView.setItems(emptyChartItemsList)
        // viewCallback is read only when the click fires, which is after construction has
        // finished.
        ViewClickUtils.setDebounceClickListener(binding.tryAgainTextView) {
            viewCallback?.onTryAgainClicked()
        }
        // Set last in init, once binding, itemHolders and boundsHolder already exist, because the
        // listener reads all three.
        setOnTouchListener(ChartTouchListener(context, this))
    }

    /**
     * Builds the two slices in a fixed order with ids 0 and 1, so each item's id equals its
     * position in the list. For example, a profitPercentage of 62.5 gives the subtitle "62.5%",
     * wrapped for bidirectional display.
     */
    private fun createPerformanceItems(
        result: PerformanceStats.PerformanceResult
    ): List<PerformanceItem> {
        return listOf(
            PerformanceItem(
                id = 0,
                value = result.profitPercentage,
                title = context.getString(R.string.fund_details_statistics_performance_profitable_orders),
                subtitle = bidiFormatter.unicodeWrap("${result.profitPercentage}%"),
                color = ColorAttrUtils.getColorAttr(this, R.attr.colorSuccess)

            ),
            PerformanceItem(
                id = 1,
                value = result.lossPercentage,
                title = context.getString(R.string.fund_details_statistics_performance_unprofitable_orders),
                subtitle = bidiFormatter.unicodeWrap("${result.lossPercentage}%"),
                color = ColorAttrUtils.getColorAttr(this, R.attr.color_simple_data_100)
            )
        )
    }

    override fun setAnimationAlpha(alpha: Float) {
        binding.pieChartView.alpha = alpha
        binding.legendStubView.alpha = alpha
    }

    /**
     * When performance.result is null, the old rows are still removed but the chart keeps whatever
     * items it already had.
     */
    fun setData(performance: PerformanceStats, isArchivedFund: Boolean) {
        binding.pieChartView.animateAppearance = true
        binding.pieChartView.animateSweepAngle()
        binding.legendStubView.isVisible = false

        binding.tryAgainTextView.isVisible = false
        binding.centerTextView.isVisible = false
        binding.layoutPerformanceDetails.isVisible = true

        // Old row views are removed before the list is cleared, so llItems never keeps rows whose
        // holders are gone.
        itemHolders.forEach { it.view.let(binding.llItems::removeView) }
        itemHolders.clear()

        performance.result?.let {
            val items = createPerformanceItems(it)
            val holders = items.map { item ->
                PerformanceItemHolder(context, item) }

            itemHolders.addAll(holders)
            holders.forEach { holder ->
                binding.llItems.addView(holder.view)
            }
            // The chart takes fractions rather than percentages, so a value of 62.5 becomes a
            // weight of 0.625.
            val chartItems = items.map { PieChartView.ChartItem(it.id, it.value / 100, it.color) }
            // Hides the total label. The base callback shows it again through setTotalPercentText
            // when a slice is selected.
            setTotalText()
            binding.pieChartView.setItems(chartItems)

            // Bottom details
            binding.tvAverageProfitableValue.text =
                bidiFormatter.wrap(PerformanceTextFormatter.getAverageProfitThemed(it, context))
            binding.tvAverageProfitableDurationValue.text =
                PerformanceTextFormatter.getAverageProfitDurationThemed(it, context)

            binding.tvAverageUnprofitableValue.text =
                bidiFormatter.wrap(PerformanceTextFormatter.getAverageLossThemed(it, context))
            binding.tvAverageUnprofitableDurationValue.text =
                PerformanceTextFormatter.getAverageLossDurationThemed(it, context)
        }
    }

    /**
     * The empty, error and loading states all return to the placeholder slice and hide the total
     * label. They differ in the center text and in whether the try-again link is shown.
     */
    override fun setEmptyState() {
        binding.pieChartView.setItems(emptyChartItemsList)
        binding.pieChartView.animateAppearance = false
        binding.legendStubView.isVisible = true
        binding.totalTextView.isVisible = false
        binding.tryAgainTextView.isVisible = false
        binding.centerTextView.isVisible = true
        binding.centerTextView.text = context.getString(R.string.fund_details_statistics_performance_no_history)
        binding.layoutPerformanceDetails.isVisible = false
    }

    override fun setErrorState() {
        binding.pieChartView.setItems(emptyChartItemsList)
        binding.pieChartView.animateAppearance = false
        binding.legendStubView.isVisible = true
        binding.totalTextView.isVisible = false
        binding.tryAgainTextView.isVisible = true
        binding.centerTextView.isVisible = true
        binding.centerTextView.text = context.getString(R.string.fund_details_statistics_performance_error)
        binding.layoutPerformanceDetails.isVisible = false
    }

    override fun setLoadingState() {
        binding.pieChartView.setItems(emptyChartItemsList)
        binding.pieChartView.animateAppearance = false
        binding.legendStubView.isVisible = true
        binding.totalTextView.isVisible = false
        binding.tryAgainTextView.isVisible = false
        binding.centerTextView.isVisible = false
    }

    override fun setTotalPercentText(percent: String) {
        binding.totalTextView.text = percent
        binding.totalTextView.isVisible = true
    }

    /**
     * In this view, "total text" means a hidden label. The base class calls this method when a
     * selection ends.
     */
    override fun setTotalText() {
        binding.totalTextView.isVisible = false
    }

    /**
     * Legend data for one slice. The color is black when none is given.
     */
    class PerformanceItem(
        id: Int,
        value: Float,
        title: String,
        subtitle: String,
        color: Int = Color.BLACK
    ) : StatisticsItem(
        id = id,
        value = value,
        title = title,
        subtitle = subtitle,
        color = color
    )

    /**
     * A legend row with a title, a small circle tinted to the slice color through SRC_IN, and a
     * subtitle with the percentage. The base class's selection callback drives the highlight and
     * fade.
     */
    class PerformanceItemHolder(context: Context, item: PerformanceItem) : StatisticsItemHolder(item) {

        private val binding = PerformanceItemBinding.inflate(LayoutInflater.from(context))
        /**
         * Loaded once per holder and reused every time the row is highlighted.
         */
        private val highlightDrawable = context.getDrawable(R.drawable.bg_trading_instrument_highlighted)

        init {
            binding.itemTradingPerformanceTitle.text = item.title

            val colorDrawable = context.getDrawable(R.drawable.circle_6dp)
            colorDrawable?.colorFilter = PorterDuffColorFilter(item.color, PorterDuff.Mode.SRC_IN)

            binding.itemTradingPerformanceSubtitle.text = item.subtitle
            binding.itemTradingPerformanceTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(
                colorDrawable, null, null, null
            )
        }

        val view: View
            get() = binding.root

        override fun setSelected(isHighLighted: Boolean) {
            // Highlighting gives the row a background and a 12dp elevation. Removing the highlight
            // takes both away.
            view.background = if (isHighLighted) highlightDrawable else null
            view.elevation = if (isHighLighted) {
                DimensionUtils.dp(binding.root.context, 12f)
            } else {
                0f
            }
        }

        override fun setTransparent(isTransparent: Boolean) {
            // While one row is selected, every other row fades to 60% opacity.
            view.alpha = if (isTransparent) 0.6f else 1.0f
        }
    }

    fun setViewCallback(viewCallback: ViewCallback) {
        this.viewCallback = viewCallback
    }

    private var viewCallback: ViewCallback? = null

    /**
     * The host implements this to reload the data after the try-again link is tapped in the error
     * state.
     */
    interface ViewCallback {
        fun onTryAgainClicked()
    }
}
