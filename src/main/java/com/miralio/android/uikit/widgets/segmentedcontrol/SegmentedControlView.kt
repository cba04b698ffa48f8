/*
 * A horizontal segmented control that lays its segments out in equal-width slots and paints a
 * rounded highlight behind the selected one. Text and icon segments share one click listener,
 * which turns the tapped child into an index and calls setSelected. Selecting clears every child's
 * selected flag, marks the chosen child, tells the listeners its index and tag, then moves the
 * indicator. The indicator either animates or jumps, and it defers to pre-draw when the child has
 * no size yet. Every layout pass places the indicator on the selected child again. The indicator's
 * position lives in an inner class whose rectangle onDraw paints beneath the children.
 */
package com.miralio.android.uikit.widgets.segmentedcontrol

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.annotation.ColorInt
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.withStyledAttributes
import androidx.core.view.doOnPreDraw
import androidx.core.view.setPadding
import com.miralio.android.uikit.R
import java.util.concurrent.CopyOnWriteArraySet
import kotlin.math.abs
import kotlin.math.roundToLong
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import unnamed.dpToPx
import unnamed.dpToPxf
import unnamed.getColorByAttr
import unnamed.isRtl
import unnamed.setPadding

class SegmentedControlView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ViewGroup(context, attrs) {

    /**
     * A set, so adding the same lambda twice keeps one entry; copy-on-write lets a listener remove
     * itself while being notified.
     */
    private val listeners = CopyOnWriteArraySet<(Int, Any?) -> Unit>()
    private val itemClickListener = OnClickListener { view: View ->
        val index = indexOfChild(view)
        setSelected(index)
    }
    private val selectIndicator: SelectIndicator = SelectIndicator()

    init {
        // ViewGroup skips onDraw by default; without this the indicator would never be painted.
        setWillNotDraw(false)
        val padding = dpToPx(4)
        setPadding(padding)
        minimumHeight = dpToPx(DEFAULT_SEGMENT_HEIGHT)
        background = GradientDrawable().apply {
            cornerRadius = dpToPxf(DEFAULT_BACKGROUND_CORNER_RADIUS)
            setStroke(
                dpToPx(DEFAULT_BACKGROUND_STROKE_WIDTH),
                getColorByAttr(R.attr.color_other_outlined_border),
            )
        }

        context.withStyledAttributes(
            set = attrs,
            attrs = R.styleable.SegmentedControlView,
            defStyleAttr = 0,
            defStyleRes = 0,
        ) {
            // Applied only when the attribute is set; the resource id read is resolved through
            // getColorByAttr, as a theme attribute.
            if (hasValue(R.styleable.SegmentedControlView_uiKitSelectedColor)) {
                val colorResId = getResourceId(
                    R.styleable.SegmentedControlView_uiKitSelectedColor,
                    R.attr.color_neutral_states_selected,
                )
                selectIndicator.setSelectedSegmentColor(getColorByAttr(colorResId))
            }
        }
    }

    fun addIconItem(icon: Drawable, tag: Any? = null) {
        // The wrapper is stretched to the whole slot and takes the clicks, while the 16dp icon
        // stays centered inside it.
        addView(FrameLayout(context).apply {
            addView(AppCompatImageView(context).apply {
                val iconSize = dpToPx(DEFAULT_ICON_SIZE)
                layoutParams = FrameLayout.LayoutParams(
                    iconSize,
                    iconSize,
                    Gravity.CENTER,
                )
                scaleType = ImageView.ScaleType.CENTER_INSIDE
                setImageDrawable(icon)
            })
            this.tag = tag
            setOnClickListener(itemClickListener)
        })
    }

    fun addSelectListener(listener: (Int, Any?) -> Unit) {
        listeners.add(listener)
    }

    fun addTextItem(text: CharSequence, tag: Any? = null) {
        addView(AppCompatTextView(context).apply {
            gravity = Gravity.CENTER
            ellipsize = TextUtils.TruncateAt.END
            maxLines = 1
            setPadding(
                DEFAULT_SEGMENT_TEXT_HORIZONTAL_PADDING,
                dpToPx(DEFAULT_SEGMENT_TEXT_VERTICAL_PADDING),
            )
            setText(text)
            setTextAppearance(R.style.Text_Ui2)
            this.tag = tag
            setOnClickListener(itemClickListener)
        })
    }

