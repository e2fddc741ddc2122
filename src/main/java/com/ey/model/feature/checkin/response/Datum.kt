/*
 * One contact entry tied to a list of traveler IDs; address, number, language and extension may be
 * null.
 */
package com.ey.model.feature.checkin.response

data class Datum(
    val address: String?,
    val category: String,
    val contactType: String,
    val id: String,
    val lang: String?,
    val purpose: String,
    val travelerIds: List<String>,
    val number: String?,
    val countryPhoneExtension: String?
)
