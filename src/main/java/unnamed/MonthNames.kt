/*
 * Builds and caches the twelve localized month names, in full and abbreviated form, by formatting
 * a Calendar set to the first of each month with DateUtils. Each getter has its own list and its
 * own stored language tag. A list is rebuilt when the tag of Locale.getDefault() differs from the
 * one it was built under, so the two caches refresh independently.
 */
package unnamed

import android.content.Context
import android.text.format.DateUtils
import java.util.Calendar
import java.util.Locale

object MonthNames {

    // Cached month names are rebuilt when the default locale's language tag changes
    private var language: String? = null
    /**
     * Holds the tag the full-name list was built under. It is kept apart from language so that a
     * rebuild of one list never marks the other as current.
     */
    private var monthListLanguage: String? = null

    private var monthAbbrevList: ArrayList<String>? = null
    private var monthList: ArrayList<String>? = null

    fun getDisplayAbbrevMonths(context: Context): List<String> {
        return monthAbbrevList.let {
            if (it == null || language != getLanguageTag()) {
                monthAbbrevList = ArrayList(12)
                language = getLanguageTag()

                val cal = Calendar.getInstance()
                // Sets day 1 before changing the month so a current date such as January 31 cannot
                // roll over. Setting February on day 31 would land on March 3, repeating March.
                cal.set(Calendar.DAY_OF_MONTH, 1)
                for (i in 0..11) {
                    cal.set(Calendar.MONTH, i)
                    monthAbbrevList!!.add(getMonthName(context, cal, true))
                }
                monthAbbrevList!!
            } else {
                it
            }
        }
    }

    fun getDisplayMonths(context: Context): List<String> {
        return monthList.let {
            if (it == null || monthListLanguage != getLanguageTag()) {
                monthList = ArrayList(12)
                monthListLanguage = getLanguageTag()

                val cal = Calendar.getInstance()
                cal.set(Calendar.DAY_OF_MONTH, 1)
                for (i in 0..11) {
                    cal.set(Calendar.MONTH, i)
                    monthList!!.add(getMonthName(context, cal, false))
                }
                monthList!!
            } else {
                it
            }
        }
    }

    fun getLanguageTag(): String {
        return Locale.getDefault().toLanguageTag()
    }

    fun getMonthName(context: Context, calendar: Calendar, abbreviated: Boolean): String {
        val flags = if (abbreviated) {
            DateUtils.FORMAT_NO_YEAR or DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_NO_MONTH_DAY or DateUtils.FORMAT_ABBREV_MONTH
        } else {
            DateUtils.FORMAT_NO_YEAR or DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_NO_MONTH_DAY
        }

        return DateUtils.formatDateTime(context, calendar.timeInMillis, flags)
    }
}
