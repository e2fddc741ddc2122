/*
 * Queries a booking itinerary: it finds trips, legs and passengers by id, counts passengers by
 * type, and builds values such as a trip key, a route string and a flight type. A leg counts as
 * upcoming when its scheduled departure is after the current UTC time. The current trip, the next
 * leg, the trip key, the travel class and the days to departure all depend on the clock.
 * Destination codes come from resolveAirport, which prefers a leg's routing airport.
 */
@file:JvmName("ItineraryExtensionKt")

package com.ixrerex.android.etihad.freamwork.extensions

import com.ixrerex.android.etihad.data.network.openapimodels.Itinerary
import com.ixrerex.android.etihad.data.network.openapimodels.Leg
import com.ixrerex.android.etihad.data.network.openapimodels.Passenger
import com.ixrerex.android.etihad.data.network.openapimodels.Trip
import com.ixrerex.android.etihad.presentation.screens.newbooking.FlightType
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneOffset

fun Itinerary.getCurrentTrip(): Trip? {
    // Gives the first trip in list order that has any leg still to depart, and null once every leg
    // has departed.
    return trips.firstOrNull { t -> t.legs.any { it.departure.getScheduleDateTime().isAfter(LocalDateTime.now(ZoneOffset.UTC)) } }
}

fun Itinerary.getNextUpcomingLeg(): Leg? {
    val legs = mutableListOf<Leg>()
    // Flattens all legs in trip order and then leg order, so the result is the first future leg in
    // that order.
    trips.forEach { trip -> trip.legs.forEach { legs.add(it) } }
    return legs.find { it.departure.getScheduleDateTime().isAfter(LocalDateTime.now(ZoneOffset.UTC)) }
}

/**
 * Ignores the clock: this is the first trip's first leg, even after it has departed.
 */
fun Itinerary.getFirstLegDate(): LocalDate? =
    this.trips.firstOrNull()?.legs?.firstOrNull()?.departure?.getScheduleDateTime()?.toLocalDate()

fun Itinerary.findTripByFlightId(flightId: String): Trip? =
    trips.find { t -> t.legs.any { it.flight.id == flightId } }

fun Itinerary.findPassengerByPaxId(paxId: String): Passenger? =
    passengers.find { it.id == paxId }

fun Itinerary.countAdults(): Int = passengers.count { it.type == Passenger.Type.adult }

fun Itinerary.countChildren(): Int = passengers.count { it.type == Passenger.Type.child }

fun Itinerary.countInfants(): Int = passengers.count { it.type == Passenger.Type.infant }

/**
 * Returns the passenger whose infant field equals the id.
 */
fun Itinerary.findInfantById(infantId: String): Passenger? {
    passengers.forEach {
        if (it.infant == infantId) return it
    }
    return null
}

/**
 * Throws NoSuchElementException when no leg has this flight id.
 */
fun Trip.findLegByFlightId(flightId: String): Leg = this.legs.first { it.flight.id == flightId }

/**
 * Builds the key from the current trip only. Each leg becomes airline, flight number, origin and
 * destination, and legs are joined by commas. For example, airline XX, flight 101 from AUH to LHR
 * gives "XX101:AUH:LHR". Returns null when no trip is current.
 */
fun Itinerary.getTripKey(): String? {
    val key = StringBuilder()
    getCurrentTrip()?.let {
        it.legs.forEach { leg ->
            if (key.isNotEmpty()) {
                key.append(",")
            }
            key.append(leg.flight.airline.iata)
            key.append(leg.flight.flightNumber)
            key.append(":")
            key.append(leg.origin.iata)
            key.append(":")
            key.append(leg.resolveAirport().iata)
        }
    }
    return if (key.isEmpty()) null else key.toString()
}

/**
 * Joins ticket numbers with "|". No passengers gives an empty string.
 */
fun Itinerary.joinPassengerKeys(): String {
    val stringBuilder = StringBuilder()
    passengers.forEach {
        if (stringBuilder.isNotEmpty()) {
            stringBuilder.append("|")
        }
        stringBuilder.append(it.ticketNumber)
    }
    return stringBuilder.toString()
}

/**
 * Throws if trips or the first or last trip's legs are empty. A return is detected when the
 * itinerary ends where it began, for example AUH→LHR then LHR→AUH. This also holds for three or
 * more trips.
 */
fun Itinerary.getFlightType(): FlightType = when {
    trips.size == 1 -> FlightType.ONE_WAY
    trips.first().legs.first().origin.iata == trips.last().legs.last()
        .resolveAirport().iata -> FlightType.RETURN

    else -> FlightType.MULTICITY
}

/**
 * Each trip as "origin:destination", joined with "-": "AUH:LHR-LHR:AUH" for a return.
 */
fun Itinerary.getRoute(): String =
    trips.joinToString("-") { "${it.legs.first().origin.iata}:${it.legs.last().resolveAirport().iata}" }

/** The class of service of the next upcoming leg; null when no leg is ahead. */
fun Itinerary.getTravelClass(): String? = getNextUpcomingLeg()?.flight?.classOfService

/** Whole days from today to the next upcoming leg's departure date; null when no leg is ahead. */
fun Itinerary.getDaysToDeparture(): Long? =
    getNextUpcomingLeg()?.departure?.getScheduleDateTime()?.toLocalDate()?.let { it.toEpochDay() - LocalDate.now().toEpochDay() }
