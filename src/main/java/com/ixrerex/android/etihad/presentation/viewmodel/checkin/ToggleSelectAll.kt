/*
 * Applies the select-all choice through checkInManager, syncs cachedResponses with it and emits
 * the new sections, so later single toggles start from the same cache.
 */
package com.ixrerex.android.etihad.presentation.viewmodel.checkin

import com.ey.model.api.Resource

/**
 * Selects or deselects all passengers outside checked-in sections and emits the updated sections.
 */
internal suspend fun CheckInViewModel.toggleSelectAll(selectAll: Boolean) {
    // With no manager, an empty section list is emitted.
    val updated = checkInManager?.selectAllPassengers(selectAll) ?: emptyList()

    if (selectAll) {
        cachedResponses.putAll(
            updated
                .filterNot { it.isCheckedInTitle }
                .flatMap { section -> section.items.mapNotNull { it.traveler?.id?.let { id -> id to true } } }
                .toMap(),
        )
    } else {
        cachedResponses.clear()
    }
    journeyDataState.emit(Resource.Success(updated))
}
