/*
 * Holds age and date-of-birth limits for a passenger type code; every field defaults to null.
 */
package com.ey.model.feature.checkin

data class PassengerType(
    val code: String? = null,
    val dobOffset: Int? = null,
    val minAge: Int? = null,
    val maxAge: Int? = null,
    val minDobRestrictionReference: String? = null,
    val maxDobRestrictionReference: String? = null
)
