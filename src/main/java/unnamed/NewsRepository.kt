package unnamed

import io.reactivex.Single

/**
 * Economic calendar events, newest first by date.
 */
interface NewsRepository {

    fun getLatestEvents(query: CalendarEvent.CalendarQueryParams): Single<CalendarEvent.Page>
}
