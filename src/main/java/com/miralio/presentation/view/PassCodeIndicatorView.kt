package com.miralio.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.miralio.android.auth.R

/**
 * Row of dots above the passcode keyboard: as many filled dots as digits typed; all dots turn red
 * after a wrong code until the next digit.
 */
class PassCodeIndicatorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private var selected = 0

    init {
        orientation = HORIZONTAL
        setLength(PassKeyboardView.MAX_LENGTH)
    }

    fun setLength(length: Int) {
        removeAllViews()
        val size = (14 * resources.displayMetrics.density).toInt()
        val margin = (8 * resources.displayMetrics.density).toInt()
        repeat(length) {
            addView(ImageView(context), LayoutParams(size, size).apply { setMargins(margin, 0, margin, 0) })
        }
        draw(R.drawable.auth_pin_dot_filled)
    }

    fun setSelectedCount(count: Int) {
        selected = count.coerceIn(0, childCount)
        draw(R.drawable.auth_pin_dot_filled)
    }

    fun onWrongCode() {
        selected = childCount
        draw(R.drawable.auth_pin_dot_wrong)
        selected = 0
    }

    /** Empties the row; [animate] fades it in again, as for a new entry step. */
    fun reset(animate: Boolean = false) {
        selected = 0
        draw(R.drawable.auth_pin_dot_filled)
        if (animate) {
            alpha = 0f
            animate().alpha(1f).setDuration(300L).start()
        }
    }

    private fun draw(filled: Int) {
        for (i in 0 until childCount) {
            (getChildAt(i) as ImageView).setImageResource(if (i < selected) filled else R.drawable.auth_pin_dot_empty)
        }
    }
}
