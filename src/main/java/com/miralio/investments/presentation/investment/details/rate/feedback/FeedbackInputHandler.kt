/*
 * Passes each text value it receives to the feedback view model as feedback input.
 */
package com.miralio.investments.presentation.investment.details.rate.feedback

import unnamed.FeedbackViewModel

class FeedbackInputHandler(val viewModel: FeedbackViewModel) : Function1<String, Unit> {
    override fun invoke(text: String) {
        viewModel.onFeedbackInput(text)
    }
}
