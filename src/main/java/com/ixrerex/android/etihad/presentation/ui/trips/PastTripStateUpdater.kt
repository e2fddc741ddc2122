/*
 * Maps a delete-trip resource onto the screen's UI state through the given setter, and clears the
 * reload flag once the request has settled.
 */
package com.ixrerex.android.etihad.presentation.ui.trips

import androidx.compose.runtime.MutableState

import com.ey.common.state.UiState
import com.ey.model.api.Resource

internal fun updatePastTripState(
    deleteTripResource: Resource<*>,
    setUiState: (UiState<Any?>) -> Unit,
    uiState: UiState<Any?>,
    shouldReloadPastTrips: MutableState<Boolean>
) {
    // Loading only sets isLoading; Reset and Complete leave both the state and the flag untouched.
    when (deleteTripResource) {
        is Resource.Loading -> setUiState(uiState.copy(isLoading = true))
        is Resource.Success -> {
            // Success and Error both clear shouldReloadPastTrips before updating the state.
            shouldReloadPastTrips.value = false
            setUiState(uiState.copy(data = deleteTripResource.data, isLoading = false))
        }

        is Resource.Error -> {
            shouldReloadPastTrips.value = false
            setUiState(uiState.copy(isLoading = false))
        }
        is Resource.Reset -> Unit
        is Resource.Complete -> Unit
    }
}
