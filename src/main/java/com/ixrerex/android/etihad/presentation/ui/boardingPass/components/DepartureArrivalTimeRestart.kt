/*
 * Holds a departure time and an arrival time, and when invoked during composition passes both, in
 * that order, to DepartureArrivalTime.
 */
package com.ixrerex.android.etihad.presentation.ui.boardingPass.components

import androidx.compose.runtime.Composable

/**
 * Re-invokes DepartureArrivalTime with the captured arguments.
 */
private class DepartureArrivalTimeRestart(private val departureTime: String, private val arrivalTime: String) {
    @Composable operator fun invoke() { DepartureArrivalTime(departureTime, arrivalTime) }
}
