/*
 * Sends a tap on the see-all-news button to the view model, along with the event this listener was
 * built for.
 */
package com.miralio.investments.presentation.calendar.event

import android.view.View
import unnamed.CalendarEvent
import unnamed.CalendarEventsViewModel

class SeeAllNewsClickListener(
    private val viewModel: CalendarEventsViewModel,
    private val event: CalendarEvent
) : View.OnClickListener {
    override fun onClick(v: View) {
        viewModel.onSeeAllNewsClicked(event)
    }
}
