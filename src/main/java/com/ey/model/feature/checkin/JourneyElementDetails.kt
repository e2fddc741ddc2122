/*
 * Holds one journey element parsed from JSON by Gson, linking a flight to a traveler with seat,
 * order, boarding-pass and seat-map eligibility and a frequent flyer card. Every field is
 * nullable, so callers must check each one before use.
 */
package com.ey.model.feature.checkin

import android.os.Parcelable
import com.ey.model.feature.trips.response.BoardingPassEligibility
import com.ey.model.feature.trips.response.FrequentFlyerCard
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable code, so the nested seat, eligibility and card types must
 * also be Parcelable for this to compile.
 */
@Parcelize
data class JourneyElementDetails(
    @Expose
    @SerializedName("id")
    val id: String?,
    @Expose
    @SerializedName("flightId")
    val flightId: String?,
    @Expose
    @SerializedName("travelerId")
    val travelerId: String?,
    @Expose
    @SerializedName("seat")
    val seat: CheckInSeat?,
    @Expose
    @SerializedName("orderId")
    val orderId: String?,
    @Expose
    @SerializedName("boardingPassEligibility")
    val boardingPassEligibility: BoardingPassEligibility?,
    @Expose
    @SerializedName("seatmapEligibility")
    val seatmapEligibility: SeatMapEligibility?,
    @Expose
    @SerializedName("frequentFlyerCard")
    val frequentFlyerCard:FrequentFlyerCard?

) : Parcelable
