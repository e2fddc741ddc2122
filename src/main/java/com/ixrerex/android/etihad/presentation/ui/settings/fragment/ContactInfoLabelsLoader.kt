/*
 * Fills a Compose state map with the contact-info screen's text labels, read from the fragment's
 * resource kit. A caller runs the loader as a suspend function. It first awaits the view model's
 * profile reference-data request, then sets the whole map in one assignment.
 */
package com.ixrerex.android.etihad.presentation.ui.settings.fragment

import androidx.compose.runtime.MutableState
import com.ey.resources.ResourceKit

/**
 * Holds no state of its own; it only writes to the state object it is given, so whoever reads that
 * state sees the result.
 */
class ContactInfoLabelsLoader(
    private val fragment: ContactInfoFragment,
    private val labelsState: MutableState<Map<String, String>>,
) {
    /**
     * The operator form lets a holder call the loader directly, as in loader(), from a coroutine.
     */
    suspend operator fun invoke() {
        // This suspends until the reference-data call returns, so the labels are set only after it
        // finishes, and they are never set if it throws.
        fragment.contactInfoViewModel.getReferenceDataForProfile(fragment.resourceKit)
        fragment.resourceKit.apply {
            // Replacing the map as a whole means readers see every label change at once, not key
            // by key. A label the kit lacks becomes an empty string, so lookups on these keys
            // never hit a null value. Some map keys differ from the resource keys: "ok" reads
            // "tx_ok" and "addressLine1" reads "address_line".
            labelsState.value = mapOf(
                "contactInformation" to (getLabel("contact_information") ?: ""),
                "fullName" to (getLabel("full_name") ?: ""),
                "emailAddress" to (getLabel("email_address") ?: ""),
                "phoneNumber" to (getLabel("phone_number") ?: ""),
                "emergencyContactInformation" to (fragment.resourceKit.getLabel("emergency_contact_information") ?: ""),
                "sameContactForAllPassengers" to (fragment.resourceKit.getLabel("same_contact_for_all_passengers") ?: ""),
                "sameAsFor" to (fragment.resourceKit.getLabel("same_as_for") ?: ""),
                "name" to (fragment.resourceKit.getLabel("name") ?: ""),
                "save" to (fragment.resourceKit.getLabel("save") ?: ""),
                "city" to (getLabel("city") ?: ""),
                "yourContactInformation" to (getLabel("your_contact_information") ?: ""),
                "countryOfResidence" to (getLabel("country_of_residence") ?: ""),
                "addressLine1" to (getLabel("address_line") ?: ""),
                "optionalWithBrackets" to (getLabel("optional_with_brackets") ?: ""),
                "relationship" to (getLabel("relationship") ?: ""),
                "ok" to (getLabel("tx_ok") ?: ""),
                "cancel" to (getLabel("cancel") ?: ""),
                "change_email_msg" to (getLabel("change_email_msg") ?: ""),
                "profile_success" to (getLabel("profile_success") ?: ""),
                "generic_error" to (getLabel("generic_error") ?: ""),
                "first_name" to (getLabel("first_name") ?: ""),
                "last_name" to (getLabel("last_name") ?: ""),
                "field_cannot_be_empty" to (getLabel("field_cannot_be_empty") ?: ""),

                "min_length_error" to (getLabel("min_length_error") ?: ""),
                "max_length_error" to (getLabel("max_length_error") ?: ""),
                "only_alphabetic_error" to (getLabel("only_alphabetic_error") ?: ""),
                "invalid_email" to (getLabel("invalid_email") ?: ""),
                "enter_valid_email" to (getLabel("enter_valid_email") ?: ""),
                "please_limit_your_input" to (getLabel("please_limit_your_input") ?: ""),
                "address" to (getLabel("address") ?: ""),
                "only_number_error" to (getLabel("only_number_error") ?: ""),
                "max_length_error_20" to (getLabel("max_length_error_20") ?: ""),
                "country_code" to (getLabel("country_code") ?: ""),
                "select_country_code" to (getLabel("select_country_code") ?: ""),
                "search_country" to (getLabel("search_country") ?: ""),
                "select_country" to (getLabel("select_country") ?: ""),
                "max_100_Char_length_error" to (getLabel("max_100_Char_length_error") ?: ""),
                "email_update_message" to (getLabel("email_update_message") ?: ""),
                "select_country" to (getLabel("select_country") ?: ""),
                "enter_valid_phone" to (getLabel("enter_valid_phone") ?: ""),
            )
        }
    }
}
