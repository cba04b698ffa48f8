package unnamed

/**
 * Query of the main page: the page size of each category and the filters applied to all of them.
 */
class MainPageParams : PagedFilter()
