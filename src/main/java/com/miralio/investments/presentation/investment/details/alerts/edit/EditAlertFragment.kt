/*
 * Bottom sheet for creating or editing an investment alert, driven by InvestmentAlertViewModel. In
 * bind, each user action is passed to a view model method, and LiveData observers draw the view
 * model's state back onto the views. The equity field works in both directions: a text watcher
 * reports typing, and equityValueLiveData rewrites the text, with a guard so the two do not feed
 * each other. The loading state shows or hides a progress fragment and turns errors into an alert.
 * observeDefaults is called last, after all observers and listeners are attached.
 */
package com.miralio.investments.presentation.investment.details.alerts.edit

import android.animation.LayoutTransition
import android.os.Bundle
import com.miralio.investments.R
import com.miralio.presentation.brick.IndeterminateProgressFragment
import com.miralio.presentation.mvvm.MvvmBottomSheetDialogFragment
import kotlinx.android.synthetic.main.fragment_alert_edit.*
import unnamed.ApiException
import unnamed.CallbackTextWatcher
import unnamed.FeeType
import unnamed.FormatHelper
import unnamed.InvestmentAlertViewModel
import unnamed.LiveDataObserver
import unnamed.LoadState2
import unnamed.addOnKeyboardStateListener
import unnamed.gone
import unnamed.setBottomSheetHeight
import unnamed.setDebounceClickListener
import unnamed.showKeyboard
import unnamed.visible
import unnamed.withSafeFragmentManager

class EditAlertFragment : MvvmBottomSheetDialogFragment<InvestmentAlertViewModel>() {

    /**
     * This single watcher instance is kept in a field so the value observer can remove it and add
     * it again around programmatic edits.
     */
    private val equityChangeListener = CallbackTextWatcher {
        viewModel.onChangeEquity(it)
    }

    override fun getViewModelType(): Class<InvestmentAlertViewModel> = InvestmentAlertViewModel::class.java

