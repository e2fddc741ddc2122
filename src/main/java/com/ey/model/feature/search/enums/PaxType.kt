package com.ey.model.feature.search.enums

/**
 * Passenger types of a flight search. [code] is the passenger type code of the booking and
 * check-in services; the declaration order is the order of the analytics pax string
 * (SearchData.getPaxTypeAnalyticsString).
 */
enum class PaxType(val code: String) {
    ADT("ADT"),
    CHD("CHD"),
    INF("INF"),
    INS("INS"),
    OFW("OFW"),
    B15("B15");

    companion object {
        /** The type with exactly this code, or null for an unknown code. */
        fun fromCode(code: String): PaxType? = entries.firstOrNull { it.code == code }
    }
}
