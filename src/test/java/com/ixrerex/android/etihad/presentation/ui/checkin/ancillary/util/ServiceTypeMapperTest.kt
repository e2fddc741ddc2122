/*
 * Checks the cart mapper's pure functions on an Unpaid order that Gson parses from JSON literals,
 * with no Android runtime. The shared `unpaid` fixture covers prices, route grouping, delete
 * categories and header lookup. Two tests parse smaller orders that hold only the total and the
 * currency dictionary. Expected values come from the fixture's numbers, so changing an amount or
 * an id in the JSON means changing the asserts that trace it.
 */
package com.ixrerex.android.etihad.presentation.ui.checkin.ancillary.util

import com.ey.model.feature.ancillary.Unpaid
import com.ey.model.feature.checkin.ancillary.AncillaryMode
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The extras cart: totals with and without seats, and the categories the cart lists. */
class ServiceTypeMapperTest {

    // An unpaid order as the check-in back end returns it: two seats on AUH-LHR, one priority
    // access with a price and one service without a total price.
    private val unpaid: Unpaid = Gson().fromJson(
        """
        {"data": {
           "seats": [
             {"id": "S1", "flightId": "F1", "travelerId": "T1", "seatNumber": "12A", "amount": {"currencyCode": "AED", "value": 120.0}},
             {"id": "S2", "flightId": "F1", "travelerId": "T2", "seatNumber": "12B", "amount": {"currencyCode": "AED", "value": 80.5}},
             {"id": "S3", "flightId": "F9", "travelerId": "T1", "seatNumber": "1A", "amount": {"currencyCode": "AED", "value": 10.0}}
           ],
           "services": [
             {"id": "P1", "travelerId": "T1", "descriptions": [{"type": "label", "content": "Priority access"}],
              "prices": {"totalPrices": [{"currencyCode": "AED", "total": 120.0, "totalTaxes": 0}]}},
             {"id": "P2", "travelerId": "T2", "descriptions": [{"type": "label", "content": "Priority access"}],
              "prices": {"totalPrices": [{"currencyCode": "AED", "total": 120.0, "totalTaxes": 0}]}},
             {"id": "X1", "travelerId": "T2", "descriptions": [{"type": "label", "content": "Chauffeur"}], "prices": {"totalPrices": []}},
             {"id": "Q1", "travelerId": "T1", "descriptions": [{"type": "label", "content": "Seat"}],
              "prices": {"totalPrices": [{"currencyCode": "AED", "total": 5.0, "totalTaxes": 0}]}}
           ],
           "total": {"currencyCode": "AED", "total": 450.5, "value": 450.5, "totalTaxes": 0}
         },
         "dictionaries": {
           "currency": {"AED": {"name": "UAE Dirham", "decimalPlaces": 2}},
           "flight": {"F1": {"id": "F1", "departure": {"locationCode": "AUH"}, "arrival": {"locationCode": "LHR"}}},
           "traveler": {
             "T1": {"id": "T1", "names": [{"firstName": "OMAR", "lastName": "HADDAD"}]},
             "T2": {"id": "T2", "names": [{"firstName": "lina", "lastName": "haddad"}]}
           }
         }}
        """.trimIndent(),
        Unpaid::class.java
    )

    /**
     * Without seats, value = 450.5 − (120.0 + 80.5 + 10.0) = 240.0. Seat S3 on F9, which has no
     * flight entry, is still subtracted, while `total` stays the order's 450.5. With seats, value
     * is the order's 450.5 unchanged.
     */
    @Test
    fun totalLeavesSeatsOutUnlessAskedAndKeepsTheOrderTotal() {
        val withoutSeats = ServiceTypeMapper.calculatePrice(includeSeats = false, unpaid = unpaid)
        assertEquals(450.5 - 120.0 - 80.5 - 10.0, withoutSeats.value!!, 0.001)
        assertEquals(450.5, withoutSeats.total!!, 0.001)
        assertEquals("AED", withoutSeats.currencyCode)
        // The 2 comes from the AED entry of the currency dictionary, chosen by the total's
        // currencyCode.
        assertEquals(2, withoutSeats.decimalPlaces)

        assertEquals(450.5, ServiceTypeMapper.calculatePrice(includeSeats = true, unpaid = unpaid).value!!, 0.001)
    }

