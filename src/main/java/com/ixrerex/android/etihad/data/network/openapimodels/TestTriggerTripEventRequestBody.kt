/*
 * Request body for a trip reminder on an itinerary; tripSequence is sent under the key
 * trip_sequence, and the single event as trip_reminder.
 */
package com.ixrerex.android.etihad.data.network.openapimodels

import com.squareup.moshi.Json

data class TestTriggerTripEventRequestBody(

    @Json(name = "event")
    val event: Event,

    @Json(name = "itinerary")
    val itinerary: String,

    @Json(name = "trip_sequence")
    val tripSequence: Int
) {
    enum class Event(private val value: String) {
        @Json(name = "trip_reminder")
        tripReminder("trip_reminder")
    }
}
