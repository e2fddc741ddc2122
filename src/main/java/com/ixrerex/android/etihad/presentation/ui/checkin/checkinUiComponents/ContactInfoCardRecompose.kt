/*
 * Holds every argument that ContactInfoCard needs, so the card can be drawn later from one object
 * with the same inputs. invoke passes each field through unchanged. The only rename is
 * callbackState, which ContactInfoCard receives as contactInfoCallbackState.
 */
package com.ixrerex.android.etihad.presentation.ui.checkin.checkinUiComponents

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.ey.model.feature.checkin.ContactInfoState
import com.ey.model.feature.checkin.response.CountryListData
import com.ey.resources.ResourceKit
import com.ixrerex.android.etihad.presentation.ui.checkin.ContactInfoCallbackState

/**
 * countryListData and countryData are separate lists of the same type and are passed on
 * separately. selectedCountryPhonePrefix may be null.
 */
internal class ContactInfoCardRecompose(
    private val texts: Map<String, String>,
    private val countryListData: List<CountryListData>,
    private val countryData: List<CountryListData>,
    private val selectedCountryPhonePrefix: String?,
    private val contactInfoState: MutableState<ContactInfoState>,
    private val callbackState: ContactInfoCallbackState,
    private val resourceKit: ResourceKit,
    private val onCountrySelected: (CountryListData) -> Unit,
) {
    /**
     * This must be called from a composable context, and each call draws the card again from the
     * stored values.
     */
    @Composable
    operator fun invoke() {
        ContactInfoCard(
            texts = texts,
            countryListData = countryListData,
            countryData = countryData,
            selectedCountryPhonePrefix = selectedCountryPhonePrefix,
            contactInfoState = contactInfoState,
            contactInfoCallbackState = callbackState,
            resourceKit = resourceKit,
            onCountrySelected = onCountrySelected
        )
    }
}
