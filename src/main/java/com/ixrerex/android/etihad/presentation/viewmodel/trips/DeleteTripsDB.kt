/*
 * Deletes cached trips by record locator on the IO dispatcher. Each emission from the repository
 * is then reported on deleteResultState. On success it reloads the trips and resets state on the
 * main thread.
 */
package com.ixrerex.android.etihad.presentation.viewmodel.trips

import androidx.lifecycle.viewModelScope
import com.ey.model.api.Resource
import com.ey.model.feature.trips.request.RemoveTripItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal fun TripStoreViewModel.deleteTripsDB(trips: List<RemoveTripItem>) {
    viewModelScope.launch {
        withContext(Dispatchers.IO) {
            // An empty list returns early, with no repository call and no state change.
            if (trips.isEmpty()) {
                return@withContext
            }

            // A null locator is passed on as an empty string.
            val locators = trips.map { it.recordLocator.orEmpty() }
            tripCacheRepository.deleteTrips(locators).collect { response ->
                if (response.data == true) {
                    deleteResultState.value = Resource.Success(true)
                    loadAllTrips()
                    // resetState sets LiveData values: main thread only.
                    withContext(Dispatchers.Main) { resetState() }
                } else {
                    deleteResultState.value = Resource.Error("An error occurred")
                }
            }
        }
    }
}
