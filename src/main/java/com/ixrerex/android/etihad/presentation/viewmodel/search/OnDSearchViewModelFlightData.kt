/*
 * Loads passenger type data. For each Success emission, it narrows the pax types with
 * PaxTypeHelper.selectPaxTypes, using the given cabin and route, the current trip type and the
 * multi-city legs. The result is published as Success in destinationAirportsResource. Loading and
 * Error emissions are ignored.
 */
package com.ixrerex.android.etihad.presentation.viewmodel.search

import com.ey.model.api.Resource
import com.ey.model.feature.search.enums.CabinType
import com.ixrerex.android.etihad.presentation.viewmodel.search.utils.PaxTypeHelper

internal suspend fun OnDSearchViewModel.loadPaxDataForRoute(
    cabinType: CabinType,
    originAirportCode: String,
    destinationAirportCode: String
) {
    val paxResponse = paxClassRepository.loadPaxData()
    paxResponse.collect {
        if (it is Resource.Success) {
            // A null payload or a null pax type list gives an empty list.
            val paxTypes = ArrayList(it.data?.paxType ?: emptyList())
            val routeRules = it.data?.routeRules
            val tripType = searchData.value.tripType

            val filteredPaxes = PaxTypeHelper.selectPaxTypes(
                cabinType,
                paxTypes,
                originAirportCode,
                destinationAirportCode,
                routeRules,
                tripType,
                multiCityTrips
            )
            val res = it
            val paxData = res.data?.let {
                // Keep only the first pax type for each code
                val uniquePaxTypes = filteredPaxes
                    .distinctBy { it.code }
                // The response data is copied with only paxType replaced. When the data is null,
                // Success(null) is published.
                it.copy(paxType = uniquePaxTypes)
            }
            destinationAirportsResource.value = Resource.Success(paxData)
        }
    }
}
