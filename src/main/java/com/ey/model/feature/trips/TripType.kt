/*
 * Trip kinds, each carrying a string value identical to its constant name.
 */
package com.ey.model.feature.trips

enum class TripType(val value: String) {
    OneWay("OneWay"),
    RoundTrip("RoundTrip"),
    MultiCity("MultiCity")
}
