/*
 * Empties the trip cache on the IO dispatcher, then emits a null Success on deleteResultState; any
 * exception is swallowed.
 */
package com.ixrerex.android.etihad.presentation.viewmodel.trips

import androidx.lifecycle.viewModelScope
import com.ey.model.api.Resource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal fun TripStoreViewModel.deleteAllTrip() {
    viewModelScope.launch {
        try {
            withContext(Dispatchers.IO) {
                // Collecting with an empty body just waits for the clear flow to finish before the
                // success emit.
                tripCacheRepository.clearTrips().collect {
                }
                deleteResultState.emit(Resource.Success(null))
            }
        } catch (e: Exception) {
            // Failures are ignored
        }
    }
}
