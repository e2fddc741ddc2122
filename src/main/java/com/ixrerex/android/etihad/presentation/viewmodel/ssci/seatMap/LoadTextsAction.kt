/*
 * Exposes SeatMapViewModel.loadTexts as a parameterless suspend function value for callers.
 */
package com.ixrerex.android.etihad.presentation.viewmodel.ssci.seatMap

internal class LoadTextsAction(private val viewModel: SeatMapViewModel) : suspend () -> Unit {
    override suspend operator fun invoke() {
        viewModel.loadTexts()
    }
}
