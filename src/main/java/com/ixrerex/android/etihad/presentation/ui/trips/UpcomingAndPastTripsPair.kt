/*
 * Pairs an upcoming-trips resource with a past-trips resource as a two-argument suspending
 * function, passing both through unchanged.
 */
package com.ixrerex.android.etihad.presentation.ui.trips

import com.ey.model.api.Resource
import com.ixrerex.android.etihad.data.repository_impl.trips.TripPresentationModel

/**
 * A suspending function class that pairs the two trip resources.
 */
internal class UpcomingAndPastTripsPair :
    suspend (Resource<Map<String, List<TripPresentationModel>>>, Resource<Map<String, List<TripPresentationModel>>>) -> Pair<Resource<Map<String, List<TripPresentationModel>>>, Resource<Map<String, List<TripPresentationModel>>>> {

    override suspend fun invoke(
        upcomingTripsResource: Resource<Map<String, List<TripPresentationModel>>>,
        pastTripsResource: Resource<Map<String, List<TripPresentationModel>>>,
    ): Pair<Resource<Map<String, List<TripPresentationModel>>>, Resource<Map<String, List<TripPresentationModel>>>> {
        // Order is fixed: upcoming is first and past is second, so callers destructuring the pair
        // must read them in that order.
        return Pair(
            first = upcomingTripsResource,
            second = pastTripsResource,
        )
    }
}
