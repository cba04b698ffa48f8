/*
 * Implements NewsRepository by passing each latest-events query unchanged to the wrapped
 * repository.
 */
package unnamed

import io.reactivex.Single

class EventRepositoryWrapper(
    val repository: NewsRepository
) : BaseRepository(),
        NewsRepository {
    override fun getLatestEvents(query: CalendarEvent.CalendarQueryParams): Single<CalendarEvent.Page> {
        return repository.getLatestEvents(query)
    }
}
