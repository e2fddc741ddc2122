/*
 * Holds a list of Datum contact entries as one response object.
 */
package com.ey.model.feature.checkin.response

data class ContactInformationResponse(
    val data: List<Datum>
)
