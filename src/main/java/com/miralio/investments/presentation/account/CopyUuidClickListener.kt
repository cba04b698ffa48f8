/*
 * Click handler for the user-id row: copies the cropped id under the given label, then the
 * callback shows a "copied" snackbar. requireContext throws if the fragment is detached.
 */
package com.miralio.investments.presentation.account

import android.view.View
import com.miralio.investments.R
import unnamed.copyToClipboard
import unnamed.showSnack

class CopyUuidClickListener(
    private val croppedUuid: String,
    private val label: String,
    private val fragment: AccountScreenFragment
) : (View) -> Unit {
    override fun invoke(it: View) {
        val context = fragment.requireContext()
        context.copyToClipboard(croppedUuid, label) {
            val message = fragment.getString(R.string.message_copied)
            fragment.showSnack(message)
        }
    }
}
