/*
 * Tags a Destination can carry; DEFAULT is reported by untagged locations.
 */
package com.ey.model.routemap

enum class AirportTag {
    NEW_AIRPORT,
    POPULAR_AIRPORT,

    DEFAULT
}
