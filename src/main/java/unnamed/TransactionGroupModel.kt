/*
 * A list item that carries a date and is marked as a sticky header.
 */
package unnamed

import com.brandongogetap.stickyheaders.exposed.StickyHeader
import java.util.Date

data class TransactionGroupModel(val date: Date) : ListItem(), StickyHeader
