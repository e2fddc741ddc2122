/*
 * Shows a progress dialog with a loading message while the view state's isLoading is true, and
 * dismisses it otherwise.
 */
package com.ixrerex.android.etihad.presentation.ui.checkin.seatMap

import androidx.compose.runtime.State

import com.ey.resources.ProgressDialogUtil

internal class SeatMapLoadingEffect(
    private val fragment: SeatMappingFragment,
    private val state: State<SeatMapViewState>,
) {
    suspend fun execute() {
        if (state.value.isLoading) {
            // requireContext throws if the fragment has no attached context.
            ProgressDialogUtil.showProgressWithMessage(fragment.requireContext(), "Loading...")
        } else {
            ProgressDialogUtil.dismissProgress()
        }
    }
}
