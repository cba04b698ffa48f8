package unnamed

import android.text.format.DateUtils
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit

fun Date.isToday(): Boolean {
    return DateUtils.isToday(time)
}

/**
 * True when the day of month differs from now and the date is at most 24 hours ahead.
 */
fun Date.isTomorrow(): Boolean {
    val calendar = Calendar.getInstance()
    calendar.time = this
    val dayOfMonth = calendar[Calendar.DAY_OF_MONTH]

    val timeDiff = time - System.currentTimeMillis()
    calendar.time = Date()
    return dayOfMonth != calendar[Calendar.DAY_OF_MONTH] && timeDiff in 0..TimeUnit.DAYS.toMillis(1)
}
