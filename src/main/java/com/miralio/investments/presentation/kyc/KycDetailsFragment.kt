/*
 * Shows the user's identity-verification progress as a header, a step counter with a progress bar,
 * and one row per verification step. `bind` sets up the toolbar and then observes the view model's
 * state LiveData. For each non-null state it sets the header texts, colours and action button from
 * the state's flags. It then restyles the step rows through `initStep`, while `updateProgress`
 * animates the bar toward passedSteps out of allSteps. Views are reached through synthetic layout
 * properties, so this code only works while the fragment's view exists.
 */
package com.miralio.investments.presentation.kyc

import android.animation.ValueAnimator
import android.telephony.PhoneNumberUtils
import android.text.style.ForegroundColorSpan
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import com.miralio.investments.R
import com.miralio.presentation.mvvm.MvvmFragment
import kotlinx.android.synthetic.main.fragment_kyc_details.*
import unnamed.KycPermissionsViewModel
import unnamed.KycPermissionsViewModel.KycState
import unnamed.LiveDataObserver
import unnamed.SpannableBuilder
import unnamed.ThemeColors
import unnamed.ToolbarConfigurator
import unnamed.UserProfile
import unnamed.setVisible
import unnamed.setVisibleOrGone

/**
 * Fragment tied to KycPermissionsViewModel; the base class gets the layout and view model class
 * from the two overrides below.
 */
class KycDetailsFragment : MvvmFragment<KycPermissionsViewModel>() {

    override fun getLayoutResource(): Int = R.layout.fragment_kyc_details

    override fun getViewModelType() = KycPermissionsViewModel::class.java

    /**
     * Restyles one step row by setting its start and end icons and its text; a drawable id of 0
     * leaves that side without an icon. With a statusText the row reads "text", three spaces, then
     * statusText, and only the status part is tinted statusTextColor. Without one the plain text
     * is shown and statusTextColor is unused.
     */
    private fun initStep(
        view: TextView,
        text: CharSequence,
        @DrawableRes drawableStart: Int,
        @DrawableRes drawableEnd: Int,
        statusText: CharSequence? = null,
        @ColorInt statusTextColor: Int = 0
    ) {
        view.setCompoundDrawablesWithIntrinsicBounds(drawableStart, 0, drawableEnd, 0)

        // The elvis fallback makes a null statusText produce the bare text with no span.
        val title: CharSequence = statusText?.let {
            SpannableBuilder()
                .append(text)
                .append("   ")
                .append(it, ForegroundColorSpan(statusTextColor))
                .build()
        } ?: text

        view.text = title
    }

    /**
     * Sets the progress bar and the "n/total" counter for a state, either instantly when every
     * step is passed or with an animation otherwise.
     */
    private fun updateProgress(state: KycState) {
        // The synthetic progressBar can resolve to null, in which case the whole update is
        // skipped.
        progressBar?.let { progressBar ->
            if (state.allSteps == state.passedSteps) {
                progressBarIconView.setVisible(true)
                progressBarTextView.setVisible(false)
                progressBar.max = state.allSteps
                progressBar.progress = state.allSteps
            } else {
                // Both values are scaled by 100 so the animator has fine steps and the bar moves
                // smoothly. For example, 2 of 5 gives max 500 and an animation from 0 to 200.
                val maxValue = state.allSteps * 100
                val progressValue = state.passedSteps * 100
                progressBar.max = maxValue

                progressBarIconView.setVisible(false)
                progressBarTextView.setVisible(true)

                // The animation always starts from 0, so each new state replays the fill from
                // empty rather than continuing from the previous position.
                ValueAnimator.ofInt(0, progressValue).apply {
                    addUpdateListener {
                        val value = it.animatedValue as Int
                        progressBar.progress = value
                        // Integer division turns the animated value back into whole steps. With 2
                        // of 5 the counter reads 0/5 until the value reaches 100, then 1/5, and
                        // 2/5 at 200.
                        progressBarTextView?.text =
                            "${value / 100}/${state.allSteps}"
                    }
                    interpolator = AccelerateDecelerateInterpolator()
                    // Fill duration in milliseconds, eased at both ends by the interpolator above.
                    duration = 800L
                    start()
                }
            }
        }
    }

