/*
 * Request body that names one flight event and the flight string it applies to, for serialization
 * by Moshi.
 */
package com.ixrerex.android.etihad.data.network.openapimodels

import com.squareup.moshi.Json

data class TestTriggerFlightEventRequestBody(

    @Json(name = "event")
    val event: Event,

    @Json(name = "flight")
    val flight: String
) {
    enum class Event(private val value: String) {
        @Json(name = "arrive")
        arrive("arrive"),

        @Json(name = "baggage_belt_assign")
        baggageBeltAssign("baggage_belt_assign"),

        @Json(name = "boarding_start")
        boardingStart("boarding_start"),

        @Json(name = "cancel")
        cancel("cancel"),

        @Json(name = "checkin_open")
        checkinOpen("checkin_open"),

        @Json(name = "checkin_close")
        checkinClose("checkin_close"),

        @Json(name = "create")
        create("create"),

        @Json(name = "delay")
        delay("delay"),

        @Json(name = "departure")
        departure("departure"),

        @Json(name = "gate_assign")
        gateAssign("gate_assign"),

        @Json(name = "gate_close")
        gateClose("gate_close"),

        @Json(name = "update")
        update("update")
    }
}
