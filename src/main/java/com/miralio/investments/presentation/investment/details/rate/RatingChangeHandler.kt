/*
 * Passes every rating bar value to the view model, including changes made by code, since fromUser
 * is never checked.
 */
package com.miralio.investments.presentation.investment.details.rate

import android.widget.RatingBar
import unnamed.RateUsViewModel

class RatingChangeHandler(val viewModel: RateUsViewModel) : RatingBar.OnRatingBarChangeListener {
    override fun onRatingChanged(ratingBar: RatingBar?, rating: Float, fromUser: Boolean) {
        viewModel.onRating(rating)
    }
}
