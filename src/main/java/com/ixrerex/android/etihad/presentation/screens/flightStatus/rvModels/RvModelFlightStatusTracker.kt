/*
 * Holds the text, status colour and switch state that the search result adapter binds into a
 * tracker row. pnr and itineraryId may be null and are null unless given.
 */
package com.ixrerex.android.etihad.presentation.screens.flightStatus.rvModels

import com.ixrerex.android.etihad.presentation.views.sharedRvItems.RvAdapterTypes
import com.ixrerex.android.etihad.presentation.views.sharedRvItems.RvModelBase

/**
 * watched and trackSwitchChecked are constructor vars, so changing either one alters the model's
 * equality and hash.
 */
data class RvModelFlightStatusTracker(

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
    val pnr: String? = null,
    val itineraryId: String? = null,
    var watched: Boolean,
    val flightNumber: String,
    val flightStatus: String,
    val flightStatusColor: Int,
    val trackFlight: String,
    var trackSwitchChecked: Boolean,
    val eyFlight: Boolean = true // Defaults to an EY flight

) : RvModelBase(RvAdapterTypes.FlightStatus.Tracker.value)
