/*
 * Contact entry for a list of traveler IDs; category defaults to "personal", and address and phone
 * parts are optional.
 */
package com.ey.model.feature.checkin.payload

data class ContactInformation (
    val contactType: String,
    val travelerIds: List<String>,
    val category: String = "personal",
    val address : String? = null,
    val countryPhoneExtension : String? = null,
    val number : String? = null,
    val purpose: String,
)
