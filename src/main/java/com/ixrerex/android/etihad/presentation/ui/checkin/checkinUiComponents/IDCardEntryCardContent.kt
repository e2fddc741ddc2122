/*
 * Wraps a call to the IDCardEntryCard composable in an object whose fields hold its five
 * arguments, so the call can be passed around and invoked later from composition. The file-level
 * opt-in allows experimental Material 3 APIs in this file.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.ixrerex.android.etihad.presentation.ui.checkin.checkinUiComponents

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.ey.model.resource.Country
import com.ey.resources.ResourceKit
import com.ixrerex.android.etihad.presentation.ui.checkin.passengerInformation.PassengerInfoViewState

// Restarts IDCardEntryCard with the same arguments when its scope recomposes.
internal class IDCardEntryCardContent(
    private val resourceKit: ResourceKit,
    private val passengerInfo: PassengerInfoViewState,
    private val loadCountries: suspend () -> List<Country>,
    private val onPassengerInfoChange: (PassengerInfoViewState) -> Unit,
    private val modifier: Modifier,
) {
    /**
     * invoke must run inside a composable scope, since it emits UI through IDCardEntryCard.
     */
    @Composable
    operator fun invoke() {
        IDCardEntryCard(
            resourceKit = resourceKit,
            passengerInfoViewState = passengerInfo,
            loadCountries = loadCountries,
            modifier = modifier,
            onPassengerInfoChange = onPassengerInfoChange,
        )
    }
}
