package fares

import dates.DateUtils
import models.LowFareCalendarData
import java.util.Date

object BestFareFinder {
    /**
     * The calendar day to show for a search: its departure day when priced, else the cheapest
     * priced day ("" when no day has a price). The return date does not change the day shown.
     */
    fun bestFareKey(data: LowFareCalendarData, departure: Date?, returnDate: Date?, tripType: String): String {
        val departureKey = departure?.let { DateUtils.formatDate(it) }
        if (departureKey != null && data.lowFareList[departureKey]?.price()?.isNotEmpty() == true) return departureKey
        return data.lowFareList.entries
            .filter { it.value.price().toDoubleOrNull() != null }
            .minByOrNull { it.value.price().toDouble() }?.key ?: ""
    }
}
