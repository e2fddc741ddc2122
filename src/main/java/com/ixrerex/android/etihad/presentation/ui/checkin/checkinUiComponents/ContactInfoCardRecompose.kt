package com.ixrerex.android.etihad.presentation.ui.checkin.checkinUiComponents

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

import com.ey.model.resource.Country
import com.ey.resources.ResourceKit
import com.ixrerex.android.etihad.presentation.ui.checkin.ContactInfoCallbackState

import ey.material.components.presentation.atom.ValidationRule

/**
 * Holds every argument ContactInfoCard needs, so the card can be drawn later. invoke is
 * composable, so it must be called from inside a composition.
 */
internal class ContactInfoCardRecompose(
    private val labels: Map<String, String>,
    private val countries: List<Country>,
    private val phoneRules: List<ValidationRule>,
    private val phonePrefix: String,
    private val selectedCountryState: MutableState<Country?>,
    private val callbackState: ContactInfoCallbackState,
    private val resourceKit: ResourceKit,
    private val onCountrySelected: (Country) -> Unit,
) {
    @Composable
    operator fun invoke() {
        ContactInfoCard(
            labels = labels,
            countries = countries,
            phoneNumberValidationRules = phoneRules,
            phonePrefix = phonePrefix,
            selectedCountry = selectedCountryState,
            contactInfoCallbackState = callbackState,
            resourceKit = resourceKit,
            onCountrySelected = onCountrySelected
        )
    }
}
