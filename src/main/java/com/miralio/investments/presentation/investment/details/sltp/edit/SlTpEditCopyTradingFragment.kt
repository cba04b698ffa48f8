/*
 * Shows an editing screen where the user enters an equity amount for a copy-trading investment,
 * either as an absolute value or as a percentage, next to the current equity. bind sets up the
 * toolbar, the two-segment type switch and the numeric input field, then subscribes to the view
 * model's LiveData. User actions (typing, switching type, tapping the hint, saving) go to the view
 * model. The LiveData then pushes back the title, button text, caption, enabled state, value and
 * type. The one shared text watcher is detached whenever the fragment writes the value itself, so
 * those writes are not reported back to onChangeEquity.
 */
package com.miralio.investments.presentation.investment.details.sltp.edit

import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import com.miralio.android.uikit.widgets.textfield.TextFieldView
import com.miralio.design.ToolbarConfigurator
import com.miralio.investments.databinding.FragmentSlTpEditCopyTradingBinding
import com.miralio.investments.R
import dagger.hilt.android.AndroidEntryPoint
import java.math.BigDecimal
import unnamed.ChartFormatter
import unnamed.DecimalInputFilter
import unnamed.EquityType
import unnamed.Investment
import unnamed.LimitationType
import unnamed.SlTpLimitKind
import unnamed.TextWatcherAdapter
import unnamed.setDebounceClickListener

@AndroidEntryPoint
class SlTpEditCopyTradingFragment : BaseBindingFragment<SlTpEditViewModel, FragmentSlTpEditCopyTradingBinding>() {

    /**
     * A single instance, so the value observer can remove and re-add this exact watcher by
     * identity.
     */
    private val equityChangeListener = TextWatcherAdapter { viewModel.onChangeEquity(it) }

    override val viewModel: SlTpEditViewModel by viewModels()

    override val isActivateScreenTrackingSkipped: Boolean
        get() = true

    override fun onCreateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean,
        rootView: View?,
    ): FragmentSlTpEditCopyTradingBinding {
        return FragmentSlTpEditCopyTradingBinding.inflate(inflater)
    }

    override fun bind(viewModel: SlTpEditViewModel) {
        with(binding) {

            ToolbarConfigurator.defaultWithBack(
                toolbar,
                onBackPressed = { viewModel.onClose() },
                iconRes = R.drawable.uikit_icon_chevron_left,
            )

            // Only adds the segments and the select listener when the control is empty, so running
            // bind again on the same view creates no duplicate items or a second listener.
            if (segmentedSltpTypes.childCount == 0) {
                segmentedSltpTypes.addTextItem(getString(R.string.investment_start_label_currency), EquityType.ABSOLUTE_VALUE)
                segmentedSltpTypes.addTextItem(getString(R.string.alerts_edit_equity_type_percentage), EquityType.PERCENTAGE)
                // Positions follow insertion order: 0 is the currency segment and any other
                // position is percentage, which is what picks the tail label below.
                segmentedSltpTypes.addSelectListener { position, _ ->
                    viewModel.onChangeEquityTypeSafe(position)
                    inputView.setTailText(
                        getString(
                            when (position) {
                                0 -> R.string.alerts_edit_equity_type_value
                                else -> R.string.alerts_edit_equity_type_percentage
                            },
                        ),
                    )
                }
            }

            // Equity may be null; it is turned into a Double before being formatted in USD.
            currentEquityValue.text = ChartFormatter.formatEquityUsd(
                viewModel.investment.equity?.toDouble(),
                requireContext(),
                false,
                false,
            )

            inputView.configureAbsolutInputField()

            titleHint.setDebounceClickListener {
                viewModel.onHintClicked()
            }
            submitButton.setDebounceClickListener { viewModel.onSave() }

            viewModel.observe()
        }
    }

    private fun SlTpEditViewModel.observe() = with(binding) {
        titleLiveData.observe(viewLifecycleOwner) {
            sltpEditTitle.text = it
        }
        submitButtonTextLiveData.observe(viewLifecycleOwner) {
            submitButton.text = it
        }

        equityHintLiveData.observe(viewLifecycleOwner) { equityHint ->
            inputView.setCaption(equityHint)
        }

        canBeSavedLiveData.observe(viewLifecycleOwner) { canBeSaved ->
            submitButton.isEnabled = canBeSaved
        }

        equityValueLiveData.observe(viewLifecycleOwner) { newValue ->
            val editText = inputView.editText

            // Text that does not parse gives null. If the field shows "12.50" and the new value is
            // 12.5, the values are equal, so the text and cursor are left alone while the user
            // types.
            val current = editText.text.toString().toDoubleOrNull()
            if (current != newValue) {
                editText.removeTextChangedListener(equityChangeListener)
                // Normalises the number for display: 12.50 becomes "12.5" and 100.0 becomes "100"
                // through toPlainString. Zero is mapped to BigDecimal.ZERO so it prints as "0". A
                // null value clears the field.
                val text = newValue?.toString()?.toBigDecimal()
                    ?.let { if (it.signum() == 0) BigDecimal.ZERO else it.stripTrailingZeros() }
                    ?.toPlainString()
                editText.setText(text)
                editText.addTextChangedListener(equityChangeListener)
                editText.requestFocus()
                // Puts the cursor after the text, or at 0 when the text was cleared.
                editText.setSelection(text?.length ?: 0)
            }
        }

        // Maps the type back to the segment index used when the items were added.
        equityTypeLiveData.observe(viewLifecycleOwner) { equityType ->
            if (equityType == EquityType.ABSOLUTE_VALUE) {
                segmentedSltpTypes.setSelected(0, false)
            } else {
                segmentedSltpTypes.setSelected(1, false)
            }
        }
    }

    private fun TextFieldView.configureAbsolutInputField() {

        with(editText) {
            // Numeric keyboard with a decimal point. The filter bounds integer and fractional
            // digit counts by the two constants below.
            inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
            filters = arrayOf(DecimalInputFilter(MAX_INPUT_INTEGER_COUNT, MAX_INPUT_DECIMAL_COUNT))
            addTextChangedListener(equityChangeListener)
            requestFocus()
            setSelection(text?.length ?: 0)
            // Focus is requested first, so the soft keyboard opens on this field.
            showKeyboard(this)
        }
    }

    private fun showKeyboard(editText: EditText) {
        // If the input method service is unavailable, the call gives null and no keyboard is
        // shown.
        ContextCompat
            .getSystemService(requireContext(), InputMethodManager::class.java)
            ?.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
    }

    companion object {
        const val MAX_INPUT_INTEGER_COUNT = 10
        private const val MAX_INPUT_DECIMAL_COUNT = 2
        /**
         * Packs the investment, limit and limitation type under three fixed keys. Each value is
         * stored with putSerializable.
         */
        fun bundleArgs(investment: Investment, limit: SlTpLimitKind.SlTpLimit, type: LimitationType): Bundle =
            Bundle().apply {
                putSerializable("ARGUMENT_INVESTMENT", investment)
                putSerializable("ARGUMENT_LIMIT", limit)
                putSerializable("LIMITATION_TYPE", type)
            }
    }
}
