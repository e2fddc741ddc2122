/*
 * Moshi-mapped request body with a required identifier and password plus an optional otp.
 */
package com.ixrerex.android.etihad.data.network.openapimodels

import com.squareup.moshi.Json

data class AttachLoyaltyProfileRequestBody (
    @Json(name = "identifier") val identifier: String,
    @Json(name = "password") val password: String,
    @Json(name = "otp") val otp: String? = null
)
