/*
 * Runs an endless alpha pulse on this layout while it is attached and visible. The pulse starts on
 * attach and on becoming visible, and is cancelled on hiding or detach.
 */
package com.miralio.presentation.view

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * A placeholder shown while content loads: it pulses gently while it is visible on screen.
 */
open class ShimmerLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Alpha goes from 1 to 0.4 in 800 ms and back, so one full pulse takes 1.6 s.
     */
    private val pulse: ObjectAnimator = ObjectAnimator.ofFloat(this, "alpha", 1f, 0.4f).apply {
        duration = 800L
        repeatMode = ValueAnimator.REVERSE
        repeatCount = ValueAnimator.INFINITE
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (visibility == VISIBLE) pulse.start()
    }

    override fun onVisibilityChanged(changedView: android.view.View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        // The start is also checked against attachment, so a visibility change while detached does
        // not leave the pulse running.
        if (visibility == VISIBLE && isAttachedToWindow) pulse.start() else pulse.cancel()
    }

    override fun onDetachedFromWindow() {
        // The pulse is cancelled before the view leaves the window, so it does not keep animating
        // a detached view.
        pulse.cancel()
        super.onDetachedFromWindow()
    }
}
