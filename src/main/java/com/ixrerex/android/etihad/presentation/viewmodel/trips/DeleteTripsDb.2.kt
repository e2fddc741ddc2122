package com.ixrerex.android.etihad.presentation.viewmodel.trips

import androidx.lifecycle.viewModelScope
import com.ey.model.api.Resource
import com.ixrerex.android.etihad.data.repository_impl.trips.TripPresentationModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

fun TripStoreViewModel.deleteTripsDB(trips: List<TripPresentationModel>) {
    viewModelScope.launch {
        try {
            // The deletion runs on the IO dispatcher, and any exception surfaces as a generic
            // error in the loading state.
            withContext(Dispatchers.IO) {
                deleteTripsInDb(trips)
            }
        } catch (e: Exception) {
            tripsLoadingState.value = Resource.Error("An error occurred")
        }
    }
}
