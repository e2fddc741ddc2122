/*
 * Holds one leg of a boarding pass as Gson reads it from JSON, with each property bound to the key
 * named in its annotation; Departure comes from the trips model, while the other nested types come
 * from this package.
 */
package com.ey.model.feature.checkin

import androidx.annotation.Keep
import com.ey.model.feature.trips.response.Departure
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Keep stops the shrinker from renaming these properties, which Gson finds by reflection. Every
 * property is nullable, and both lists may also hold null entries, so readers must null-check at
 * each level.
 */
@Keep
data class BoardingPassLeg(
    @SerializedName("arrival")
    @Expose
    val arrival: Arrival?,
    @SerializedName("boardingDateTime")
    @Expose
    val boardingDateTime: String?,
    @SerializedName("boardingGate")
    @Expose
    val boardingGate: String?,
    @SerializedName("departure")
    @Expose
    val departure: Departure?,
    @SerializedName("seat")
    @Expose
    val seat: Seat?,
    @SerializedName("lounges")
    @Expose
    val lounges: List<Lounges?>?,
    @SerializedName("services")
    @Expose
    val services: List<Services?>?
)
