/*
 * Phone details where every field, including the owner's name, may be null.
 */
package com.ey.model.feature.checkin.payload

data class PhoneNumber(
    val purpose: String?,
    val countryCode: String?,
    val number: String?,
    val countryPhoneExtension: String?,
    val name: Name?,
)
