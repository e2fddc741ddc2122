/*
 * Keeps the inputs for ContactInformationCard, including the section state, the labels, the
 * country and section callbacks, the analytics sender and the frequent-flyer view state, and draws
 * the card when invoked.
 */
package com.ixrerex.android.etihad.presentation.ui.checkin.checkinUiComponents

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.ey.adobe.model.AdobeTrackActionModel
import com.ey.model.feature.checkin.response.CountryListData
import com.ey.resources.ResourceKit
import com.ixrerex.android.etihad.presentation.ui.checkin.ContactInformationState
import com.ixrerex.android.etihad.presentation.ui.checkin.passengerInformation.FrequentFlyerViewState

/**
 * texts is nullable here and is passed on as it is, with no fallback map. The modifier is applied
 * by ContactInformationCard, not by this holder.
 */
internal class ContactInformationCardHost(
    private val resourceKit: ResourceKit,
    private val modifier: Modifier,
    private val state: ContactInformationState,
    private val texts: Map<String, String>?,
    private val onSectionActivated: () -> Unit,
    private val onCountrySelected: (CountryListData) -> Unit,
    private val sendAdobeAnalytics: (AdobeTrackActionModel) -> Unit,
    private val frequentFlyerState: FrequentFlyerViewState,
) {
    /**
     * Maps each stored field to its parameter of the same meaning. state becomes
     * contactInformationState and frequentFlyerState becomes frequentFlyerViewState.
     */
    @Composable
    operator fun invoke() {
        ContactInformationCard(
            resourceKit = resourceKit,
            modifier = modifier,
            contactInformationState = state,
            texts = texts,
            onSectionActivated = onSectionActivated,
            onCountrySelected = onCountrySelected,
            sendAdobeAnalytics = sendAdobeAnalytics,
            frequentFlyerViewState = frequentFlyerState,
        )
    }
}