    override fun onDraw(canvas: Canvas) {
        selectIndicator.draw(canvas)
    }

    /**
     * Children sit side by side from the start edge. In RTL, child 0 is rightmost: with width 300
     * and paddingStart 4, the first child ends at x = 296 and the rest follow leftward.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        val top = paddingTop
        var selected: View? = null
        if (isRtl) {
            var currentLeft = right - left - paddingStart
            repeat(childCount) {
                val child = getChildAt(it)
                child.layout(
                    currentLeft - child.measuredWidth,
                    top,
                    currentLeft,
                    child.measuredHeight + top,
                )
                currentLeft -= child.measuredWidth
                if (child.isSelected) {
                    selected = child
                }
            }
        } else {
            var currentLeft = paddingStart
            repeat(childCount) {
                val child = getChildAt(it)
                child.layout(
                    currentLeft,
                    top,
                    currentLeft + child.measuredWidth,
                    child.measuredHeight + top,
                )
                currentLeft += child.measuredWidth
                if (child.isSelected) {
                    selected = child
                }
            }
        }

        // After layout the selected child may have moved. A running animation is retargeted
        // (animateTo returns early if the target left is unchanged); otherwise the indicator snaps
        // to the new bounds.
        selected?.let {
            if (selectIndicator.isAnimating()) {
                selectIndicator.animateTo(it)
            } else {
                selectIndicator.jumpTo(it)
            }
        }
    }

    /**
     * Width is split evenly, and integer division drops the remainder. For example, width 308 with
     * 4px padding on each side and 3 children gives 100px slots, and all children are measured
     * EXACTLY to that size.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = resolveWidth(widthMeasureSpec)
        val height = resolveHeight(heightMeasureSpec)
        if (childCount > 0) {
            val segmentWidth = (width - paddingStart - paddingEnd) / childCount
            val childWidth = MeasureSpec.makeMeasureSpec(segmentWidth, MeasureSpec.EXACTLY)
            val segmentHeight = height - paddingTop - paddingBottom
            val childHeight = MeasureSpec.makeMeasureSpec(segmentHeight, MeasureSpec.EXACTLY)
            repeat(childCount) {
                getChildAt(it).measure(childWidth, childHeight)
            }
        }
        setMeasuredDimension(width, height)
    }

    fun removeSelectListener(listener: (Int, Any?) -> Unit) {
        listeners.remove(listener)
    }

    /**
     * An out-of-range index gives a null child, so nothing happens. Selecting the already-selected
     * child is a no-op and fires no listener.
     */
    fun setSelected(index: Int, animate: Boolean = true) {
        getChildAt(index)?.let { view ->
            if (view.isSelected) {
                return
            }

            repeat(childCount) {
                getChildAt(it).isSelected = false
            }

            view.isSelected = true
            // Listeners run before the indicator moves, whether or not it animates.
            notifySelectListeners(index = index, tag = view.tag)
            // A zero size means the child has not been laid out yet. The indicator then snaps on
            // pre-draw, and the animate flag is ignored.
            if (view.width > 0 && view.height > 0) {
                if (animate) {
                    selectIndicator.animateTo(view)
                } else {
                    selectIndicator.jumpTo(view)
                }
            } else {
                view.doOnPreDraw {
                    selectIndicator.jumpTo(view)
                }
            }
        }
    }

    fun setSelectedSegmentColor(@ColorInt color: Int) {
        selectIndicator.setSelectedSegmentColor(color)
    }

    private fun notifySelectListeners(index: Int, tag: Any?) {
        listeners.forEach { listener ->
            listener.invoke(index, tag)
        }
    }

