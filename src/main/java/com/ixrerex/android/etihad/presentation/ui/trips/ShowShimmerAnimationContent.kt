/*
 * Composable holder that hands the trips UI state to ShowShimmerAnimation.
 */
package com.ixrerex.android.etihad.presentation.ui.trips

import androidx.compose.runtime.Composable
import com.ey.common.state.UiState
import com.ixrerex.android.etihad.data.repository_impl.trips.TripPresentationModel

internal class ShowShimmerAnimationContent(private val uiState: UiState<Map<String, List<TripPresentationModel>>>) {

    @Composable
    fun Content() {
        ShowShimmerAnimation(uiState)
    }
}
