/*
 * Builds paged query params from a page request's limit and offset.
 */
package unnamed

class PagedQuery : QueryParams<PagedQuery>() {

    fun apply(request: Trade.PageRequest): PagedQuery = withLimit(request.limit).withOffset(request.offset)
}
