/*
 * Handles a tab selection. It maps the tab's label to an analytics name, stores the tab index as
 * the view model's trip detail state and then records the event.
 */
package com.ixrerex.android.etihad.presentation.ui.trips

import com.ey.adobe.model.AdobeLinkName
import ey.material.components.presentation.atom.TabInfo
import kotlinx.coroutines.CoroutineScope

class TabSelectionAction(
    private val tabInfo: TabInfo,
    private val fragment: TripStoreFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {

        val tabName = tabInfo.name

        // The label is compared with the resource kit's labels for upcoming and past. A label that
        // matches neither is reported as upcoming.
        val adobeTabName = when (tabName) {
            fragment.resourceKit.getLabel("upcoming") -> AdobeLinkName.UPCOMING.value
            fragment.resourceKit.getLabel("past") -> AdobeLinkName.PAST.value
            else -> {
                AdobeLinkName.UPCOMING.value
            }
        }

        fragment.tripStoreViewModel.tripDetailState.value = tabInfo.index

        fragment.tripStoreViewModel.trackAction(adobeTabName, pageType = AdobeLinkName.TRIPS.value, pageName = adobeTabName, pageSection = "trip:$adobeTabName")
    }
}
