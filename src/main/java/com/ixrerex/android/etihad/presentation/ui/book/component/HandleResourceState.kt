/*
 * Acts only when the resource holds a success, passing the callback a copy of the current UI state
 * with its data replaced; reset, error, loading and complete states are ignored.
 */
package com.ixrerex.android.etihad.presentation.ui.book.component

import androidx.compose.runtime.State
import com.ey.common.state.UiState
import com.ey.model.api.Resource

fun handleResourceState(
    onStateChange: (UiState<*>) -> Unit,
    uiState: UiState<*>,
    resourceState: State<Resource<*>>
) {
    when (val state = resourceState.value) {
        is Resource.Reset -> {}
        is Resource.Error -> {}
        is Resource.Loading -> {}
        is Resource.Complete -> {}
        is Resource.Success<*> -> {

            onStateChange(
                uiState.copy(data = state.data)
            )
        }
    }
}
