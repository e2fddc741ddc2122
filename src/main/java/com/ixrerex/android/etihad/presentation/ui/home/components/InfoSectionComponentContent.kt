/*
 * Bundles journey buttons, an info section, optional details and a click handler, and forwards all
 * four in order to InfoSectionComponent.
 */
package com.ixrerex.android.etihad.presentation.ui.home.components

import androidx.compose.runtime.Composable
import com.ey.model.feature.trip.checkin.rules.JourneyCardButtons
import com.ixrerex.android.etihad.data.repository_impl.trips.InfoSection

internal class InfoSectionComponentContent(
    private val buttons: JourneyCardButtons,
    private val section: InfoSection,
    private val details: Map<String, String>?,
    private val onClick: () -> Unit,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        InfoSectionComponent(
            buttons,
            section,
            details,
            onClick,
        )
    }
}
