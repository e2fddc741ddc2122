/*
 * Holds a departure date and an arrival date, and when invoked during composition passes both, in
 * that order, to DepartureArrivalDate.
 */
package com.ixrerex.android.etihad.presentation.ui.boardingPass.components

import androidx.compose.runtime.Composable

/**
 * Re-invokes DepartureArrivalDate with the captured arguments.
 */
private class DepartureArrivalDateRestart(private val departureDate: String, private val arrivalDate: String) {
    @Composable operator fun invoke() { DepartureArrivalDate(departureDate, arrivalDate) }
}
