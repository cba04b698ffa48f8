package unnamed

import com.brandongogetap.stickyheaders.exposed.StickyHeader
import java.util.Date

sealed class FeedItem {

    /**
     * Only Header implements StickyHeader. Data and Page do not.
     */
    data class Header(val date: Date) : StickyHeader, FeedItem()
    data class Data(val event: CalendarEvent) : FeedItem()

    data class Page(
        val total: Int,
        val offset: Int,
        val events: List<FeedItem>
    )

}
