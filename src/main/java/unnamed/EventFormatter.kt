/*
 * Builds display text for calendar events: colored spans for indicator values, titles and one-line
 * date and time labels, and plain strings for dates, zone offsets and indicator values. Each
 * colored method resolves theme attributes through ColorResolver with the given Context and
 * assembles the spans with SpannableBuilder. The two shared formatters are created once with the
 * object, so they keep the default locale and zone in effect at first use. The time helpers build
 * a Calendar in the default zone, and formatTimeWithOffset supplies the time part of
 * formatEventDateAndTimeInOneLine.
 */
package unnamed

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import com.miralio.design.R
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.TimeZone

object EventFormatter {

    /**
     * The pattern fixes the field order whatever the locale, but month names still follow the
     * default locale captured when the object is first loaded.
     */
    val dateFormatter = SimpleDateFormat("d MMM, yyyy")
    /**
     * Short time style as chosen by the default locale, shared by both time helpers.
     */
    val timeFormatter: DateFormat = SimpleDateFormat.getTimeInstance(SimpleDateFormat.SHORT)

    fun formatActualIndicatorValue(context: Context, event: CalendarEvent): CharSequence {
        // With no actual value, a dash in the primary text color takes the place of the number.
        if (event.actual == null) {
            val indicatorValueColor = ColorResolver.getColor(context, android.R.attr.textColorPrimary)
            return SpannableBuilder()
                .append("-", ForegroundColorSpan(indicatorValueColor))
                .build()
        }

        val indicatorValue = "${NumberFormatter.formatNumber(event.actual, 1, false, true)}%"
        // The color starts as primary and stays so when consensus is null or equals the actual
        // value.
        var indicatorValueColorAttr = android.R.attr.textColorPrimary
        if (event.consensus != null) {
            // Below consensus is negative and above is accent: with consensus 3.0, actual 2.5
            // picks colorNegative, 3.5 picks colorAccent and 3.0 keeps primary.
            if (event.actual < event.consensus) {
                indicatorValueColorAttr = R.attr.colorNegative
            } else if (event.actual != event.consensus) {
                indicatorValueColorAttr = com.miralio.data.R.attr.colorAccent
            }
        }

        val indicatorValueColor = ColorResolver.getColor(context, indicatorValueColorAttr)
        return SpannableBuilder()
            .append(indicatorValue, ForegroundColorSpan(indicatorValueColor))
            .build()
    }

    fun formatDate(context: Context, date: Date): String {
        return when {
            // Today is checked before tomorrow, and any other date falls back to the shared
            // pattern formatter.
            date.isToday() -> context.resources.getString(com.miralio.investments.R.string.calendar_label_date_today)
            date.isTomorrow() -> context.resources.getString(com.miralio.investments.R.string.calendar_label_date_tomorrow)
            else -> dateFormatter.format(date)
        }
    }

    fun formatEventDateAndTimeInOneLine(context: Context, event: CalendarEvent): CharSequence {
        val eventPassedColor = ColorResolver.getColor(context, android.R.attr.textColorPrimary)
        val dateAndTimeColor = ColorResolver.getColor(context, android.R.attr.textColorSecondary)

        // Date and time share the secondary color, separated by five spaces.
        val dateAndTime = SpannableBuilder()
            .append(dateFormatter.format(event.dateUTC), ForegroundColorSpan(dateAndTimeColor))
            .append("     ")
            .append(formatTimeWithOffset(context, event.dateUTC), ForegroundColorSpan(dateAndTimeColor))

        // A passed event gets a bullet separator in the secondary color and the passed label in
        // primary, so the label stands out from the timestamp.
        if (event.isPassed) {
            dateAndTime.append("  •  ", ForegroundColorSpan(dateAndTimeColor))
            dateAndTime.append(
                context.resources.getText(com.miralio.investments.R.string.calendar_event_passed),
                ForegroundColorSpan(eventPassedColor)
            )
        }

        return dateAndTime.build()
    }

    fun formatEventTimeInOneLine(context: Context, event: CalendarEvent): CharSequence {
        val eventPassedColor = ColorResolver.getColor(context, android.R.attr.textColorPrimary)
        val dateAndTimeColor = ColorResolver.getColor(context, android.R.attr.textColorSecondary)

        // Unlike the date-and-time variant, only the time is shown, with no date or zone name.
        val dateAndTime = SpannableBuilder()
            .append(formatTimeNoOffset(event.dateUTC), ForegroundColorSpan(dateAndTimeColor))

        if (event.isPassed) {
            dateAndTime.append("  •  ", ForegroundColorSpan(dateAndTimeColor))
            dateAndTime.append(
                context.resources.getText(com.miralio.investments.R.string.calendar_event_passed),
                ForegroundColorSpan(eventPassedColor)
            )
        }

        return dateAndTime.build()
    }

    fun formatEventTitle(context: Context, event: CalendarEvent): CharSequence {
        // Passed events are drawn in the inactive color, all others in the primary one.
        val inactiveTextColor = if (event.isPassed) {
            ColorResolver.getColor(context, R.attr.textColorInactive)
        } else {
            ColorResolver.getColor(context, android.R.attr.textColorPrimary)
        }

        return SpannableBuilder()
            .append("${event.name} (${event.country})", ForegroundColorSpan(inactiveTextColor))
            .build()
    }

    /**
     * Plain-string counterpart of formatActualIndicatorValue, with the same number formatting and
     * percent sign but no color.
     */
    fun formatIndicatorValue(float: Float?) =
        if (float == null) "-" else "${NumberFormatter.formatNumber(float, 1, false, true)}%"

    fun formatOffset(context: Context, time: Date): String {
        val calendar = Calendar.getInstance()
        calendar.time = time
        // The name comes from the calendar's default zone, in daylight time where time falls in it.
        val timeZone = calendar.timeZone.getDisplayName(calendar.timeZone.inDaylightTime(time), TimeZone.SHORT)
        // The zone name fills the offset label resource.
        return context.resources.getString(com.miralio.investments.R.string.calendar_label_date_offset, timeZone)
    }

    fun formatTimeNoOffset(time: Date): String {
        val calendar = Calendar.getInstance()
        calendar.time = time
        // Clearing ZONE_OFFSET makes the following getTime recompute the instant from the local
        // fields with the default zone's own offset instead of the stored one.
        calendar.clear(GregorianCalendar.ZONE_OFFSET)

        return timeFormatter.format(calendar.time)
    }

    fun formatTimeWithOffset(context: Context, time: Date): String {
        val calendar = Calendar.getInstance()
        calendar.time = time
        // The zone name is read before the offset field is cleared, from the same default zone.
        val timeZone = calendar.timeZone.getDisplayName(calendar.timeZone.inDaylightTime(time), TimeZone.SHORT)
        calendar.clear(GregorianCalendar.ZONE_OFFSET)

        val formattedTime = timeFormatter.format(calendar.time)
        // The formatted time and the zone name are passed as the two arguments of the offset label
        // resource.
        return context.resources.getString(
            com.miralio.investments.R.string.calendar_label_date_with_offset,
            formattedTime,
            timeZone
        )
    }
}
