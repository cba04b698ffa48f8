/*
 * Shows a bottom sheet where the user types an integer range into "from" and "to" fields, then
 * passes the applied range back to the caller. The companion show() must run first: it sets up the
 * activity-scoped DateRangeViewModel with the initial range, title and callback, and the fragment
 * then reads that same instance. Text changes revalidate the pair and enable or disable Apply.
 * Apply hands the parsed pair to the view model and dismisses the sheet, and the caller's callback
 * receives whatever appliedRangeLiveData emits.
 */
package com.miralio.investments.presentation.strategy.filters.range

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.FragmentActivity
import com.miralio.investments.R
import com.miralio.presentation.BaseBottomSheetDialogFragment
import kotlinx.android.synthetic.main.fragment_strategy_filters_range_picker.*
import unnamed.IndexRange as DateRange
import unnamed.DateRangeViewModel
import androidx.lifecycle.ViewModelProviders
import unnamed.hideKeyboard
import unnamed.setBottomSheetHeight
import unnamed.setDebounceClickListener
import unnamed.touch
import unnamed.withSafeFragmentManager

class RangePickerFragment : BaseBottomSheetDialogFragment() {

    override val screenName: String? = "filter_range_picker"
    override fun getLayoutResource(): Int = R.layout.fragment_strategy_filters_range_picker

    /**
     * Dismissing with allowed state loss avoids an exception if the activity has already saved its
     * state.
     */
    private fun onClose() {
        dismissAllowingStateLoss()
    }

    /**
     * An error appears only when both fields parse and from exceeds to. For example, from 10 and
     * to 5 disables Apply, while an empty or non-numeric field clears both errors and leaves Apply
     * enabled.
     */
    private fun validateRange() {
        val fromView = rangeFromView
        val toView = rangeToView

        var isValid = true
        if (fromView != null && toView != null) {
            val from = fromView.editText?.text.toString().toIntOrNull()
            val to = toView.editText?.text.toString().toIntOrNull()

            if (from == null || to == null) {
                fromView.error = null
                toView.error = null
            } else {
                if (from > to) {
                    val errorText = resources.getString(R.string.strategy_filters_range_invalid)
                    // The error goes on whichever field is being edited, defaulting to "to".
                    if (fromView.editText?.isFocused == true) {
                        fromView.error = errorText
                    } else {
                        toView.error = errorText
                    }
                    isValid = false
                } else {
                    fromView.error = null
                    toView.error = null
                }
            }
        }

        applyButton.isEnabled = isValid
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val viewModel = ViewModelProviders.of(requireActivity())[DateRangeViewModel::class.java]
        contentView.setBottomSheetHeight(0.9f) {
            contentView.layoutParams.height = it
        }
        titleView.text = viewModel.title
        // Offset the title by the clear button's width once it has been laid out
        clearAllView.post {
            titleView.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                marginStart = clearAllView.width
            }
        }
        titleView.hideKeyboard()
        applyButton.setDebounceClickListener {
            // An empty or unparsable field becomes -1, for example "abc" gives -1. The observer
            // below turns -1 back into an empty field.
            val from = rangeFromView.editText?.text.toString().toIntOrNull() ?: -1
            val to = rangeToView.editText?.text.toString().toIntOrNull() ?: -1
            viewModel.onApply(DateRange(from, to))
            onClose()
        }
        clearAllView.setDebounceClickListener {
            // The posted value reaches the observer below, which rewrites both fields.
            viewModel.selectedRangeLiveData.postValue(DateRange.NULL)
        }

        val watcher = object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                validateRange()
            }
        }

        rangeFromEditView?.addTextChangedListener(watcher)
        rangeToEditView?.addTextChangedListener(watcher)

        // Each setText call fires the watcher, so prefilled or cleared values are revalidated.
        viewModel.selectedRangeLiveData.observe(viewLifecycleOwner, {
            if (it.from != -1) {
                rangeFromEditView?.setText(it.from.toString())
            } else {
                rangeFromEditView?.setText(null)
            }
            if (it.to != -1) {
                rangeToEditView?.setText(it.to.toString())
            } else {
                rangeToEditView?.setText(null)
            }
        })
        // Touching the "from" field moves its cursor to the end of the existing text.
        rangeFromEditView.touch {
            rangeFromEditView?.setSelection(rangeFromEditView?.text?.length ?: 0)
        }
    }

    companion object {

        const val TAG = "RangePickerFragment"

        fun show(
            context: FragmentActivity,
            initialRange: DateRange,
            title: CharSequence,
            callback: (DateRange) -> Unit
        ) {
            // If no fragment manager is available, nothing is shown and the callback is never
            // registered.
            val fragmentManager = context.withSafeFragmentManager() ?: return

            val viewModel = ViewModelProviders.of(context)[DateRangeViewModel::class.java]
            // This drops every observer the activity holds on the applied range, so after repeated
            // calls only the newest callback fires.
            viewModel.appliedRangeLiveData.removeObservers(context)
            // The initial range is posted before the fragment exists, and the fragment's observer
            // then picks it up to prefill the fields.
            viewModel.selectedRangeLiveData.postValue(initialRange)
            viewModel.appliedRangeLiveData.observe(context, {
                callback.invoke(it)
            })
            viewModel.title = title

            val fragment = RangePickerFragment()
            fragment.show(fragmentManager, TAG)
        }
    }

}
