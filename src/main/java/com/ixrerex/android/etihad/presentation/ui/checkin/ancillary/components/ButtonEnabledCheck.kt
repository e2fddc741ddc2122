/*
 * Reports whether the traveler selection now differs from a fixed earlier set of ids, rereading
 * the Compose state on every call.
 */
package com.ixrerex.android.etihad.presentation.ui.checkin.ancillary.components

import androidx.compose.runtime.MutableState
import com.ixrerex.android.etihad.data.repository_impl.checkin.ancillary.AncillaryPresentationModel

class ButtonEnabledCheck(
    private val previousTravelerIds: Set<String>,
    private val travelerModelsState: MutableState<List<AncillaryPresentationModel>>,
) : Function0<Boolean> {
    override fun invoke(): Boolean {
        // A null id (no traveller details) stays in the set and counts as a change; order and
        // duplicates don't, so [a, a, b] matches {a, b}.
        return travelerModelsState.value
            .map { it.travellerDetail?.travelerId }
            .toSet() != previousTravelerIds
    }
}
