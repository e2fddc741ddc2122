/*
 * Delegates label loading entirely to the view model's suspending fetchLabels call.
 */
package com.ixrerex.android.etihad.presentation.viewmodel.checkin

internal class LabelsInitializer(private val viewModel: CheckInViewModel) {

    suspend fun run() {
        viewModel.fetchLabels()
    }
}
