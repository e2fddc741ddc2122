/*
 * Holds one journey from a trips response as parsed by Gson, mapping each @SerializedName key to a
 * nullable property, so a key absent from the JSON leaves its property null.
 */
package com.ey.model.feature.trips.response

import com.ey.model.feature.checkin.Services
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Journey(
    @SerializedName("acceptance")
    val acceptance: Acceptance?,
    @SerializedName("acceptanceEligibility")
    val acceptanceEligibility: AcceptanceEligibility?,
    @SerializedName("contacts")
    val contacts: List<Contact>?,
    @SerializedName("flights")
    val flights: List<Flight>?,
    @SerializedName("id")
    val id: String?,
    @SerializedName("isGroupBooking")
    val isGroupBooking: Boolean?,
    @SerializedName("journeyElements")
    val journeyElements: List<JourneyElement>?,
    @SerializedName("travelers")
    val travelers: List<Traveler>?,
    @SerializedName("type")
    val type: String?,
    @Expose
    @SerializedName("services")
    val services: List<Services>?
)
