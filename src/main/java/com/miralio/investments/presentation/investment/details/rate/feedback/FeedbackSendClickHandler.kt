/*
 * Forwards each click to the feedback view model's send action; the clicked view goes unused.
 */
package com.miralio.investments.presentation.investment.details.rate.feedback

import android.view.View
import unnamed.FeedbackViewModel

class FeedbackSendClickHandler(val viewModel: FeedbackViewModel) : Function1<View, Unit> {
    override fun invoke(view: View) {
        viewModel.onSendClick()
    }
}
