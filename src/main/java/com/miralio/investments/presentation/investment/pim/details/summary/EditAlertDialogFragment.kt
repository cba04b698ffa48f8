/*
 * Shows a dialog screen for editing an investment's price alert. It switches between a loading
 * shimmer, the form content, and an error panel with a retry button. bind attaches LiveData
 * observers from the view model: an error flag moves the screen to the retry state, investment
 * details fill the equity value, and each form state redraws the switch, input, caption and save
 * button. The text watcher and switch listener are detached before each redraw and reattached
 * after it, so only user edits reach the view model.
 */
package com.miralio.investments.presentation.investment.pim.details.summary

import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.miralio.android.uikit.widgets.textfield.TextFieldView
import com.miralio.investments.R
import dagger.hilt.android.AndroidEntryPoint
import unnamed.AmountFormatter
import unnamed.FragmentEditAlertBinding
import unnamed.InvestmentTypes.Alert.InvestmentDirection
import unnamed.KeyboardUtils
import unnamed.TextWatcherAdapter
import unnamed.getEquityLabel
import unnamed.setDebounceClickListener
import unnamed.showKeyboard2

@AndroidEntryPoint
internal class EditAlertDialogFragment :
    Hilt_EditAlertDialogFragment<FragmentEditAlertBinding, InvestmentDetailViewModel>() {

    override val viewModel: InvestmentDetailViewModel by viewModels()

    /**
     * Kept in a field so that this same instance can be removed and re-added on every form state;
     * a fresh lambda each time could not be removed.
     */
    private val textWatcher = TextWatcherAdapter {
        viewModel.onInputTextChanged(it)
    }

    override fun onCreateViewBinding(
        inflater: LayoutInflater,
        root: ViewGroup?,
        attachToRoot: Boolean,
        rootView: View?
    ): FragmentEditAlertBinding {
        // Always inflates with attachToRoot false, whatever flag is passed in, and ignores
        // rootView.
        return FragmentEditAlertBinding.inflate(inflater, root, false)
    }

    private fun onSaveButtonClick(viewModel: InvestmentDetailViewModel, view: View) {
        KeyboardUtils.hideKeyboard(binding.inputAlert, true)
        viewModel.onSaveButtonClicked()
    }

    /**
     * isInvisible keeps each view's layout space, so the dialog keeps its size while the content
     * is hidden.
     */
    private fun hideContent() = with(binding) {
        equityLabel.isInvisible = true
        equityValue.isInvisible = true
        alertSwitch.isInvisible = true
        inputAlert.isInvisible = true
        saveButton.isInvisible = true
    }

    private fun hideError() = with(binding) {
        errorLayout.isVisible = false
        errorText.text = null
    }

    private fun hideLoading() {
        binding.shimmerLayout.isVisible = false
    }

    /**
     * Each branch hides the two other parts before showing its own, so a state change never stacks
     * shimmer, content and error together.
     */
    private fun setupScreenState(screenState: ScreenState) {
        when (screenState) {
            is ScreenState.LoadingState -> {
                hideContent()
                hideError()
                showLoading()
            }
            is ScreenState.ContentState -> {
                hideLoading(); hideError()
                showContent()
            }
            is ScreenState.TryAgain -> {
                hideLoading(); hideContent()
                // On retry the shimmer is shown again and the alert bounds are reloaded; the error
                // panel stays until another state change hides it.
                showError(screenState.message) {
                    showLoading()
                    viewModel.loadAlertBounds()
                }
            }
        }
    }

    private fun showContent() = with(binding) {
        equityLabel.isVisible = true
        equityValue.isVisible = true
        alertSwitch.isVisible = true
        inputAlert.isVisible = true
        saveButton.isVisible = true
    }

    private fun showError(message: String, onRetryClicked: () -> Unit) = with(binding) {
        errorText.text = message
        errorLayout.isVisible = true
        retryButton.setDebounceClickListener { _ ->
            onRetryClicked.invoke()
        }
    }

    private fun showLoading() {
        binding.shimmerLayout.isVisible = true
    }

    override fun bind(viewModel: InvestmentDetailViewModel) {
        super.bind(viewModel)

        // Allows digits and a decimal point but no sign, so the keyboard offers no minus key.
        binding.inputAlert.editText.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL

        // The screen starts in loading and leaves it only when an error flag or a form state
        // arrives.
        setupScreenState(ScreenState.LoadingState)

        viewModel.alertBoundsErrorLive.observe(viewLifecycleOwner) {
            // A false value is ignored and leaves the current state as it is.
            if (it) {
                val stringError = requireContext().getString(R.string.error_try_later)
                setupScreenState(ScreenState.TryAgain(stringError))
            }
        }

        viewModel.investmentDetailLive.observe(viewLifecycleOwner) { investment ->
            binding.equityValue.text = getEquityLabel(investment)
        }

        // Every form state also moves the screen to content, which hides the shimmer and any
        // error.
        viewModel.formStateLive.observe(viewLifecycleOwner) { state ->
            // Detach listeners so that the programmatic updates below do not trigger them
            binding.alertSwitch.setOnCheckedChangedListener { }
            binding.inputAlert.editText?.removeTextChangedListener(textWatcher)
            setupScreenState(ScreenState.ContentState)
            binding.alertSwitch.text = when (state.direction) {
                InvestmentDirection.LOSS -> getString(R.string.set_stop_loss)
                InvestmentDirection.PROFIT -> getString(R.string.set_take_profit)
            }
            with(state.alertState) {
                binding.alertSwitch.isEnabled = isEnabled
                binding.alertSwitch.isChecked = isChecked

                // Fills the input only while it is blank, so text the user has typed, such as
                // "12", is not overwritten by the formatted value on later states.
                if (binding.inputAlert.text.toString().isBlank()) {
                    value?.let { AmountFormatter.formatAmount(it) }?.let {
                        binding.inputAlert.text = it
                    }
                }

                binding.inputAlert.state = when {
                    hasError -> TextFieldView.State.ERROR
                    else -> TextFieldView.State.DEFAULT
                }

                // Priority: the error message first, then the min–max range when both bounds
                // exist, then a "from" caption with only a minimum. With only a maximum, or no
                // bounds at all, there is no caption; for example, min 10 with max null gives the
                // "from" caption.
                binding.inputAlert.caption = when {
                    hasError -> getErrorMessage(requireContext(), state.direction)
                    minValue != null && maxValue != null -> getString(
                        R.string.investment_start_input_limit,
                        AmountFormatter.formatAmount(minValue),
                        AmountFormatter.formatAmount(maxValue)
                    )
                    minValue != null -> {
                        getString(R.string.investment_start_input_limit_from, AmountFormatter.formatAmount(minValue))
                    }
                    else -> null
                }

                // When the switch is off, the input is hidden but keeps its space.
                binding.inputAlert.isInvisible = !isChecked
            }
            // Reattached only after the redraw above. Turning the switch on opens the keyboard on
            // the input, and turning it off closes it.
            binding.alertSwitch.setOnCheckedChangedListener {
                viewModel.onSwitchChanged(it)
                when {
                    it -> binding.inputAlert.showKeyboard2()
                    else -> KeyboardUtils.hideKeyboard(binding.inputAlert, true)
                }
            }
            // Reattached last, so the programmatic text set above never reaches
            // onInputTextChanged.
            binding.inputAlert.editText.addTextChangedListener(textWatcher)

            // The view model decides whether saving is allowed for this form state.
            binding.saveButton.isEnabled = state.submitButtonEnabled
        }

        binding.alertSwitch.setOnHintClickListener {
            viewModel.onHintClicked()
        }

        binding.saveButton.setOnClickListener {
            onSaveButtonClick(viewModel, it)
        }
    }

    /**
     * The states passed to setupScreenState; only TryAgain carries data, the message shown in the
     * error panel.
     */
    sealed class ScreenState {
        data class TryAgain(val message: String) : ScreenState()
        object LoadingState : ScreenState()
        object ContentState : ScreenState()
    }
}
