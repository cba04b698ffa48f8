/*
 * Handles the storage permission result for the PDF download. It calls the view model through the
 * fragment held by the click action.
 */
package com.miralio.investments.presentation.payments.pdfpayment

import com.miralio.investments.R
import unnamed.showSnack

class StoragePermissionResultHandler(private val clickAction: DownloadClickAction) : ((Map<String, Boolean>) -> Unit) {
    override fun invoke(grantResults: Map<String, Boolean>) {
        // Any denied entry shows the rationale; an empty map has no false, so it counts as
        // granted.
        if (!grantResults.containsValue(false)) {
            clickAction.fragment.viewModel.onDownloadClick()
        } else {
            clickAction.fragment.activity.showSnack(R.string.finances_error_storage_permission_rationale)
        }
    }

}
