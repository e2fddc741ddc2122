package k8

import org.json.JSONArray
import org.json.JSONObject

/** Builds the airport list (as the search panel stores it) from the route map. */
object AirportListParser {
    /** The route map's origins, {"array":[{"code":..}, ...]} in the map's order, as JSON text. */
    fun parse(airportRoutesMap: String): String {
        val routes = JSONObject(airportRoutesMap)
        val airports = JSONArray()
        routes.keys().forEach { code -> airports.put(JSONObject().put("code", code)) }
        return JSONObject().put("array", airports).toString()
    }
}
