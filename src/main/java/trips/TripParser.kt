package trips

import model.Trip

object TripParser {
    /** The trips of a trip list JSON (empty for "" or malformed JSON). */
    fun parseTrips(json: String): List<Trip> = if (json.isBlank()) emptyList() else storage.TripStore.parseTrips(json)
}
