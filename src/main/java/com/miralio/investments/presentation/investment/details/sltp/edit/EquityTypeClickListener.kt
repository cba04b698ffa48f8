/*
 * Plain View.OnClickListener that asks the view model to change the equity type on each tap.
 */
package com.miralio.investments.presentation.investment.details.sltp.edit

import android.view.View
import unnamed.LimitEditViewModel

class EquityTypeClickListener(private val viewModel: LimitEditViewModel): View.OnClickListener {

    override fun onClick(view: View) {
        viewModel.onChangeEquityType()
    }
}
