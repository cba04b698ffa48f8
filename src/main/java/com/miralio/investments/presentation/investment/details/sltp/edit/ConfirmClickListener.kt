/*
 * Save-button handler: it notifies the view model through onConfirm, then asks the edit fragment
 * to show the confirmation screen in editContentView.
 */
package com.miralio.investments.presentation.investment.details.sltp.edit

import android.view.View
import com.miralio.investments.R
import unnamed.LimitEditViewModel

class ConfirmClickListener(private val fragment: SlTpEditFragment, val viewModel: LimitEditViewModel) : (View) -> Unit {

    override fun invoke(view: View) {
        viewModel.onConfirm()
        fragment.show(R.id.editContentView, "SlTpEditConfirmFragment", ConfirmFragmentProvider(this))
    }
}
