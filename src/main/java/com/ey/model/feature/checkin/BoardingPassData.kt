/*
 * Holds one boarding pass as Gson reads it from JSON, with each property bound to its JSON key by
 * SerializedName and marked by Expose for serialization. Flight, leg, traveler, priority and
 * dictionary data sit in their own model types. Gson sets fields by reflection, so a key missing
 * from the JSON leaves even a non-null property such as orderId null at runtime.
 */
package com.ey.model.feature.checkin

import androidx.annotation.Keep
import com.ey.model.feature.trips.response.FrequentFlyerCard
import com.ey.model.feature.trips.response.Flight
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Keep stops shrinking from renaming these fields, which Gson matches by reflection. The JSON key
 * fareFamily fills fareFamilyCode. The three var properties can be reassigned after parsing.
 */
@Keep
data class BoardingPassData(
    @SerializedName("baggageInformation")
    @Expose
    val baggageInformation: Map<String, String>?,
    @SerializedName("barcodeStream")
    @Expose
    val barcodeStream: String?,
    @SerializedName("flight")
    @Expose
    val flight: Flight?,
    @SerializedName("legs")
    @Expose
    val legs: List<BoardingPassLeg?>?,
    @SerializedName("orderId")
    @Expose
    val orderId: String,
    @SerializedName("priorities")
    @Expose
    val priorities: Priorities,
    @SerializedName("secondarySecurityScreeningSelection")
    @Expose
    val secondarySecurityScreeningSelection: Boolean?,
    @SerializedName("sequenceNumber")
    @Expose
    val sequenceNumber: String,
    @SerializedName("ticketNumber")
    @Expose
    val ticketNumber: String,
    @SerializedName("traveler")
    @Expose
    val traveler: Traveler,
    @SerializedName("fareFamily")
    @Expose
    var fareFamilyCode: String? = null,
    @SerializedName("dictionaries")
    @Expose
    var dictionaries: BoardingPassDictionaries?,
    @SerializedName("frequentFlyerCard")
    @Expose
    var frequentFlyerCard: FrequentFlyerCard?,
)
