/*
 * Fetches calendar events for the device language, ordered by date_utc, and maps each response
 * into a page that keeps only events with a name.
 */
package unnamed

import java.util.Locale
import io.reactivex.Single
import io.reactivex.functions.Function

class CalendarEventsRepository(val api: CalendarNewsService) : NewsRepository {

    override fun getLatestEvents(query: CalendarEvent.CalendarQueryParams): Single<CalendarEvent.Page> {
        return api.getCalendarEvents(Locale.getDefault().language, query.withOrdering("date_utc"))
                .map(CalendarEventsMapper(query))
    }

    private class CalendarEventsMapper(private val query: CalendarEvent.CalendarQueryParams) : Function<PagedList<CalendarEvent>, CalendarEvent.Page> {
        override fun apply(events: PagedList<CalendarEvent>): CalendarEvent.Page {
            val namedEvents = events.result?.filter { it.name != null } ?: emptyList()
            // Offset plus the number of kept events, e.g. offset 20 with 5 named events gives 25;
            // unnamed events are not counted.
            val itemsCount = query.getOffset() + namedEvents.size
            return CalendarEvent.Page(events.total, itemsCount, namedEvents)
        }
    }
}
