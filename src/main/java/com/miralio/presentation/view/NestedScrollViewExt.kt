/*
 * A NestedScrollView that scrolls itself ahead of an inner RecyclerView, reports scrolling and
 * idle transitions to listeners, and can turn off touch scrolling. The nested pre-scroll and
 * pre-fling hooks take the motion themselves in two cases: the list is at its top and the motion
 * is upward, or this view can still move downward. Otherwise the standard nested handling applies.
 * Nested scroll start and stop go through setScrollingState, which notifies listeners only when
 * the state changes.
 */
package com.miralio.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import unnamed.SetFactory

open class NestedScrollViewExt @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : NestedScrollView(context, attrs, defStyleAttr) {
    enum class ScrollingState {
        IDLE,
        SCROLLING
    }

    interface ScrollStateListener {
        fun onIdleState(state: ScrollingState)
    }

    /**
     * Registered listeners receive both SCROLLING and IDLE, each through onIdleState.
     */
    private val listeners = SetFactory.newSet<ScrollStateListener>()
    private var lastScrollingState = ScrollingState.IDLE

    /**
     * Only the two touch handlers read this flag; nested scrolls and flings from children and
     * scrollBy calls still move the view.
     */
    private var scrollEnabled = true

    fun isScrollEnabled() = scrollEnabled

    fun setScrollEnabled(isScrollEnabled: Boolean) {
        this.scrollEnabled = isScrollEnabled
    }

    override fun hasOverlappingRendering(): Boolean = false

    // The outer view takes the fling while the inner list is at its top or the outer view can still scroll down.
    override fun onNestedPreFling(target: View, velocityX: Float, velocityY: Float): Boolean =
        if (target is RecyclerView &&
            (velocityY < 0 && isRvScrolledToTop(target) ||
                    velocityY > 0 && !isNsvScrolledToBottom(this))
        ) {
            fling(velocityY.toInt())
            true
        } else {
            super.onNestedPreFling(target, velocityX, velocityY)
        }

    override fun onNestedPreScroll(target: View, dx: Int, dy: Int, consumed: IntArray) {
        // dy < 0 is upward. Setting consumed[1] to the whole dy tells the child the motion is
        // used, so the list itself does not scroll it.
        if (target is RecyclerView &&
            (dy < 0 && isRvScrolledToTop(target) || dy > 0 && !isNsvScrolledToBottom(this))
        ) {
            scrollBy(0, dy)
            consumed[1] = dy
        } else {
            super.onNestedPreScroll(target, dx, dy, consumed)
        }
    }

    override fun startNestedScroll(axes: Int, type: Int): Boolean {
        setScrollingState(ScrollingState.SCROLLING)
        return super.startNestedScroll(axes, type)
    }

    /**
     * Every stop variant, whether this view's own or as parent of a child, returns the state to
     * IDLE.
     */
    override fun stopNestedScroll() {
        super.stopNestedScroll()
        setScrollingState(ScrollingState.IDLE)
    }

    override fun stopNestedScroll(type: Int) {
        super.stopNestedScroll(type)
        setScrollingState(ScrollingState.IDLE)
    }

    override fun onStopNestedScroll(target: View, type: Int) {
        super.onStopNestedScroll(target, type)
        setScrollingState(ScrollingState.IDLE)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean =
        scrollEnabled && super.onInterceptTouchEvent(ev)

    override fun onTouchEvent(ev: MotionEvent): Boolean =
        scrollEnabled && super.onTouchEvent(ev)

    private fun isNsvScrolledToBottom(nsv: NestedScrollView) =
        !nsv.canScrollVertically(1)

    private fun isRvScrolledToTop(rv: RecyclerView): Boolean {
        // An empty adapter counts as at the top; a null adapter falls through to the layout
        // manager check.
        return if (rv.adapter != null && rv.adapter!!.itemCount == 0) {
            true
        } else {
            // A missing or non-linear layout manager makes this cast throw. The list counts as at
            // the top only when item 0 is visible with its top exactly at 0, so a top padding or
            // offset keeps this false.
            val lm = rv.layoutManager as LinearLayoutManager
            lm.findFirstVisibleItemPosition() == 0 &&
                    lm.findViewByPosition(0)?.top == 0
        }
    }

    private fun setScrollingState(state: ScrollingState) {
        // Repeated calls with the same state are dropped. The field changes only after listeners
        // run, so a listener calling isIddle still sees the previous state.
        if (lastScrollingState == state) return
        listeners.forEach {
            it.onIdleState(state)
        }
        lastScrollingState = state
    }

    /**
     * True before any nested scroll starts, since the state begins as IDLE.
     */
    fun isIddle() = lastScrollingState == ScrollingState.IDLE

    fun addScrollStateListener(listener: ScrollStateListener) {
        listeners.add(listener)
    }

    fun removeScrollStateListener(listener: ScrollStateListener) {
        listeners.remove(listener)
    }
}
