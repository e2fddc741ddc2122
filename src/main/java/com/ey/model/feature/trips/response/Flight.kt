/*
 * Describes one flight segment of a trip as parsed by Gson, with nested arrival and departure
 * objects and nullable fields throughout. Its only logic decides whether the segment is a real
 * flight, judged solely by aircraftCode against the bus and train codes in the companion object.
 */
package com.ey.model.feature.trips.response

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class Flight(
    @Expose @SerializedName("acceptanceStatus")
    val acceptanceStatus: String?,
    @Expose @SerializedName("aircraftCode")
    val aircraftCode: String?,
    @Expose @SerializedName("arrival")
    val arrival: Arrival?,
    @Expose @SerializedName("departure")
    val departure: Departure?,
    @Expose @SerializedName("duration")
    val duration: Int?,
    @Expose @SerializedName("id")
    val id: String?,
    @Expose @SerializedName("isIATCI")
    val isIATCI: Boolean?,
    @Expose @SerializedName("isPilgrimConfirmationRequired")
    val isPilgrimConfirmationRequired: Boolean?,
    @Expose @SerializedName("marketingAirlineCode")
    val marketingAirlineCode: String?,
    @Expose @SerializedName("marketingFlightNumber")
    val marketingFlightNumber: String?,
    @Expose @SerializedName("operatingAirlineCode")
    val operatingAirlineCode: String?,
    @Expose @SerializedName("operatingAirlineFlightNumber")
    val operatingAirlineFlightNumber: String?,
    @Expose @SerializedName("operatingAirlineName")
    val operatingAirlineName: String?,
    @Expose @SerializedName("operatingFlightNumber")
    val operatingFlightNumber: String?,
    @Expose @SerializedName("status")
    val status: String?
) {
    // A missing aircraft code counts as bus or train.
    fun isNotBusOrTrain(): Boolean {
        // Matching ignores case, so "bus" or "Trn" gives false and "320" gives true; matching is
        // whole-string, so "TRAIN" counts as a flight.
        return aircraftCode != null &&
                !aircraftCode.equals(airCraftBus, true) &&
                !aircraftCode.equals(airCraftTrain, true)
    }

    /**
     * These const values are reachable as Flight.airCraftBus and Flight.airCraftTrain without an
     * instance.
     */
    companion object {
        const val airCraftBus = "BUS"
        const val airCraftTrain = "TRN"
    }
}
