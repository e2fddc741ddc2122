/*
 * Installs a compose toolbar on the hosting HomeActivity, with its title and subtitle read from
 * two states and a back arrow shown. The back click logs an analytics event, then follows the same
 * rule as BackNavigationAction: outside edit mode, with at most one passenger-map entry or a
 * flight sequence of 0 or less, it sets backState; otherwise it navigates up.
 */
package com.ixrerex.android.etihad.presentation.ui.checkin.seatMap

import androidx.compose.runtime.MutableState

import com.ey.adobe.model.AdobeLinkLocation
import com.ey.adobe.model.AdobeLinkName
import com.ixrerex.android.etihad.presentation.ui.home.HomeActivity

import androidx.navigation.fragment.findNavController

import ey.material.components.presentation.molecule.ToolbarWithTitle

internal class SeatMappingToolbarEffect(
    private val fragment: SeatMappingFragment,
    private val titleState: MutableState<String>,
    private val subtitleState: MutableState<String>,
    private val backState: MutableState<Boolean>,
) {
    /**
     * If the activity is null or not a HomeActivity, the as? cast yields null and no toolbar is
     * configured.
     */
    suspend fun execute() {
        (fragment.activity as? HomeActivity)
            ?.configureComposeToolbar {

                ToolbarWithTitle(
                    title = titleState.value,
                    subTitle = subtitleState.value,
                    showBackArrow = true,
                    onBackClick = {
                        fragment.sendAdobeAnalytics(
                            AdobeLinkName.BACK.value,
                            AdobeLinkLocation.NAVIGATION.value,
                        )

                        if (!fragment.isEditSeatMap &&
                            (fragment.flightPassengerMap.isEmpty() ||
                                fragment.flightPassengerMap.size <= 1 ||
                                fragment.currentFlightSequence <= 0)
                        ) {
                            backState.value = true
                        } else {
                            fragment.findNavController().navigateUp()
                        }
                    },
                )
            }
    }
}
