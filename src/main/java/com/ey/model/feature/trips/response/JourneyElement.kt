/*
 * Holds one element of a trips response as Gson reads it: string identifiers, status strings such
 * as check-in and boarding, and nested eligibility, fare family and frequent flyer objects.
 */
package com.ey.model.feature.trips.response

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Keep stops code shrinking from removing or renaming the class, and each SerializedName fixes its
 * JSON key. Every property is nullable, so callers must handle a key missing from the payload,
 * which arrives as null. Expose only matters when Gson is built to skip fields that lack it.
 */
@Keep
data class JourneyElement(
    @Expose
    @SerializedName("acceptanceEligibility")
    val acceptanceEligibility: AcceptanceEligibilityX?,
    @Expose
    @SerializedName("boardingPassEligibility")
    val boardingPassEligibility: BoardingPassEligibility?,
    @Expose
    @SerializedName("boardingPassPrintStatus")
    val boardingPassPrintStatus: String?,
    @Expose
    @SerializedName("boardingStatus")
    val boardingStatus: String?,
    @Expose
    @SerializedName("cabin")
    val cabin: String?,
    @Expose
    @SerializedName("checkInStatus")
    val checkInStatus: String?,
    @Expose
    @SerializedName("fareFamily")
    val fareFamily: FareFamily?,
    @Expose
    @SerializedName("flightId")
    val flightId: String?,
    @Expose
    @SerializedName("id")
    val id: String?,
    @Expose
    @SerializedName("orderId")
    val orderId: String?,
    @Expose
    @SerializedName("regulatoryProgramsCheckStatuses")
    val regulatoryProgramsCheckStatuses: List<RegulatoryProgramsCheckStatuse>?,
    @Expose
    @SerializedName("seatmapEligibility")
    val seatmapEligibility: SeatmapEligibility?,
    @Expose
    @SerializedName("travelerId")
    val travelerId: String?,
    @Expose
    @SerializedName("frequentFlyerCard")
    val frequentFlyerCard: FrequentFlyerCard?
)
