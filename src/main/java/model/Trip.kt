package model

/** One stored trip of the other app (a booking), as the trip list JSON holds it. */
data class Trip(
    val id: String? = null,
    val lastName: String? = null,
    val tripName: String? = null,
    val bookingReference: String? = null,
    val isCheckedIn: Boolean = false,
    val isRefreshing: Boolean = false,
    val flightInfo: FlightInfo? = null
)

/** The flights of a trip. */
data class FlightInfo(val legs: List<FlightLeg> = emptyList())

/** One flight: where it goes and when it leaves (epoch milliseconds). */
data class FlightLeg(val destination: String = "", val departureTime: Long = 0L)
