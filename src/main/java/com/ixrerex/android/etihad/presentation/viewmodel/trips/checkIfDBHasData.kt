/*
 * Reports whether the trip cache holds at least one trip. The last emitted Resource decides the
 * result, and null data, non-success states or any non-cancellation failure yield false.
 */
package com.ixrerex.android.etihad.presentation.viewmodel.trips

import com.ey.model.api.Resource
import kotlin.coroutines.cancellation.CancellationException

internal suspend fun TripStoreViewModel.checkIfDBHasData(): Boolean {
    var hasData = false

    try {
        // Suspends until the flow completes; each emission overwrites hasData.
        tripCacheRepository.getAllTrips().collect { resource ->
            when (resource) {
                is Resource.Success -> {
                    val trips = resource.data as List<*>?
                    hasData = trips?.isNotEmpty() == true
                }

                else -> {
                    hasData = false
                }
            }
        }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        hasData = false
    }

    return hasData
}
