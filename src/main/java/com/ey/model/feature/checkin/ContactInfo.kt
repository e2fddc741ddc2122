/*
 * Holds optional email and phone, with a non-null default phone extension.
 */
package com.ey.model.feature.checkin

data class ContactInfo(
    val email: String? = null,
    val phone: String? = null,
    val countryPhoneExtension: String = "971"
)
