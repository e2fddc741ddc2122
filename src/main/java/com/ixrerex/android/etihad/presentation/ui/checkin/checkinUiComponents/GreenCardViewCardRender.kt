/*
 * Holds GreenCardViewCard's four arguments in an object whose composable invoke calls it, so the
 * call can be stored and made later with those values.
 */
package com.ixrerex.android.etihad.presentation.ui.checkin.checkinUiComponents

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.ey.resources.ResourceKit
import com.ixrerex.android.etihad.presentation.ui.checkin.passengerInformation.GreenCardInfoViewState

/**
 * All four properties are vals fixed at construction, so a newer viewState needs a new instance.
 */
internal class GreenCardViewCardRender(val resourceKit: ResourceKit,val viewState: GreenCardInfoViewState,
                                       val onStateChanged: (GreenCardInfoViewState) -> Unit,val modifier: Modifier,
) {

    @Composable
    operator fun invoke() {
        // This re-runs GreenCardViewCard with the captured arguments.
        GreenCardViewCard(resourceKit,viewState,onStateChanged,modifier)
    }

}