    /**
     * Configures the toolbar with a back action, subscribes to verification state, and wires the
     * action button.
     */
    override fun bind(viewModel: KycPermissionsViewModel) {
        ToolbarConfigurator.defaultWithBack(
            toolbar,
            onBackAction = { this.navigateUp() },
            title = getString(R.string.kyc_verification_steps_title)
        )

        // Observing with viewLifecycleOwner ties delivery to the view's lifetime, so the synthetic
        // views touched in the callback belong to the current view.
        viewModel.getState(false).observe(viewLifecycleOwner, object : LiveDataObserver<KycState?> {
            override fun onChanged(state: KycState?) {
                // A null state is ignored and the screen keeps whatever the last non-null state
                // rendered.
                state?.let { state ->
                    if (state.isPassed) {
                        actionButton.setVisibleOrGone(false)
                        progressBarTextView.setVisibleOrGone(false)
                        progressBarIconView.setVisibleOrGone(true)
                        progressBar.setVisible(false)

                        subTitleTextView.setText(R.string.kyc_status_description_passed)
                        statusTextView.setText(R.string.kyc_status_label_verified)
                        statusTextView.setTextColor(ThemeColors.getColorAccent(context!!))

                        titleTextView.setText(R.string.kyc_verification_steps_caption_complete)
                    } else {
                        actionButton.setVisibleOrGone(true)
                        progressBarTextView.setVisibleOrGone(true)
                        progressBarIconView.setVisibleOrGone(false)
                        progressBar.setVisible(true)

                        statusTextView.setText(R.string.kyc_status_label_unverified)

                        // The caption is formatted with passedSteps and then allSteps, in that
                        // argument order.
                        titleTextView.text = viewModel.string(
                            R.string.kyc_verification_steps_caption,
                            state.passedSteps,
                            state.allSteps
                        )

                        // The bar and counter are updated before the header texts and colours are
                        // chosen below.
                        updateProgress(state)

                        // Both colours are resolved from theme attributes each time a state
                        // arrives.
                        val negativeColor = ThemeColors.getColor(context!!, R.attr.colorNegative)
                        val primaryColor =
                            ThemeColors.getColor(context!!, R.attr.textColorSecondary)

                        // The grace-period check comes first, so its own messages win over the
                        // ordinary ones. Within it, rejected beats pending-all, pending-all beats
                        // pending, and any other case shows the incomplete message in the negative
                        // colour.
                        if (state.isGracePeriod) {
                            if (state.isRejected) {
                                statusTextView.setTextColor(primaryColor)
                                subTitleTextView.setText(R.string.kyc_status_description_grace_period_rejected)
                                actionButton.setText(R.string.kyc_button_complete)
                            } else if (state.isPendingAll) {
                                statusTextView.setTextColor(primaryColor)
                                subTitleTextView.setText(R.string.kyc_status_description_grace_period_pending_all)
                                actionButton.setVisibleOrGone(false)
                            } else if (state.isPending) {
                                statusTextView.setTextColor(primaryColor)
                                subTitleTextView.setText(R.string.kyc_status_description_grace_period_pending)
                                actionButton.setVisibleOrGone(false)
                            } else {
                                statusTextView.setTextColor(negativeColor)
                                subTitleTextView.setText(R.string.kyc_status_description_grace_period_incomplete)
                                actionButton.setText(R.string.kyc_button_complete)
                            }
                        } else if (state.isNotStarted) {
                            statusTextView.setTextColor(primaryColor)
                            subTitleTextView.setText(R.string.kyc_status_description_not_started)
                            actionButton.setText(R.string.kyc_button_verify)
                        } else if (state.isStarted) {
                            statusTextView.setTextColor(primaryColor)
                            subTitleTextView.setText(R.string.kyc_status_description_started)
                            actionButton.setText(R.string.kyc_button_continue)
                        } else if (state.isExpired) {
                            statusTextView.setTextColor(negativeColor)
                            subTitleTextView.setText(R.string.kyc_status_description_expired)
                            actionButton.setText(R.string.kyc_button_unblock)
                        } else if (state.isRejected) {
                            statusTextView.setTextColor(primaryColor)
                            subTitleTextView.setText(R.string.kyc_status_description_rejected)
                            actionButton.setText(R.string.kyc_button_try_again)
                        } else if (state.isPendingAll) {
                            statusTextView.setTextColor(primaryColor)
                            subTitleTextView.setText(R.string.kyc_status_description_pending_all)
                            actionButton.setVisibleOrGone(false)
                        } else if (state.isPending) {
                            statusTextView.setTextColor(primaryColor)
                            subTitleTextView.setText(R.string.kyc_status_description_pending)
                            actionButton.setVisibleOrGone(false)
                        } else if (state.isAlert) {
                            statusTextView.setTextColor(negativeColor)
                            subTitleTextView.setText(R.string.kyc_status_description_alert)
                            actionButton.setText(R.string.kyc_button_complete)
                        } else {
                            statusTextView.setTextColor(primaryColor)
                            subTitleTextView.setText(R.string.kyc_status_description_started)
                            actionButton.setText(R.string.kyc_button_continue)
                        }
                    }

                    // The first three rows depend only on passedSteps as thresholds. With
                    // passedSteps 2, email and phone are marked verified and personal info is not
                    // touched. Rows below the threshold are never reset, so they keep their layout
                    // or earlier styling.
                    if (state.passedSteps > 0) {
                        initStep(
                            view = stepEmail,
                            text = state.user.email ?: viewModel.string(R.string.kyc_verification_steps_email),
                            drawableStart = R.drawable.kyc_status_verified,
                            drawableEnd = R.drawable.ic_kyc_done
                        )
                    }

                    if (state.passedSteps > 1) {
                        initStep(
                            view = stepPhone,
                            text = state.user.phone?.let {
                                // The number is formatted for the user's country. If phone is
                                // null, or formatNumber returns null, the generic phone label is
                                // used.
                                PhoneNumberUtils.formatNumber(it, state.user.country)
                            } ?: viewModel.string(R.string.kyc_verification_steps_phone),
                            drawableStart = R.drawable.kyc_status_verified,
                            drawableEnd = R.drawable.ic_kyc_done
                        )
                    }

                    if (state.passedSteps > 2) {
                        initStep(
                            view = stepPersonalInfo,
                            text = viewModel.string(R.string.kyc_verification_steps_personal_information),
                            drawableStart = R.drawable.kyc_status_verified,
                            drawableEnd = R.drawable.ic_kyc_done
                        )
                    }

                    // The profile row depends on the economic-profile flag, not on passedSteps.
                    if (state.kyc.hasEconomicProfile) {
                        initStep(
                            view = stepProfile,
                            text = viewModel.string(R.string.kyc_verification_steps_profile),
                            drawableStart = R.drawable.kyc_status_verified,
                            drawableEnd = R.drawable.ic_kyc_done
                        )
                    }

                    // The identity row has three styles: declined with a red "rejected" tag,
                    // pending with a grey tag, or verified with a done icon. Any other status
                    // leaves the row as it was.
                    when (state.kyc.poiStatus) {
                        UserProfile.PoiStatus.REJECTED -> {
                            // Rejected and pending rows pass 0 as drawableEnd, so they show no
                            // trailing done icon.
                            initStep(
                                view = stepIdentity,
                                text = viewModel.string(R.string.kyc_verification_steps_identity),
                                drawableStart = R.drawable.kyc_status_declined,
                                drawableEnd = 0,
                                statusText = viewModel.string(R.string.kyc_verification_status_rejected),
                                statusTextColor = ThemeColors.getColor(
                                    context!!,
                                    R.attr.colorNegative
                                )
                            )
                        }
                        UserProfile.PoiStatus.PENDING -> {
                            initStep(
                                view = stepIdentity,
                                text = viewModel.string(R.string.kyc_verification_steps_identity),
                                drawableStart = R.drawable.kyc_status_pending,
                                drawableEnd = 0,
                                statusText = viewModel.string(R.string.kyc_verification_status_pending),
                                statusTextColor = ThemeColors.getColor(
                                    context!!,
                                    R.attr.textColorSecondary
                                )
                            )
                        }
                        UserProfile.PoiStatus.APPROVED -> {
                            initStep(
                                view = stepIdentity,
                                text = viewModel.string(R.string.kyc_verification_steps_identity),
                                drawableStart = R.drawable.kyc_status_verified,
                                drawableEnd = R.drawable.ic_kyc_done
                            )
                        }
                        else -> {
                        }
                    }

                    // The residence row follows the same three-way styling as the identity row,
                    // keyed on porStatus.
                    when (state.kyc.porStatus) {
                        UserProfile.PorStatus.REJECTED -> {
                            initStep(
                                view = stepResidence,
                                text = viewModel.string(R.string.kyc_verification_steps_residence),
                                drawableStart = R.drawable.kyc_status_declined,
                                drawableEnd = 0,
                                statusText = viewModel.string(R.string.kyc_verification_status_rejected),
                                statusTextColor = ThemeColors.getColor(
                                    context!!,
                                    R.attr.colorNegative
                                )
                            )
                        }
                        UserProfile.PorStatus.PENDING -> {
                            initStep(
                                view = stepResidence,
                                text = viewModel.string(R.string.kyc_verification_steps_residence),
                                drawableStart = R.drawable.kyc_status_pending,
                                drawableEnd = 0,
                                statusText = viewModel.string(R.string.kyc_verification_status_pending),
                                statusTextColor = ThemeColors.getColor(
                                    context!!,
                                    R.attr.textColorSecondary
                                )
                            )
                        }
                        UserProfile.PorStatus.APPROVED -> {
                            initStep(
                                view = stepResidence,
                                text = viewModel.string(R.string.kyc_verification_steps_residence),
                                drawableStart = R.drawable.kyc_status_verified,
                                drawableEnd = R.drawable.ic_kyc_done
                            )
                        }
                        else -> {
                        }
                    }
                }
            }
        })

        // Each tap passes the hosting activity to the view model's permission flow with an empty
        // completion block, so nothing further happens here once it finishes.
        actionButton.setOnClickListener {
            viewModel.withAllPermissions(requireActivity()) {}
        }
    }

    /**
     * Only delegates to the base implementation.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
