/*
 * Gson builds this read-only holder from one journey-element JSON object in a trips response,
 * matching each property to the JSON key named in its SerializedName annotation. Every property is
 * nullable, so a key missing from the JSON leaves that property null instead of stopping the
 * parse.
 */
package com.ey.model.feature.trips.response

import com.google.gson.annotations.SerializedName

/**
 * Nested objects and the list of regulatory check statuses are read into their own types. Flight,
 * order and traveler identifiers stay plain strings.
 */
data class JourneyElementDictionary(
    @SerializedName("acceptanceEligibility")          val       acceptanceEligibility: AcceptanceEligibility?,
    @SerializedName("boardingPassEligibility")        val         boardingPassEligibility: BoardingPassEligibility?,
    @SerializedName("boardingPassPrintStatus")        val         boardingPassPrintStatus: String?,
    @SerializedName("boardingStatus")                 val  boardingStatus: String?,
    @SerializedName("cabin")                          val        cabin: String?,
    @SerializedName("checkInStatus")                  val         checkInStatus: String?,
    @SerializedName("flightId")                       val           flightId: String?,
    @SerializedName("orderId")                        val            orderId: String?,
    @SerializedName("regulatoryProgramsCheckStatuses") val regulatoryProgramsCheckStatuses: List<RegulatoryProgramsCheckStatus>?,
    @SerializedName("seatmapEligibility")             val        seatmapEligibility: SeatmapEligibility?,
    @SerializedName("travelerId")                     val        travelerId: String?
)
