/*
 * Forwards each click to the view model's positive-rating action; the clicked view itself is
 * unused.
 */
package com.miralio.investments.presentation.investment.details.rate

import android.view.View
import unnamed.RateUsViewModel

class PositiveRatingClickHandler(val viewModel: RateUsViewModel) : Function1<View, Unit> {
    override fun invoke(view: View) {
        viewModel.onPositiveRatingRate()
    }
}
