/*
 * Captures a traveller name, print status, enabled flag and labels, and when invoked inside a
 * composition passes them in that order to CollectAtAirportItemView.
 */
package com.ixrerex.android.etihad.presentation.ui.trips.boardingPass

import androidx.compose.runtime.Composable

// Lambda for rendering CollectAtAirportItemView composable
internal class CollectAtAirportItemCall(
    private val travellerName: String,
    private val printStatus: String,
    private val enabled: Boolean,
    private val labels: Map<String, String>?
) {
    @Composable
    operator fun invoke() {
        CollectAtAirportItemView(
            travellerName,
            printStatus,
            enabled,
            labels
        )
    }
}
