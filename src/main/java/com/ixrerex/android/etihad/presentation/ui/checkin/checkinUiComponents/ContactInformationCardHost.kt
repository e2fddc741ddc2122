package com.ixrerex.android.etihad.presentation.ui.checkin.checkinUiComponents

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.ey.resources.ResourceKit
import com.ixrerex.android.etihad.presentation.ui.checkin.ContactInformationState
import com.ixrerex.android.etihad.presentation.ui.checkin.passengerInformation.FrequentFlyerViewState

/**
 * Captures the arguments of ContactInformationCard so the card can be drawn later from a
 * composition. invoke passes every value through unchanged, and it must be called from composable
 * code.
 */
internal class ContactInformationCardHost(
    private val resourceKit: ResourceKit,
    private val modifier: Modifier,
    private val state: ContactInformationState,
    private val labels: Map<String, String>,
    private val onContinue: () -> Unit,
    private val onEmailChange: (String) -> Unit,
    private val onPhoneChange: (String) -> Unit,
    private val frequentFlyerState: FrequentFlyerViewState,
) {
    @Composable
    operator fun invoke() {
        ContactInformationCard(
            resourceKit = resourceKit,
            modifier = modifier,
            state = state,
            labels = labels,
            onContinue = onContinue,
            onEmailChange = onEmailChange,
            onPhoneChange = onPhoneChange,
            frequentFlyerState = frequentFlyerState,
        )
    }
}
