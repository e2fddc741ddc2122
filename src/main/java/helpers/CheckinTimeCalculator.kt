package helpers

import model.FlightInfo
import java.util.Date

object CheckinTimeCalculator {
    /**
     * When online check-in opens for each flight still ahead: departure minus [checkinWindow] hours,
     * as (epoch milliseconds, destination). Flights whose check-in opened before [now] are left out.
     */
    fun getCheckinOpenTimes(flight: FlightInfo, now: Date, checkinWindow: String): List<Pair<Long, String>> {
        val hours = checkinWindow.trim().toLongOrNull() ?: return emptyList()
        return flight.legs
            .map { it.departureTime - hours * 3_600_000L to it.destination }
            .filter { it.first > now.time }
    }
}
