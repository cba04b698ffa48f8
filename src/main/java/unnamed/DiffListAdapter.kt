package unnamed

import androidx.paging.PagedListAdapter

/**
 * A list adapter fed with paged lists: rows arrive as pages load and are compared with the given
 * item callback, so only changed rows are rebound.
 */
typealias DiffListAdapter<T, VH> = PagedListAdapter<T, VH>
