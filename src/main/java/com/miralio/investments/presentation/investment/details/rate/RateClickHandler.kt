/*
 * Forwards each click to the view model's rate action, without reading the clicked view.
 */
package com.miralio.investments.presentation.investment.details.rate

import android.view.View
import unnamed.RateUsViewModel

class RateClickHandler(val viewModel: RateUsViewModel) : Function1<View, Unit> {
    override fun invoke(view: View) {
        viewModel.onRateClick()
    }
}
