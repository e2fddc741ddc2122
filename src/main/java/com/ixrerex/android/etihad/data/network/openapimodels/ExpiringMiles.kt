/*
 * Holds a count of expiring miles and their expiry time. Both fields are optional and default to
 * null when their key is missing.
 */
package com.ixrerex.android.etihad.data.network.openapimodels

import com.squareup.moshi.Json
import org.threeten.bp.LocalDateTime

data class ExpiringMiles(
    @Json(name = "expiring") val expiring: Int? = null,
    @Json(name = "expiryDate") val expiryDate: LocalDateTime? = null,
)
