/*
 * Turns an Unpaid cart response into display data for the check-in ancillary cart: header labels
 * for service ids, CartCategory lists of Passenger rows, and a Price summary.
 * buildPassengerCategories joins each unpaid seat with its flight and traveler from the response
 * dictionaries and groups the seats by route as editable rows. buildDeleteCategories can put those
 * seat categories first, then groups the remaining services by their first description into
 * deletable categories. Labels come from the caller's headerMap, with fallbacks to the service
 * key. The object keeps no state between calls.
 */
package com.ixrerex.android.etihad.presentation.ui.checkin.ancillary.util

import com.ey.common.extentions.capitalizeFirstLetter
import com.ey.common.extentions.formatToTwoDecimals
import com.ey.model.feature.ancillary.Price
import com.ey.model.feature.ancillary.Unpaid
import com.ey.model.feature.checkin.ancillary.AncillaryMode
import com.ey.model.feature.checkin.ancillary.CartCategory
import com.ey.model.feature.checkin.ancillary.Passenger

object ServiceTypeMapper {

    /**
     * Prefixes are checked in order, so "seat_12" maps to the "seat_map_seats" header. A matched
     * prefix with no header entry, or a null map, gives "", while an id matching no prefix is
     * returned unchanged.
     */
    fun resolveServiceKey(serviceId: String?, headerMap: Map<String, String>?): String {
        if (serviceId.isNullOrEmpty()) return ""

        return when {
            serviceId.startsWith("prio") -> headerMap?.get("priority_access") ?: ""
            serviceId.startsWith("lounge") -> headerMap?.get("lounge_access") ?: ""
            serviceId.startsWith("seat") -> headerMap?.get("seat_map_seats") ?: ""
            serviceId.startsWith("baggage") -> headerMap?.get("extra_baggage") ?: ""
            serviceId.startsWith("first") -> headerMap?.get("first_class_lounge") ?: ""
            else -> serviceId
        }
    }

    fun buildPassengerCategories(unpaid: Unpaid?): List<CartCategory> {
        val map = linkedMapOf<String, CartCategory>()

        unpaid?.data?.seats.orEmpty().filterNotNull().forEach { seat ->
            val flight = seat.flightId?.let { flightId ->
                unpaid?.dictionaries?.flight?.get(flightId)
            }
            val traveler = seat.travelerId?.let { travelerId ->
                unpaid?.dictionaries?.traveler?.get(travelerId)
            }

            // A seat is skipped when its flight or traveler id is missing or has no entry in the
            // dictionaries.
            if (flight != null && traveler != null) {

                val categoryTitle = flight.departure?.locationCode + " " + flight.arrival?.locationCode
                val currency =
                    seat.amount?.currencyCode?.let { code -> unpaid?.dictionaries?.currency?.get(code) }
                // Falls back to 0 decimal places when the seat's currency code has no dictionary
                // entry.
                val decimalPlaces = currency?.decimalPlaces ?: 0
                val title = traveler.names
                    ?.firstOrNull()?.firstName?.capitalizeFirstLetter().orEmpty() + " " + traveler.names?.firstOrNull()?.lastName?.capitalizeFirstLetter().orEmpty()

                val seatPassenger = Passenger(
                    name = title,
                    travellerId = seat.travelerId.orEmpty(),
                    flightId = seat.flightId.orEmpty(),
                    subtitle = seat.seatNumber?.toString().orEmpty(),
                    serviceId = seat.id.orEmpty(),
                    rightText = seat.amount?.currencyCode.orEmpty() + " " + seat.amount?.value?.formatToTwoDecimals(
                        decimalPlaces
                    ).orEmpty()
                )
                // The linked map keeps routes in first-seen order, and seats on the same route,
                // such as two travelers on "AUH LHR", share one category. Every category made here
                // starts with mutableListOf, which is what lets the cast below succeed.
                val category = map.getOrPut(categoryTitle) {
                    CartCategory(categoryTitle, mutableListOf(), AncillaryMode.EDIT)
                }
                (category.passengers as MutableList<Passenger>).add(seatPassenger)
            }
        }

        return map.values.toList()
    }

