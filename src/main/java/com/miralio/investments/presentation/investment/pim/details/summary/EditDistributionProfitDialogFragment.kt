/*
 * Runs a bottom sheet where the user turns profit distribution on or off with a switch and types a
 * whole-number value. Display state and the formatted value come from the view model through
 * LiveData, and user actions go back through its callbacks. Each time a state arrives, the switch
 * and text listeners are detached, the widgets are updated, and then the listeners are reattached.
 * This stops programmatic updates from being reported as user input.
 */
package com.miralio.investments.presentation.investment.pim.details.summary

import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.miralio.android.uikit.widgets.textfield.TextFieldView
import com.miralio.presentation.mvvm.dialog.BindingMvvmBottomSheetDialogFragment
import dagger.hilt.android.AndroidEntryPoint
import unnamed.EditDistributionProfitBinding
import unnamed.TextHintData
import unnamed.TextWatcherAdapter
import unnamed.hideKeyboard
import unnamed.showKeyboard2

@AndroidEntryPoint
class EditDistributionProfitDialogFragment :
    Hilt_EditDistributionProfitDialogFragment<EditDistributionProfitBinding, EditDistributionProfitViewModel>() {

    override fun bind(viewModel: EditDistributionProfitViewModel) {
        super.bind(viewModel)
        // Number class alone accepts digits only, with no sign or decimal point.
        binding.inputDistributionProfit.editText.inputType = InputType.TYPE_CLASS_NUMBER
        viewModel.distributeProfitValueLive.observe(viewLifecycleOwner) { value: String? ->
            binding.distributionProfitValue.text = value
        }
        viewModel.displayStateLive.observe(viewLifecycleOwner) { displayState: EditDistributionProfitViewModel.EditDistributionProfitDisplayState ->
            // Detach listeners while the state is applied so programmatic updates don't echo back
            binding.distributionProfitSwitch.setOnCheckedChangedListener { }
            binding.inputDistributionProfit.editText.removeTextChangedListener(textWatcher)
            binding.distributionProfitSwitch.isEnabled = displayState.isDistributionProfitAllowed
            binding.distributionProfitSwitch.isChecked = displayState.isDistributionProfitEnabled
            // Text is filled only while the field is blank, so a new state never overwrites what
            // the user typed. For example, if the field holds "15" and a state with 20 arrives, it
            // keeps "15".
            if (binding.inputDistributionProfit.text.toString().isBlank()) {
                binding.inputDistributionProfit.editText.setText(displayState.distributionProfitValue?.toString())
            }
            // A null hint leaves the previous field state and caption in place.
            displayState.inputHintData?.let { hintData: TextHintData ->
                if (hintData.isError) {
                    binding.inputDistributionProfit.state = TextFieldView.State.ERROR
                } else {
                    binding.inputDistributionProfit.state = TextFieldView.State.DEFAULT
                }
                binding.inputDistributionProfit.caption = hintData.text.toString()
            }
            // INVISIBLE rather than GONE keeps the field's space in the layout.
            binding.inputDistributionProfit.setVisibility(if (displayState.isDistributionProfitEnabled) View.VISIBLE else View.INVISIBLE)
            binding.distributionProfitSwitch.setOnCheckedChangedListener { isChecked: Boolean ->
                viewModel.onSwitchChanged(isChecked)
                if (isChecked) {
                    binding.inputDistributionProfit.showKeyboard2()
                } else {
                    binding.inputDistributionProfit.hideKeyboard(requiresClearFocus = true)
                }
            }
            // Reattached after setText, so the text set above is not sent to onInputTextChanged.
            binding.inputDistributionProfit.editText.addTextChangedListener(textWatcher)
            binding.saveButton.isEnabled = displayState.submitButtonEnabled
        }
        binding.distributionProfitSwitch.setOnHintClickListener { viewModel.onHintClicked() }
        binding.saveButton.setOnClickListener {
            binding.inputDistributionProfit.hideKeyboard(requiresClearFocus = true)
            viewModel.onSaveButtonClicked()
        }
    }

    /**
     * One shared instance, so the remove and add calls in the observer act on the same watcher.
     * The view model is read only when text changes.
     */
    private val textWatcher = TextWatcherAdapter { text: String -> viewModel.onInputTextChanged(text) }

    override val viewModel: EditDistributionProfitViewModel by viewModels()
    override fun onCreateViewBinding(
        inflater: LayoutInflater,
        root: ViewGroup?,
        attachToRoot: Boolean,
        rootView: View?
    ): EditDistributionProfitBinding {
        // Inflates unattached whatever attachToRoot is passed.
        return EditDistributionProfitBinding.inflate(inflater, root, false)
    }
}
