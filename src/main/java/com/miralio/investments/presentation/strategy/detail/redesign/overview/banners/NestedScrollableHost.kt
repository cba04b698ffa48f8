package com.miralio.investments.presentation.strategy.detail.redesign.overview.banners

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.FrameLayout
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs

/**
 * Layout that wraps a ViewPager2 placed inside another scrollable container. While a gesture runs
 * along the pager's orientation and the pager can still scroll in that direction, parents are not
 * allowed to intercept the touch events.
 */
class NestedScrollableHost @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private val touchSlop: Int
    private var initialX = 0f
    private var initialY = 0f
    private val childPager: ViewPager2?
        private get() {
            // Only the first direct ViewPager2 child counts, and it is looked up again on every
            // access.
            return (0 until childCount).asSequence().map { getChildAt(it) }.filterIsInstance<ViewPager2>()
                .firstOrNull()
        }

    init {
        touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    }

    private fun canChildScroll(orientation: Int, delta: Float): Boolean {
        val childPager = childPager ?: return false
        // Negated because a finger moving left (dx = -30) needs the content to scroll right, which
        // is direction 1. Delta is nonzero here because the slop was already exceeded.
        val direction = -delta.signToInt()
        return if (orientation == ViewPager2.ORIENTATION_HORIZONTAL) {
            childPager.canScrollHorizontally(direction)
        } else {
            childPager.canScrollVertically(direction)
        }
    }

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        // Without a pager child, parents are never asked to hold off interception.
        val childPager = childPager ?: return super.onInterceptTouchEvent(e)
        when (e.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                initialX = e.x
                initialY = e.y
                // Claim the gesture at once so a parent cannot take it before the slop is crossed.
                parent.requestDisallowInterceptTouchEvent(true)
            }
            // Release on up and cancel so the next gesture starts with parents free to intercept.
            MotionEvent.ACTION_UP -> parent.requestDisallowInterceptTouchEvent(false)
            MotionEvent.ACTION_MOVE -> {
                val dx = e.x - initialX
                val dy = e.y - initialY
                val isVpHorizontal = childPager.orientation == ViewPager2.ORIENTATION_HORIZONTAL

                val absDx = abs(dx)
                val absDy = abs(dy)
                // Movement along the pager's orientation is still below the touch slop
                if (if (isVpHorizontal) !(absDx > touchSlop) else !(absDy > touchSlop)) {
                    // Movement across the pager's orientation has passed the slop, so parents may intercept
                    if ((if (isVpHorizontal) absDy else absDx) > touchSlop) {
                        parent.requestDisallowInterceptTouchEvent(false)
                    }
                    return super.onInterceptTouchEvent(e)
                }
                // Gesture is parallel, query child if movement in that direction is possible
                // If child can scroll, disallow all parents to intercept
                if (isVpHorizontal) {
                    // The drag must be mostly horizontal. At the last page canChildScroll returns
                    // false, so the parent may take over the gesture.
                    val allowed = absDx > absDy && canChildScroll(ViewPager2.ORIENTATION_HORIZONTAL, dx)
                    parent.requestDisallowInterceptTouchEvent(allowed)
                } else {
                    val allowed = absDy > absDx && canChildScroll(ViewPager2.ORIENTATION_VERTICAL, dy)
                    parent.requestDisallowInterceptTouchEvent(allowed)
                }
            }
            MotionEvent.ACTION_CANCEL -> parent.requestDisallowInterceptTouchEvent(false)
        }
        return super.onInterceptTouchEvent(e)
    }

    private fun Float.signToInt(): Int = if (this > 0f) 1 else if (this < 0f) -1 else 0
}
