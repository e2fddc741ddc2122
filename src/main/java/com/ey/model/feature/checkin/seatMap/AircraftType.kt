/*
 * Lists the known aircraft types by code and display name. It offers a lookup from a code string
 * and code lists that single out aircraft for special seat-map handling.
 */
package com.ey.model.feature.checkin.seatMap

enum class AircraftType(val code: String, val fullName: String) {
    BOEING_787_9("789", "BOEING 787-9"),
    AIRBUS_32A("32A", "AIRBUS A320 (SHARKLETS)"),
    AIRBUS_A320("320", "AIRBUS A320"),
    AIRBUS_A321("321", "AIRBUS A321"),
    AIRBUS_A330("332", "AIRBUS A330-200"),
    AIRBUS_A380_800("388", "AIRBUS A380-800"),
    BOEING_777_300ER("77W", "BOEING 777-300ER");

    companion object {

        /**
         * Exact, case-sensitive match on code; returns null for any unknown code instead of
         * throwing.
         */
        fun fromCode(code: String): AircraftType? {
            return entries.find { it.code == code }
        }

        /**
         * Both lists hold only the 777-300ER code, so callers test membership against a raw code
         * string.
         */
        val emptySpaceWith2Span = listOf(BOEING_777_300ER.code)
        val restrictedTiltingAircraftCodes = listOf(BOEING_777_300ER.code)
    }
}
