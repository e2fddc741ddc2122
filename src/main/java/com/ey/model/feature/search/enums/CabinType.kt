package com.ey.model.feature.search.enums

/**
 * Cabins of a flight search. [code] is the cabin code of the passenger/cabin data and the CABIN
 * value of the web booking request; [legCabinCode] is the booking-class cabin of a flight leg
 * (Y, J, F).
 */
enum class CabinType(val code: String, val legCabinCode: String) {
    ECONOMY("E", "Y"),
    BUSINESS("B", "J"),
    FIRST("F", "F");

    /** The lowercased cabin name, e.g. "economy", as the analytics strings carry it. */
    fun toAnalyticsString(): String = name.lowercase()

    companion object {
        /** Matches [code] (case-insensitively) or the cabin name; anything else is economy. */
        fun fromCode(code: String?): CabinType =
            entries.firstOrNull { it.code.equals(code, ignoreCase = true) || it.name.equals(code, ignoreCase = true) }
                ?: ECONOMY

        /** Maps a leg's cabin code (Y, J, F) to its cabin; anything else is economy. */
        fun fromLegCabinCode(legCabinCode: String?): CabinType =
            entries.firstOrNull { it.legCabinCode.equals(legCabinCode, ignoreCase = true) } ?: ECONOMY
    }
}
