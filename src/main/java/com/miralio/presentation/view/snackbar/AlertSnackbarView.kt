package com.miralio.presentation.view.snackbar

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.OvershootInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import com.miralio.android.uikit.widgets.alerts.AlertType
import com.google.android.material.snackbar.ContentViewCallback
import unnamed.AlertSnackbarBinding

class AlertSnackbarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
): ConstraintLayout(context, attrs, defStyleAttr), ContentViewCallback {

    /**
     * Passing this as the root attaches the inflated layout's children directly to this view.
     */
    private val binding: AlertSnackbarBinding = AlertSnackbarBinding.inflate(LayoutInflater.from(context), this)


    init {
        // Lets children draw into this view's padding instead of being cut off at it.
        clipToPadding = false
    }

    /**
     * Animates Snack in Easing it with @link{OvershootInterpolator} Opacity from 0 to 1.
     */
    override fun animateContentIn(delay: Int, duration: Int) {
        startAlphaAnimation(0f, 1f, duration)
    }

    /**
     * Animates Snack out Easing it Opacity with @link{OvershootInterpolator} from 1 to 0.
     */
    override fun animateContentOut(delay: Int, duration: Int) {
        startAlphaAnimation(1f, 0f, duration)
    }

    /**
     * Set SnackBar title.
     */
    fun setTitle(text: CharSequence) {
        binding.alertView.title = text
    }

    /**
     * Set SnackBar type.
     */
    fun setType(type: AlertType) {
        binding.alertView.type = type
    }

    /**
     * Apply animation with OvershootInterpolator for transparent View.
     * @param from from as Float.
     * @param to to as Float.
     */
    private fun startAlphaAnimation(from: Float, to: Float, duration: Int) {
        // Fades this whole view, so the alert content inside changes opacity together.
        ObjectAnimator.ofFloat(this@AlertSnackbarView, View.ALPHA, from, to).apply {
            // The overshoot curve runs past the target value before settling back on it.
            interpolator = OvershootInterpolator()
            // Snackbar passes milliseconds as Int; ObjectAnimator takes a Long.
            this.duration = duration.toLong()
            start()
        }
    }
}
