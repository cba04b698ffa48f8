/*
 * Stateless dialog button listener that cancels its dialog, shared as one instance.
 */
package com.miralio.investments.presentation.account

import android.content.DialogInterface

object CancelClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.cancel()
    }
}
