/*
 * Queue wait report for one itinerary, where the itinerary id and the leg and trip sequence
 * numbers identify the leg. The wait is nested as a QueueWaitTime, and lastModifiedAt is a
 * LocalDateTime with no zone or offset.
 */
package com.ixrerex.android.etihad.data.network.openapimodels

import com.squareup.moshi.Json
import org.threeten.bp.LocalDateTime

data class Queue (
    @Json(name = "type")
    val type: String,
    @Json(name = "itineraryId")
    val itineraryId: String,
    @Json(name = "legSequence")
    val legSequence: Int,
    @Json(name = "tripSequence")
    val tripSequence: Int,
    @Json(name = "waitTime")
    val waitTime: QueueWaitTime,
    @Json(name = "lastModifiedAt")
    val lastModifiedAt: LocalDateTime
)
