/*
 * Runs a screen where the user sets a passcode. The fragment passes keypad input and back presses
 * to a PassCodeViewModel and redraws itself from that model's LiveData. When the view is created,
 * it hands the registration flag and refresh token from its arguments to the view model, then
 * fades in the title, indicator and keypad. bind switches the UI between entry, confirmation and
 * wrong-confirmation states. Completion is passed to the enclosing navigation fragment's
 * UnlockListener. Arguments should come from bundleArgs so the keys match.
 */
package com.miralio.android.auth.presentation.passcode

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withStarted
import androidx.transition.TransitionManager
import com.miralio.android.auth.R
import com.miralio.android.auth.presentation.base.MvvmToolbarTogglerFragment
import com.miralio.design.ToolbarConfigurator
import com.miralio.presentation.view.PassKeyboardView
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.BackPressHandler
import unnamed.ErrorDialogs
import unnamed.NavigationUtils
import unnamed.ScreenName
import unnamed.SetPassCodeBinding
import unnamed.TitleTransition
import unnamed.UnlockListener
import unnamed.animateVisibility

abstract class BaseSetPassCodeFragment<VM : PassCodeViewModel> : MvvmToolbarTogglerFragment<VM, SetPassCodeBinding>(), BackPressHandler {
    /**
     * Reads false when there are no arguments or the key is absent.
     */
    private val isRegistration: Boolean by lazy { arguments?.getBoolean(ARGUMENT_IS_REGISTRATION) ?: false }
    private lateinit var authListener: UnlockListener

    override val screenName: ScreenName
        get() = ScreenName.PASSCODE_SET
    override val showActivityToolbar: Boolean = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Set in onAttach so it exists before any state observer calls onAuthCompleted; if the
        // navigation fragment is not an UnlockListener, error throws IllegalStateException and the
        // fragment fails to attach.
        authListener = NavigationUtils.getNavigationFragment(this) as? UnlockListener
            ?: error("${NavigationUtils.getNavigationFragment(this)} must implement ${UnlockListener::class.java.simpleName}")
    }

    override fun onFragmentBackPressed(): Boolean {
        viewModel.onBackPressed()
        // Always reports the back press as handled, leaving its effect entirely to
        // viewModel.onBackPressed.
        return true
    }

    override fun onCreateViewBinding(
        inflater: LayoutInflater,
        root: ViewGroup?,
        attachToRoot: Boolean,
        rootView: View?
    ): SetPassCodeBinding = SetPassCodeBinding.inflate(inflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        ToolbarConfigurator.defaultWithBack(binding.toolbar, {
            viewModel.onBackPressed()
        })
        viewModel.setRegistration(isRegistration)
        // Passes null when the token argument is missing.
        viewModel.setRefreshToken(refreshToken = arguments?.getString(ARGUMENT_TOKEN_REFRESH))

        // No back arrow while the first passcode is entered; showPassCodeConfirmation adds it and
        // showSetPassCode removes it again.
        binding.toolbar.setNavigationIcon(null)
        // The indicator is sized for six digits.
        binding.indicator.setLength(6)

        // Reveal the passcode views once the fragment has reached the started state
        lifecycleScope.launch {
            // Waits 300 ms, then withStarted suspends until the lifecycle is at least STARTED, so
            // the reveal never runs on a stopped screen.
            delay(ANIMATION_DELAY_MS)
            withStarted {
                binding.tvTitleSetPasscode.animateVisibility(enabled = true)
                binding.indicator.animateVisibility(enabled = true)
                binding.passKeyboardSetPasscode.animateVisibility(enabled = true)
            }
        }

        binding.passKeyboardSetPasscode.setKeyboardListener(object : PassKeyboardView.KeyboardListener {
            override fun onInput(code: String) {
                viewModel.onInput(code)
            }
        })
    }

    override fun bind(viewModel: VM) = with(viewModel) {
        inputLengthLiveData.observe(viewLifecycleOwner, ::showInputLength)
        // Both Completed and Authorized end the flow through the same listener call.
        passCodeStateLiveData.observe(viewLifecycleOwner) { state ->
            when (state) {
                PassCodeState.Completed -> onAuthCompleted()
                PassCodeState.ReenterPassCode -> showPassCodeConfirmation()
                PassCodeState.SetPassCode -> showSetPassCode()
                PassCodeState.Authorized -> onAuthCompleted()
                PassCodeState.WrongConfirmation -> onWrongPassConfirmation()
            }
        }
        // Any emitted error shows the same dialog; the value itself is ignored.
        errorLiveData.observe(viewLifecycleOwner) {
            ErrorDialogs.showTryAgainLaterDialog(this@BaseSetPassCodeFragment)
        }
    }

    private fun onAuthCompleted() {
        authListener.onAuthCompleted()
    }

    private fun onWrongPassConfirmation() {
        // The indicator shows the mismatch and the keypad is cleared, so the next attempt starts
        // from empty input.
        binding.indicator.onWrongCode()
        binding.passKeyboardSetPasscode.reset()
    }

    private fun showInputLength(length: Int) {
        binding.indicator.setSelectedCount(length)
    }

    private fun showPassCodeConfirmation() {
        animateTitle(R.string.auth_set_passcode_label_reenter_passcode)
        // Clears both the indicator and the keypad before the user re-enters the code for
        // confirmation.
        binding.indicator.reset(true)
        binding.passKeyboardSetPasscode.reset()
        binding.toolbar.navigationIcon = ContextCompat.getDrawable(
            requireContext(),
            com.miralio.design.R.drawable.ic_arrow_back
        )
    }

    private fun showSetPassCode() {
        animateTitle(R.string.auth_set_passcode_label_set_passcode)
        binding.indicator.reset()
        binding.toolbar.navigationIcon = null
    }

    private fun animateTitle(@StringRes title: Int) {
        // The transition must begin before setText so the title change is captured and animated;
        // addTarget limits it to the title view within clParent.
        TransitionManager.beginDelayedTransition(
            binding.clParent,
            TitleTransition().apply {
                mode = 3
                // Runs for 500 ms.
                duration = ANIMATION_DURATION_MS
                addTarget(binding.tvTitleSetPasscode)
            }
        )
        binding.tvTitleSetPasscode.setText(title)
    }

    companion object {

        private const val ANIMATION_DELAY_MS = 300L
        private const val ANIMATION_DURATION_MS = 500L

        private const val ARGUMENT_IS_REGISTRATION = "ARGUMENT_IS_REGISTRATION"
        private const val ARGUMENT_TOKEN_REFRESH = "ARGUMENT_TOKEN_REFRESH"

        /**
         * refreshToken is required; isRegistration defaults to false, so a plain bundleArgs(token)
         * describes a non-registration flow.
         */
        fun bundleArgs(
            refreshToken: String,
            isRegistration: Boolean = false
        ): Bundle = Bundle().apply {
            putBoolean(ARGUMENT_IS_REGISTRATION, isRegistration)
            putString(ARGUMENT_TOKEN_REFRESH, refreshToken)
        }
    }
}
