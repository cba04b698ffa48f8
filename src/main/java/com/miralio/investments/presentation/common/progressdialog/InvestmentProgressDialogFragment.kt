/*
 * Shows the progress of an investment operation as a dialog that redraws itself from
 * ProgressDialogEvent values held by its view model. The companion's show starts a view model with
 * the caller's observer and then navigates to this dialog's destination. bind wires the buttons to
 * setState calls and sends each observed event to a renderer for that state. StartedState
 * re-registers the caller's observer on the fragment, InProgressState spins the icon, error states
 * pick which buttons appear, and SuccessState closes the dialog one second later. The companion
 * holds mutable values that every instance shares.
 */
package com.miralio.investments.presentation.common.progressdialog

import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import androidx.activity.addCallback
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.viewModels
import com.miralio.investments.R
import com.miralio.investments.presentation.common.progressdialog.ProgressDialogEvent.CloseState
import com.miralio.investments.presentation.common.progressdialog.ProgressDialogEvent.ErrorState
import com.miralio.investments.presentation.common.progressdialog.ProgressDialogEvent.GenericErrorState
import com.miralio.investments.presentation.common.progressdialog.ProgressDialogEvent.InProgressState
import com.miralio.investments.presentation.common.progressdialog.ProgressDialogEvent.NavigateState
import com.miralio.investments.presentation.common.progressdialog.ProgressDialogEvent.RetryState
import com.miralio.investments.presentation.common.progressdialog.ProgressDialogEvent.ShowDetailsState
import com.miralio.investments.presentation.common.progressdialog.ProgressDialogEvent.StartedState
import com.miralio.investments.presentation.common.progressdialog.ProgressDialogEvent.StillPendingState
import com.miralio.investments.presentation.common.progressdialog.ProgressDialogEvent.SuccessState
import com.miralio.presentation.brick.InternetConnectionFragment
import dagger.hilt.android.AndroidEntryPoint
import java.util.concurrent.TimeUnit
import unnamed.AppNavController
import unnamed.InvestmentProgressDialogBinding
import unnamed.KeyboardUtils
import unnamed.Observer
import unnamed.SystemAnimationUtils
import unnamed.ViewClickUtils
import unnamed.ViewVisibilityUtils

