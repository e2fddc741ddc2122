/*
 * Fixed result messages reported when a trip is added or removed, covering success, duplicates,
 * invalid input, errors and flown trips.
 */
package com.ey.adobe.model

enum class AdobeTripMessages(val value: String) {
    BOOKING_SUCCESSFULLY_ADDED("Booking successfully added"),
    BOOKING_COULD_NOT_BE_ADDED("Booking couldn't be added"),
    BOOKING_DELETED("Booking deleted"),
    BOOKING_ALREADY_EXIST("Booking already exists"),
    INVALID_PNR_TICKET_NUMBER("Invalid PNR/Ticket number"),
    ERROR_WHILE_ADDING_TRIPS("Error while adding trips"),
    FLOWN_TRIP("Added trip is flown"),
}
