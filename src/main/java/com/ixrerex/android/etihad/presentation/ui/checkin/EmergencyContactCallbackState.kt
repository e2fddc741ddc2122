package com.ixrerex.android.etihad.presentation.ui.checkin

import com.ey.model.feature.checkin.FilledEmergencyContact
import com.ey.model.feature.checkin.response.CountryListData

/**
 * Field-change callbacks for the emergency contact form. contentsToSubmitState builds the
 * FilledEmergencyContact each time it is invoked.
 */
data class EmergencyContactCallbackState(
    val isFirstTime: Boolean,
    val onIsSameContactChanged: (Boolean) -> Unit,
    val onEmergencyFullNameChanged: (String) -> Unit,
    val onEmergencyMobileNumberChanged: (String) -> Unit,
    val onEmergencyCountryCodeChanged :(CountryListData?) -> Unit,
    val onValidStatusUpdate :(Int, Boolean) -> Unit,
    val contentsToSubmitState: () -> FilledEmergencyContact
)
