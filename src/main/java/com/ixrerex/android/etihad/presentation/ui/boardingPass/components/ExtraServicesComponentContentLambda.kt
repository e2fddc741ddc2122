/*
 * Emits the service rows shown inside a flow row, in a fixed order: an optional header, a
 * chauffeur row when any service carries a chauffeur code, then priority access and lounge access
 * rows, each shown only when its flag is set. Every row is a ServicesDataUI call with an icon and
 * a text, so adding a row means adding another gated call here.
 */
package com.ixrerex.android.etihad.presentation.ui.boardingPass.components

import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.runtime.Composable
import com.ey.common.constants.ServiceConstants
import com.ey.common.extentions.StringExtensions
import com.ey.model.feature.checkin.Services
import com.ixrerex.android.etihad.R

@Suppress("ktlint:standard:filename")
@OptIn(ExperimentalLayoutApi::class)
private class ExtraServicesComponentContentLambda(
    private val services: List<Services>,
    private val showHeader: Boolean,
    private val showPriorityAccess: Boolean,
    private val showLoungeAccess: Boolean,
) {
    @Composable
    operator fun invoke(
        flowRowScope: FlowRowScope,
    ) {
        val hasChauffeur = services.any { it.code in ServiceConstants.CHAUFFEUR_CODES }
        // Only the first service with a chauffeur code decides the wording, and any later
        // chauffeur codes are ignored.
        val chauffeurType = services.find { it.code in ServiceConstants.CHAUFFEUR_CODES }?.code
        if (showHeader) {
            ServicesDataUI(
                R.drawable.ic_sit_upright_blue,
                ServiceConstants.HEADER_TEXT,
            )
        }
        if (hasChauffeur) {
            val text =
                when (chauffeurType) {
                    ServiceConstants.CHAUFFEUR_PRIMARY_CODE -> {
                        ServiceConstants.CHAUFFEUR_PRIMARY_TEXT
                    }
                    ServiceConstants.CHAUFFEUR_SECONDARY_CODE -> {
                        ServiceConstants.CHAUFFEUR_SECONDARY_TEXT
                    }
                    ServiceConstants.CHAUFFEUR_TERTIARY_CODE -> {
                        ServiceConstants.CHAUFFEUR_TERTIARY_TEXT
                    }
                    else -> {
                        // A chauffeur code that matches none of the three named codes falls back
                        // to the primary wording.
                        ServiceConstants.CHAUFFEUR_PRIMARY_TEXT
                    }
                }

            ServicesDataUI(
                R.drawable.ic_car,
                text,
            )
        }
        if (showPriorityAccess) {
            ServicesDataUI(
                R.drawable.ic_priority_access,
                "Priority Access",
            )
        }
        if (showLoungeAccess) {
            // The lounge label goes through StringExtensions.toDisplayText, while the priority
            // access label above is passed as a literal.
            ServicesDataUI(
                R.drawable.ic_lounge_access,
                StringExtensions.toDisplayText("Lounge access"),
            )
        }
    }
}
