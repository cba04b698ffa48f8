/*
 * Renders a KYC status card from two view model streams and wires up its buttons. bind observes
 * getState(true). On each emission it toggles the wait container and calls updateProgress to size
 * and animate the step bar. It then runs an if/else chain over the state flags to set the status
 * label, colors, day-count text, description and action button. A second observer on
 * dataLoadingLiveData switches between the wait, error and content containers. Both observers
 * write to the wait and error containers, so whichever emits last decides them. Clicks go to
 * RetryClickListener, CardClickListener and viewModel.withAllPermissions.
 */
package com.miralio.investments.presentation.kyc

import android.animation.LayoutTransition
import android.animation.ValueAnimator
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.miralio.investments.R
import com.miralio.presentation.mvvm.MvvmFragment
import com.google.android.material.button.MaterialButton
import unnamed.KycPermissionsViewModel
import unnamed.KycPermissionsViewModel.KycState
import unnamed.LiveDataObserver
import unnamed.LoadState2 as LoadState
import unnamed.LoadState2.Error as ErrorState
import unnamed.ThemeColors
import unnamed.setVisible
import unnamed.setVisibleOrGone

/**
 * Views are looked up with requireView() each time rather than cached, so every lookup here
 * depends on the fragment currently having its view.
 */
class KycStatusFragment : MvvmFragment<KycPermissionsViewModel>() {

    override fun getLayoutResource() = R.layout.fragment_kyc_status

    override val screenName: String = "kyc_status"

