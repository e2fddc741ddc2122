package com.ixrerex.android.etihad.presentation.views.sharedRvItems

/**
 * Row type is Shared.TRIP_SUMMARY (102). The generated equals compares every constructor field.
 * pnr, itineraryId and departureTimeZone stay null unless given.
 */
data class RvModelTripSummary(
    val departureData: String,
    val arrivalData: String,
    val departureTime: String,
    val arrivalTime: String,
    val departureAirportIata: String,
    val arrivalAirportIata: String,
    val departureCity: String,
    val arrivalCity: String,
    val flightId: String,
    val flightTime: String,
    val isCompleted: Boolean,
    val statusLabel: String,
    val statusColor: Int,
    val pnr: String? = null,
    val itineraryId: String? = null,
    // Shown beside the departure time; the row binding reads it.
    val departureTimeZone: String? = null,
) : RvModelBase(RvAdapterTypes.Shared.TRIP_SUMMARY.value)
