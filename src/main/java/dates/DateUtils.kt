package dates

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/** Search dates are "yyyy-MM-dd". */
object DateUtils {
    private fun format() = SimpleDateFormat("yyyy-MM-dd", Locale.US)

    fun parseDate(text: String?): Date? = try {
        text?.let { format().parse(it) }
    } catch (e: ParseException) {
        null
    }

    /** The day as a calendar (today when [text] is no date). */
    fun toCalendar(text: String): Calendar = Calendar.getInstance().apply { parseDate(text)?.let { time = it } }

    fun formatDate(date: Date): String = format().format(date)
}
