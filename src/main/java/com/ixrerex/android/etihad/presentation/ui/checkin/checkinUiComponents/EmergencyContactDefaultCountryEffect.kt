package com.ixrerex.android.etihad.presentation.ui.checkin.checkinUiComponents

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.ey.model.feature.checkin.ContactInfoState
import com.ey.model.feature.checkin.FilledEmergencyContact
import com.ey.model.resource.Country
import com.ey.resources.ResourceKit
import com.ixrerex.android.etihad.presentation.ui.checkin.EmergencyContactCallbackState
import java.util.regex.Pattern

internal class EmergencyContactDefaultCountryEffect(
    private val contact: FilledEmergencyContact,
    private val travellerId: String,
    private val contactInfoState: State<ContactInfoState>,
    private val resourceKit: ResourceKit,
    private val nameInput: MutableState<String>,
    private val phoneInput: MutableState<String>,
    private val callbackState: EmergencyContactCallbackState,
    private val selectedCountryState: MutableState<Country?>
) {

    suspend fun execute() {
        val nameValid = Pattern.matches("^[A-Za-z]+(?:\\s[A-Za-z]+)*$", nameInput.value)
        val phoneValid = Pattern.matches("^[0-9]+(?:\\s[0-9]+)*$", phoneInput.value)

        // Id 3 carries the name result and id 4 the phone result; ValidStatusAction also reports
        // under 3.
        listOf(
            3 to nameValid,
            4 to phoneValid
        ).forEach { (id, valid) ->
            callbackState.onValidStatusUpdate(id, valid)
        }

        val selectedCode = when {
            // The filled contact's dialing code is used only when it belongs to this traveller;
            // otherwise the prefix kept in contactInfoState is used.
            contact.isFilled && travellerId == contact.travellerId -> contact.countryDialingCode
            else -> contactInfoState.value.emergencySelectedCountryPhonePrefix
        }

        val countryList = resourceKit.getCountryPhoneCodeList()
        // Both sides have "+" stripped, so "971" and "+971" match either form in the list.
        val matchingCountry = countryList.firstOrNull { country ->
            country.mobileCode.removePrefix("+") == selectedCode.removePrefix("+")
        }

        // Falls back to the United Arab Emirates when no country matches
        selectedCountryState.value = matchingCountry?.copy(isHeading = false)
            ?: Country("ae", "United Arab Emirates", "+971", false)
    }
}
