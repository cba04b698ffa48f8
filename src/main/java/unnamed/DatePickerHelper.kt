/*
 * Shows a system date picker that starts at a given date or else at eighteen years before today,
 * and forbids any later day. The picked year, month and day pass through DateSetListener into
 * getSelectedDate, and the resulting Date goes to the caller's callback.
 */
package unnamed

import android.app.DatePickerDialog
import android.content.Context
import android.widget.DatePicker
import android.widget.TextView
import java.util.Calendar
import java.util.Date

object DatePickerHelper {

    fun showDatePicker(
        context: Context,
        predefinedDate: Date?,
        startFromYear: Boolean = true,
        onDateAction: (Date) -> Unit
    ) {
        val setListener = DateSetListener(onDateAction)
        val defaultDate = getDefaultDate()

        val calendar = if (predefinedDate != null) {
            Calendar.getInstance().apply {
                time = predefinedDate
            }
        } else defaultDate

        val dialog =
            DatePickerDialog(
                context, setListener,
                calendar[Calendar.YEAR],
                calendar[Calendar.MONTH],
                calendar[Calendar.DAY_OF_MONTH]
            ).apply {
                // Caps selection at the default date, so no day after eighteen years ago can be
                // picked.
                datePicker.maxDate = defaultDate.timeInMillis
                show()
            }

        if (startFromYear) {
            // Looks up the platform year header by name; on a match, clicking it opens the year
            // list first.
            val resId = context.resources?.getIdentifier("android:id/date_picker_header_year", null, null) ?: -1
            dialog.findViewById<TextView>(resId)?.performClick()
        }
    }

    /**
     * Returns default date as 18 years ago
     */
    private fun getDefaultDate(): Calendar {
        return Calendar.getInstance().apply {
            add(Calendar.YEAR, -18)
        }
    }

    /**
     * Starts from the current instant, so the time of day of now stays in the result; month is
     * zero-based as DatePicker reports it.
     */
    private fun getSelectedDate(year: Int, month: Int, day: Int): Date {
        return Calendar.getInstance().apply {
            set(Calendar.YEAR, year)
            set(Calendar.MONTH, month)
            set(Calendar.DAY_OF_MONTH, day)
        }.time
    }

    class DateSetListener(private val onDateAction: (Date) -> Unit) :
        DatePickerDialog.OnDateSetListener {

        override fun onDateSet(picker: DatePicker, year: Int, month: Int, dayOfMonth: Int) {
            onDateAction(getSelectedDate(year, month, dayOfMonth))
        }
    }
}
