/*
 * Closes the dialog, then tells the held SSL handler to proceed. With a null handler it only
 * dismisses.
 */
package com.miralio.investments.presentation.kyc

import android.content.DialogInterface
import android.webkit.SslErrorHandler

class SslProceedListener(private val handler: SslErrorHandler?) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        handler?.proceed()
    }
}
