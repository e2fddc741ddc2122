/*
 * Turns route-map JSON into Airport objects with nested Destination lists. Known fields are read
 * by name and any other key is passed over with skipValue. Once an object is read, the airport and
 * each destination get a customSearchKey and a list of available airport codes, both derived from
 * their code. The search key comes from the remote-config map when that map has the code, and
 * otherwise from a fixed default table. Destinations are built by deserializeDestination and then
 * passed through processDestination, which derives both values again from the destination's code.
 * fromJsonWithCode wraps fromJson and replaces the code-derived values with those for a code the
 * caller supplies.
 */
package com.ey.resources.routemap

import com.ey.common.RemoteConfigManager
import com.ey.model.routemap.Airport
import com.ey.model.routemap.Destination
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson
import java.io.IOException
import timber.log.Timber

class AirportJsonAdapter : JsonAdapter<Airport>() {
    /**
     * Reads exactly one JSON object, and any field missing from it stays null in the result. The
     * parsed airportCode only feeds the search key and the available codes; the Airport built here
     * gets no airportCode.
     */
    @FromJson
    override fun fromJson(reader: JsonReader): Airport {
        var countryName: String? = null
        var cityName: String? = null
        var airportName: String? = null
        var airportCode: String? = null // Airport code from file
        var countryCode: String? = null
        var groups: ArrayList<String>? = null
        var destinations: ArrayList<Destination>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.nextName()) {
                "countryName" -> countryName = reader.nextString()
                "cityName" -> cityName = reader.nextString()
                "airportName" -> airportName = reader.nextString()
                "airportCode" -> airportCode = reader.nextString() // Actual airport code
                "countryCode" -> countryCode = reader.nextString()
                "groups" -> {
                    // A fresh list is made each time the key appears, so a repeated groups key
                    // replaces the earlier list rather than adding to it.
                    groups = arrayListOf()
                    reader.beginArray()
                    while (reader.hasNext()) {
                        groups!!.add(reader.nextString())
                    }
                    reader.endArray()
                }
                "destinations" -> {
                    destinations = arrayListOf()
                    reader.beginArray()
                    while (reader.hasNext()) {
                        // Consumes one whole destination object per element, leaving the reader at
                        // the next element or at the end of the array.
                        destinations!!.add(deserializeDestination(reader))
                    }
                    reader.endArray()
                }
                else -> reader.skipValue()
            }
        }
        reader.endObject()

        val hasMileageEy = groups?.contains("mileage-calculator-ey") == true
        val hasMileageAAVA = groups?.any { group ->
            group == "mileage-calculator-aa" || group == "mileage-calculator-va"
        } == true

        // Generate customSearchKey BEFORE processing destinations
        val customSearchKey = generateCustomSearchKey(airportCode)

        val availableAirports = generateAvailableAirportCodes(airportCode)
        // Process destinations to generate their own customSearchKey
        val processedDestinations = destinations?.map { destination ->
            processDestination(destination)
        }

        return Airport(
            countryName = countryName,
            cityName = cityName,
            airportName = airportName,
            groups = groups,
            destinations = processedDestinations,
            countryCode = countryCode,
            // hasMileageEy / hasMileageAaVa: not fields of the route-map models (yet)
            customSearchKey = customSearchKey,
            availableAirportCodes = availableAirports,
        )
    }

    /**
     * Derives the key and available codes again from destination.code, the same input
     * deserializeDestination used. The values differ only if remote config returned different keys
     * between the two calls; copy keeps every other field.
     */
    private fun processDestination(destination: Destination): Destination {
        val groups = destination.groups
        val hasMileageEy = groups?.contains("mileage-calculator-ey") == true
        val hasMileageAAVA = groups?.any { group ->
            group == "mileage-calculator-aa" || group == "mileage-calculator-va"
        } == true

        val customSearchKey = generateCustomSearchKey(destination.code)
        val availableAirport = generateAvailableAirportCodes(destination.code)

        return destination.copy(
            // hasMileageEy / hasMileageAaVa: not fields of the route-map models (yet)
            customSearchKey = customSearchKey,
            availableAirportCodes = availableAirport
        )
    }

    /**
     * Follows the same pattern as fromJson, but the code comes from the key "code" rather than
     * "airportCode", and no nested destinations are read.
     */
    fun deserializeDestination(reader: JsonReader): Destination {
        var countryName: String? = null
        var cityName: String? = null
        var airportName: String? = null
        var airportCode: String? = null
        var groups: ArrayList<String>? = null
        var countryCode: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.nextName()) {
                "code" -> airportCode = reader.nextString()
                "countryName" -> countryName = reader.nextString()
                "cityName" -> cityName = reader.nextString()
                "airportName" -> airportName = reader.nextString()
                "countryCode" -> countryCode = reader.nextString()
                "groups" -> {
                    groups = arrayListOf()
                    reader.beginArray()
                    while (reader.hasNext()) {
                        groups!!.add(reader.nextString())
                    }
                    reader.endArray()
                }
                else -> reader.skipValue()
            }
        }
        reader.endObject()
        val hasMileageEy = groups?.contains("mileage-calculator-ey") == true
        val hasMileageAAVA = groups?.any { group ->
            group == "mileage-calculator-aa" || group == "mileage-calculator-va"
        } == true
        val customSearchKey = generateCustomSearchKey(airportCode)
        val availableAirports = generateAvailableAirportCodes(airportCode)
        return Destination(
            code = airportCode,
            countryName = countryName,
            cityName = cityName,
            airportName = airportName,
            groups = groups,
            countryCode = countryCode,
            // hasMileageEy / hasMileageAaVa: not fields of the route-map models (yet)
            customSearchKey = customSearchKey,
            availableAirportCodes = availableAirports
        )
    }

    // Helper function to parse with explicit airport code
    fun fromJsonWithCode(reader: JsonReader?, airportCode: String): Airport? {
        // With a null reader nothing is parsed and the method returns null, whatever airportCode
        // is given.
        val temp = if (reader != null) {
            fromJson(reader)
        } else {
            null
        }

        // Generate customSearchKey with the actual airport code
        val customSearchKey = generateCustomSearchKey(airportCode)

        // Both values are rebuilt from the given code and override the ones fromJson derived from
        // the file's airportCode, which may differ or be absent.
        val availableAirports = generateAvailableAirportCodes(airportCode)
        // Return the airport object with the correct airport code
        return temp?.copy(customSearchKey = customSearchKey, airportCode = airportCode, availableAirportCodes = availableAirports)
    }

    @ToJson
    override fun toJson(writer: JsonWriter, value: Airport?) {
        // not implemented
    }

    // Custom search key from remote config, falling back to the defaults
    fun generateCustomSearchKey(airportCode: String?): String {
        // Looks up the remote-config map by code. A null or empty map, a null code, or a code
        // missing from the map falls through to getDefaultCustomSearchKey; for example, JFK absent
        // from the map yields "John F Kennedy, New York JFK, NYC JFK".
        return try {
            val customSearchKeys: Map<String, String>? = RemoteConfigManager.getCustomSearchKeys()

            if (customSearchKeys != null && customSearchKeys.isNotEmpty() && airportCode != null) {
                if (customSearchKeys.containsKey(airportCode)) {
                    // If the key is present but its value is null, the result is the code itself
                    // rather than the default table entry.
                    customSearchKeys[airportCode] ?: airportCode
                } else {
                    getDefaultCustomSearchKey(airportCode)
                }
            } else {
                getDefaultCustomSearchKey(airportCode)
            }
        } catch (e: IOException) {
            Timber.d("Error Processing Country Language Json File: ${e.message}")
            getDefaultCustomSearchKey(airportCode)
        } catch (e: Exception) {
            Timber.d("Error parsing Country Language Json: ${e.message}")
            getDefaultCustomSearchKey(airportCode)
        }
    }

    /**
     * Default function for generating customSearchKey
     */
    fun getDefaultCustomSearchKey(airportCode: String?): String {
        // Codes outside the table come back unchanged, and a null code becomes an empty string;
        // XNB maps to DXB and ZVH to AAN.
        return when (airportCode) {
            "DEL" -> "Indira Gandhi, New Delhi, Delhi International"
            "ELQ" -> "Al Gassim, Gassim"
            "KNO" -> "Sumatra"
            "JFK" -> "John F Kennedy, New York JFK, NYC JFK"
            "BLR" -> "Bangalore"
            "XNB" -> "DXB"
            "ZVH" -> "AAN"
            else -> airportCode ?: ""
        }
    }

    /**
     * Only XNB and ZVH yield two codes, with AUH first. Any other code, including null, gives a
     * one-element list holding an empty string, not an empty list.
     */
    fun generateAvailableAirportCodes(airport: String?): List<String> {
        return when {
            airport == "XNB" -> listOf("AUH", "XNB")
            airport == "ZVH" -> listOf("AUH", "ZVH")
            else -> listOf("")
        }
    }
}
