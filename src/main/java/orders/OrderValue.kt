package orders

import model.FlightLeg

/** An order retrieved from the order service: its booking, passenger and flights. */
data class OrderValue(
    val orderId: String = "",
    val bookingReference: String = "",
    val lastName: String = "",
    val name: String = "",
    val flights: List<FlightLeg> = emptyList()
)
