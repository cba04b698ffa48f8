package unnamed

import android.os.Bundle

/**
 * The arguments of the calendar banner: the query whose next event it shows.
 */
object CalendarBannerArgs {

    private const val ARG_QUERY = "ARG_CALENDAR_BANNER_QUERY"

    fun bundleArgs(query: CalendarEvent.CalendarQueryParams): Bundle = Bundle().apply {
        putSerializable(ARG_QUERY, query)
    }

    fun readArgs(arguments: Bundle?): CalendarEvent.CalendarQueryParams =
        CalendarEvent.CalendarQueryParams.of(arguments?.getSerializable(ARG_QUERY))
}
