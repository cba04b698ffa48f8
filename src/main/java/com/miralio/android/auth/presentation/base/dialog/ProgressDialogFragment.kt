package com.miralio.android.auth.presentation.base.dialog

import android.app.Dialog
import android.app.ProgressDialog
import android.os.Bundle
import androidx.annotation.StringRes
import androidx.fragment.app.DialogFragment

/**
 * Modal "please wait" dialog with a spinner, an optional title and a message. It cannot be
 * cancelled by the user; the screen that shows it dismisses it.
 */
class ProgressDialogFragment : DialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isCancelable = false
    }

    @Suppress("DEPRECATION")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val args = requireArguments()
        return ProgressDialog(requireContext()).apply {
            isIndeterminate = true
            val title = args.getInt(ARGUMENT_TITLE)
            if (title != 0) setTitle(title)
            val message = args.getInt(ARGUMENT_MESSAGE)
            if (message != 0) setMessage(getString(message))
        }
    }

    companion object {
        private const val ARGUMENT_TITLE = "ARGUMENT_TITLE"
        private const val ARGUMENT_MESSAGE = "ARGUMENT_MESSAGE"

        /** A zero resource leaves that part out. */
        fun newInstance(@StringRes titleRes: Int, @StringRes messageRes: Int) = ProgressDialogFragment().apply {
            arguments = Bundle().apply {
                putInt(ARGUMENT_TITLE, titleRes)
                putInt(ARGUMENT_MESSAGE, messageRes)
            }
        }
    }
}
