package com.ixrerex.android.etihad.presentation.ui.boardingPass.components

import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.runtime.Composer
import com.ey.common.constants.ServiceConstants
import com.ey.common.extentions.StringExtensions
import com.ey.model.feature.checkin.Services
import com.ixrerex.android.etihad.R

/**
 * Emits the extra-service rows in a fixed order: header, chauffeur, priority access, then lounge
 * access. A row appears only when its flag is set, or for the chauffeur row, when a service has a
 * chauffeur code.
 */
@Suppress("ktlint:standard:filename")
private class ExtraServicesComponentContentLambda(
    private val services: List<Services>,
    private val showHeader: Boolean,
    private val showPriorityAccess: Boolean,
    private val showLoungeAccess: Boolean,
) : Function3<FlowRowScope, Composer, Int, Unit> {
    override fun invoke(
        flowRowScope: FlowRowScope,
        composer: Composer,
        intValue: Int,
    ) {
        // When these changed bits match and the composer is skipping, the whole body is skipped
        // and no rows are emitted.
        if ((intValue and 81) == 16 &&
            composer.skipping
        ) {
            composer.skipToGroupEnd()
            return
        }
        val hasChauffeur = services.any { it.code in ServiceConstants.CHAUFFEUR_CODES }
        // find keeps the first service with a chauffeur code. If there are several, only the first
        // decides the text.
        val chauffeurType = services.find { it.code in ServiceConstants.CHAUFFEUR_CODES }?.code
        composer.M(-395308391)
        if (showHeader) {
            ServicesDataUI(
                iconRes = R.drawable.ic_sit_upright_blue,
                text = ServiceConstants.HEADER_TEXT,
                composer = composer,
                changed = 0,
            )
        }
        composer.E()
        composer.M(-395303137)
        // Each M call in the when branches below is closed by the single E after the chauffeur
        // row. Keep them paired when adding or removing branches.
        if (hasChauffeur) {
            val text =
                when (chauffeurType) {
                    ServiceConstants.CHAUFFEUR_PRIMARY_CODE -> {
                        composer.M(-395298989)
                        ServiceConstants.CHAUFFEUR_PRIMARY_TEXT
                    }
                    ServiceConstants.CHAUFFEUR_SECONDARY_CODE -> {
                        composer.M(-395293326)
                        ServiceConstants.CHAUFFEUR_SECONDARY_TEXT
                    }
                    ServiceConstants.CHAUFFEUR_TERTIARY_CODE -> {
                        composer.M(-395287661)
                        ServiceConstants.CHAUFFEUR_TERTIARY_TEXT
                    }
                    else -> {
                        // chauffeurType is never null here because hasChauffeur is true. A
                        // chauffeur code other than the three named ones falls back to the primary
                        // text.
                        composer.M(-395283693)
                        ServiceConstants.CHAUFFEUR_PRIMARY_TEXT
                    }
                }

            ServicesDataUI(
                iconRes = R.drawable.ic_car,
                text = text,
                composer = composer,
                changed = 0,
            )
            composer.E()
        }
        composer.E()
        composer.M(-395279452)
        if (showPriorityAccess) {
            ServicesDataUI(
                iconRes = R.drawable.ic_priority_access,
                text = "Priority Access",
                composer = composer,
                changed = 48,
            )
        }
        composer.E()
        // Unlike the rows above, the lounge row has no M/E pair around it.
        if (showLoungeAccess) {
            ServicesDataUI(
                iconRes = R.drawable.ic_lounge_access,
                text = StringExtensions.toDisplayText("Lounge access"),
                composer = composer,
                changed = 0,
            )
        }
    }
}
