/*
 * Copies the data of a successful resource into the UI state and passes that state to the
 * callback.
 */
package com.ixrerex.android.etihad.presentation.ui.search

import androidx.compose.runtime.State
import com.ey.common.state.UiState
import com.ey.model.api.Resource

class SearchSummaryValueUpdater(
    private val callback: (UiState<*>) -> Unit,
    private val uiState: UiState<*>,
    private val valueState: State<Resource<*>>
) {
    operator fun invoke() {
        // Any other resource value skips the callback, so the caller keeps its previous state.
        when (val value = valueState.value) {
            is Resource.Success<*> -> {
                val newState = uiState.copy(data = value.data)
                callback(newState)
            }

            else -> Unit
        }
    }
}
