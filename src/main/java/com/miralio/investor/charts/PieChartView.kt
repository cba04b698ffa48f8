/*
 * Draws a square donut chart split into coloured sectors and maps touches back to the sector under
 * the finger. Both setItems and onSizeChanged run updateItems, which turns fractions into sweep
 * and start angles in drawableItems; onDraw draws that list and getSelectedItem searches it.
 * Sector angles start at 0 while drawing starts at minStartAngle, so touchRotationMatrix rotates
 * touch points back before comparing. Each frame, the shared defaultRectF is enlarged and restored
 * around the selected sector, and maxSweepAngle scales every sector during the appearance sweep.
 */
package com.miralio.investor.charts

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Region
import android.os.Build
import android.util.AttributeSet
import android.view.HapticFeedbackConstants
import android.view.MotionEvent
import android.view.View
import kotlin.jvm.JvmOverloads
import kotlin.math.PI
import kotlin.math.atan2
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sqrt
import unnamed.DimensionUtils
import unnamed.SweepInterpolator

class PieChartView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : View(context, attrs, defStyleAttr) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val defaultClipPath = Path()
    private val selectedClipPath = Path()
    private val touchRotationMatrix = Matrix()
    private val touchRotationArray = FloatArray(2)
    /**
     * Sectors in the order of sourceItems, each with a start angle measured from 0 rather than
     * from minStartAngle.
     */
    private val drawableItems = mutableListOf<SectorItem>()
    private val defaultRectF = RectF()

    private val outerSpaceDefault = DimensionUtils.dp(context, 6f)
    private val defaultStrokeWidthFactor = 0.20f
    private val expandWidthFactor = MAX_EXPAND_WIDTH_FACTOR
    /**
     * Drawing progress from 0 to 360; at 180 every sector is drawn at half its angle.
     */
    private var maxSweepAngle = 360f

    private var maxSweepAngleAnimator: ValueAnimator? = null

    private var animateAppearance = false

    /**
     * Int.MIN_VALUE means nothing is selected; setSelectedItem treats any negative id as no
     * selection.
     */
    private var selectedItemId: Int = Int.MIN_VALUE

    private var sourceItems: List<ChartItem>? = null

    private var selectionListener: SelectionListener? = null

    /**
     * Canvas angles grow clockwise from 3 o'clock, so -90 starts the first sector at 12 o'clock.
     */
    private var minStartAngle = -90f

    private var minSectorPercent = 0.02f

    init {
        paint.color = 0xFF01338F.toInt()

        isHapticFeedbackEnabled = true
    }

    /**
     * Excludes the hole from the clip so pie wedges drawn afterwards appear as ring segments.
     */
    private fun clipCenter(canvas: Canvas, clipPath: Path) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            canvas.clipOutPath(clipPath)
        } else {
            canvas.clipPath(clipPath, Region.Op.DIFFERENCE)
        }
    }

    /**
     * Grows the rect in place on every side; onDraw passes a negative size to undo the growth.
     */
    private fun expand(rect: RectF, expandSize: Float) {
        rect.top -= expandSize
        rect.left -= expandSize
        rect.right += expandSize
        rect.bottom += expandSize
    }

    /**
     * With width 300 and outerSpaceDefault 18 the stroke is 52.8, so the hole radius is (300 - 36
     * - 105.6) / 2 = 79.2 and the ring spans 79.2 to 132.
     */
    private fun getDefaultClipRadius(): Float {
        val size = width.toFloat()
        return (size - outerSpaceDefault * 2 - defaultStrokeWidth * 2) * 0.5f
    }

    private val defaultStrokeWidth: Float
        get() = (width.toFloat() - outerSpaceDefault * 2) * defaultStrokeWidthFactor

    /**
     * Touch points are rotated the opposite way around the view centre, so the first sector's
     * start maps to angle 0; the pivot depends on size, hence the call from onSizeChanged.
     */
    private fun setMinStartAngle(value: Float) {
        minStartAngle = value
        touchRotationMatrix.setRotate(-value, width * 0.5f, height * 0.5f)
    }

    /**
     * Rebuilds the sector angles from sourceItems. It returns early until the view has a size, and
     * onSizeChanged calls it again once it does. An empty item list leaves no sectors to draw.
     */
    private fun updateItems() {
        val sourceItems = sourceItems ?: return
        if (width == 0 || height == 0) return
        var maxAngle = 0f
        // Sorted ascending, so the last item has the largest sweep and is the reference for the
        // shrink below.
        var items = sourceItems.asSequence().sortedBy { it.fraction }
            .map { item ->
                val sweepAngle = max(item.fraction, minSectorPercent) * 360f
                maxAngle += sweepAngle
                SectorItem(item = item, sweepAngle = sweepAngle)
            }.toList()

        // Overshoot past a full circle caused by raising small sectors to minSectorPercent.
        val difference = maxAngle - 360f

        val maxAngleSweepAngle = items.lastOrNull()?.sweepAngle ?: 0f
        val differenceThreshold = 0.8f
        var h = 0f
        // Shrink the larger sectors so that all sectors together fit into a full circle
        items.onEach { item ->
            val angleFactor = item.sweepAngle / maxAngleSweepAngle
            // Sectors under 80% of the largest keep their size and add to h; the rest give up
            // difference in proportion to their share of 360 - h. Example: fractions 0.01, 0.49
            // and 0.5 give 7.2, 176.4 and 180, so difference is 3.6; 176.4 loses 1.8 and 180 loses
            // about 1.837.
            if (angleFactor < differenceThreshold) {
                h += item.sweepAngle
            } else {
                val omega = item.sweepAngle / (360f - h)
                item.sweepAngle -= omega * difference
            }
        }
        // The shares need not add up to exactly difference, so the largest sector absorbs the
        // remainder; in the example 178.163 becomes 178.2 and the total is 360.
        items.lastOrNull()?.let { it.sweepAngle -= items.sumOf { it.sweepAngle.toDouble() }.toFloat() - 360f }

        maxAngle = 0f
        drawableItems.clear()
        // Start angles follow the caller's order, not the sorted order; sectors are matched back
        // by id.
        sourceItems.onEach { item ->
            items.firstOrNull { it.item.id == item.id }?.let { sectorItem ->
                sectorItem.startAngle = maxAngle
                drawableItems.add(sectorItem)
                maxAngle += sectorItem.sweepAngle
            }
        }
        invalidate()
    }

    private fun vibrate() {
        performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
    }

    fun animateSweepAngle(animationUpdateListener: ((Float) -> Unit)? = null) {
        // Only one sweep runs at a time, and a hidden or detached view does not start one.
        if (visibility != View.VISIBLE || !isAttachedToWindow || maxSweepAngleAnimator != null) return
        maxSweepAngleAnimator = ValueAnimator.ofFloat(0f, 360f).also { valueAnimator ->
            valueAnimator.addUpdateListener { animator ->
                maxSweepAngle = animator.animatedValue as Float
                animationUpdateListener?.invoke(animator.animatedFraction)
                invalidate()
            }
            valueAnimator.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // Clearing the field allows a later sweep and re-enables touches in
                    // isTouchesEnabled.
                    maxSweepAngleAnimator = null
                }
            })
            valueAnimator.duration = 700L
            valueAnimator.interpolator = SweepInterpolator()
            valueAnimator.start()
        }
    }

    fun getAnimateAppearance(): Boolean {
        return animateAppearance
    }

    fun setAnimateAppearance(value: Boolean) {
        animateAppearance = value
        // 0 hides all sectors until a sweep runs.
        maxSweepAngle = if (value) 0f else 360f
    }

    fun getInnerRadius(): Float {
        // Twice the hole radius, i.e. the hole diameter: 158.4 in the width-300 example.
        return getDefaultClipRadius() * 2f
    }

    fun getMinSectorPercent(): Float {
        return minSectorPercent
    }

    fun setMinSectorPercent(minSectorPercent: Float) {
        // Takes effect at the next updateItems run, such as setItems with a different list or a
        // size change.
        this.minSectorPercent = minSectorPercent
    }

    fun getSelectedItem(event: MotionEvent?): Int {
        // Returns a ChartItem id, or -1 when touches are disabled, the action is not down or move,
        // a press lands in the hole or no sector contains the angle.
        if (event == null || !isTouchesEnabled()) return -1
        val action = event.actionMasked
        if (action != MotionEvent.ACTION_DOWN && action != MotionEvent.ACTION_MOVE) {
            return -1
        }
        touchRotationArray[0] = event.x
        touchRotationArray[1] = event.y
        touchRotationMatrix.mapPoints(touchRotationArray)
        val pu = 0.5f
        // defaultRectF is inset by outerSpaceDefault, so half its width plus that inset is the
        // centre x.
        val x = touchRotationArray[0] - defaultRectF.width() * pu - outerSpaceDefault
        // The vertical offset of the centre is the same in both layout directions
        val y = touchRotationArray[1] - defaultRectF.height() * pu - outerSpaceDefault
        // Only a press is rejected inside the hole; a move is matched by angle alone, and no outer
        // radius is checked.
        if (action == MotionEvent.ACTION_DOWN) {
            val length = sqrt(x * x + y * y)
            if (length < getDefaultClipRadius()) {
                return -1
            }
        }
        val radians = atan2(y, x)
        // Negative atan2 results are shifted to give 0 to 360 degrees clockwise, e.g. -pi/2
        // becomes 270.
        val angle = ((if (radians < 0) radians + 2 * PI else radians.toDouble()) * 180 / PI).toFloat()
        for (i in 0 until drawableItems.size) {
            if (drawableItems[i].containsAngle(angle)) {
                return drawableItems[i].item.id
            }
        }
        return -1
    }

    fun isTouchesEnabled(): Boolean {
        // Requires items, a non-negative first id and no running sweep.
        return sourceItems?.takeIf { it.isNotEmpty() }?.firstOrNull()?.id?.let { id ->
            id >= 0 && maxSweepAngleAnimator?.isRunning != true
        } ?: false
    }

    override fun onDraw(canvas: Canvas) {
        var layoutCount = canvas.save()
        clipCenter(canvas, defaultClipPath)
        var startAngle = minStartAngle
        for (i in 0 until drawableItems.size) {
            paint.color = drawableItems[i].item.color
            val sweepAngle = drawableItems[i].sweepAngle * (maxSweepAngle / 360f)
            val selected = drawableItems[i].item.id == selectedItemId
            if (selected) {
                // Swaps to the smaller hole so the selected sector grows inward as well as
                // outward: 71.28 to 139.92 instead of 79.2 to 132 in the width-300 example.
                canvas.restoreToCount(layoutCount)
                canvas.save()
                clipCenter(canvas, selectedClipPath)
                expand(defaultRectF, defaultStrokeWidth * expandWidthFactor)
            }
            canvas.drawArc(defaultRectF, startAngle, sweepAngle, true, paint)
            if (selected) {
                canvas.restore()
                layoutCount = canvas.save()
                clipCenter(canvas, defaultClipPath)
                // Without this shrink the shared rect would grow every frame and shift the centre
                // getSelectedItem computes from its width.
                expand(defaultRectF, -defaultStrokeWidth * expandWidthFactor)
            }
            startAngle += sweepAngle
        }
        canvas.restoreToCount(layoutCount)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec)
        val height = MeasureSpec.getSize(heightMeasureSpec)
        val size = min(width, height)
        setMeasuredDimension(size, size)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Equal dimensions leave all geometry unchanged, so rebuilding is skipped.
        if (w == oldw && h == oldh) return
        defaultRectF.set(
            outerSpaceDefault,
            outerSpaceDefault,
            w - outerSpaceDefault,
            h - outerSpaceDefault,
        )
        setMinStartAngle(minStartAngle)

        defaultClipPath.reset()
        defaultClipPath.addCircle(
            w * 0.5f,
            h * 0.5f,
            getDefaultClipRadius(),
            Path.Direction.CW,
        )
        selectedClipPath.reset()
        selectedClipPath.addCircle(
            w * 0.5f,
            h * 0.5f,
            (w - outerSpaceDefault * 2 - defaultStrokeWidth * 2 * (1f + expandWidthFactor)) * 0.5f,
            Path.Direction.CW,
        )
        updateItems()
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        if (visibility == View.VISIBLE) {
            if (animateAppearance) {
                // Waits 200 ms before sweeping; if the view is detached by then, the chart is
                // drawn in full instead.
                postDelayed({
                    if (visibility == View.VISIBLE && isAttachedToWindow) {
                        animateSweepAngle()
                    } else {
                        maxSweepAngle = 360f
                    }
                }, 200)
                // Cleared at once so the sweep is scheduled only once per
                // setAnimateAppearance(true).
                animateAppearance = false
            }
        }
    }

    fun setCallback(callback: SelectionListener) {
        this.selectionListener = callback
    }

    fun setItems(items: List<ChartItem>) {
        // ChartItem does not override equals, so a new list holding the same objects counts as
        // equal and is ignored.
        if (sourceItems == items) {
            return
        }
        sourceItems = items
        updateItems()
    }

    fun setNoMinSector() {
        minSectorPercent = 0f
    }

    fun setSelectedItem(id: Int) {
        if (selectedItemId == id) {
            return
        }
        selectedItemId = id
        // Vibration happens only when an item is selected, not when the selection is cleared.
        if (id < 0) selectionListener?.onItemUnselected() else selectionListener?.onItemSelected(id)
        if (id >= 0) {
            vibrate()
        }
        invalidate()
    }

    class SectorItem(
        val item: ChartItem,
        var sweepAngle: Float,
        var startAngle: Float = 0f,
    ) {
        fun containsAngle(angle: Float): Boolean {
            return angle in startAngle..(startAngle + sweepAngle)
        }
    }

    interface SelectionListener {
        fun onItemSelected(id: Int)
        fun onItemUnselected()
    }

    /**
     * fraction is a share of the whole and is multiplied by 360 in updateItems.
     */
    class ChartItem(val id: Int, val fraction: Float, val color: Int)

    companion object {
        private const val MAX_EXPAND_WIDTH_FACTOR = 0.15f
    }
}
