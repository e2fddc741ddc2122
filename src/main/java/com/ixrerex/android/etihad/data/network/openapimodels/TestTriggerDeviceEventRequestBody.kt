/*
 * Request body that pairs a device event with an itinerary string; Moshi writes each Event
 * constant as the lowercase name given in its @Json annotation.
 */
package com.ixrerex.android.etihad.data.network.openapimodels

import com.squareup.moshi.Json

data class TestTriggerDeviceEventRequestBody(

    @Json(name = "event")
    val event: Event,

    @Json(name = "itinerary")
    val itinerary: String
) {
    enum class Event(private val value: String) {
        @Json(name = "activate")
        activate("activate"),

        @Json(name = "attach")
        attach("attach"),

        @Json(name = "deactivate")
        deactivate("deactivate"),

        @Json(name = "detach")
        detach("detach")
    }
}
