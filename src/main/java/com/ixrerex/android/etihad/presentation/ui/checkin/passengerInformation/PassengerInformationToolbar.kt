/*
 * Draws the shared toolbar with the given title and subtitle and always shows the back arrow. A
 * tap on the arrow goes straight to the fragment's onBackPressed, as the screen's custom back
 * handling does.
 */
package com.ixrerex.android.etihad.presentation.ui.checkin.passengerInformation

import androidx.compose.runtime.Composable
import ey.material.components.presentation.molecule.ToolbarWithTitle

internal class PassengerInformationToolbar(
    private val title    : String?                     ,
    private val subtitle : String?                     ,
    private val fragment : PassengerInformationFragment
){
    @Composable
    operator fun invoke(
    ) {
        // Fall back to empty strings when no title or subtitle is given.
        val safeTitle = title ?: ""
        val safeSubtitle = subtitle ?: ""

        ToolbarWithTitle(
            title               = safeTitle,
            subTitle            = safeSubtitle,
            showBackArrow = true,
            onBackClick    = { fragment.onBackPressed() },
        )
    }
}
