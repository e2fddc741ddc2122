/*
 * Scheduled, expected and actual times of one event, where only scheduled is required and the
 * other two default to null.
 */
package com.ixrerex.android.etihad.data.network.openapimodels

import com.squareup.moshi.Json
import org.threeten.bp.LocalDateTime

data class Schedule (
    @Json(name = "scheduled")
    val scheduled: LocalDateTime,
    @Json(name = "expected")
    val expected: LocalDateTime? = null,
    @Json(name = "actual")
    val actual: LocalDateTime? = null
)
