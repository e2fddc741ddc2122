/*
 * Session creation reply holding a client id, a token and an expiry time, where expiresAt is a
 * LocalDateTime and so carries no zone or offset.
 */
package com.ixrerex.android.etihad.data.network.openapimodels

import com.squareup.moshi.Json
import org.threeten.bp.LocalDateTime

data class ResponseBodyPOSTSessions200OK (
    @Json(name = "clientId")
    val clientId: String,
    @Json(name = "token")
    val token: String,
    @Json(name = "expiresAt")
    val expiresAt: LocalDateTime
)
