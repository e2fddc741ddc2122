/*
 * Gson response model for one segment: airport codes, dates and times as strings, a duration, its
 * legs and a form-submitted flag. Every field is nullable, so consumers must handle any of them
 * being absent.
 */
package com.ey.model.feature.trips.response

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class Segment(
    @Expose
    val acceptanceEligibility: AcceptanceEligibility?,
    @SerializedName("arrivalDate")
    @Expose
    val arrivalDate: String?,
    @SerializedName("arrivalTime")
    @Expose
    val arrivalTime: String?,
    @SerializedName("departureDate")
    @Expose
    val departureDate: String?,
    @SerializedName("departureTime")
    @Expose
    val departureTime: String?,
    @SerializedName("destinationAirportCode")
    @Expose
    val destinationAirportCode: String?,
    @SerializedName("duration")
    @Expose
    val duration: Int?,
    @SerializedName("legs")
    @Expose
    var legs: List<Leg>?,
    @SerializedName("originAirportCode")
    @Expose
    val originAirportCode: String?,
    @SerializedName("segmentId")
    @Expose
    val segmentId: String?,
    @SerializedName("umnrformSubmitted")
    @Expose
    val umnrformSubmitted: Boolean?
)
