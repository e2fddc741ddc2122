/*
 * Holds the values one trip-details list row needs to show a single flight leg, and tags that row
 * with the TRIP_INFO view type by passing its value to RvModelBase. Most fields are text ready for
 * display, so the row itself does little formatting.
 */
package com.ixrerex.android.etihad.presentation.screens.tripdetails.rvmodels

import com.ixrerex.android.etihad.presentation.screens.newbooking.FlightType
import com.ixrerex.android.etihad.presentation.screens.tripdetails.utils.CheckinStateUtils
import com.ixrerex.android.etihad.presentation.views.sharedRvItems.RvAdapterTypes
import com.ixrerex.android.etihad.presentation.views.sharedRvItems.RvModelBase
import org.threeten.bp.LocalDate

/**
 * As a data class, equals, hashCode and copy cover every constructor property, so two rows are
 * equal only if all fields match. The departure date appears twice: as display text and as a
 * LocalDate that can be compared. Only checkInProduct and checkInStatus may be null.
 */
data class RvModelTripInfo(val pnr: String, val isDelayed: Boolean, val flightNumber: String, val flightStatus: String, val recommendedArrivalTime: String, val departureDate: String,
                           val plainDepartureDate: LocalDate, val departureAirport: String, val departureTerminal: CharSequence, val ticketNumbers: String, val boardingTime: String, val gate: String, val isConnecting: Boolean,
                           val checkInProduct: String?, val checkInStatus: CheckinStateUtils.CheckinState?, val flightType: FlightType, val takeOffTime: String, val takeOffCity: String,
                           val classOfService: CharSequence, val operatingAirlineName: String, val aircraftName: String, val flightDuration: String, val arrivalTime: String, val arrivalDate: String,
                           val arrivalLabel: String, val arrivalTerminal: CharSequence, val airportCoordinates: Pair<Double, Double>, val legSequence: Int, val showtaffTravelButton: Boolean,
                           val enableStaffTravelButton: Boolean, val boardingLabelText: String, val directionsLabelText: String, val flightLoadAndPriorityButtonText: String, val recommendArrivalToLabelText: String, val bookingStatus: String, val bookingStatusTitle: String, val eyFlight: Boolean, val isCompleted: Boolean, val completeLabel: String) :
        RvModelBase(RvAdapterTypes.TripDetails.TRIP_INFO.value)
