/*
 * Click callback that ignores the clicked view and asks the view model to start editing the take
 * profit.
 */
package com.miralio.investments.presentation.investment.details.sltp

import android.view.View
import unnamed.SltpViewModel

class EditTakeProfitListener(private val viewModel: SltpViewModel) : (View) -> Unit {
    override fun invoke(view: View) {
        viewModel.onEditTakeProfit()
    }
}
