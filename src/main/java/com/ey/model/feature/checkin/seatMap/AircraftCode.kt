/*
 * Pairs one aircraft constant with its code string, the same code AircraftType uses for the 787-9.
 */
package com.ey.model.feature.checkin.seatMap

enum class AircraftCode(val value: String) {
    AIRCRAFT_787("789")
}
