package storage

import model.FlightInfo
import model.Trip
import orders.OrderValue

/** Turns a retrieved order into the trips the trip list stores. */
object TripOrderParser {
    fun toTrips(order: OrderValue): List<Trip> = listOf(
        Trip(
            id = order.orderId.ifEmpty { order.bookingReference },
            lastName = order.lastName,
            tripName = order.flights.lastOrNull()?.destination ?: order.name,
            bookingReference = order.bookingReference,
            flightInfo = FlightInfo(order.flights)
        )
    )
}
