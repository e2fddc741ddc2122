/*
 * Models one flight segment as Gson reads it from JSON and as it is passed between Android
 * components in a Parcel. Departure and arrival share the FlightDetails type. Every property is
 * nullable, so a missing JSON key leaves null, and callers must handle it.
 */
package com.ey.model.feature.checkin

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Parcelize builds the Parcel code from the constructor properties. This needs the nested
 * FlightDetails to be Parcelable too.
 */
@Parcelize
data class Flight(
    @SerializedName("acceptanceStatus") @Expose val acceptanceStatus: String?,
    @SerializedName("arrival") @Expose val arrival: FlightDetails?,
    @SerializedName("departure") @Expose val departure: FlightDetails?,
    @SerializedName("duration") @Expose val duration: Int?,
    @SerializedName("id") @Expose val id: String?,
    @SerializedName("isIATCI") @Expose val isIATCI: Boolean?,
    @SerializedName("isPilgrimConfirmationRequired") @Expose val isPilgrimConfirmationRequired: Boolean?,
    @SerializedName("marketingAirlineCode") @Expose val marketingAirlineCode: String?,
    @SerializedName("marketingFlightNumber") @Expose val marketingFlightNumber: String?,
    @SerializedName("operatingAirlineCode") @Expose val operatingAirlineCode: String?,
    @SerializedName("operatingAirlineFlightNumber") @Expose val operatingAirlineFlightNumber: String?,
    @SerializedName("operatingAirlineName") @Expose val operatingAirlineName: String?,
    @SerializedName("operatingFlightNumber") @Expose val operatingFlightNumber: String?,
    @SerializedName("status") @Expose val status: String?
) : Parcelable
