/*
 * Common read-only view of Airport and Destination; implementers that do not override airportTag
 * report AirportTag.DEFAULT.
 */
package com.ey.model.routemap

interface SearchableLocation {
    val airportName: String?
    val cityName: String?
    val countryName: String?
    val airportCode: String?
    val isEyGroup: Boolean?

    val airportTag: AirportTag? get() = AirportTag.DEFAULT
}
