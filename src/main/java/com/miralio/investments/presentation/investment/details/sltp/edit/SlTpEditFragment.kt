/*
 * Bottom-sheet dialog for editing a limit on an investment, set up in bind against a
 * LimitEditViewModel. Taps, equity text edits and the type toggle go to the view model through the
 * listener classes and one shared text watcher. The view model's LiveData streams come back to
 * drive labels, field text, hint, save-button state, progress and error alerts. Saving opens a
 * confirmation fragment inside editContentView, and the sheet dismisses itself when
 * limitSavedLiveData emits.
 */
package com.miralio.investments.presentation.investment.details.sltp.edit

import android.animation.LayoutTransition
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.miralio.investments.R
import com.miralio.presentation.brick.IndeterminateProgressFragment
import com.miralio.presentation.mvvm.MvvmBottomSheetDialogFragment
import kotlinx.android.synthetic.main.fragment_sltp_edit.*
import unnamed.ApiException
import unnamed.CallbackTextWatcher
import unnamed.FeeType
import unnamed.FormatHelper
import unnamed.LimitEditViewModel
import unnamed.LiveDataObserver
import unnamed.LoadState2
import unnamed.addOnKeyboardStateListener
import unnamed.setBottomSheetHeight
import unnamed.setDebounceClickListener
import unnamed.showKeyboard
import unnamed.withSafeFragmentManager

class SlTpEditFragment : MvvmBottomSheetDialogFragment<LimitEditViewModel>() {

    override fun getLayoutResource() = R.layout.fragment_sltp_edit

    override fun bind(viewModel: LimitEditViewModel) {
        viewModel.observeDefaults(requireActivity())
        // Pads the bottom by the height the keyboard-state listener reports, so the content sits
        // above it; the first callback argument is ignored.
        contentView.addOnKeyboardStateListener { _, height ->
            contentView.setPadding(
                contentView.paddingLeft,
                contentView.paddingTop,
                contentView.paddingRight,
                height
            )
        }
        // Keeps layout-change animations on the alert panel from also animating its parent
        // containers.
        alertPanel.layoutTransition = LayoutTransition().apply {
            setAnimateParentHierarchy(false)
        }

        btnClose.setDebounceClickListener(CloseClickListener(viewModel))

        titleView.text = viewModel.title

        // The !! throws if investment.equity is null, while ?. leaves the label unset when the
        // view is missing.
        currentEquityValue?.text = FormatHelper.formatEquityUsd(viewModel.investment.equity!!.toDouble(), requireContext(), false, false)

        // PERCENTAGE highlights the percentage button and clears the value button's background;
        // any other type does the reverse and switches the description and title text.
        viewModel.equityTypeLiveData.observe(viewLifecycleOwner, LiveDataObserver { equityType ->
            if (equityType == FeeType.PERCENTAGE) {
                descriptionView.setText(R.string.sltp_description_percentage)
                equityTitle.setText(R.string.alerts_edit_change)
                equityTypePercentage.setBackgroundResource(R.drawable.bg_equity_type_selected)
                equityTypeValue.background = null
            } else {
                descriptionView.setText(R.string.sltp_description_value)
                equityTitle.setText(R.string.alerts_edit_equity)
                equityTypeValue.setBackgroundResource(R.drawable.bg_equity_type_selected)
                equityTypePercentage.background = null
            }
        })
        equityType.setOnClickListener(EquityTypeClickListener(viewModel))
        // The value observer below detaches and reattaches this same instance, so it must remain a
        // single stored field.
        equityValue.addTextChangedListener(equityChangeListener)
        viewModel.equityHintLiveData.observe(viewLifecycleOwner, LiveDataObserver { hint ->
            equityHint?.text = hint
        })
        viewModel.equityValueLiveData.observe(viewLifecycleOwner, LiveDataObserver { value ->
            // Update the field without notifying the view model of its own value
            if (equityValue.text.toString().toDoubleOrNull() != value) {
                equityValue.removeTextChangedListener(equityChangeListener)
                equityValue.setText(value?.toString())
                equityValue.setSelection(equityValue.text.length)
                equityValue.addTextChangedListener(equityChangeListener)
            }
        })

        // dismissAllowingStateLoss lets the dismissal go through even after the fragment's state
        // has been saved.
        viewModel.limitSavedLiveData.observe(viewLifecycleOwner, LiveDataObserver {
            dismissAllowingStateLoss()
        })

        viewModel.canBeSavedLiveData.observe(viewLifecycleOwner, LiveDataObserver { canBeSaved ->
            if (canBeSaved) {
                saveButton.isEnabled = true
                saveButton.alpha = 1f
            } else {
                saveButton.isEnabled = false
                saveButton.alpha = 0.5f
            }
        })
        saveButton.setText(viewModel.saveActionTitleRes)
        saveButton.setDebounceClickListener(ConfirmClickListener(this, viewModel))

        // LOADING shows the progress fragment; any other state hides it, and only Error goes on to
        // alert. Both steps are skipped when context or the safe fragment manager is null.
        viewModel.dataLoadingLiveData.observe(viewLifecycleOwner, LiveDataObserver { state ->
            if (state == LoadState2.LOADING)
                context?.withSafeFragmentManager()?.let {
                    IndeterminateProgressFragment.show(it)
                }
            else {
                context?.withSafeFragmentManager()?.let {
                    IndeterminateProgressFragment.hide(it)
                }
                if (state is LoadState2.Error) {
                    val titleRes = viewModel.errorTitleRes
                    val messageRes = viewModel.errorMessageRes
                    val title = viewModel.string(titleRes)
                    // Fallback order: the ApiException's readable text, then the state's message,
                    // then the default errorMessageRes string. For example, a non-API exception
                    // with a null message ends on the default.
                    val message =
                        (state.throwable as? ApiException)?.humanReadableMessage
                            ?: state.message
                            ?: viewModel.string(messageRes)
                    viewModel.alert(title, message)
                }
            }
        })
        equityValue.showKeyboard()
    }

    /**
     * Every text change is passed to onChangeEquity.
     */
    private val equityChangeListener = CallbackTextWatcher { viewModel.onChangeEquity(it) }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run before the dialog is created, which is why it is called in onCreate.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.DialogNoBackground)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        contentView.setBottomSheetHeight(0.9f)
    }

    override fun getViewModelType() = LimitEditViewModel::class.java
}
