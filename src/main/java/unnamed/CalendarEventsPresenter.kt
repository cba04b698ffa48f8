/*
 * View model for the calendar events screen: it turns event and see-more clicks into navigation
 * with bundled arguments, and fetches the single next event through the news repository, reporting
 * the total count, the event and an error flag to a callback.
 */
package unnamed

import com.miralio.investments.R
import java.util.Calendar
import unnamed.CalendarEvent.CalendarQueryParams
import java.util.Date
import java.util.TimeZone

class CalendarEventsPresenter(
        val router: Navigator2,
        val state: AppState,
        private val newsRepository: NewsRepository
) : BaseViewModel(state.app) {

    fun onEventClick(event: CalendarEvent) {
        router.navigateTo(R.id.action_calendar_event, CalendarEventModule.bundleArgs(event))
    }

    fun onSeeMoreEvents(query: CalendarQueryParams) {
        router.navigateTo(R.id.action_calendar_events, SearchModule.bundleArgs(query))
    }

    fun getLatestEvent(query: CalendarQueryParams, callback: (Int, CalendarEvent?, error: Boolean) -> Unit ) {
        val calendar = Calendar.getInstance()
        calendar.time = Date()
        val timeZone: TimeZone = calendar.timeZone
        // Moves the current instant back by the zone's standard offset, with daylight saving
        // ignored, so 14:00 at UTC+2 becomes 12:00; only the first event after that time is
        // requested.
        calendar.add(Calendar.MILLISECOND, -timeZone.rawOffset)
        calendar.clear(Calendar.ZONE_OFFSET)
        val r = newsRepository.getLatestEvents(query.withLimit(1).withOffset(0).withDatetimeAfter(calendar.time)).observeOn(viewScheduler)
        // A success with no events gives (total, null, false), and a failure gives (0, null,
        // true).
        r.subscribeBy(onSuccess = { callback(it.total, it.events.firstOrNull(), false) }, onError = { callback(0, null, true) })
    }
}
