/*
 * Holds the ready-formatted strings for one flight's detail row and tags it with the Detail view
 * type. flightStatusColor is an Int, and eyFlight is true unless set.
 */
package com.ixrerex.android.etihad.presentation.screens.flightStatus.rvModels

import com.ixrerex.android.etihad.presentation.views.sharedRvItems.RvAdapterTypes
import com.ixrerex.android.etihad.presentation.views.sharedRvItems.RvModelBase

/**
 * trackSwitchChecked is a var in the constructor, so changing it in place also changes equals,
 * hashCode and copy results.
 */
data class RvModelFlightStatusDetail(

    val departureTerminal: String,
    val arrivalTerminal: String,
    val departureTime: String,
    val arrivalTime: String,
    val departureAirportIata: String,
    val arrivalAirportIata: String,
    val departureCity: String,
    val arrivalCity: String,
    val departureSchedule: String,
    val arrivalSchedule: String,
    val departureLabel: String,
    val arrivalLabel: String,
    val flightId: String,
    val watched: Boolean,
    val flightNumber: String,
    val flightStatus: String,
    val flightStatusColor: Int,
    val trackFlight: String,
    var trackSwitchChecked: Boolean,
    val eyFlight: Boolean = true // Defaults to an EY flight

) : RvModelBase(RvAdapterTypes.FlightStatus.Detail.value)
