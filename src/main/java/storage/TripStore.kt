package storage

import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import json.JsonActions
import model.Trip

/** The stored trip list (card store key DB_TRIPLIST, a JSON array of trips). */
object TripStore {
    const val TRIP_LIST_KEY = "DB_TRIPLIST"
    private val listType = object : TypeToken<ArrayList<Trip>>() {}.type

    /**
     * Parses a trip list; malformed JSON gives an empty list. With [onlyUpcoming] trips without
     * flights are dropped, with [onlyRefreshing] only trips being refreshed are kept.
     */
    @JvmOverloads
    fun parseTrips(json: String, onlyUpcoming: Boolean = false, onlyRefreshing: Boolean = false): ArrayList<Trip> {
        val trips: ArrayList<Trip> = try {
            JsonActions.GSON.fromJson<ArrayList<Trip>>(json, listType) ?: ArrayList()
        } catch (e: JsonParseException) {
            ArrayList()
        }
        return ArrayList(trips.filter { (!onlyUpcoming || it.flightInfo != null) && (!onlyRefreshing || it.isRefreshing) })
    }

    /** Stores [tripListJson] as the trip list (from refreshing trip [tripId]); [callback] gets (saved, the stored JSON). */
    fun saveTrips(tripId: String, tripListJson: String, callback: (Boolean, String?) -> Unit) {
        val valid = tripListJson.trim().startsWith("[")
        if (!valid) {
            callback(false, null)
            return
        }
        CardSaver.save(TRIP_LIST_KEY, tripListJson) { callback(true, tripListJson) }
    }

    /** Marks every stored trip as (not) refreshing and stores the list; [callback] gets (stored, the new list JSON). */
    fun updateTripList(refreshing: Boolean, callback: (Boolean, String?) -> Unit) {
        CardSaver.read(TRIP_LIST_KEY) { text ->
            val updated = parseTrips(text ?: "[]").map { it.copy(isRefreshing = refreshing) }
            val json = JsonActions.GSON.toJson(updated)
            CardSaver.save(TRIP_LIST_KEY, json) { callback(true, json) }
        }
    }
}
