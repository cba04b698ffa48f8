package com.miralio.presentation.mvvm

import android.app.Dialog
import android.os.Bundle
import unnamed.BackPressedHandler
import unnamed.BaseViewModel

/**
 * An MVVM dialog drawn over the whole screen, with no frame or title of its own; the back key goes
 * to onFragmentBackPressed.
 */
abstract class FullScreenMvvmDialogFragment<VM : BaseViewModel> : MvvmDialogFragment<VM>(), BackPressedHandler {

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
