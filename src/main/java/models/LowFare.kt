package models

/** The lowest fare of a day ("" when there is none). */
class LowFare(private val price: String = "", val currency: String = "", val date: String = "") {
    fun price(): String = price
}

/** Lowest fares by day ("yyyy-MM-dd"), in date order. */
class LowFareCalendarData(val tripType: String, val lowFareList: LinkedHashMap<String, LowFare>)

/** One day of the fares API's best-price answer. */
class AirBestPrice(val date: String, val price: String, val currency: String)