    /**
     * Height never exceeds minimumHeight. With minimum 40dp, AT_MOST 100dp gives 40dp, and EXACTLY
     * 30dp gives 30dp.
     */
    private fun resolveHeight(heightMeasureSpec: Int): Int {
        return when (MeasureSpec.getMode(heightMeasureSpec)) {
            MeasureSpec.UNSPECIFIED -> minimumHeight
            else -> minOf(minimumHeight, MeasureSpec.getSize(heightMeasureSpec))
        }
    }

    /**
     * Takes the offered size in every mode, and the segments divide it.
     */
    private fun resolveWidth(widthMeasureSpec: Int): Int {
        return MeasureSpec.getSize(widthMeasureSpec)
    }

    /**
     * Holds the highlight's rectangle and animates only its horizontal position; its size comes
     * from the last jumpTo.
     */
    private inner class SelectIndicator {

        private val corners = dpToPxf(DEFAULT_INDICATOR_CORNER_RADIUS)
        private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        /**
         * Runs a fraction from 0 to 1; the update listener maps it onto the span from startLeft to
         * endLeft.
         */
        private val animator = ValueAnimator.ofFloat(0f, 1f)
        private var currentLeft = 0f
        private var startLeft = 0f
        private var endLeft = 0f
        private val rect = RectF()

        init {
            paint.color = getColorByAttr(R.attr.color_neutral_states_selected)
            animator.interpolator = FastOutSlowInInterpolator()
            animator.addUpdateListener {
                val valueDiff = endLeft - startLeft
                val value = valueDiff * it.animatedFraction
                currentLeft = startLeft + value
                // Offsetting by the difference slides the rectangle while keeping the width, top
                // and bottom set by jumpTo.
                rect.offset(currentLeft - rect.left, 0f)
                invalidate()
            }
        }

        fun animateTo(view: View) {
            val endLeft = view.left.toFloat()
            if (endLeft == this.endLeft) {
                return // Already anim to this view.
            }

            // Set up target left, animate from current left.
            this.endLeft = endLeft
            // Starting from the live position lets a retarget in mid-animation continue smoothly
            // instead of jumping back.
            startLeft = currentLeft

            // Scale the duration by the moved distance relative to the indicator width.
            animator.cancel()
            val moveWidth = abs(this.endLeft - startLeft)
            val segmentWidth = this.rect.width()
            // Duration is proportional to the distance, capped at one full duration. With a 100px
            // indicator, a 50px move takes 250ms, and anything beyond 100px takes 500ms.
            animator.duration = if (moveWidth > segmentWidth) {
                ANIMATION_DURATION
            } else {
                (ANIMATION_DURATION * moveWidth / segmentWidth).roundToLong()
            }

            animator.start()
        }

        fun draw(canvas: Canvas) {
            canvas.drawRoundRect(
                rect,
                corners,
                corners,
                paint,
            )
        }

        fun isAnimating(): Boolean = animator.isRunning

        /**
         * Stops the animator first so that no pending update moves the rectangle after it has been
         * set. startLeft is left alone because the next animateTo resets it.
         */
        fun jumpTo(view: View) {
            val left = view.left.toFloat()
            animator.cancel()
            currentLeft = left
            endLeft = left
            rect.set(
                left,
                view.top.toFloat(),
                view.right.toFloat(),
                view.bottom.toFloat(),
            )
            invalidate()
        }

        fun setSelectedSegmentColor(@ColorInt color: Int) {
            paint.color = color
            invalidate()
        }
    }

    companion object {
        private const val DEFAULT_BACKGROUND_CORNER_RADIUS = 8
        private const val DEFAULT_BACKGROUND_STROKE_WIDTH = 1
        private const val DEFAULT_ICON_SIZE = 16
        private const val DEFAULT_INDICATOR_CORNER_RADIUS = 4
        private const val DEFAULT_SEGMENT_HEIGHT = 40
        private const val DEFAULT_SEGMENT_TEXT_HORIZONTAL_PADDING = 0
        private const val DEFAULT_SEGMENT_TEXT_VERTICAL_PADDING = 8
        /**
         * Milliseconds; the longest indicator animation, used for moves of one indicator width or
         * more.
         */
        private const val ANIMATION_DURATION = 500L
    }

}
