/*
 * Removes each cached trip whose pnrKey matches none of the record locators in the given list, so
 * the list names the trips that stay. It reads the cache, collects the keys to remove, then hands
 * them to deleteTripsDB. Exceptions are swallowed.
 */
package com.ixrerex.android.etihad.presentation.viewmodel.trips

import androidx.lifecycle.viewModelScope
import com.ey.model.api.Resource
import com.ey.model.feature.trips.request.RemoveTripItem
import com.ey.model.feature.trips.response.Trip
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal fun TripStoreViewModel.deleteLocalTripsNotInApi(staleLocators: List<Trip>) {
    viewModelScope.launch {
        try {
            withContext(Dispatchers.IO) {
                // Trips with a null recordLocator add nothing to the set, so they protect no
                // cached trip. For example, given locators {A, B} and a cache of A and C, only C
                // is removed.
                val staleRecordLocators = staleLocators.mapNotNull { it.recordLocator }.toSet()
                val locatorsToDelete = mutableListOf<String>()

                // Keys are gathered from every Success emission, and non-success emissions are
                // skipped.
                tripCacheRepository.getAllTrips().collect { response ->
                    when (response) {
                        is Resource.Success -> {
                            response.data?.let { localTrips ->
                                localTrips.forEach { trip ->
                                    if (trip.pnrKey !in staleRecordLocators) {
                                        locatorsToDelete.add(trip.pnrKey)
                                    }
                                }
                            }
                        }
                        else -> {}
                    }
                }

                // If nothing is to be removed, no delete runs and no result is emitted.
                if (locatorsToDelete.isNotEmpty()) {
                    val removeTripItems = locatorsToDelete.map {
                        RemoveTripItem(it, "")
                    }
                    // deleteTripsDB launches its own coroutine, so the Success below is emitted
                    // without waiting for the rows to be deleted.
                    deleteTripsDB(removeTripItems)
                    deleteResultState.emit(Resource.Success(null))
                }
            }
        } catch (e: Exception) {
            // Failures are ignored
        }
    }
}
