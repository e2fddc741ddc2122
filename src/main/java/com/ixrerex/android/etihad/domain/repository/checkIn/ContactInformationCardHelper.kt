package com.ixrerex.android.etihad.domain.repository.checkIn

import com.ey.model.feature.checkin.ContactInfoState

object ContactInformationCardHelper {
    private val nameRegex = Regex("^[\\p{L}][\\p{L} .'-]*$")
    private val emailRegex = Regex("^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$")
    private val phoneRegex = Regex("^[0-9]{6,15}$")

    /**
     * The passenger's contact needs a name, a valid email address and a mobile number of 6 to 15
     * digits with its country code. The emergency contact is optional: once a name or a number is
     * entered, both must be valid.
     */
    fun isInputValid(contactInfoState: ContactInfoState): Boolean {
        val contactValid = contactInfoState.fullName.trim().matches(nameRegex) &&
            contactInfoState.emailAddress.trim().matches(emailRegex) &&
            contactInfoState.mobileNumber.trim().matches(phoneRegex) &&
            contactInfoState.selectedCountryPhonePrefix.isNotBlank()
        val emergencyGiven = contactInfoState.emergencyFullName.isNotBlank() ||
            contactInfoState.emergencyMobileNumber.isNotBlank()
        val emergencyValid = !emergencyGiven || (
            contactInfoState.emergencyFullName.trim().matches(nameRegex) &&
                contactInfoState.emergencyMobileNumber.trim().matches(phoneRegex) &&
                contactInfoState.emergencySelectedCountryPhonePrefix.isNotBlank()
            )
        return contactValid && emergencyValid
    }
}
