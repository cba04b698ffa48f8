/*
 * Renders a chart by handing all drawing, sizing, touch and data work to one ChartDrawer chosen by
 * chartType. The drawer is built lazily on first use. Changing the type builds a fresh drawer, and
 * the view replays its stored state onto it: visible count, size, multi-selection, data points and
 * listeners. Setters store these values on the view so that they reach whichever drawer is current
 * or is built later.
 */
package com.miralio.investor.charts

import android.content.Context
import android.graphics.Canvas
import android.os.SystemClock
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

import unnamed.BarChartDrawer
import unnamed.ChartDataPoint
import unnamed.ChartDrawer
import unnamed.ChartTheme
import unnamed.ChartTouchListener
import unnamed.CubicLineChartDrawer
import unnamed.DiffLineChartDrawer
import unnamed.DownBarChartDrawer
import unnamed.FixedCubicLineChartDrawer
import unnamed.PointSelectListener
import unnamed.ReturnChartDrawer
import unnamed.StraightLineChartDrawer
import unnamed.StubDataProvider
import unnamed.TrlChartDrawer

class ChartView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    private var _drawer: ChartDrawer? = null
    var isEmpty: Boolean = false
        private set
    var isMultiSelectionEnabled: Boolean = false
        private set
    private var pointSelectListener: PointSelectListener? = null
    var dataPoints: Collection<ChartDataPoint>? = null
        private set
    private var touchListener: ChartTouchListener? = null
    var chartType: ChartType = ChartType.LINE_CUBIC
        private set
    var isTouchesEnabled: Boolean = true
        private set

    enum class ChartType {
        LINE_CUBIC,
        LINE_STRAIGHT,
        BAR_DEFAULT,
        BAR_DOWN,
        LINE_STRAIGHT_DIFF,
        LINE_CUBIC_FIXED,
        RETURN_CHART,
        TRL_CHART,
    }

    init {
        // The view is drawn into an offscreen hardware layer, so each drawer's onDraw renders
        // through that layer.
        setLayerType(LAYER_TYPE_HARDWARE, null)
    }

    private fun getChartDrawerByType(drawerType: ChartType): ChartDrawer {
        // -1 marks "no previous drawer"; only a real earlier count (zero or more) is copied, so a
        // first drawer keeps its own default.
        val visibleCount = _drawer?.visibleValuesCount ?: -1
        return when (drawerType) {
            ChartType.LINE_CUBIC -> CubicLineChartDrawer(this)
            ChartType.LINE_CUBIC_FIXED -> FixedCubicLineChartDrawer(this)
            ChartType.LINE_STRAIGHT -> StraightLineChartDrawer(this)
            ChartType.BAR_DEFAULT -> BarChartDrawer(this)
            ChartType.BAR_DOWN -> DownBarChartDrawer(this)
            ChartType.LINE_STRAIGHT_DIFF -> DiffLineChartDrawer(this)
            ChartType.RETURN_CHART -> ReturnChartDrawer(this)
            ChartType.TRL_CHART -> TrlChartDrawer(this)
        }.apply {
            // Carry the view's current state over to the new drawer
            if (visibleCount >= 0) visibleValuesCount = visibleCount
            // The drawer gets the current width and height, which stay 0 until the view has been
            // laid out.
            onSizeChanged(this@ChartView.width, this@ChartView.height)
            setMultiSelectionEnabled(this@ChartView.isMultiSelectionEnabled)
            this@ChartView.dataPoints?.let { setDataPoints(it) }
            this@ChartView.touchListener?.let { setChartListener(it) }
            this@ChartView.pointSelectListener?.let { setPointSelectionListener(it) }
        }
    }

    /**
     * Every path that needs a drawer comes through here, so a drawer always exists after the call
     * even if setChartType was never called.
     */
    private fun getDrawer(): ChartDrawer {
        if (_drawer == null) {
            _drawer = getChartDrawerByType(chartType)
        }
        return _drawer!!
    }

    val chartTheme: ChartTheme get() = getDrawer().theme

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        SystemClock.elapsedRealtime()
        getDrawer().onDraw(canvas)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Height follows from width alone: a width of 1000px gives a height of 700px, or 800px for
        // RETURN_CHART; the height spec is ignored.
        var viewAspectRatio = 0.7
        when (chartType) {
            ChartType.RETURN_CHART -> viewAspectRatio = 0.8
            else -> {}
        }
        val measuredWidth = MeasureSpec.getSize(widthMeasureSpec)
        val measuredHeight = (measuredWidth * viewAspectRatio).toInt()
        setMeasuredDimension(measuredWidth, measuredHeight)
    }

    override fun onSizeChanged(w: Int, h: Int, ow: Int, oh: Int) {
        super.onSizeChanged(w, h, ow, oh)
        // The drawer is told only about real size changes, not about every layout pass.
        if (w != ow || h != oh) {
            getDrawer().onSizeChanged(w, h)
        }
    }

    /**
     * A null event goes straight to super. When the drawer returns false, the event falls through
     * to View's default handling.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // While touches are disabled the event is consumed without handling
        return if (!isTouchesEnabled) true else getDrawer().onTouchEvent(
            event ?: return super.onTouchEvent(event)
        ) || super.onTouchEvent(event)
    }

    fun scrollToLeftOneScreen() = getDrawer().scrollToLeftOneScreen()

    /**
     * Uses _drawer?. so it does not create a drawer; the stored listener is applied when a drawer
     * is built later.
     */
    fun setChartPointSelectListener(listener: PointSelectListener?) {
        pointSelectListener = listener
        _drawer?.setPointSelectionListener(listener)
    }

    fun setChartTouchListener(listener: ChartTouchListener?) {
        touchListener = listener
        _drawer?.setChartListener(listener)
    }

    fun setChartType(value: ChartType) {
        // Returns early only when a drawer already exists, so the first call always builds a
        // drawer even for the default type.
        if (_drawer != null && chartType == value) return
        chartType = value

        _drawer = getChartDrawerByType(value)
        // The new drawer has to repaint with the replayed state.
        invalidate()
    }

    fun setDataPoints(points: Collection<ChartDataPoint>) {
        dataPoints = points
        SystemClock.elapsedRealtime()
        getDrawer().setDataPoints(points)
    }

    /**
     * When value is true, the chart shows stub points for dataProviderType and ignores touches.
     * When value is false, touches come back on, but the stub points stay until setDataPoints is
     * called again.
     */
    fun setEmptyState(value: Boolean, dataProviderType: ChartType? = null) {
        isEmpty = value
        if (value) {
            setDataPoints(StubDataProvider.getStubPoints(dataProviderType))
        }
        isTouchesEnabled = !value
    }

    /**
     * Unlike the listener setters, this and the setters below build a drawer if none exists, and
     * the value is stored only in that drawer.
     */
    fun setHorizontalScrollEnabled(value: Boolean) {
        getDrawer().setScrollEnabled(value)
    }

    fun setMultiSelectionEnabled(value: Boolean) {
        isMultiSelectionEnabled = value
        getDrawer().setMultiSelectionEnabled(value)
    }

    fun setTheme(theme: ChartTheme) {
        getDrawer().theme = theme
    }

    fun setVisibleValuesCount(value: Int) {
        getDrawer().visibleValuesCount = value
    }
}
