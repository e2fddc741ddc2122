package mappers

import models.AirBestPrice
import models.LowFare
import models.LowFareCalendarData

object LowFareMapper {
    /** The best prices as a calendar keyed by day, in date order. */
    fun toCalendarData(tripType: String, airBestPrices: List<AirBestPrice>): LowFareCalendarData {
        val days = LinkedHashMap<String, LowFare>()
        airBestPrices.sortedBy { it.date }.forEach { days[it.date] = LowFare(it.price, it.currency, it.date) }
        return LowFareCalendarData(tripType, days)
    }
}
