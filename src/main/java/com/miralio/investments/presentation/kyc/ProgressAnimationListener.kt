/*
 * Animator callback that moves a progress bar and a step counter together. Each frame's integer
 * value goes straight to the bar. It is then divided by multiply to show whole steps over
 * state.allSteps in the fragment's progressBarTextView, if the fragment still has a view.
 */
package com.miralio.investments.presentation.kyc

import android.animation.ValueAnimator
import android.widget.ProgressBar
import android.widget.TextView
import com.miralio.investments.R
import unnamed.KycPermissionsViewModel.KycState

class ProgressAnimationListener(
    private val progressBar: ProgressBar,
    private val multiply: Int,
    private val fragment: KycStatusFragment,
    private val state: KycState
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) {
        // The cast holds only for animators built with ValueAnimator.ofInt, as in
        // KycStatusFragment.updateProgress.
        val animatedValue = animator.animatedValue as Int
        progressBar.progress = animatedValue

        // The view may already be gone while the animation is still running
        fragment.view?.findViewById<TextView>(R.id.progressBarTextView)?.let {
            // Integer division rounds down, so with multiply 100 a value of 199 still shows 1/4
            // until it reaches 200.
            val progress = animatedValue / multiply
            it.text = "${progress}/${state.allSteps}"
        }
    }
}
