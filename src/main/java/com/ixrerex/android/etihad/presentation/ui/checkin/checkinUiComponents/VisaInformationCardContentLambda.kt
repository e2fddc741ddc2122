/*
 * Wraps a call to VisaInformationCard in a composable lambda object. It forwards the modifier,
 * resource kit, captured view state, expansion flag and the nationality, issuing-country, date and
 * analytics callbacks unchanged.
 */
package com.ixrerex.android.etihad.presentation.ui.checkin.checkinUiComponents

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.ey.resources.ResourceKit
import com.ixrerex.android.etihad.presentation.ui.checkin.passengerInformation.VisaInfoViewState

internal class VisaInformationCardContentLambda(
    private val modifier: Modifier,
    private val resourceKit: ResourceKit,
    private val state: VisaInfoViewState,
    private val onNationalityChange: (VisaInfoViewState) -> Unit,
    private val onIssuingCountryChange: (VisaInfoViewState) -> Unit,
    private val onDateChange: (VisaInfoViewState) -> Unit,
    private val isExpanded: Boolean,
    private val sendAdobeAnalytics: (String) -> Unit,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Each call renders the card with the values captured at construction, so showing a newer
        // state or expansion flag takes a new object.
        VisaInformationCard(
            modifier = modifier,
            resourceKit = resourceKit,
            infoViewState = state,
            onNationalityChange = onNationalityChange,
            onIssuingCountryChange = onIssuingCountryChange,
            onDateChange = onDateChange,
            isExpanded = isExpanded,
            sendAdobeAnalytics = sendAdobeAnalytics,
        )
    }
}
