/*
 * Common supertype for trip rows; only airlineCode becomes a property, and subclasses keep the
 * remaining values themselves.
 */
package com.ixrerex.android.etihad.data.repository_impl.trips

abstract class BaseTripModel(
    open val airlineCode: List<*>,
    departureCity: String,
    departureAirportCode: String,
    departureDate: String,
    departureTime: String,
    arrivalCity: String,
    arrivalAirportCode: String,
    arrivalDate: String
)
