/*
 * Loads pages of calendar events that start no earlier than two hours before now and turns each
 * page into a flat feed in which a day header comes before the first event of each new day. The
 * `groups` set holds the days already given a header across pages. It is cleared when the page at
 * offset 0 arrives, so pages are expected in order from offset 0. `shimmerLiveData` turns on when
 * the first page is requested and off after each page is delivered.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import com.miralio.investments.R
import java.util.Calendar
import java.util.Date

class CalendarViewModel(val state: AppState, val router: Navigator, private val newsRepository: NewsRepository) : BaseViewModel(state.app) {

    val shimmerLiveData = MutableLiveData<Boolean>()
    /**
     * Calendar days that already have a header in the current feed, compared by year, month and
     * day only.
     */
    private val groups = mutableSetOf<Calendar>()

    fun getLatestEvents(query: CalendarEvent.CalendarQueryParams, callback: (page: FeedItem.Page) -> Unit) {
        val client = Calendar.getInstance()
        client.time = Date()
        val tz = client.timeZone
        // Moves the instant back by the zone's raw offset (three hours for a UTC+3 zone) before
        // the further two-hour step back that sets the lower bound.
        client.add(Calendar.MILLISECOND, -tz.rawOffset)

        client.add(Calendar.HOUR_OF_DAY, -2)
        client.clear(Calendar.ZONE_OFFSET)
        if (query.getOffset() == 0) shimmerLiveData.postValue(true)

        query.withDatetimeAfter(client.time)
        val request = newsRepository
            .getLatestEvents(query)
            .map { page ->
                log("getLatestEvents: {} -> {} -> {}", page.total, page.offset, page.events.size)
                if (query.getOffset() == 0) groups.clear()
                val list = mutableListOf<FeedItem>()
                for (event in page.events) {
                    val eventCal = Calendar.getInstance()
                    eventCal.time = event.dateUTC

                    // Days are matched in the default zone of `Calendar.getInstance()`, so events
                    // at different times on the same day share one header.
                    val group = groups.firstOrNull { it[Calendar.YEAR] == eventCal[Calendar.YEAR] && it[Calendar.MONTH] == eventCal[Calendar.MONTH] && it[Calendar.DAY_OF_MONTH] == eventCal[Calendar.DAY_OF_MONTH] }

                    if (group == null) {
                        list.add(FeedItem.Header(eventCal.time))
                        groups.add(eventCal)
                    }
                    list.add(FeedItem.Data(event))
                }
                // The total counts header rows as well, so 50 events spread over 4 days report 54
                // items.
                FeedItem.Page(page.total + groups.size, page.offset, list)
            }

        subscribeBy(request) {
            callback(it)
            shimmerLiveData.postValue(false)
        }
    }

    fun onEventClick(event: CalendarEvent) {
        router.navigateTo(R.id.action_calendar_event, CalendarEventModule.bundleArgs(event))
    }
}
