/*
 * Maps one Resource emission onto the trips UI state. Loading marks the state busy. Success clears
 * the local loading flag and publishes the grouped trips. An error clears only the flag and leaves
 * uiState unchanged. Reset and complete do nothing.
 */
package com.ixrerex.android.etihad.presentation.ui.trips

import androidx.compose.runtime.MutableState

import com.ey.common.state.UiState
import com.ey.model.api.Resource
import com.ixrerex.android.etihad.data.repository_impl.trips.TripPresentationModel

internal suspend fun handleTripsResource(
    resource: Resource<*>,
    onUiState: (UiState<Map<String, List<TripPresentationModel>>>) -> Unit,
    uiState: UiState<Map<String, List<TripPresentationModel>>>,
    loadingState: MutableState<Boolean>
) {
    when (resource) {
        is Resource.Error -> {
            loadingState.value = false
        }
        is Resource.Loading -> {
            onUiState(uiState.copy(isLoading = true))
        }
        is Resource.Reset -> Unit
        is Resource.Complete -> Unit
        is Resource.Success -> {
            loadingState.value = false
            // Generics are erased, so the cast checks only that the value is a Map; a null payload
            // becomes null data.
            @Suppress("UNCHECKED_CAST")
            val data = resource.data as Map<String, List<TripPresentationModel>>?
            onUiState(uiState.copy(isLoading = false, data = data))
        }
    }
}
