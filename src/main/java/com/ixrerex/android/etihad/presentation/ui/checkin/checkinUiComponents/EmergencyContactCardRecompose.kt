/*
 * Bundles everything EmergencyContactCard needs into one object built outside composition, then
 * draws the card when the object is invoked inside a composable.
 */
package com.ixrerex.android.etihad.presentation.ui.checkin.checkinUiComponents

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.ey.model.feature.checkin.ContactInfoState
import com.ey.model.feature.checkin.FilledEmergencyContact
import com.ey.model.feature.checkin.response.CountryListData
import com.ey.resources.ResourceKit
import com.ixrerex.android.etihad.presentation.ui.checkin.EmergencyContactCallbackState

/**
 * contactInfoState is held as the same MutableState instance the creator passed in, not a snapshot
 * of its value.
 */
internal class EmergencyContactCardRecompose(
    private val labels: Map<String, String>,
    private val countryListData: List<CountryListData>,
    private val contactInfoState: MutableState<ContactInfoState>,
    private val contact: FilledEmergencyContact,
    private val callbackState: EmergencyContactCallbackState,
    private val travellerId: String,
    private val isEnabled: Boolean,
    private val resourceKit: ResourceKit,
) {
    /**
     * The inputs are fixed at construction, so recomposing redraws the card with the same values;
     * new labels or a new contact need a new instance.
     */
    @Composable
    operator fun invoke() {
        // Passes the captured values in their original order.
        EmergencyContactCard(
            labels,
            countryListData,
            contactInfoState,
            contact,
            callbackState,
            travellerId,
            isEnabled,
            resourceKit,
        )
    }
}
