package com.ixrerex.android.etihad.presentation.viewmodel.checkin

import com.ey.model.api.Resource

/**
 * Toggles a passenger's selection. Updates the cache and, when the journey data is loaded,
 * emits the updated sections.
 */
internal suspend fun CheckInViewModel.toggleUserSelection(id: String, checked: Boolean) {
    cachedResponses[id] = checked
    // The cache is written before this check, so the choice is kept even when nothing is emitted.
    if (journeyDataState.value !is Resource.Success<*>) return

    // Emits success with null when there is no manager.
    val updated = checkInManager?.updatePassengerSelection(cachedResponses)
    journeyDataState.emit(Resource.Success(updated))
}
