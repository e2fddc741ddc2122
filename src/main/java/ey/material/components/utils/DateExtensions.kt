package ey.material.components.utils

import java.util.Calendar
import java.util.Date

/** This date at midnight (local time zone), so comparisons ignore the time of day. */
internal fun Date.toDateOnly(): Date =
    Calendar.getInstance().apply {
        time = this@toDateOnly
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }.time
