/*
 * Nested scroll container that takes vertical scrolls and flings from a child RecyclerView while
 * this view can still scroll down, or once the list is back at its top. Nested-scroll start and
 * stop callbacks drive one last-state field, so listeners hear only idle/scrolling transitions.
 * Touch handling can be switched off, and an optional predicate can force interception.
 */
package com.miralio.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

open class NestedScrollViewExtended @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : NestedScrollView(context, attrs, defStyleAttr) {

    enum class ScrollState {
        IDLE,
        SCROLLING
    }

    fun interface ScrollStateListener {
        fun onIdleState(state: ScrollState)
    }

    /**
     * The set is backed by a concurrent map, so listeners can add or remove themselves during
     * notification without an exception. Registering the same listener twice keeps one entry.
     */
    private val listeners: MutableSet<ScrollStateListener> =
        Collections.newSetFromMap(ConcurrentHashMap())

    private var lastScrollingState: ScrollState =
        ScrollState.IDLE

    private var interceptTouchEventListener: ((MotionEvent) -> Boolean)? =
        null

    override fun onNestedPreFling(target: View, velocityX: Float, velocityY: Float): Boolean {
        // An upward fling (negative velocity) goes to this view only once the list is at its top.
        // A downward fling goes here while this view can still scroll down. Any other target or
        // case gets the default handling.
        return if (target is RecyclerView && (velocityY < 0 && isRvScrolledToTop(target) || velocityY > 0 && !isNsvScrolledToBottom(
                this
            ))
        ) {
            fling(velocityY.toInt())
            true
        } else {
            super.onNestedPreFling(target, velocityX, velocityY)
        }
    }

    override fun onNestedPreScroll(target: View, dx: Int, dy: Int, consumed: IntArray) {
        // This is the fling rule applied per scroll step. For example, dy = 30 while this view can
        // still scroll down scrolls it by 30 and reports all 30 as consumed, leaving nothing for
        // the RecyclerView.
        if (target is RecyclerView && (dy < 0 && isRvScrolledToTop(target) || dy > 0 && !isNsvScrolledToBottom(
                this
            ))
        ) {
            scrollBy(0, dy)
            consumed[1] = dy
        } else {
            super.onNestedPreScroll(target, dx, dy, consumed)
        }
    }


    private fun isNsvScrolledToBottom(nsv: NestedScrollView) = !nsv.canScrollVertically(1)
    /**
     * An empty adapter counts as being at the top. Otherwise item 0 must be the first visible item
     * with its top edge at 0. The layout manager is cast to LinearLayoutManager.
     */
    private fun isRvScrolledToTop(rv: RecyclerView) =
        rv.adapter?.itemCount == 0 || (rv.layoutManager as LinearLayoutManager).let { llm ->
            if (llm.findFirstVisibleItemPosition() == 0) {
                val firstVisibleView = llm.findViewByPosition(0)
                firstVisibleView != null && firstVisibleView.top == 0
            } else false
        }

    override fun hasOverlappingRendering(): Boolean {
        return false
    }

    /**
     * Listeners are notified before the new state is stored, and only when the state changes, so
     * back-to-back stop calls produce a single IDLE event.
     */
    private fun setScrollingState(state: ScrollState) {
        if (lastScrollingState != state) {
            listeners.forEach {
                it.onIdleState(state)
            }

            lastScrollingState = state
        }
    }

    fun addScrollStateListener(listener: ScrollStateListener) {
        listeners.add(listener)
    }

    fun isIddle(): Boolean =
        lastScrollingState == ScrollState.IDLE

    override fun startNestedScroll(axes: Int, type: Int): Boolean {
        setScrollingState(ScrollState.SCROLLING)

        return super.startNestedScroll(axes, type)
    }

    override fun stopNestedScroll() {
        super.stopNestedScroll()

        setScrollingState(ScrollState.IDLE)
    }

    override fun onStopNestedScroll(target: View, type: Int) {
        super.onStopNestedScroll(target, type)

        setScrollingState(ScrollState.IDLE)
    }

    override fun stopNestedScroll(type: Int) {
        super.stopNestedScroll(type)

        setScrollingState(ScrollState.IDLE)
    }

    fun removeScrollStateListener(listener: ScrollStateListener) {
        listeners.remove(listener)
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean =
        isScrollEnabled && super.onTouchEvent(ev)

    var isScrollEnabled: Boolean = true


    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // The listener is consulted even when scrolling is disabled
        val intercepted = interceptTouchEventListener?.invoke(ev) ?: false
        return isScrollEnabled && (intercepted || super.onInterceptTouchEvent(
            ev
        ))
    }

    /**
     * Sets an additional listener for touch event interception:
     * if it returns true and scrolling is enabled, this view intercepts the touch event
     */
    fun setInterceptTouchEventListener(listener: ((MotionEvent) -> Boolean)?) {
        this.interceptTouchEventListener = listener
    }
}
