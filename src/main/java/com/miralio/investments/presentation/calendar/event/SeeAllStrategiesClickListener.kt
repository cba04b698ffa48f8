/*
 * Sends a see-all-strategies tap to the view model, taking both the view model and the event from
 * the observer.
 */
package com.miralio.investments.presentation.calendar.event

import android.view.View

class SeeAllStrategiesClickListener(private val observer: RelatedStrategiesObserver) :
    View.OnClickListener {
    override fun onClick(v: View) {
        observer.viewModel.onSeeAllStrategiesClicked(observer.event)
    }
}
