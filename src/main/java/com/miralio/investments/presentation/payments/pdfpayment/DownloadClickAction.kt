/*
 * Download button click that asks the hosting activity for write storage permission and passes the
 * result to StoragePermissionResultHandler; it does nothing without an activity.
 */
package com.miralio.investments.presentation.payments.pdfpayment

import android.Manifest
import android.view.View
import unnamed.withPermissions

class DownloadClickAction(val fragment: PdfPaymentFragment) : ((View) -> Unit) {
    override fun invoke(view: View) {
        fragment.activity?.withPermissions(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            callback = StoragePermissionResultHandler(
                this
            )
        )
    }

}
