/*
 * Forwards every click on its view to the view model's close action, ignoring which view it was.
 */
package com.miralio.investments.presentation.investment.details.rate

import android.view.View
import unnamed.RateUsViewModel

class CloseClickHandler(val viewModel: RateUsViewModel) : Function1<View, Unit> {
    override fun invoke(view: View) {
        viewModel.onCloseClick()
    }
}
