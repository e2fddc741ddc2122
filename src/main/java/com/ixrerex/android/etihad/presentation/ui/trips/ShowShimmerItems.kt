/*
 * Adds placeholder trip cards to a lazy list while trips load. The count comes from the trips in
 * the current UI state.
 */
package com.ixrerex.android.etihad.presentation.ui.trips

import androidx.compose.foundation.lazy.LazyListScope
import com.ey.common.state.UiState
import com.ixrerex.android.etihad.data.repository_impl.trips.TripPresentationModel

internal class ShowShimmerItems(private val uiState: UiState<Map<String, List<TripPresentationModel>>>) : (LazyListScope) -> Unit {

    override fun invoke(scope: LazyListScope) {
        // One placeholder item per trip across all groups
        val tripsData = uiState.data
        // For example, groups of 2 and 3 trips give 5 items. If the data is null, the list gets 0
        // items.
        val count = tripsData?.values?.sumOf { list ->
            list.size
        } ?: 0
        scope.items(
            count,
            itemContent = tripCardLambda
        )
    }
}
