/*
 * Turns the ancillary catalogue Resource in the view state into a new UiState and passes it to
 * onUiStateChanged, building each case except Reset from the current uiState.
 */
package com.ixrerex.android.etihad.presentation.ui.checkin.confirmation.components

import com.ey.common.state.UiState
import com.ey.model.api.Resource
import com.ey.model.feature.ancillary.AncillaryResponse

/**
 * Handles ConfirmationViewState.ancillaryCatalogueState — updates UiState from Resource changes.
 */
internal fun updateAncillaryUiState(
    viewState: ConfirmationViewState,
    onUiStateChanged: (UiState<AncillaryResponse>) -> Unit,
    uiState: UiState<AncillaryResponse>
) {
    // Reset replaces the whole state with a default UiState, while a null state or any other
    // Resource subtype sends nothing.
    when (val catalogue = viewState.ancillaryCatalogueState) {
        is Resource.Error -> onUiStateChanged(uiState.copy(false))
        is Resource.Loading -> onUiStateChanged(uiState.copy(true, null, false))
        is Resource.Reset -> onUiStateChanged(UiState())
        is Resource.Success -> onUiStateChanged(uiState.copy(false, catalogue.data))
        else -> Unit
    }
}
