/*
 * Turns one multi-city leg into an analytics string of the form cabin;origin:destination using the
 * cabin type from the search data.
 */
package com.ixrerex.android.etihad.presentation.viewmodel.search

import com.ey.model.feature.multiCity.MultiCityTripData
import com.ey.model.feature.search.SearchData

private class MultiCityTripAnalyticsMapper(
    private val searchData: SearchData?
) : (MultiCityTripData) -> String {

    override fun invoke(multiCityTrip: MultiCityTripData): String {
        val cabinType = searchData?.cabinType?.toAnalyticsString()
        val origin = multiCityTrip.origin?.airportCode.orEmpty()
        val destination = multiCityTrip.destination?.code.orEmpty()

        // A missing origin or destination code becomes an empty string, so AUH to nothing gives
        // "cabin;AUH:". A missing cabin type is printed as the text "null".
        return "$cabinType;$origin:$destination"
    }
}
