/*
 * Wraps a single PhoneNumber as one entry to add.
 */
package com.ey.model.feature.checkin.payload

data class DetailsToAdd(
    val phoneNumber: PhoneNumber,
)
