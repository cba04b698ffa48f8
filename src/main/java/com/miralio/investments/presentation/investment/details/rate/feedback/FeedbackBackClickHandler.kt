/*
 * Sends each click to the feedback view model's back action, ignoring the clicked view.
 */
package com.miralio.investments.presentation.investment.details.rate.feedback

import android.view.View
import unnamed.FeedbackViewModel

class FeedbackBackClickHandler(val viewModel: FeedbackViewModel) : Function1<View, Unit> {
    override fun invoke(view: View) {
        viewModel.onBackPressed()
    }
}
