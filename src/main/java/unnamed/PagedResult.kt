package unnamed

/**
 * total is stored apart from data, so it need not equal data.size.
 */
open class PagedResult<T> (
        val total: Int,
        val data: List<T>
)
