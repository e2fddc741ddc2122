/*
 * Describes one flight bound as a set of nullable strings.
 */
package com.ey.adobe.model

/**
 * Only connection lacks a default, so every constructor call must pass it, even as null.
 */
data class FlightBounds(
    var origin: String? = null,
    var destination: String? = null,
    var departureDate: String? = null,
    var arrivalDate: String? = null,
    var flightNumber: String? = null,
    var connection: String?,
    var operatedBy:String?=null,
    var marketedBy:String?=null,
    var cabinClass:String?=null
)
