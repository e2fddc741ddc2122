package flightinfo

import com.ixrerex.android.etihad.data.network.openapimodels.FlightInfo
import com.ixrerex.android.etihad.freamwork.extensions.toZoneId
import org.threeten.bp.LocalDateTime

/** Departure times of a flight, which the server gives in UTC, at its origin airport. */
object DepartureTimes {
    fun toDepartureZone(flight: FlightInfo, time: LocalDateTime): LocalDateTime = time.toZoneId(flight.origin.timeZone)
}