    @Test
    fun totalTakesTheDecimalPlacesOfItsOwnCurrency() {
        val order = Gson().fromJson(
            """{"data": {"total": {"currencyCode": "KWD", "value": 12.5}},
               "dictionaries": {"currency": {"AED": {"decimalPlaces": 2}, "KWD": {"decimalPlaces": 3}}}}""",
            Unpaid::class.java
        )
        // AED is listed first and has 2 places, so getting 3 shows the lookup goes by the total's
        // KWD code and not by the first entry.
        assertEquals(3, ServiceTypeMapper.calculatePrice(includeSeats = true, unpaid = order).decimalPlaces)
    }

    @Test
    fun totalWithAnEmptyCurrencyDictionaryHasNoDecimalPlaces() {
        val order = Gson().fromJson(
            """{"data": {"total": {"currencyCode": "AED", "value": 100.0}}, "dictionaries": {"currency": {}}}""",
            Unpaid::class.java
        )
        // With no entry for the currency, the value still passes through, and decimalPlaces is
        // null rather than a default.
        val price = ServiceTypeMapper.calculatePrice(includeSeats = true, unpaid = order)
        assertEquals(100.0, price.value!!, 0.001)
        assertEquals(null, price.decimalPlaces)
    }

    @Test
    fun seatsAreGroupedByRouteAndSkippedWithoutFlightOrTraveler() {
        // Seat S3 is on F9, which is missing from the flight dictionary, so it is skipped; S1 and
        // S2 on F1 make the only route.
        val categories = ServiceTypeMapper.buildPassengerCategories(unpaid)

        assertEquals(1, categories.size)
        val route = categories.single()
        // The route name is the departure and arrival codes joined by one space.
        assertEquals("AUH LHR", route.name)
        assertEquals(AncillaryMode.EDIT, route.ancillaryMode)
        // Names are recased to a capital first letter whatever the input case: "OMAR HADDAD" and
        // "lina haddad" both come out title-cased.
        assertEquals(listOf("Omar Haddad", "Lina Haddad"), route.passengers.map { it.name })
        assertEquals(listOf("12A", "12B"), route.passengers.map { it.subtitle })
        // rightText is the currency code, a space and the amount at the currency's 2 places: 80.5
        // becomes "AED 80.50".
        assertEquals(listOf("AED 120.00", "AED 80.50"), route.passengers.map { it.rightText })
    }

    @Test
    fun cartListsSeatsFirstOnlyWhenEditingThenPricedServicesByDescription() {
        val headers = mapOf("priority_access" to "Priority access", "Priority access" to "Priority")

        // `headers` maps the description "Priority access" to "Priority", and that becomes the
        // category's name.
        val editing = ServiceTypeMapper.buildDeleteCategories(unpaid, headers, callEditElements = true)
        // Seat route, then one category per service description that has a priced service; the
        // "Seat" service is already listed as a seat and the unpriced one gives no category.
        assertEquals(listOf("AUH LHR", "Priority"), editing.map { it.name })
        val priority = editing[1]
        assertEquals(AncillaryMode.DELETE, priority.ancillaryMode)
        // P1 and P2 share one description, so they fall into one category in fixture order.
        assertEquals(listOf("P1", "P2"), priority.passengers.map { it.serviceId })
        assertEquals("AED 120.00", priority.passengers.first().rightText)

        // The seat route is left out when callEditElements is false, so only the service category
        // remains.
        val paying = ServiceTypeMapper.buildDeleteCategories(unpaid, emptyMap(), callEditElements = false)
        // Without a header for the description, a known description takes its code's header
        // (empty here) and an unknown one its own text.
        assertEquals(listOf(""), paying.map { it.name })
        // A null order gives an empty list, not an exception.
        assertTrue(ServiceTypeMapper.buildDeleteCategories(null, headers, true).isEmpty())
    }

    @Test
    fun serviceKeysMapToTheirHeaders() {
        val headers = mapOf("priority_access" to "Priority access", "lounge_access" to "Lounges")
        // Keys match by fragment: "prio-123" takes the priority_access header and "lounge" the
        // lounge_access one.
        assertEquals("Priority access", ServiceTypeMapper.resolveServiceKey("prio-123", headers))
        assertEquals("Lounges", ServiceTypeMapper.resolveServiceKey("lounge", headers))
        // A seat key gives "" even though headers has no seat entry, and an unknown key such as
        // "XBAG" comes back as it is.
        assertEquals("", ServiceTypeMapper.resolveServiceKey("seat-1", headers))
        assertEquals("XBAG", ServiceTypeMapper.resolveServiceKey("XBAG", headers))
        // A null key gives "" rather than null.
        assertEquals("", ServiceTypeMapper.resolveServiceKey(null, headers))
    }
}
