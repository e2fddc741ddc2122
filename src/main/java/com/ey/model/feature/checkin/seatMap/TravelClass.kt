/*
 * Cabin class letters with display names, looked up by letter.
 */
package com.ey.model.feature.checkin.seatMap

enum class TravelClass(val description: String){
    Y("Economy"),
    J("Business"),
    F("First");

    companion object {
        /**
         * The match is exact and case-sensitive, so "y" or an unknown code gives null.
         */
        fun fromCode(code: String): TravelClass? {
            return entries.firstOrNull{ it.name == code }
        }
    }
}
