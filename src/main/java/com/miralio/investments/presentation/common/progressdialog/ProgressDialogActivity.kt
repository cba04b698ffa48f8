/*
 * Shows a modal progress dialog whose content comes entirely from the ScreenState values in a
 * StateViewModel's stateLiveData. The companion show starts the activity, then starts the view
 * model with the caller's observer. Each state redraws the dialog: StartedState re-registers the
 * caller's observer on this activity, InProgressState spins the icon, SuccessState closes after
 * one second and resets to IdleState, and error states allow dismissal with optional retry or
 * details buttons. IdleState finishes the activity.
 */
package com.miralio.investments.presentation.common.progressdialog

import android.content.Context
import android.content.Intent
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import com.miralio.investments.R
import com.miralio.presentation.brick.InternetConnectionFragment
import kotlinx.android.synthetic.main.common_progressdialog.*
import java.util.concurrent.TimeUnit
import unnamed.BaseViewModelActivity
import unnamed.LiveDataObserver
import unnamed.ScreenState
import unnamed.ScreenState.CancelledState
import unnamed.ScreenState.CompletedState
import unnamed.ScreenState.ErrorGenericState
import unnamed.ScreenState.ErrorState
import unnamed.ScreenState.IdleState
import unnamed.ScreenState.InProgressState
import unnamed.ScreenState.StartedState
import unnamed.ScreenState.SuccessState
import unnamed.StateViewModel
import unnamed.ViewModelFactory
import unnamed.ViewVisibilityUtils.setVisibleOrGone
import unnamed.setDebounceClickListener
import unnamed.setVisibleOrGone
import unnamed.visible

class ProgressDialogActivity : BaseViewModelActivity<StateViewModel>(
    true
) {

    override val viewModelType: Class<StateViewModel>
        get() = StateViewModel::class.java

    override val layoutResource: Int
        get() = R.layout.common_progressdialog

    override fun onBackPressed() {
        // ignore back press while in progress or just succeeded
        val state = viewModel.stateLiveData.value
        if (state is InProgressState || state is SuccessState) {
            return
        }
        // Any other state, including a null value before the first state arrives, uses the default
        // back behaviour.
        super.onBackPressed()
    }

    override fun bind(viewModel: StateViewModel) {
        // Neither button acts on the dialog itself: they publish CompletedState or CancelledState,
        // which this activity's observer ignores, so the caller's observer decides what happens
        // next.
        buttonRetry.setDebounceClickListener {
            viewModel.setState(CompletedState())
        }
        buttonDetails.setDebounceClickListener {
            viewModel.setState(CancelledState())
        }
        viewModel.stateLiveData.observe(this, object : LiveDataObserver<ScreenState> {
            override fun onChanged(state: ScreenState) {
                when (state) {
                    is StartedState -> stateStarted(state)
                    is InProgressState -> stateInProgress(state)
                    is SuccessState -> stateSuccess(state)
                    is ErrorState -> stateError(state)
                    is IdleState -> finish()
                    else -> Unit
                }
            }
        })

        InternetConnectionFragment.attach(this)
    }

    private fun stateStarted(state: StartedState) {
        // Removing before observing keeps a repeated StartedState from stacking a second
        // registration and binds the caller's observer to this activity as lifecycle owner.
        viewModel.stateLiveData.removeObserver(state.observer)
        viewModel.stateLiveData.observe(this, state.observer)
    }

    private fun stateInProgress(state: InProgressState) {
        // Outside taps cannot dismiss the dialog while work runs.
        setFinishOnTouchOutside(false)
        titleTextView.text = state.title
        messageTextView.text = state.message
        progressMessageTextView.text = state.progressMessage
        buttonDetails.visibility = View.INVISIBLE
        buttonRetry.visibility = View.INVISIBLE
        progressBar.clearAnimation()
        // Pivots at half of the view's own width and height, so the icon turns about its centre,
        // one full turn per 1200 ms, until a later state clears it.
        val rotate = RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
        rotate.interpolator = LinearInterpolator()
        rotate.repeatCount = Animation.INFINITE
        rotate.duration = 1200
        progressBar.startAnimation(rotate)
        progressBar.setImageResource(state.progressIconRes)
    }

    private fun stateSuccess(state: SuccessState) {
        setFinishOnTouchOutside(false)
        titleTextView.text = state.title
        messageTextView.text = state.message
        progressMessageTextView.text = state.progressMessage
        buttonDetails.visibility = View.INVISIBLE
        buttonRetry.visibility = View.INVISIBLE
        // Stops the spin so the success icon is shown at rest.
        progressBar.clearAnimation()
        progressBar.setImageResource(state.progressIconRes)
        // close the dialog a second after success
        titleTextView.postDelayed({
            finish()
            // Runs on the main thread 1000 ms later; the IdleState also reaches this activity's
            // observer, whose branch calls finish again.
            viewModel.setState(IdleState())
        }, TimeUnit.SECONDS.toMillis(1))
    }

    /**
     * ErrorGenericState switches to a separate panel, while every other ErrorState reuses the
     * progress layout and shows each button only when its flag is true.
     */
    private fun stateError(state: ErrorState) = when (state) {
        is ErrorGenericState -> stateErrorGeneric(state)
        else -> {
            // Unlike progress and success, an error can be dismissed by tapping outside.
            setFinishOnTouchOutside(true)
            titleTextView.text = state.title
            messageTextView.text = state.message
            progressMessageTextView.text = state.progressMessage
            setVisibleOrGone(state.canShowDetails, buttonDetails)
            setVisibleOrGone(state.canRetry, buttonRetry)
            progressBar.clearAnimation()
            progressBar.setImageResource(state.progressIconRes)
        }
    }

    private fun stateErrorGeneric(state: ErrorGenericState) {
        // Hides every view of the standard layout so that only the clErrorGeneric panel is
        // visible.
        setVisibleOrGone(false, titleTextView, messageTextView, progressBar, progressMessageTextView, buttonDetails, buttonRetry, progressBar)
        setFinishOnTouchOutside(true)
        clErrorGeneric.visible()
        tvErrorTitle.text = state.errorTitle
        tvErrorMessage.text = state.errorMessage
        // Finishing here sets no new state, so the view model keeps the error state.
        btnGotIt.setDebounceClickListener {
            finish()
        }
    }

    internal companion object {
        /**
         * The intent carries no data, so everything the dialog shows comes from the states that
         * start(observer) and later calls publish.
         */
        fun show(context: Context, viewModelFactory: ViewModelFactory, observer: LiveDataObserver<ScreenState>) {
            val intent = Intent(context, ProgressDialogActivity::class.java)
            context.startActivity(intent)
            viewModelFactory.create(StateViewModel::class.java).start(observer)
        }
    }
}
