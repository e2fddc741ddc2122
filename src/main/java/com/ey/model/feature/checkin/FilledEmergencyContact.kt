/*
 * Holds one traveller's emergency contact; text fields default to empty strings, and only isFilled
 * can change after construction.
 */
package com.ey.model.feature.checkin

data class FilledEmergencyContact(
    val emergencyContactName: String = "",
    val countryDialingCode: String = "",
    val phoneNumber: String = "",
    var isFilled: Boolean = false,
    val countryCode: String = "",
    val travellerName: String = "",
    val travellerId: String = "",
)
