/*
 * Function-typed click handler that forwards any tap on its view to onClose.
 */
package com.miralio.investments.presentation.investment.details.sltp.edit

import android.view.View
import unnamed.LimitEditViewModel

class CloseClickListener(private val viewModel: LimitEditViewModel): (View) -> Unit {

    override fun invoke(view: View) {
        viewModel.onClose()
    }
}
