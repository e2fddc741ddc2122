/*
 * Maps seat characteristic codes to a cabin zone and flags special seats; for a null list, both
 * helpers give their neutral result, NONE or false.
 */
package com.ey.model.feature.checkin.seatMap

/**
 * REAR_ZONE is never returned by fromIataCodes.
 */
enum class SeatZone(val value: Int) {
    NONE(0),
    FRONT_ZONE(1),
    MIDDLE_ZONE(2),
    REAR_ZONE(3);

    companion object {
        fun fromIataCodes(iataCodes: List<String>?): SeatZone {
            if(iataCodes == null) return NONE

            // Front of cabin takes priority, so a list holding both the front and preferential
            // codes gives FRONT_ZONE.
            if(iataCodes.contains(SeatCharacteristics.SeatCharacteristic.FRONT_OF_CABIN_CLASS.code)){
                return FRONT_ZONE
            }
            else if(iataCodes.contains(SeatCharacteristics.SeatCharacteristic.PREFERENTIAL_SEAT.code)){
                return MIDDLE_ZONE
            }

            // Lists with neither code, including empty lists, fall through to NONE.
            return NONE
        }

        fun isSpecialSeat(code: List<String>?): Boolean {
            if(code == null) return false

            // True when any code is exit row, bulkhead, bassinet, leg rest, preferential or rear
            // facing; the lookup set is rebuilt for each element.
            return code.toSet().any {
                setOf(
                    SeatCharacteristics.SeatCharacteristic.EXIT_ROW.code,
                    SeatCharacteristics.SeatCharacteristic.BULKHEAD.code,
                    SeatCharacteristics.SeatCharacteristic.HAS_BASSINET.code,
                    SeatCharacteristics.SeatCharacteristic.HAS_LEG_REST.code,
                    SeatCharacteristics.SeatCharacteristic.PREFERENTIAL_SEAT.code,
                    SeatCharacteristics.SeatCharacteristic.REAR_FACING.code
                ).contains(it)
            }
        }
    }
}
