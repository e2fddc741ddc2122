package com.ixrerex.android.etihad.presentation.ui.trips

import androidx.compose.foundation.lazy.LazyListScope
import com.ey.common.state.UiState

internal class ShowShimmerItems(private val uiState: UiState) : (LazyListScope) -> Unit {

    /**
     * Null data gives zero placeholders. Each map value must be a List.
     */
    override fun invoke(scope: LazyListScope) {
        // One placeholder item per trip across all groups
        val tripsData = uiState.data as Map<*, *>?
        val count = tripsData?.values?.sumOf { list ->
            (list as List<*>).size
        } ?: 0
        scope.items(
            count,
            itemContent = tripCard
        )
    }
}