    override fun getLayoutResource(): Int {
        return R.layout.fragment_alert_edit
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        contentView.setBottomSheetHeight(0.9f)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle only takes effect before the dialog is created, so it is called in onCreate.
        setStyle(STYLE_NORMAL, R.style.DialogNoBackground)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun bind(viewModel: InvestmentAlertViewModel) {
        // The listener's second value becomes the bottom padding, and the other three paddings
        // keep their current values.
        contentView.addOnKeyboardStateListener { _, y ->
            contentView.setPadding(
                contentView.paddingLeft,
                contentView.paddingTop,
                contentView.paddingRight,
                y
            )
        }

        // With setAnimateParentHierarchy(false), layout changes inside alertPanel, such as
        // visibility toggles, animate only within the panel and not in its ancestors.
        val layoutTransition = LayoutTransition().apply {
            setAnimateParentHierarchy(false)
        }

        alertPanel.apply {
            this.layoutTransition = layoutTransition
        }

        btnSkip.setDebounceClickListener {
            viewModel.onSkip()
        }

        viewModel.currentEquityLiveData.observe(viewLifecycleOwner, object : LiveDataObserver<Float> {
            override fun onChanged(v: Float) {
                // The safe call skips the update when the synthetic view lookup returns null.
                currentEquityValue?.let {
                    it.text = FormatHelper.formatEquityUsd(v.toDouble(), requireContext(), false, false)
                }
            }
        })

        viewModel.equityTypeLiveData.observe(viewLifecycleOwner, object : LiveDataObserver<FeeType> {

            override fun onChanged(type: FeeType?) {
                // Every value other than PERCENTAGE, including null, takes the value branch.
                if (type == FeeType.PERCENTAGE) {
                    descriptionView.setText(R.string.alerts_edit_description_percentage)
                    equityTitle.setText(R.string.alerts_edit_change)

                    // Only one of the two type buttons has the selected background at a time.
                    equityTypePercentage.setBackgroundResource(R.drawable.bg_equity_type_selected)
                    equityTypeValue.background = null

                    // The reverse control is shown only in percentage mode and hidden in value
                    // mode.
                    reverseEquity?.let {
                        it.visible()
                    }
                } else {
                    descriptionView.setText(R.string.alerts_edit_description_value)
                    equityTitle.setText(R.string.alerts_edit_equity)

                    equityTypeValue.setBackgroundResource(R.drawable.bg_equity_type_selected)
                    equityTypePercentage.background = null

                    reverseEquity?.let {
                        it.gone()
                    }
                }
            }
        })

        equityType.setOnClickListener {
            viewModel.onChangeEquityType()
        }

        equityValue.addTextChangedListener(equityChangeListener)

        viewModel.equityHintLiveData.observe(viewLifecycleOwner, object : LiveDataObserver<CharSequence?> {
            override fun onChanged(hint: CharSequence?) {
                equityHint?.text = hint
            }
        })

        viewModel.equityValueLiveData.observe(viewLifecycleOwner, object : LiveDataObserver<Double?> {
            override fun onChanged(v: Double?) {
                val text = equityValue.text.toString()
                // The check compares parsed numbers, not strings, so equivalent input is left
                // alone. For example, text "1.50" parses to 1.5, and with v = 1.5 nothing is
                // rewritten. Text "abc" parses to null and is replaced only when v is not null.
                if (text.toDoubleOrNull() != v) {
                    // Detach the watcher so the programmatic update is not reported back as user input
                    equityValue.removeTextChangedListener(equityChangeListener)
                    equityValue.setText(v?.toString())
                    // setText does not keep the old cursor position, so the cursor is moved after
                    // the new text.
                    equityValue.setSelection(equityValue.text.length)
                    equityValue.addTextChangedListener(equityChangeListener)
                }
            }
        })

        equityValue.showKeyboard()

        reverseEquity?.let { imageView ->
            imageView.setOnClickListener {
                viewModel.onReverseEquity()
            }
        }

        viewModel.alertRepeatLiveData.observe(viewLifecycleOwner, object : LiveDataObserver<Boolean> {
            override fun onChanged(v: Boolean) {
                // setChecked notifies the listener below only when the state actually changes, and
                // the listener then reports the same value to onRepeat.
                repeatValue.isChecked = v
            }
        })

        repeatValue.setOnCheckedChangeListener { switch, isChecked ->
            viewModel.onRepeat(isChecked)
        }

        viewModel.alertCanBeSavedLiveData.observe(viewLifecycleOwner, object : LiveDataObserver<Boolean> {
            override fun onChanged(v: Boolean) {
                if (v) {
                    saveButton.apply {
                        isEnabled = true
                        alpha = 1.0f
                    }
                } else {
                    saveButton.apply {
                        isEnabled = false
                        // A disabled save button is also dimmed to half opacity.
                        alpha = 0.5f
                    }
                }
            }
        })

        // A non-null alert means edit mode, with the edit title and the Save label. A null alert
        // means a new alert, with the Add label.
        viewModel.alert?.let {
            titleView.setText(R.string.alerts_edit_title)
            saveButton.setText(R.string.button_save)
        } ?: run {
            titleView.setText(R.string.alerts_new_title)
            saveButton.setText(R.string.button_add)
        }

        saveButton.setDebounceClickListener {
            viewModel.onSave()
        }

        viewModel.dataLoadingLiveData.observe(viewLifecycleOwner, object : LiveDataObserver<LoadState2> {
            override fun onChanged(data: LoadState2?) {
                // Only LOADING shows the progress fragment. Every other state hides it first, and
                // then an Error is reported.
                if (data == LoadState2.LOADING) {
                    // If no fragment manager is obtained, showing or hiding the progress fragment
                    // is skipped.
                    context?.withSafeFragmentManager()?.let {
                        IndeterminateProgressFragment.show(it)
                    }
                } else {
                    context?.withSafeFragmentManager()?.let {
                        IndeterminateProgressFragment.hide(it)
                    }
                    if (data is LoadState2.Error) {
                        val title = viewModel.string(R.string.alerts_new_error_title)
                        // The description uses the ApiException's human-readable message first,
                        // then the error's own message, then a generic string. For example, a
                        // non-API throwable with a null message gets the generic description.
                        val desc = (data.throwable as? ApiException)?.humanReadableMessage
                            ?: data.message
                            ?: viewModel.string(R.string.alerts_new_error_description)
                        viewModel.alert(
                            title,
                            desc
                        )
                    }
                }
            }
        })

        // The host activity is passed in, and the call comes after every observer above is
        // registered.
        requireActivity().let { activity ->
            viewModel.observeDefaults(activity)
        }
    }
}