@AndroidEntryPoint
internal class InvestmentProgressDialogFragment :
    Hilt_InvestmentProgressDialogFragment<InvestmentProgressDialogViewModel, InvestmentProgressDialogBinding>() {

    /**
     * Comes from the fragment-scoped viewModels() delegate and is created lazily on first access.
     */
    override val viewModel: InvestmentProgressDialogViewModel by viewModels()

    override fun onCreateViewBinding(
        inflater: LayoutInflater,
        root: ViewGroup?,
        attachToRoot: Boolean,
        rootView: View?,
    ): InvestmentProgressDialogBinding {
        // Ignores root, attachToRoot and rootView and inflates the binding with no parent.
        return InvestmentProgressDialogBinding.inflate(inflater)
    }

    override fun onDismiss(dialog: DialogInterface) {
        // The view model is told about the dismissal before the base class handles it.
        viewModel.updateDismissState()
        super.onDismiss(dialog)
    }

    override fun bind(viewModel: InvestmentProgressDialogViewModel): Unit = with(binding) {
        // Retry and details only post events, and the observer below decides what the view shows.
        ViewClickUtils.setDebounceClickListener(buttonRetry) { viewModel.setState(RetryState()) }
        ViewClickUtils.setDebounceClickListener(buttonDetails) { viewModel.setState(ShowDetailsState()) }
        ViewClickUtils.setDebounceClickListener(buttonCancel) { dismissAllowingStateLoss() }
        ViewClickUtils.setDebounceClickListener(btnMyInvestments) {
            // The portfolio destination travels inside NavigateState, and the observer dismisses
            // on NavigateState as well, so dismissal can be requested twice.
            viewModel.setState(NavigateState(R.id.portfolioTabsFragment))
            dismissAllowingStateLoss()
        }

        // An event that matches no branch leaves the view as it is.
        viewModel.stateLiveData.observe(viewLifecycleOwner) { state ->
            when (state) {
                is StartedState -> stateStarted(state)
                is InProgressState -> stateInProgress(state)
                is SuccessState -> stateSuccess(state)
                is StillPendingState -> stateStillPending(state)
                is ErrorState -> stateError(state)
                is CloseState -> dismissAllowingStateLoss()
                is NavigateState -> dismissAllowingStateLoss()
            }
        }
        InternetConnectionFragment.attach(requireActivity())
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            // Back press is ignored while the operation is running or just succeeded
            val value = viewModel.stateLiveData.value
            // The callback consumes every back press while the view lifecycle is alive. A null
            // value, meaning no event yet, also dismisses.
            if (value !is InProgressState && value !is SuccessState) {
                dismissAllowingStateLoss()
            }
        }
    }

    /**
     * Keeps btnMyInvestments as the only button shown, blocks cancel and outside touches, swaps
     * the default panel for the error panel, stops the spin and shows the success icon with the
     * delay text.
     */
    private fun stateStillPending(state: StillPendingState) = with(binding) {
        KeyboardUtils.visible(btnsContainer)
        ViewVisibilityUtils.setVisibleOrGone(false, buttonDetails)
        ViewVisibilityUtils.setVisibleOrGone(false, buttonCancel)
        ViewVisibilityUtils.setVisibleOrGone(false, buttonRetry)
        ViewVisibilityUtils.setVisibleOrGone(true, btnMyInvestments)
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)
        KeyboardUtils.gone(clDefaultGeneric)
        KeyboardUtils.visible(clErrorGeneric)
        progressBar.clearAnimation()
        progressBar.setImageResource(R.drawable.ic_success)
        tvErrorTitle.setText(R.string.investment_start_dialog_delay_title)
        tvErrorMessage.setText(R.string.investment_start_dialog_delay_technical_issue)
    }

    private fun stateStarted(state: StartedState) {
        // Removing the observer first means a repeated StartedState registers it only once. It is
        // then observed with the fragment itself rather than viewLifecycleOwner, so it outlives
        // view recreation until the fragment is destroyed.
        viewModel.stateLiveData.removeObserver(state.observer)
        viewModel.stateLiveData.observe(this, state.observer)
    }

    private fun stateInProgress(state: InProgressState) = with(binding) {
        // Stores the latest progress event in the companion, so it persists beyond this instance.
        progressStateTriggered = state
        dialog?.setCanceledOnTouchOutside(false)
        KeyboardUtils.gone(clErrorGeneric)
        KeyboardUtils.visible(clDefaultGeneric)
        titleTextView.text = state.title
        messageTextView.text = state.message
        progressMessageTextView.text = state.progressMessage
        KeyboardUtils.gone(buttonDetails)
        KeyboardUtils.gone(buttonRetry)
        KeyboardUtils.gone(btnGotIt)
        KeyboardUtils.gone(btnMyInvestments)
        KeyboardUtils.gone(btnsContainer)
        // When the shared flag is on, the icon turns 0 to 360 degrees around its own center every
        // 1200 ms and repeats without end.
        val animation = if (isEnabledProgressAnimation) {
            RotateAnimation(
                0f,
                360f,
                Animation.RELATIVE_TO_SELF,
                0.5f,
                Animation.RELATIVE_TO_SELF,
                0.5f,
            ).apply {
                interpolator = LinearInterpolator()
                repeatCount = Animation.INFINITE
                duration = 1200
            }
        } else {
            null
        }
        // Clearing the animation first stops repeated InProgress events from leaving an older
        // animation running. No new spin starts while system animations are disabled.
        progressBar.clearAnimation()
        if (animation != null && !SystemAnimationUtils.areSystemAnimationsDisabled(requireContext())) {
            progressBar.startAnimation(animation)
        }
        progressBar.setImageResource(state.progressIconRes)
    }

    private fun stateError(state: ErrorState) = with(binding) {
        KeyboardUtils.visible(btnsContainer)
        ViewVisibilityUtils.setVisibleOrGone(false, btnMyInvestments)
        ViewVisibilityUtils.setVisibleOrGone(state.canShowDetails, buttonDetails)
        ViewVisibilityUtils.setVisibleOrGone(state.canCancel, buttonCancel)
        ViewVisibilityUtils.setVisibleOrGone(state.canRetry, buttonRetry)
        // btnGotIt appears only when all three flags are false. For example, canShowDetails=true
        // with the other two false shows details and hides btnGotIt.
        ViewVisibilityUtils.setVisibleOrGone(!state.canRetry && !state.canCancel && !state.canShowDetails, btnGotIt)

        if (state is GenericErrorState) {
            stateErrorGeneric(state)
        } else {
            // Non-generic errors reuse the default panel's text fields and allow an outside touch
            // to dismiss the dialog.
            dialog?.setCanceledOnTouchOutside(true)
            titleTextView.text = state.title
            messageTextView.text = state.message
            progressMessageTextView.text = state.progressMessage
            progressBar.clearAnimation()
            progressBar.setImageResource(state.progressIconRes)
        }
    }

    private fun stateErrorGeneric(state: GenericErrorState) = with(binding) {
        dialog?.setCanceledOnTouchOutside(true)
        KeyboardUtils.gone(clDefaultGeneric)
        KeyboardUtils.visible(clErrorGeneric)
        tvErrorTitle.text = state.errorTitle
        tvErrorMessage.text = state.errorMessage

        // The listener is set again on every generic error, which replaces the previous one.
        ViewClickUtils.setDebounceClickListener(btnGotIt) { dismissAllowingStateLoss() }

        // Resets the root height so the error panel sizes to its content.
        root.updateLayoutParams {
            height = ViewGroup.LayoutParams.WRAP_CONTENT
        }
    }

    private fun stateSuccess(state: SuccessState): Unit = with(binding) {
        dialog?.setCanceledOnTouchOutside(false)
        KeyboardUtils.visible(clDefaultGeneric)
        titleTextView.text = state.title
        messageTextView.text = state.message
        progressMessageTextView.text = state.progressMessage
        // A null or blank progress message or message passes false to setVisible for its view.
        KeyboardUtils.setVisible(progressMessageTextView, !state.progressMessage.isNullOrBlank())
        KeyboardUtils.setVisible(messageTextView, !state.message.isNullOrBlank())
        KeyboardUtils.gone(buttonDetails)
        KeyboardUtils.gone(buttonRetry)
        KeyboardUtils.gone(btnMyInvestments)
        KeyboardUtils.gone(btnsContainer)
        progressBar.clearAnimation()
        progressBar.setImageResource(state.progressIconRes)
        // Close the dialog shortly after showing the success state
        titleTextView.postDelayed(
            {
                // NavigateState is sent without an explicit destination here, unlike the
                // btnMyInvestments path.
                viewModel.setState(NavigateState())
                dismissAllowingStateLoss()
            },
            TimeUnit.SECONDS.toMillis(DELAY_BEFORE_CLOSE),
        )
    }

    companion object {

        /**
         * Companion properties are shared by every instance of the dialog and live on after it
         * closes.
         */
        var progressStateTriggered: ProgressDialogEvent? = null
        var isEnabledProgressAnimation: Boolean = true

        fun show(
            controller: AppNavController,
            progressDialogViewModel: InvestmentProgressDialogViewModel,
            observer: Observer<ProgressDialogEvent>,
        ) {
            // The view model is started with the observer before navigation to the dialog is
            // requested.
            progressDialogViewModel.start(observer)
            controller.navigate(R.id.investmentProgressDialogFragment)
        }

        private const val DELAY_BEFORE_CLOSE = 1L
    }
}
