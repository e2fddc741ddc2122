@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.ixrerex.android.etihad.presentation.ui.checkin.checkinUiComponents

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import com.ey.resources.ResourceKit
import com.ixrerex.android.etihad.presentation.ui.checkin.passengerInformation.PassengerInfoViewState

// Restarts IDCardEntryCard with the same arguments when its scope recomposes.
internal class IDCardEntryCardContent(
    private val resourceKit: ResourceKit,
    private val passengerInfo: PassengerInfoViewState,
    private val onPassengerInfoChange: (PassengerInfoViewState) -> Unit,
    private val modifier: Modifier,
    private val onValueChange: (Boolean) -> Unit,
    private val changedFlags: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Ignores the incoming changed value and reuses the flags captured at construction, so the
        // restarted call sees the same argument state as the first call.
        IDCardEntryCard(
            resourceKit = resourceKit,
            passengerInfo = passengerInfo,
            onPassengerInfoChange = onPassengerInfoChange,
            modifier = modifier,
            onValueChange = onValueChange,
            composer = composer,
            changed = updateChangedFlags(changedFlags or 1),
        )
    }
}
