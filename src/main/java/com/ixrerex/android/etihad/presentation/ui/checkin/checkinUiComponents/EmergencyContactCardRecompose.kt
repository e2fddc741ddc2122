package com.ixrerex.android.etihad.presentation.ui.checkin.checkinUiComponents

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState

import com.ey.model.feature.checkin.FilledEmergencyContact
import com.ey.resources.ResourceKit
import com.ixrerex.android.etihad.presentation.ui.checkin.EmergencyContactCallbackState

import ey.material.components.presentation.atom.ValidationRule

/**
 * Holds the arguments of one EmergencyContactCard call so the card can be composed again with the
 * same inputs.
 */
internal class EmergencyContactCardRecompose(
    private val labels: Map<String, String>,
    private val validationErrors: List<ValidationRule>,
    private val showSheetState: MutableState<Boolean>,
    private val contact: FilledEmergencyContact,
    private val callbackState: EmergencyContactCallbackState,
    private val travellerId: String,
    private val isEnabled: Boolean,
    private val resourceKit: ResourceKit,
    private val updateFlags: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Passes the captured values in their original order. The lowest bit of the flags is
        // always set on top of updateFlags.
        EmergencyContactCard(
            labels,
            validationErrors,
            showSheetState,
            contact,
            callbackState,
            travellerId,
            isEnabled,
            resourceKit,
            composer,
            updateFlags or 0x00000001,
        )
    }
}
