package com.miralio.presentation.mvvm.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.viewbinding.ViewBinding
import unnamed.BackPressedHandler
import unnamed.BaseViewModel

/**
 * A [BindingMvvmDialogFragment] drawn over the whole screen, with no frame or title of its own;
 * the back key goes to onFragmentBackPressed (the binding form of mvvm.FullScreenMvvmDialogFragment).
 */
abstract class BindingFullScreenMvvmDialogFragment<VM : BaseViewModel, VB : ViewBinding> :
    BindingMvvmDialogFragment<VM, VB>(), BackPressedHandler {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, android.R.style.Theme_Translucent_NoTitleBar)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = object : Dialog(requireContext(), theme) {
        override fun onBackPressed() {
            onFragmentBackPressed()
        }
    }
}
