package unnamed

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Dates of the fund screens in the user's locale. */
object DateFormatter {

    /** The day, month and year only, e.g. "12 Mar 2024". */
    fun formatDayMonthYear(date: Date): String = SimpleDateFormat("dd MMM yyyy", Locale.getDefault()).format(date)
}
