package com.ixrerex.android.etihad.presentation.ui.checkin.checkinUiComponents

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import com.ey.model.feature.checkin.ContactInfoState
import com.ey.model.resource.Country
import com.ey.resources.ResourceKit
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.ixrerex.android.etihad.presentation.ui.checkin.ContactInfoCallbackState

/**
 * Suspending prefetch handler for [ContactInfoCard]. Reports the validity of the prefilled name,
 * email and phone number to [callbacks] before it suspends (the user may type while the list
 * loads, and the fields then report their own), loads the country list into [countries], and
 * selects the country whose phone code matches [defaultCountryPhonePrefix] into
 * [selectedCountryState], falling back to the United Arab Emirates, then passes it to
 * [onCountrySelected].
 */
internal suspend fun loadDefaultCountry(
    resourceKit: ResourceKit,
    contactInfoState: State<ContactInfoState>,
    countries: MutableState<List<Country>>,
    selectedCountryState: MutableState<Country>,
    onCountrySelected: (Country) -> Unit,
    callbacks: ContactInfoCallbackState,
    defaultCountryPhonePrefix: String,
) {
    val phoneUtil = PhoneNumberUtil.getInstance()
    val prefillPrefix = contactInfoState.value.selectedCountryPhonePrefix
    // Parsing without a region needs the number to start with '+'.
    val fullE164 =
        (if (prefillPrefix.startsWith("+")) prefillPrefix else "+$prefillPrefix") +
            contactInfoState.value.mobileNumber

    // Any parse exception becomes null, so malformed input marks the phone invalid instead of
    // aborting the load. For example, prefix "971" and number "501234567" give "+971501234567".
    val parsed =
        try {
            phoneUtil.parse(fullE164, null)
        } catch (ex: Exception) {
            null
        }
    // Both checks must pass: libphonenumber validity, and digit groups separated by single spaces,
    // such as "50 123 4567".
    val phoneValidStatus =
        parsed != null &&
            phoneUtil.isValidNumber(parsed) &&
            contactInfoState.value.mobileNumber.matches(
                Regex("^[0-9]+(?:\\s[0-9]+)*$"),
            )
    // Only ASCII letters in words split by single spaces pass; accents, hyphens and apostrophes
    // fail.
    val nameValidStatus =
        Pair(0, contactInfoState.value.fullName.matches(Regex("^[A-Za-z]+(?:\\s[A-Za-z]+)*$")))
    val emailValidStatus =
        Pair(
            1,
            contactInfoState.value.emailAddress.matches(
                Regex("^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$"),
            ),
        )
    // Slots 0, 1 and 2 are name, email and phone, the same slots the email and mobile status
    // callbacks report.
    listOf(nameValidStatus, emailValidStatus, Pair(2, phoneValidStatus))
        .forEach { status -> callbacks.onValidStatusUpdate(status.first, status.second) }

    // Replaces the whole list on every run, so earlier entries are discarded.
    countries.value = resourceKit.getCountryPhoneCodeList().toList()

    // Pre-select the country whose phone code, without '+', equals the default prefix.
    selectedCountryState.value =
        resourceKit.getCountryPhoneCodeList()
            .firstOrNull {
                // Compares without '+', so mobile code "+971" matches default prefix "971".
                it.mobileCode.replace(
                    "+",
                    "",
                ) == defaultCountryPhonePrefix
            }
            ?.also { it.isSelected = false }
            ?: Country("ae", "United Arab Emirates", "+971", false)
    // Runs after the state is set, so the callback sees the same country as the state.
    onCountrySelected(selectedCountryState.value)
}
