/*
 * Holds one check-in record as Gson reads it from JSON: per-feature eligibility objects, status
 * strings, and ids tying it to a flight, order and traveler. Each property is nullable, and each
 * JSON key is named explicitly through @SerializedName.
 */
package com.ey.model.feature.checkin

import androidx.annotation.Keep
import com.ey.model.feature.trips.response.AcceptanceEligibility
import com.ey.model.feature.trips.response.BoardingPassEligibility
import com.ey.model.feature.trips.response.RegulatoryProgramsCheckStatuse
import com.ey.model.feature.trips.response.SeatmapEligibility
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class CheckInDetails(
    @SerializedName("acceptanceEligibility")
    @Expose
    val acceptanceEligibility: AcceptanceEligibility?,
    @SerializedName("boardingPassEligibility")
    @Expose
    val boardingPassEligibility: BoardingPassEligibility?,
    @SerializedName("boardingPassPrintStatus")
    @Expose
    val boardingPassPrintStatus: String?,
    @SerializedName("boardingStatus")
    @Expose
    val boardingStatus: String?,
    @SerializedName("cabin")
    @Expose
    val cabin: String?,
    @SerializedName("checkInStatus")
    @Expose
    val checkInStatus: String?,
    @SerializedName("flightId")
    @Expose
    val flightId: String?,
    @SerializedName("id")
    @Expose
    val id: String?,
    @SerializedName("orderId")
    @Expose
    val orderId: String?,
    @SerializedName("regulatoryProgramsCheckStatuses")
    @Expose
    val regulatoryProgramsCheckStatuses: List<RegulatoryProgramsCheckStatuse?>?,
    @SerializedName("seatmapEligibility")
    @Expose
    val seatmapEligibility: SeatmapEligibility?,
    @SerializedName("travelerId")
    @Expose
    val travelerId: String?
)