    fun buildDeleteCategories(
            unpaid: Unpaid?,
            headerMap: Map<String, String>?,
            callEditElements: Boolean
        ): ArrayList<CartCategory> {
            val newListCategory = ArrayList<CartCategory>()

            // Seat categories are added only when callEditElements is true and at least one seat
            // resolves. The seat list is built once for the check and again for the add.
            if (buildPassengerCategories(unpaid).isNotEmpty()) {
                if (callEditElements) {
                    newListCategory.addAll(buildPassengerCategories(unpaid))
                }
            }

            // Services are grouped by the content of their first description. Groups with a blank
            // key are skipped.
            unpaid?.data?.services?.filterNotNull()?.groupBy { it.descriptions?.firstOrNull()?.content.orEmpty() }
                ?.forEach { (serviceKey, services) ->

                    if (serviceKey.isNullOrBlank()) return@forEach
                    val serviceCode = ServiceCode.codeMap[serviceKey] ?: ServiceCode.UNKNOWN
                    // Seats are already listed as editable categories
                    if (serviceCode == ServiceCode.SEAT) return@forEach

                    // A header entry keyed by the description itself takes priority. Otherwise the
                    // label is chosen by service code: baggage gets fixed text, and unknown codes
                    // show the raw key.
                    val categoryName = headerMap?.get(serviceKey) ?: when (serviceCode) {
                        ServiceCode.FIRST_CLASS_LOUNGE -> headerMap?.get("first_class_lounge").orEmpty()
                        ServiceCode.PRIORITY -> headerMap?.get("priority_access").orEmpty()
                        ServiceCode.SEAT -> headerMap?.get("seat_map_seats").orEmpty()
                        ServiceCode.BAGGAGE -> "Extra Baggage"
                        ServiceCode.LOUNGE_CAMEL -> headerMap?.get("lounge_access").orEmpty()
                        ServiceCode.LOUNGE_ALL_CAPS -> headerMap?.get("lounge_access").orEmpty()
                        ServiceCode.UNKNOWN -> serviceKey
                    }
                    // A service without a first total price produces no row. A missing traveler
                    // gives an empty name.
                    val passengersList = services.mapNotNull { service ->
                        val price = service.prices?.totalPrices?.firstOrNull()
                        val decimalPlaces = price?.currencyCode?.let {
                            unpaid?.dictionaries?.currency?.get(it)?.decimalPlaces
                        } ?: 0
                        val traveler = service.travelerId?.let {
                            unpaid?.dictionaries?.traveler?.get(it)
                        }

                        val passengerTitle = traveler?.names?.firstOrNull()?.let {
                            "${it.firstName?.capitalizeFirstLetter().orEmpty()} ${it.lastName?.capitalizeFirstLetter().orEmpty()}"
                        }.orEmpty()

                        price?.let {
                            Passenger(
                                name = passengerTitle,
                                serviceId = service.id.orEmpty(),
                                rightText = "${it.currencyCode} ${
                                    it.total?.formatToTwoDecimals(
                                        decimalPlaces
                                    )
                                }",
                                mode = AncillaryMode.DELETE
                            )
                        }
                    }.toMutableList()
                    // A category is added only when at least one of its services has a price.
                    if(passengersList.isNotEmpty()){
                        newListCategory.add(
                            CartCategory(
                                name = categoryName,
                                passengers = passengersList,
                                ancillaryMode = AncillaryMode.DELETE))
                    }

                }
            return newListCategory
        }


    /**
     * For example, a total of 500.0 with seat amounts of 120.0 and 30.0 gives a value of 350.0
     * when includeSeats is false. The total field still reports 500.0.
     */
    fun calculatePrice(includeSeats: Boolean, unpaid: Unpaid?): Price {

        val data = unpaid?.data
        val total = data?.total
        val title = total?.currencyCode.orEmpty()
        // A missing total counts as 0.
        val totalAmount = (total?.value ?: 0).toDouble()
        // Null seat lists and null amounts each count as 0.0.
        val seatsValue = data?.seats?.sumOf { it?.amount?.value ?: 0.0 } ?: 0.0
        // Seat amounts are left out of the total unless requested
        val price = if (includeSeats) {
            totalAmount
        } else {
            totalAmount - seatsValue
        }
        // The total and taxes are passed through unchanged. Only value reflects whether seats are
        // excluded.
        val totalValue = total?.value
        val totalTaxes = total?.totalTaxes
        val currency = unpaid?.dictionaries?.currency
        // Uses the entry for the total's currency, else the first entry that has decimal places.
        // If no entry has them, or the dictionary is null, this gives null.
        val decimalPlaces = currency?.get(title)?.decimalPlaces ?: currency?.firstNotNullOfOrNull { it.value.decimalPlaces }
        return Price(
            currencyCode = title, value = price,
            total = totalValue,
            totalTaxes = totalTaxes,
            decimalPlaces = decimalPlaces
        )
    }
}
