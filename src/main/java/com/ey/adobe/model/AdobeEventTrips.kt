/*
 * Holds trip search and booking details as nullable fields and turns them into a nested map under
 * one fixed root key. toNestedMap copies the set fields into flightInfo, which can hold a
 * passengerType submap. It also builds errors, cart and message groups and puts them beside
 * flightInfo. Unset values and empty groups are left out.
 */
package com.ey.adobe.model

import java.util.Locale

/**
 * Almost every field defaults to null, and null means "leave the key out". The exceptions are
 * onlyDirectFlights (default true), multiCity (default false) and the two lists (default empty).
 */
data class AdobeEventTrips(
    var tripType: String? = null,
    var tripLengthDays: Int? = null,
    var cabinClass: String? = null,
    var totalPassengers: Int? = null,
    var origin: String? = null,
    var destination: String? = null,
    var departureDate: String? = null,
    var returnDate: String? = null,
    var daysInDeparture: Int? = null,
    var daysInReturn: Int? = null,
    var passengerAdults: Int? = null,
    var passengerChildren: Int? = null,
    var passengerInfants: Int? = null,
    var passengerInfantsWithSeat: Int? = null,
    var passengerOFW: Int? = null,
    var onlyDirectFlights: Boolean? = true,
    var multiCity: Boolean = false,
    var message: String? = null,
    var cartPNR: String? = null,
    var destinationCityName: String? = null,
    var operatedBy: String? = null,
    var originCityName: String? = null,
    var originCountryCode: String? = null,
    var tripDates: String? = null,
    var passengerYouth: String? = null,
    var errorDetails: String? = null,
    var errorMessage: String? = null,
    var errorCode: String? = null,
    var pnrType: String? = null,
    var pnrData: AdobePNR? = null,
    var flightBounds: List<FlightBounds> = emptyList(),
    var flightSegment: List<FlightSegment> = emptyList()
) {

    /**
     * Builds new maps on every call and does not change the instance.
     */
    fun toNestedMap(): Map<String, Any> {

        val flightInfoMap = mutableMapOf<String, Any>().apply {
            tripType?.let { put("tripType", it) }
            tripLengthDays?.let { put("tripLengthDays", it) }
            // Text values are lowercased with Locale.ROOT so the result does not depend on the
            // device locale. For example, origin "ABC" becomes "abc". Dates, trip type and pnrType
            // keep their case.
            cabinClass?.let { put("cabinClass", it.lowercase(Locale.ROOT)) }
            origin?.let { put("origin", it.lowercase(Locale.ROOT)) }
            destination?.let { put("destination", it.lowercase(Locale.ROOT)) }
            departureDate?.let { put("departureDate", it) }
            returnDate?.let { put("returnDate", it) }
            daysInDeparture?.let { put("daysInDeparture", it) }
            daysInReturn?.let { put("daysInReturn", it) }
            // onlyDirectFlights defaults to true, so this key appears unless a caller sets it to
            // null.
            onlyDirectFlights?.let { put("onlyDirectFlights", it) }
            // False is never written. multiCity shows up only as true, and otherwise the key is
            // absent.
            multiCity.takeIf { it == true }?.let{ put("multiCity", it)}
            destinationCityName?.let { put("destinationCityName", it.lowercase(Locale.ROOT)) }
            originCityName?.let { put("originCityName", it.lowercase(Locale.ROOT)) }
            originCountryCode?.let { put("originCountryCode", it.lowercase(Locale.ROOT)) }
            tripDates?.let { put("tripDates", it) }
            pnrType?.let { put("pnrType",it)}

            val passengerType = mutableMapOf<String, Any>().apply {
                passengerAdults?.let{ put("adults", it) }
                passengerChildren?.let{ put("children", it) }
                passengerInfants?.let{ put("infants", it) }
                passengerInfantsWithSeat?.let{ put("infantsWithSeat",it)}
                passengerOFW?.let{ put("ofw",it)}
                totalPassengers?.let{ put("totalPassenger",it)}
                passengerYouth?.let{put("youth",it)}

            }
            // The passengerType key is added only if at least one passenger count was set. An
            // empty object is never emitted.
            if (passengerType.isNotEmpty()) {
                put("passengerType", passengerType)
            }
        }

        val cartInfo = mutableMapOf<String, Any>().apply {
            cartPNR?.let { put("PNR", it.lowercase(Locale.ROOT)) }
        }

        val messageInfo = mutableMapOf<String, Any>().apply {
            message?.let { put("message", it) }
        }

        val errorInfo = mutableMapOf<String, Any>().apply {
            errorDetails?.let { put("errorDetails", it) }
            errorMessage?.let { put("errorMessage", it) }
            errorCode?.let { put("errorCode", it) }
        }

        // flightInfo is always present, even when it is empty. errors and cart appear only if they
        // hold a value.
        val tripFlow = mutableMapOf<String, Any>().apply {
            put("flightInfo", flightInfoMap)
            if (errorInfo.isNotEmpty()) {
                put("errors", errorInfo)
            }
            if (cartInfo.isNotEmpty()) {
                put("cart", cartInfo)
            }
            // The message is merged directly into this level as a "message" key, not nested under
            // its own group.
            if (messageInfo.isNotEmpty()) {
                putAll(messageInfo)
            }
        }

        return mapOf(
            "_etihadairways" to tripFlow
        )
    }

}
