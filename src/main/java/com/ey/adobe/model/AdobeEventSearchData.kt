/*
 * Holds one flight search's values as nullable, mutable fields and turns them into a nested map.
 * toNestedMap reads each field once and skips nulls. It lowercases many of the strings and groups
 * the values into page, user and flightInfo sections under one shared top-level key. Passenger
 * counts are nested inside flightInfo.
 */
package com.ey.adobe.model

/**
 * searchPanelVisible, bookingStatus, onlyDirectFlights and searchType have non-null defaults, so a
 * fresh instance still emits all three sections; set those fields to null to leave their entries
 * out.
 */
data class AdobeEventSearchData(
    var searchPanelVisible: Boolean? = true,
    var isHomePage: Boolean? = null,
    var currencyCode: String? = null,
    var bookingStatus: String? = "search",  // Default value
    var tripType: String? = null,
    var tripLengthDays: Int? = null,
    var cabinClass: String? = null,
    var adults: Int? = null,
    var children: Int? = null,
    var infants: Int? = null,
    var infantsWithSeat: Int? = null,
    var ofw: Int? = null,
    var youth: Int? = null,
    var totalPassenger: Int? = null,
    var origin: String? = null,
    var destination: String? = null,
    var departureDate: String? = null,
    var returnDate: String? = null,
    var stopOverTripType: String? = null,
    var stopOverSelected: Boolean? = null,
    var flightNumber: String? = null,
    var destinationCityName: String? = null,
    var operatedBy: String? = null,
    var originCityName: String? = null,
    var originCountryCode: String? = null,
    var daysInDeparture: Int? = null,
    var daysInReturn: Int? = null,
    var promoCode: String? = null,
    var payWithMiles: Boolean? = null,
    var isCalendarPricingEnabled: Boolean? = null,
    var minFare: Double? = null,
    var maxFare: Double? = null,
    var priceRange: String? = null,
    var onlyDirectFlights: Boolean? = false,
    var multicity: Boolean? = null,
    var searchButtonClicked: String? = null,
    var searchType: String? = "all destinations",  // Default value
    var tripDates: String? = null,
    var cabinWithOnD: String? = null,
    var paxType: String? = null,
    var pnr: String? = null,
    var flightSearchCriteria: String? = null
) {
    // Builds a new map on each call. If every field is null, it returns an empty map, and a
    // section key appears only when at least one of its values is set.
    fun toNestedMap(): Map<String, Any> {
        val root = mutableMapOf<String, Any>()

        // Page Section
        val pageMap = mutableMapOf<String, Any>().apply {
            searchPanelVisible?.let { put("searchPanelVisible", it) }
            isHomePage?.let { put("isHomePage", it) }
        }
        if (pageMap.isNotEmpty()) {
            // Reuses any top-level section map already stored, so user and flightInfo are added
            // beside page instead of replacing it. All three blocks follow this pattern, so no
            // section overwrites another.
            val etihadMap = root["_etihadairways"] as? MutableMap<String, Any> ?: mutableMapOf()
            etihadMap["page"] = pageMap
            root["_etihadairways"] = etihadMap
        }

        // User Section
        val userMap = mutableMapOf<String, Any>().apply {
            bookingStatus?.let { put("bookingStatus", it) }
        }
        if (userMap.isNotEmpty()) {
            val etihadMap = root["_etihadairways"] as? MutableMap<String, Any> ?: mutableMapOf()
            etihadMap["user"] = userMap
            root["_etihadairways"] = etihadMap
        }

        // FlightInfo Section
        val flightInfoMap = mutableMapOf<String, Any>().apply {
            currencyCode?.let { put("currencyCode", it) }
            // Kotlin's lowercase() uses invariant locale rules, so "RETURN" becomes "return" on
            // any device locale.
            tripType?.let { put("tripType", it.lowercase()) }
            tripLengthDays?.let { put("tripLengthDays", it) }
            cabinClass?.let { put("cabinClass", it.lowercase()) }
            origin?.let { put("origin", it.lowercase()) }
            destination?.let { put("destination", it.lowercase()) }
            departureDate?.let { put("departureDate", it) }
            returnDate?.let { put("returnDate", it) }
            // The output key is spelled "stopOvertripType", unlike the property name, and the same
            // applies to "cabinwithOnD" below. Renaming either key changes the emitted data.
            stopOverTripType?.let { put("stopOvertripType", it.lowercase()) }
            stopOverSelected?.let { put("stopOverSelected", it) }
            flightNumber?.let { put("flightNumber", it.lowercase()) }
            destinationCityName?.let { put("destinationCityName", it.lowercase()) }
            // The comparison ignores case. For example, "EY" or "Ey" lowercases to "ey" and maps
            // to "normal", while "XY" maps to "miles only". The raw value is never emitted.
            operatedBy?.let { value ->
                put("operatedBy", if (value.lowercase().contentEquals("ey")) "normal" else "miles only")
            }
            originCityName?.let { put("originCityName", it.lowercase()) }
            originCountryCode?.let { put("originCountryCode", it.lowercase()) }
            daysInDeparture?.let { put("daysInDeparture", it) }
            daysInReturn?.let { put("daysInReturn", it) }
            promoCode?.let { put("promoCode", it) }
            payWithMiles?.let { put("payWithMiles", it) }
            isCalendarPricingEnabled?.let { put("isCalendarPricingEnabled", it) }
            minFare?.let { put("minFare", it) }
            maxFare?.let { put("maxFare", it) }
            priceRange?.let { put("priceRange", it) }
            onlyDirectFlights?.let { put("onlyDirectFlights", it) }
            multicity?.let { put("multicity", it) }
            searchButtonClicked?.let { put("searchButtonClicked", it.lowercase()) }
            searchType?.let { put("searchType", it.lowercase()) }
            tripDates?.let { put("tripDates", it) }
            cabinWithOnD?.let { put("cabinwithOnD", it.lowercase()) }
            paxType?.let { put("paxType", it) }
            pnr?.let { put("pnr", it.lowercase()) }
            flightSearchCriteria?.let { put("flightSearchCriteria", it.lowercase()) }
        }

        // Counts are copied as given. totalPassenger is not computed from the other counts, so it
        // can disagree with their sum.
        val passengerTypeMap = mutableMapOf<String, Any>().apply {
            adults?.let { put("adults", it) }
            children?.let { put("children", it) }
            infants?.let { put("infants", it) }
            infantsWithSeat?.let { put("infantsWithSeat", it) }
            ofw?.let { put("ofw", it) }
            youth?.let { put("youth", it) }
            totalPassenger?.let { put("totalPassenger", it) }
        }
        // This runs before the flightInfo emptiness check below, so a search that sets only
        // passenger counts still produces a flightInfo section.
        if (passengerTypeMap.isNotEmpty()) {
            flightInfoMap["passengerType"] = passengerTypeMap
        }

        if (flightInfoMap.isNotEmpty()) {
            val etihadMap = root["_etihadairways"] as? MutableMap<String, Any> ?: mutableMapOf()
            etihadMap["flightInfo"] = flightInfoMap
            root["_etihadairways"] = etihadMap
        }

        // The returned maps are mutable, so a caller could change them, but later calls are
        // unaffected because each call builds new maps.
        return root
    }
}
