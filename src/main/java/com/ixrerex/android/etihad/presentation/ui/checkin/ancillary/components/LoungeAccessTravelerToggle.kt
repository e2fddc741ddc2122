/*
 * Callback for a single traveller's lounge checkbox. It updates the shared selection list, reports
 * the change by traveller id, and then has the total price recomputed from the new selection.
 */
package com.ixrerex.android.etihad.presentation.ui.checkin.ancillary.components

import androidx.compose.runtime.MutableState
import com.ey.model.feature.ancillary.ServiceItem
import com.ixrerex.android.etihad.data.repository_impl.checkin.ancillary.AncillaryPresentationModel

class LoungeAccessTravelerToggle(
    private val selectedItems: MutableState<List<AncillaryPresentationModel>>,
    private val onTravelerToggle: (travelerId: String, isChecked: Boolean) -> Unit,
    private val serviceItem: ServiceItem,
    private val itemsState: MutableState<List<AncillaryPresentationModel>>,
) : Function3<Int, AncillaryPresentationModel, Boolean, Unit> {
    override fun invoke(idx: Int, ancillaryPresentationModel: AncillaryPresentationModel, isChecked: Boolean) {
        val travellerDetail = ancillaryPresentationModel.travellerDetail
        if (isChecked) {
            // Appends without checking for an existing entry, so checking the same traveller twice
            // leaves two copies in the list.
            selectedItems.value = selectedItems.value + ancillaryPresentationModel
        } else {
            // Removes every entry with a matching travelerId. If this model has no id, every entry
            // whose id is null is removed.
            selectedItems.value = selectedItems.value.filterNot {
                it.travellerDetail?.travelerId == travellerDetail?.travelerId
            }
        }
        // The outer callback is skipped when the traveller id is missing, but the list and the
        // price are still updated.
        travellerDetail?.travelerId?.let { id ->
            onTravelerToggle(id, isChecked)
        }
        // Runs last so the price is based on the list just written above.
        updateTotalPrice(serviceItem, itemsState, selectedItems.value)
    }
}
