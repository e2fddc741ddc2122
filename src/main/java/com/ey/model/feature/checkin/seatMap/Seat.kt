/*
 * Models one seat on a check-in seat map, read from JSON through the Gson field names and passed
 * between Android components as a Parcelable. Server data sits beside mutable client state such as
 * the chosen seat, traveler and flags, and the tilting check works only from the characteristic
 * codes and an optional aircraft code.
 */
package com.ey.model.feature.checkin.seatMap

import android.os.Parcelable
import com.ey.model.feature.checkin.Traveler
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class Seat(
    @SerializedName("cabin")
    val cabin: String?,
    @SerializedName("coordinates")
    val coordinates: Coordinates? = null,
    @SerializedName("isInfantAloneOnSeat")
    val isInfantAloneOnSeat: Boolean?,
    @SerializedName("isInfantOnSeat")
    val isInfantOnSeat: Boolean?,
    @SerializedName("seatAvailabilityStatus")
    var seatAvailabilityStatus: String?,
    @SerializedName("seatCharacteristicsCodes")
    val seatCharacteristicsCodes: List<String>?,
    @SerializedName("seatNumber")
    var seatNumber: String? = null,
    @SerializedName("travelers")
    val travelers: List<SeatMapTravelerWithPrice> = emptyList(),
    var selectedSeatNumber: String? = null,
    var preAllocatedSeatNumber: String? = null,
    var traveler: Traveler? = null,
    var isCurrentSeatFlipped: Boolean = false,
    var isExitRowSuitable: Boolean = false,
    var isValidForTilting: Boolean = true
) : Parcelable {

    // Tilting is not allowed for seats with a reclining-disabling characteristic or on restricted aircraft.
    fun checkIfTiltingAllowed(aircraftCode: String? = null) : Boolean {
        // Rebuilt on each call; one matching code is enough to block tilting.
        val recliningDisabledCharacteristics = setOf(
            SeatCharacteristics.SeatCharacteristic.UPPER_DECK.code,
            SeatCharacteristics.SeatCharacteristic.REAR_FACING.code,
            SeatCharacteristics.SeatCharacteristic.BUSINESS.code
        )
        val restrictedAircraftCodes = AircraftType.restrictedTiltingAircraftCodes
        // A null code list makes the any-check null, which is not true, so with a null
        // aircraftCode the result is true; codes ["X", UPPER_DECK.code] give false.
        return !(seatCharacteristicsCodes?.any { it in recliningDisabledCharacteristics } == true ||
                (aircraftCode != null && aircraftCode in restrictedAircraftCodes))
    }

}
