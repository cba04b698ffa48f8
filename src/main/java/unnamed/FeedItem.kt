package unnamed

import com.brandongogetap.stickyheaders.exposed.StickyHeader as AdapterItem
import java.util.Date

sealed class FeedItem {

    /**
     * Only Header implements AdapterItem. Data and Page do not.
     */
    data class Header(val date: Date) : AdapterItem, FeedItem()
    data class Data(val event: CalendarEvent) : FeedItem()

    data class Page(
        val total: Int,
        val offset: Int,
        val events: List<FeedItem>
    )

}
