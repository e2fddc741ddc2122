/*
 * Payment result carrying pnr, last name and a numeric status, each nullable.
 */
package com.ixrerex.android.etihad.data.network.openapimodels

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BookingPaymentResponse (
    val pnr: String?,
    val lastName: String?,
    val status: Int?
)
