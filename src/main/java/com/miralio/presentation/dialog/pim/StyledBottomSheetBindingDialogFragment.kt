/*
 * Bottom sheet base that links a view model's loading state to a progress view and lifts the
 * content above the soft keyboard with bottom padding. The loading observer writes to the lateinit
 * progressView, so onViewCreated must assign it before any state arrives, or the access throws.
 */
package com.miralio.presentation.dialog.pim

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.miralio.presentation.R
import com.miralio.presentation.mvvm.dialog.BindingMvvmBottomSheetDialogFragment
import unnamed.BaseViewModel
import unnamed.DimensionUtils
import androidx.viewbinding.ViewBinding
import unnamed.KeyboardUtils
import unnamed.LoadState2 as LoadingState

abstract class StyledBottomSheetBindingDialogFragment<VB : ViewBinding, VM : BaseViewModel> :
    BindingMvvmBottomSheetDialogFragment<VM, VB>() {

    private lateinit var progressView: View

    override fun bind(viewModel: VM) {

        // Only LOADING shows the progress view; every other state sets GONE, so it takes no layout
        // space.
        viewModel.dataLoadingLiveData.observe(viewLifecycleOwner, { state ->
            progressView.visibility = if (state == LoadingState.LOADING) View.VISIBLE else View.GONE
        })

        // With the keyboard shown, padding is dpToPx of 30 plus keyboardHeight, e.g. 60 + 300 =
        // 360 px if dpToPx returns 60 and the keyboard is 300 px tall; a hidden keyboard resets it
        // to 0.
        KeyboardUtils.addOnKeyboardStateListener(view) { isKeyboardVisible, keyboardHeight ->
            val paddingBottom =
                if (isKeyboardVisible) DimensionUtils.dpToPx(
                    requireContext(),
                    30f
                ) + keyboardHeight else 0
            // The view? call skips the update when the fragment currently has no view; the left,
            // top and right padding stay as they were.
            view?.apply {
                setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        progressView = view.findViewById(R.id.progressView)
    }

    abstract override fun onCreateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean,
        rootView: View?
    ): VB

    /**
     * Height fractions from 1.0 down to 0.7, for subclasses to use.
     */
    companion object {

        const val HEIGHT_1_0 = 1f
        const val HEIGHT_0_9 = 0.9f
        const val HEIGHT_0_8 = 0.8f
        const val HEIGHT_0_7 = 0.7f
    }
}
