package com.ixrerex.android.etihad.presentation.viewmodel.search

import com.ey.model.routemap.Airport
import com.ey.model.routemap.Destination
import kotlin.jvm.internal.Ref

// Flags whether the new airport is served from the current destination's airport and
// stores the matching destination (or null) in the search data.
internal suspend fun OnDSearchViewModel.validateSwappedAirport(
    isDownTimeRequired: Ref.BooleanRef,
    currentDestination: Destination?,
    newDestination: Airport?
) {
    // A null list from the provider counts as not served, so the flag ends up false.
    with(resourceKit.airportRouteMapProvider) {
        if (getDestinationListByAirportCode(currentDestination?.airportCode.orEmpty())
                ?.any { it.code == newDestination?.airportCode } == true
        )
            isDownTimeRequired.element = true
        else
            isDownTimeRequired.element = false
    }

    // The same lookup is repeated here; when nothing matches, null is stored and replaces any
    // earlier destination.
    val destination = with(resourceKit.airportRouteMapProvider) {
        getDestinationListByAirportCode(currentDestination?.airportCode.orEmpty())?.find { it.code == newDestination?.airportCode }
    }
    val currentSearchModify = getSearchData()
    setSearchData(currentSearchModify.copy(destinationAirport = destination))
}