    override fun getViewModelType() = KycPermissionsViewModel::class.java

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Every lookup in here goes through requireView(), which throws when there is no view, so this
     * must run after the layout has been inflated.
     */
    override fun bind(viewModel: KycPermissionsViewModel) {

        // Animate layout transitions when something changes in the layout
        requireView().findViewById<FrameLayout>(R.id.kycStatusCardView).layoutTransition.enableTransitionType(LayoutTransition.CHANGING)

        // The observer is bound to viewLifecycleOwner, so its callbacks stop once the view is
        // destroyed and the requireView() calls inside do not run without a view.
        viewModel.getState(true).observe(viewLifecycleOwner, object : LiveDataObserver<KycState?> {
            override fun onChanged(state: KycState?) {
                // Every emission, including null, hides the error container; the load-state
                // observer further down may show it again.
                requireView().findViewById<LinearLayout>(R.id.errorContainer).setVisibleOrGone(false)
                // A null state means there is nothing to show yet, so the wait container stays up
                // and the callback returns before touching the card.
                requireView().findViewById<ConstraintLayout>(R.id.waitContainer).setVisibleOrGone(state == null)

                state ?: return

                // This is called for every non-null emission, so whenever steps remain, each
                // emission starts a fresh progress animation from zero.
                updateProgress(state)

                // isPassed is checked before any other flag, so the grace-period and day-count
                // logic is reached only when it is false.
                if (state.isPassed) {
                    // COMPLETED
                    requireView().findViewById<MaterialButton>(R.id.actionButton).setVisibleOrGone(false)
                    requireView().findViewById<TextView>(R.id.gracePeriodTextView).setVisibleOrGone(false)
                    requireView().findViewById<TextView>(R.id.progressBarTextView).setVisibleOrGone(false)
                    // These calls run after updateProgress, so for a passed state the icon shows
                    // and the counter hides even when the passed and total step counts differ.
                    requireView().findViewById<ImageView>(R.id.progressBarIconView).setVisibleOrGone(true)
                    requireView().findViewById<TextView>(R.id.subTitleTextView).setText(R.string.kyc_status_description_passed)
                    requireView().findViewById<TextView>(R.id.statusTextView).setText(R.string.kyc_status_label_verified)
                    // The verified label uses the theme accent color, while every other branch
                    // uses either colorNegative or textColorSecondary.
                    requireView().findViewById<TextView>(R.id.statusTextView).setTextColor(ThemeColors.getColorAccent(requireContext()))
                } else {
                    // UNVERIFIED (WITH GRACE PERIOD CASE)
                    requireView().findViewById<MaterialButton>(R.id.actionButton).setVisibleOrGone(true)
                    // Views are reused across emissions. The action button, grace text and counter
                    // are made visible again here before the cases below hide what they don't use.
                    // Without this, a view hidden by an earlier state would stay hidden.
                    requireView().findViewById<TextView>(R.id.gracePeriodTextView).setVisibleOrGone(true)
                    requireView().findViewById<TextView>(R.id.progressBarTextView).setVisibleOrGone(true)
                    requireView().findViewById<ImageView>(R.id.progressBarIconView).setVisibleOrGone(false)
                    requireView().findViewById<TextView>(R.id.statusTextView).setText(R.string.kyc_status_label_unverified)
                    // Both colors are resolved from theme attributes through the current context,
                    // so they follow whatever theme is active.
                    val colorNegative = ThemeColors.getColor(requireContext(), R.attr.colorNegative)
                    val colorText = ThemeColors.getColor(requireContext(), R.attr.textColorSecondary)
                    // Transition days take priority over grace days, and 0 is used when both are
                    // null. For example, transition null with grace 5 gives 5, while transition 2
                    // with grace 5 gives 2.
                    val days = state.transitionPeriodDaysLeft ?: state.gracePeriodDaysLeft ?: 0
                    // Within each group the checks run in order and the first true flag wins. A
                    // state that is both rejected and pending is therefore rendered as rejected,
                    // both inside and outside the grace period.
                    if (state.isGracePeriod) {
                        if (state.isRejected) {
                            // GRACE REJECTED
                            requireView().findViewById<TextView>(R.id.statusTextView).setTextColor(colorText)
                            // days is passed twice: first to pick the plural form, then as the
                            // format argument. For example, 1 selects the singular form and fills
                            // in 1.
                            requireView().findViewById<TextView>(R.id.gracePeriodTextView).text = resources.getQuantityString(R.plurals.kyc_status_grace_period_started, days, days)
                            requireView().findViewById<TextView>(R.id.gracePeriodTextView).setTextColor(colorText)
                            requireView().findViewById<TextView>(R.id.subTitleTextView).setText(R.string.kyc_status_description_grace_period_rejected)
                            requireView().findViewById<MaterialButton>(R.id.actionButton).setText(R.string.kyc_button_complete)
                        } else if (state.isPendingAll) {
                            // GRACE PENDING ALL
                            requireView().findViewById<TextView>(R.id.statusTextView).setTextColor(colorText)
                            requireView().findViewById<TextView>(R.id.gracePeriodTextView).text = resources.getQuantityString(R.plurals.kyc_status_grace_period_started, days, days)
                            requireView().findViewById<TextView>(R.id.gracePeriodTextView).setTextColor(colorText)
                            requireView().findViewById<TextView>(R.id.subTitleTextView).setText(R.string.kyc_status_description_grace_period_pending_all)
                            // Both pending cases hide the action button that was made visible
                            // above, so no action is offered while pending.
                            requireView().findViewById<MaterialButton>(R.id.actionButton).setVisibleOrGone(false)
                        } else if (state.isPending) {
                            // GRACE PENDING
                            requireView().findViewById<TextView>(R.id.statusTextView).setTextColor(colorText)
                            requireView().findViewById<TextView>(R.id.gracePeriodTextView).text = resources.getQuantityString(R.plurals.kyc_status_grace_period_started, days, days)
                            requireView().findViewById<TextView>(R.id.gracePeriodTextView).setTextColor(colorText)
                            requireView().findViewById<TextView>(R.id.subTitleTextView).setText(R.string.kyc_status_description_grace_period_pending)
                            requireView().findViewById<MaterialButton>(R.id.actionButton).setVisibleOrGone(false)
                        } else {
                            // GRACE INCOMPLETE
                            requireView().findViewById<TextView>(R.id.statusTextView).setTextColor(colorNegative)
                            // Within the grace period, only the incomplete case colors the status
                            // and day text with colorNegative.
                            requireView().findViewById<TextView>(R.id.gracePeriodTextView).text = resources.getQuantityString(R.plurals.kyc_status_grace_period_started, days, days)
                            requireView().findViewById<TextView>(R.id.gracePeriodTextView).setTextColor(colorNegative)
                            requireView().findViewById<TextView>(R.id.subTitleTextView).setText(R.string.kyc_status_description_grace_period_incomplete)
                            requireView().findViewById<MaterialButton>(R.id.actionButton).setText(R.string.kyc_button_complete)
                        }
                    } else {
                        // Outside the grace period, not started and started are checked first, so
                        // they win over any expired, rejected, pending or alert flag set at the
                        // same time.
                        if (state.isNotStarted) {
                            // NOT STARTED
                            requireView().findViewById<TextView>(R.id.statusTextView).setTextColor(colorText)
                            // These two cases hide the day text instead of filling it, so days is
                            // not shown for them.
                            requireView().findViewById<TextView>(R.id.gracePeriodTextView).setVisibleOrGone(false)
                            requireView().findViewById<TextView>(R.id.subTitleTextView).setText(R.string.kyc_status_description_not_started)
                            // The button label differs per case (verify, continue, complete,
                            // unblock), but the click handler set below is the same for all of
                            // them.
                            requireView().findViewById<MaterialButton>(R.id.actionButton).setText(R.string.kyc_button_verify)
                        } else if (state.isStarted) {
                            // STARTED
                            requireView().findViewById<TextView>(R.id.statusTextView).setTextColor(colorText)
                            requireView().findViewById<TextView>(R.id.gracePeriodTextView).setVisibleOrGone(false)
                            requireView().findViewById<TextView>(R.id.subTitleTextView).setText(R.string.kyc_status_description_started)
                            requireView().findViewById<MaterialButton>(R.id.actionButton).setText(R.string.kyc_button_continue)
                        } else if (state.isExpired) {
                            // EXPIRED
                            requireView().findViewById<TextView>(R.id.statusTextView).setTextColor(colorNegative)
                            // Expired and alert use the expired plural rather than the started
                            // one, with the same days value.
                            requireView().findViewById<TextView>(R.id.gracePeriodTextView).text = resources.getQuantityString(R.plurals.kyc_status_grace_period_expired, days, days)
                            requireView().findViewById<TextView>(R.id.gracePeriodTextView).setTextColor(colorNegative)
                            requireView().findViewById<TextView>(R.id.subTitleTextView).setText(R.string.kyc_status_description_expired)
                            requireView().findViewById<MaterialButton>(R.id.actionButton).setText(R.string.kyc_button_unblock)
                        } else if (state.isRejected) {
                            // Rejected outside the grace period shows the same day text color and
                            // button label as the grace rejected case, with its own description.
                            requireView().findViewById<TextView>(R.id.statusTextView).setTextColor(colorText)
                            requireView().findViewById<TextView>(R.id.gracePeriodTextView).text = resources.getQuantityString(R.plurals.kyc_status_grace_period_started, days, days)
                            requireView().findViewById<TextView>(R.id.gracePeriodTextView).setTextColor(colorText)
                            requireView().findViewById<TextView>(R.id.subTitleTextView).setText(R.string.kyc_status_description_rejected)
                            requireView().findViewById<MaterialButton>(R.id.actionButton).setText(R.string.kyc_button_complete)
                        } else if (state.isPendingAll) {
                            // PENDING ALL
                            requireView().findViewById<TextView>(R.id.statusTextView).setTextColor(colorText)
                            requireView().findViewById<TextView>(R.id.gracePeriodTextView).text = resources.getQuantityString(R.plurals.kyc_status_grace_period_started, days, days)
                            requireView().findViewById<TextView>(R.id.gracePeriodTextView).setTextColor(colorText)
                            requireView().findViewById<TextView>(R.id.subTitleTextView).setText(R.string.kyc_status_description_pending_all)
                            requireView().findViewById<MaterialButton>(R.id.actionButton).setVisibleOrGone(false)
                        } else if (state.isPending) {
                            // PENDING
                            requireView().findViewById<TextView>(R.id.statusTextView).setTextColor(colorText)
                            requireView().findViewById<TextView>(R.id.gracePeriodTextView).text = resources.getQuantityString(R.plurals.kyc_status_grace_period_started, days, days)
                            requireView().findViewById<TextView>(R.id.gracePeriodTextView).setTextColor(colorText)
                            requireView().findViewById<TextView>(R.id.subTitleTextView).setText(R.string.kyc_status_description_pending)
                            requireView().findViewById<MaterialButton>(R.id.actionButton).setVisibleOrGone(false)
                        } else if (state.isAlert) {
                            // ALERT
                            requireView().findViewById<TextView>(R.id.statusTextView).setTextColor(colorNegative)
                            requireView().findViewById<TextView>(R.id.gracePeriodTextView).text = resources.getQuantityString(R.plurals.kyc_status_grace_period_expired, days, days)
                            requireView().findViewById<TextView>(R.id.gracePeriodTextView).setTextColor(colorNegative)
                            requireView().findViewById<TextView>(R.id.subTitleTextView).setText(R.string.kyc_status_description_alert)
                            requireView().findViewById<MaterialButton>(R.id.actionButton).setText(R.string.kyc_button_complete)
                        } else {
                            // This is the fallback for a state that matches none of the flags
                            // above, and it renders exactly like the started case.
                            requireView().findViewById<TextView>(R.id.statusTextView).setTextColor(colorText)
                            requireView().findViewById<TextView>(R.id.gracePeriodTextView).setVisibleOrGone(false)
                            requireView().findViewById<TextView>(R.id.subTitleTextView).setText(R.string.kyc_status_description_started)
                            requireView().findViewById<MaterialButton>(R.id.actionButton).setText(R.string.kyc_button_continue)
                        }
                    }
                }
            }
        })

        // Retry delegates to RetryClickListener, which calls getState(true) again and does not use
        // its return value.
        requireView().findViewById<MaterialButton>(R.id.retryButton).setOnClickListener(RetryClickListener(viewModel))
        requireView().findViewById<MaterialButton>(R.id.actionButton).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // Whatever label the button shows, a click calls withAllPermissions with the
                // hosting activity.
                viewModel.withAllPermissions(requireActivity())
            }
        })
        // Tapping the card itself navigates through the view model's router, via
        // CardClickListener.
        requireView().findViewById<FrameLayout>(R.id.kycStatusCardView).setOnClickListener(CardClickListener(viewModel))
        // This drives the three containers from the loading state, independently of the KYC state
        // observer above, which also writes to the wait and error containers.
        viewModel.dataLoadingLiveData.observe(viewLifecycleOwner, object : LiveDataObserver<LoadState?> {
            override fun onChanged(state: LoadState?) {
                when (state) {
                    // Loading hides the error and content and shows only the wait container;
                    // kycContainer uses setVisible here rather than setVisibleOrGone.
                    LoadState.LOADING -> {
                        requireView().findViewById<LinearLayout>(R.id.errorContainer).setVisibleOrGone(false)
                        requireView().findViewById<ConstraintLayout>(R.id.kycContainer).setVisible(false)
                        requireView().findViewById<ConstraintLayout>(R.id.waitContainer).setVisibleOrGone(true)
                    }

                    is ErrorState -> {
                        // On error the content container stays visible alongside the error
                        // container, and the wait container is hidden even if the state observer
                        // showed it for a null state.
                        requireView().findViewById<LinearLayout>(R.id.errorContainer).setVisibleOrGone(true)
                        requireView().findViewById<ConstraintLayout>(R.id.waitContainer).setVisibleOrGone(false)
                        requireView().findViewById<ConstraintLayout>(R.id.kycContainer).setVisibleOrGone(true)
                    }

                    else -> {
                        // Any other value, including null, is treated as loaded and shows only the
                        // content.
                        requireView().findViewById<LinearLayout>(R.id.errorContainer).setVisibleOrGone(false)
                        requireView().findViewById<ConstraintLayout>(R.id.waitContainer).setVisibleOrGone(false)
                        requireView().findViewById<ConstraintLayout>(R.id.kycContainer).setVisibleOrGone(true)
                    }
                }
            }
        })
    }


    /**
     * Sets up the step bar for the given state. When steps remain, it animates from zero up to the
     * passed count, not from the previously shown value.
     */
    private fun updateProgress(state: KycState) {
        // Uses view? instead of requireView(), so a call made without a view returns quietly
        // instead of throwing.
        val progressBar = view?.findViewById<ProgressBar>(R.id.progressBar)

        if (progressBar == null) {
            return
        }
        // When all steps are done, including 0 of 0, there is no animation. Max becomes the step
        // count, progress is set to the same count, and the icon replaces the counter.
        if (state.allSteps == state.passedSteps) {
            progressBar.max = state.allSteps
            progressBar.progress = state.allSteps

            requireView().findViewById<ImageView>(R.id.progressBarIconView).setVisible(true)
            requireView().findViewById<TextView>(R.id.progressBarTextView).setVisible(false)
            return
        }

        // For smooth animation 1/4 -> 2/4 -> 3/4 -> 4/4
        val maxValue = state.allSteps * 100
        // Both values are scaled by 100 so the bar moves in 100 ticks per step. For example, 2 of
        // 4 steps gives a max of 400 and an animation from 0 to 200.
        val newValue = state.passedSteps * 100

        // Progress is not set here; the animator's updates set it, starting from 0.
        progressBar.max = maxValue

        // The counter replaces the icon while steps remain; the status branches in bind run
        // afterwards and may change both again.
        requireView().findViewById<ImageView>(R.id.progressBarIconView).setVisible(false)
        requireView().findViewById<TextView>(R.id.progressBarTextView).setVisible(true)

        // Each frame goes to ProgressAnimationListener, which divides by the 100 passed here to
        // print whole steps. That divisor must match the factor used for maxValue and newValue.
        ValueAnimator.ofInt(0, newValue).apply {
            addUpdateListener(ProgressAnimationListener(progressBar, 100, this@KycStatusFragment, state))
            interpolator = AccelerateDecelerateInterpolator()
            // The animation runs for 800 ms and eases in and out via the accelerate-decelerate
            // interpolator.
            duration = 800
        }.start()
    }
}
