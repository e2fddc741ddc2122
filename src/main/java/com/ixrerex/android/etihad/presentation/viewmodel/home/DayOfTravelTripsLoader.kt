package com.ixrerex.android.etihad.presentation.viewmodel.home

/**
 * Loads the cached trips and hands each result to the view model.
 *
 * @param viewModel owning HomeViewModel; provides `tripCacheRepository`, `resourceKit`
 *   and the `handleUpcomingResponse` callback that processes each result.
 * @param isDayOfTravel forwarded to `handleUpcomingResponse` with every result.
 */
open class DayOfTravelTripsLoader(
    private val viewModel: HomeViewModel,
    private val isDayOfTravel: Boolean,
) {

    /**
     * Collection stops at the first exception, thrown either by the flow or by
     * handleUpcomingResponse. load() then returns normally instead of rethrowing.
     */
    suspend fun load() {
        try {
            viewModel.tripCacheRepository.getAllTrips().collect { resource ->
                viewModel.handleUpcomingResponse(resource, isDayOfTravel)
            }
        } catch (e: Exception) {
            // The error text is resolved but not shown anywhere.
            e.message ?: viewModel.resourceKit.getLabel("unknown_error")
        }
    }
}
