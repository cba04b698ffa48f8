package com.miralio.presentation.view.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import androidx.appcompat.app.AppCompatDialogFragment

/**
 * The base of the information dialogs: the dialog window itself is transparent, so the dialog
 * shows only its layout and the layout's own background.
 */
abstract class BaseInfoDialogFragment : AppCompatDialogFragment() {

    override fun onStart() {
        super.onStart()
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }
}
