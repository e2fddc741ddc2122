/*
 * Serves the destination address card. One helper turns a flat map of country-prefixed state keys
 * into (state id, state name) pairs for the chosen country, and another checks that every address
 * field is filled, with a stricter format for the city.
 */
package com.ixrerex.android.etihad.domain.repository.checkIn

import com.ixrerex.android.etihad.presentation.ui.checkin.passengerInformation.DestinationAddressViewState

object DestinationAddressCardHelper {


    fun getStatesMappingForCurrentCountry(
        countryCode: String,
        countryStatesMappingData: Map<String, String>?
    ): List<Pair<String, String>>? {
        val countryStatesMapping = mutableMapOf<String, String>()
        // Returns null when no mapping data is given. Otherwise it returns a list, which is empty
        // when no key matches. Two keys whose ids share the same first two characters give two
        // pairs with the same id.
        return countryStatesMappingData?.let { countryStates ->
            for ((key, value) in countryStates) {
                // Prefix match: only keys starting with the country code followed by "-"
                // are kept.
                if (key.startsWith("$countryCode-")) {
                    countryStatesMapping[key] = value
                }
            }
            countryStatesMapping.map { (countryStateMap, stateName) ->
                getStateIdFromCountryStatePair(countryStateMap) to stateName
            }
        }
    }

    fun isInputValid(
        destinationAddressViewState: DestinationAddressViewState
    ): Boolean {
        // ".+" rejects empty text and any line break. The city must be letters or digits in words
        // joined by single spaces, so "New York" passes, while "St. Louis" and a trailing space
        // fail.
        return listOf(
            destinationAddressViewState.numberAndStreetName.matches(Regex("^.+$")),
            destinationAddressViewState.postCodeZip.matches(Regex("^.+$")),
            destinationAddressViewState.city.matches(Regex("^[a-zA-Z0-9]+( [a-zA-Z0-9]+)*$")),
            destinationAddressViewState.country.matches(Regex("^.+$")),
            destinationAddressViewState.countryCode.matches(Regex("^.+$")),
            destinationAddressViewState.stateName.matches(Regex("^.+$")),
        ).all { it }
    }

    fun getStateIdFromCountryStatePair(countryStateMap: String): String {
        // The state id is the first two characters of the part after the first "-"
        val stateCode =  countryStateMap.split("-").getOrNull(1) ?: ""
        return if (stateCode.isNotEmpty()) stateCode.take(2) else stateCode
    }


}
