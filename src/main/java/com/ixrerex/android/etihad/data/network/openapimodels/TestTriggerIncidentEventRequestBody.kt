/*
 * Request body that pairs a create, remove or update event with an incident string; Moshi sends
 * each Event constant as its @Json name.
 */
package com.ixrerex.android.etihad.data.network.openapimodels

import com.squareup.moshi.Json

data class TestTriggerIncidentEventRequestBody(

    @Json(name = "event")
    val event: Event,

    @Json(name = "incident")
    val incident: String
) {
    enum class Event(private val value: String) {
        @Json(name = "create")
        create("create"),

        @Json(name = "remove")
        remove("remove"),

        @Json(name = "update")
        update("update")
    }
}
