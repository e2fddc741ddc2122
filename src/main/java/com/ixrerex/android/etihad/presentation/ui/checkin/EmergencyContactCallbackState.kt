package com.ixrerex.android.etihad.presentation.ui.checkin

import com.ey.model.feature.checkin.response.CountryListData

/**
 * Field-change callbacks for the emergency contact form. contentsToSubmitState asks for the form
 * to be validated before it is submitted.
 */
data class EmergencyContactCallbackState(
    val isFirstTime: Boolean,
    val onIsSameContactChanged: (Boolean) -> Unit,
    val onEmergencyFullNameChanged: (String) -> Unit,
    val onEmergencyMobileNumberChanged: (String) -> Unit,
    val onEmergencyCountryCodeChanged :(CountryListData?) -> Unit,
    val onValidStatusUpdate :(Int, Boolean) -> Unit,
    val contentsToSubmitState: () -> Unit
)
