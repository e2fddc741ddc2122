/*
 * Gson model of the ancillary response; every field but travelers is nullable.
 */
package com.ey.model.feature.ancillary

import com.ey.model.feature.checkin.Flight
import com.ey.model.feature.checkin.Traveler
import com.google.gson.annotations.SerializedName

data class AncillaryResponse(
    @SerializedName("journeys") val journeys: Journeys?,
    @SerializedName("unpaid") val unpaid: Unpaid?,
    @SerializedName("serviceDetails") val serviceDetails: ServiceDetails?,
    @SerializedName("flightDetails") val flightDetail: Flight?,
    @SerializedName("travelers") val travelers: Map<String, Traveler>,
    @SerializedName("catalogue") val catalogue: List<Catalogue>?
)
