package com.ixrerex.android.etihad.presentation.viewmodel.search.utils

import androidx.compose.runtime.snapshots.SnapshotStateList
import com.ey.model.feature.multiCity.MultiCityTripData
import com.ey.model.feature.search.PaxTypeData
import com.ey.model.feature.search.RouteRule
import com.ey.model.feature.search.enums.CabinType
import com.ey.model.feature.search.enums.PaxType
import com.ey.model.feature.search.enums.TripType
import com.ey.model.routemap.Airport

object PaxTypeHelper {

    /**
     * Filters pax types by country route rules and trip type, returning a new list and leaving
     * paxTypes unmodified. Example round trip: rule A lists countries [X] with types [P1], rule B
     * lists [Y] with [P2]; from X to Z, P1 and P2 are removed, then A adds P1 back, so the result
     * is every type except P2.
     */
    fun selectPaxTypes(
        cabinType: CabinType?,
        paxTypes: ArrayList<PaxTypeData>,
        originCountry: String?,
        destinationCountry: String?,
        routeRules: List<RouteRule>?,
        tripType: TripType,
        multiCityDataList: SnapshotStateList<MultiCityTripData>,
    ): ArrayList<PaxTypeData> {
        // Starts from every available type, and only types from paxTypes are ever added back.
        val selectedPaxTypes = ArrayList(paxTypes)
        when (tripType) {
            TripType.ROUND_TRIP -> {
                // Remove every pax type listed in any route rule
                val restrictedPaxCodes = routeRules?.flatMap { it.passengerTypes } ?: emptyList()
                // Removal runs first so the re-adds below restore only types a matching rule
                // allows.
                selectedPaxTypes.removeAll { it.code in restrictedPaxCodes }
                // If both origin and destination have rules, add back pax types allowed by any rule
                if (
                    routeRules?.isNotEmpty() == true &&
                    routeRules.any { originCountry in it.countryCodes } &&
                    routeRules.any { destinationCountry in it.countryCodes }
                ) {
                    // Reached only when both ends match a rule, so every type named in any rule
                    // comes back once per paxTypes entry.
                    paxTypes.forEach { pax ->
                        if (routeRules.any { pax.code in it.passengerTypes }) {
                            selectedPaxTypes.add(pax)
                        }
                    }
                } else {
                    // Add specific allowed types for origin
                    routeRules?.firstOrNull { originCountry in it.countryCodes }?.let { rule ->
                        addRulePaxTypes(selectedPaxTypes, paxTypes, rule, routeRules)
                    }
                    // Add specific allowed types for destination
                    routeRules?.firstOrNull { destinationCountry in it.countryCodes }?.let { rule ->
                        addRulePaxTypes(selectedPaxTypes, paxTypes, rule, routeRules)
                    }
                }
                // Remove the B15 pax type for non-economy cabins on routes touching GB
                if (cabinType != CabinType.ECONOMY &&
                    (originCountry == "GB" || destinationCountry == "GB")
                ) {
                    // Runs after the rule re-adds so B15 stays out even when a rule allows it.
                    selectedPaxTypes.removeAll { it.code == PaxType.B15.code }
                }

            }
            TripType.ONE_WAY -> {
                // Only process origin country logic for one-way
                val originRule = routeRules?.firstOrNull { originCountry in it.countryCodes }
                if (originRule != null) {
                    // Add specific allowed types for this country, excluding restricted ones
                    addRulePaxTypes(selectedPaxTypes, paxTypes, originRule, routeRules)
                } else {
                    // Remove all restricted types globally
                    val restrictedPaxCodes = routeRules?.flatMap { it.passengerTypes } ?: emptyList()
                    selectedPaxTypes.removeAll { it.code in restrictedPaxCodes }
                }
                // Remove the B15 pax type for non-economy cabins departing from GB
                if (cabinType != CabinType.ECONOMY && originCountry == "GB") {
                    selectedPaxTypes
                        .removeAll { it.code == PaxType.B15.code }
                }
            }
            TripType.MULTICITY -> {
                // 1. get all origin airports from each multicity card
                val multicityOriginAirport: ArrayList<Airport> = ArrayList(multiCityDataList.mapNotNull { it.origin })
                // 2. get all matching route rules using the multicityOriginAirport
                val matchedRouteRules = routeRules?.filter { rule ->
                    multicityOriginAirport.any { it.countryCode in rule.countryCodes }
                } ?: emptyList()
                // Legs without an origin are ignored; with no matched rule or no origins at all,
                // every rule-listed type is removed.
                if (matchedRouteRules.isEmpty()) {
                    val restrictedPaxCodes = routeRules?.flatMap { it.passengerTypes } ?: emptyList()
                    selectedPaxTypes.removeAll { it.code in restrictedPaxCodes }
                } else {
                    matchedRouteRules.forEach { rule ->
                        selectedPaxTypes.addAll(paxTypes.filter { pax ->
                            pax.code in rule.passengerTypes && pax !in selectedPaxTypes
                        })
                    }
                    // A type listed by both a matched and a non-matched rule ends up removed,
                    // because this removal runs after the adds.
                    val nonMatchedRules = routeRules?.filterNot { it in matchedRouteRules }
                    val restrictedPaxCodesFromNotMatched = nonMatchedRules?.flatMap { it.passengerTypes } ?: emptyList()
                    if (restrictedPaxCodesFromNotMatched.isNotEmpty()) {
                        selectedPaxTypes.removeAll { it.code in restrictedPaxCodesFromNotMatched }
                    }
                }
                // Remove the B15 pax type for non-economy cabins when any leg departs from GB
                if (cabinType != CabinType.ECONOMY && multicityOriginAirport.isNotEmpty()) {
                    if (multicityOriginAirport.any { it.countryCode == "GB" }) {
                        selectedPaxTypes
                            .removeAll { it.code == PaxType.B15.code }
                    }
                }
            }
            else -> {}
        }
        // Trip types other than the three handled get an unfiltered copy.
        return selectedPaxTypes
    }

    private fun addRulePaxTypes(
        target: ArrayList<PaxTypeData>,
        paxTypes: ArrayList<PaxTypeData>,
        rule: RouteRule,
        routeRules: List<RouteRule>?
    ) {
        val allowedPaxCodes = rule.passengerTypes
        // Add allowed pax types
        target.addAll(paxTypes.filter { it.code in allowedPaxCodes && it !in target })
        // Remove pax types listed by the other rules
        val otherRules = routeRules?.filter { it != rule } ?: emptyList()
        // Codes also listed by another rule are removed even if this rule allows them, because
        // removal runs after the add.
        val restrictedPaxCodes = otherRules.flatMap { it.passengerTypes }
        restrictedPaxCodes.forEach { restrictedCode ->
            target.removeAll { it.code == restrictedCode }
        }
    }

}
