/*
 * Lowercase, hyphenated strings naming the three trip types for analytics.
 */
package com.ey.adobe.model

enum class AdobeTripType(val value: String) {
    ONE_WAY("one-way"),
    ROUND_TRIP("round-trip"),
    MULTI_CITY("multi-city")
}
