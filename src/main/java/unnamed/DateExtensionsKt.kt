package unnamed

import android.text.format.DateUtils
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlin.math.abs

fun Date.isToday(): Boolean {
    return DateUtils.isToday(time)
}

/**
 * True when the day of month differs from now and the gap is within 24 hours either way.
 */
fun Date.isTomorrow(): Boolean {
    val calendar = Calendar.getInstance()
    calendar.time = this
    val dayOfMonth = calendar[Calendar.DAY_OF_MONTH]

    val timeDiff = abs(System.currentTimeMillis() - time)
    calendar.time = Date()
    return dayOfMonth != calendar[Calendar.DAY_OF_MONTH] && timeDiff <= TimeUnit.DAYS.toMillis(1)
}
