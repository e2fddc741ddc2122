/*
 * Shows the profile's contact information screen as Compose content inside a view-binding fragment
 * hosted by HomeActivity. The resource kit callback reads the localized "contact_information"
 * title and installs a toolbar on the host activity whose back action pops the navigation stack.
 * initializeViews then fills the binding's compose view with the themed contact content. A private
 * helper builds each form field's validation rules by comparing the field against localized labels
 * from a text map. For phone fields it also adds a custom check fed by a ProfileViewModel state
 * value.
 */
package com.ixrerex.android.etihad.presentation.ui.settings.fragment

import android.os.Bundle
import androidx.compose.runtime.LaunchedEffect
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.ey.resources.ResourceKit
import com.ixrerex.android.etihad.R
import com.ixrerex.android.etihad.databinding.FragmentCommonComposeLayoutBinding
import com.ixrerex.android.etihad.presentation.ui.home.HomeActivity
import com.ixrerex.android.etihad.presentation.viewmodel.profile.ProfileViewModel
import com.ixrerex.android.etihad.presentation.viewmodel.settings.ContactInfoViewModel
import com.ixrerex.android.etihad.utils.PhoneNumberValidationRule
import dagger.hilt.android.AndroidEntryPoint
import ey.material.components.presentation.atom.ValidationRule
import ey.material.components.presentation.molecule.ToolbarWithTitle
import ey.material.components.ui.theme.AppTheme

@AndroidEntryPoint
class ContactInfoFragment :
    Hilt_ContactInfoFragment<FragmentCommonComposeLayoutBinding>(
        FragmentCommonComposeLayoutBinding::inflate,) {

    /**
     * Both view models are created by viewModels(), so they are scoped to this fragment and
     * survive configuration changes with it.
     */
    internal val contactInfoViewModel: ContactInfoViewModel by viewModels()
    internal val profileViewModel: ProfileViewModel by viewModels()
    override fun getCommonAnalyticsData(): Map<String, String> {
        TODO("Not yet implemented")
    }
    override suspend fun getResourceKit(resourceKit: ResourceKit) {
        // The safe cast gives null when the host is not HomeActivity, and the toolbar setup is
        // then skipped without error; a missing label shows an empty title.
        val homeActivity = activity as? HomeActivity
        val title = resourceKit.getLabel("contact_information")
        homeActivity?.configureComposeToolbar {
            ToolbarWithTitle(
                title = title ?: "",
                onBackClick = {
                    navController.popBackStack()
                }
            )
        }
    }

    override fun initializeViews() {
        binding.composeView.setContent {
            AppTheme(false, false) {
                // The contact form of the profile: labels, reference lists and the stored profile
                // are loaded by ContactInfoContent, which hands them to the form.
                ContactInfoContent(this@ContactInfoFragment)()
            }
        }
    }

    /**
     * The when compares field with each branch value in order, and the first match wins. Apart
     * from the emergency branch, those values are label texts from textMap, not keys. A null map
     * or missing key turns a branch value into "", so an empty field matches the email branch
     * first. An unknown field gets an empty list and no validation.
     */
    private fun getFieldValidationRulesForContact(field: String, textMap: Map<String, String>?): List<ValidationRule> {
        return when (field) {
            textMap?.get("emailAddress") ?: ""-> listOf(
                ValidationRule(regex = "^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$", errorMessage = textMap?.get("invalid_email") ?: "")
            )
            // The minimum rule uses (?s), but the 40-character rule does not, so "ab\ncd" passes
            // the minimum and fails the maximum even though it is short.
            textMap?.get("country_name") ?: "" -> listOf(
                ValidationRule(regex = "^(?s).{2,}$", errorMessage = textMap?.get("min_length_error") ?: ""),
                ValidationRule(regex = "^.{0,40}$", errorMessage =textMap?.get("max_length_error") ?: "")
            )
            // Both rules use (?s) here, so line breaks count as ordinary characters toward the 2
            // to 100 range.
            textMap?.get("addressLine1") ?: ""-> listOf(
                ValidationRule(regex = "^(?s).{2,}$", errorMessage = textMap?.get("min_length_error") ?: ""),
                ValidationRule(regex = "(?s)^.{0,100}$", errorMessage =textMap?.get("max_100_Char_length_error") ?: "")
            )
            // "Abu Dhabi" passes all three rules, "Abu  Dhabi" fails the letters rule because
            // words may be separated by one space only, and "X" fails the two-character minimum.
            textMap?.get("city") ?: ""-> listOf(
                ValidationRule(regex = "^(?s).{2,}$", errorMessage = textMap?.get("min_length_error") ?: ""),
                ValidationRule(regex = "^.{0,40}$", errorMessage = textMap?.get("max_length_error") ?: ""),
                ValidationRule(regex = "^[A-Za-z]+(?:\\s[A-Za-z]+)*$", errorMessage =textMap?.get("only_alphabetic_error") ?: ""),
            )
            textMap?.get("phoneNumber") ?: "" -> {
                // The state value is read once, when the rules are built, and the lambda keeps
                // that captured value for every later check. Input such as "050 1234567" passes
                // the length and digit rules before the custom check runs.
                val userPhoneNumber = profileViewModel.flyingTierText.value
                val errorMessage = textMap?.get("enter_valid_phone") ?: ""
                listOf(
                    ValidationRule(regex = "^(?s).{2,}$", errorMessage = textMap?.get("min_length_error") ?: ""),
                    ValidationRule(regex = "^.{0,20}$", errorMessage =textMap?.get("max_length_error_20") ?: ""),
                    ValidationRule(regex = "^[0-9]+(?:\\s[0-9]+)*$", errorMessage =textMap?.get("only_number_error") ?: ""),
                    ValidationRule(regex = "^.{0,20}$", errorMessage =textMap?.get("max_length_error_20") ?: ""),
                    ValidationRule(regex = "^[0-9]+(?:\\s[0-9]+)*$", errorMessage =textMap?.get("only_number_error") ?: ""),
                    ValidationRule(
                        errorMessage = errorMessage,
                        customValidator = { PhoneNumberValidationRule.isValidPhoneNumber(it, userPhoneNumber) }
                    )
                )
            }
            // "Mary Ann" passes; "O'Neil" and "Ann-Marie" fail the letters rule because only A to
            // Z and single spaces are allowed.
            textMap?.get("first_name") ?: "" -> listOf(
                ValidationRule(regex = "^(?s).{2,}$", errorMessage = textMap?.get("min_length_error") ?: ""),
                ValidationRule(regex = "^[A-Za-z]+(?:\\s[A-Za-z]+)*$", errorMessage =textMap?.get("only_alphabetic_error") ?: ""),
                ValidationRule(regex = "^.{0,40}$", errorMessage =textMap?.get("max_length_error") ?: "")
            )
            textMap?.get("last_name") ?: ""-> listOf(
                ValidationRule(regex = "^(?s).{2,}$", errorMessage = textMap?.get("min_length_error") ?: ""),
                ValidationRule(regex = "^[A-Za-z]+(?:\\s[A-Za-z]+)*$", errorMessage =textMap?.get("only_alphabetic_error") ?: ""),
                ValidationRule(regex = "^.{0,40}$", errorMessage =textMap?.get("max_length_error") ?: "")
            )

            "emergencyPhoneNumber" -> {
                // This branch matches the literal key "emergencyPhoneNumber" rather than a label
                // from textMap. It pairs the same length and digit rules with a custom check that
                // captures tierProgressText's current value.
                val userPhoneNumber = profileViewModel.tierProgressText.value
                val errorMessage = textMap?.get("enter_valid_phone") ?: ""

                listOf(
                    ValidationRule(regex = "^(?s).{2,}$", errorMessage = textMap?.get("min_length_error") ?: ""),
                    ValidationRule(regex = "^.{0,20}$", errorMessage =textMap?.get("max_length_error_20") ?: ""),
                    ValidationRule(regex = "^[0-9]+(?:\\s[0-9]+)*$", errorMessage =textMap?.get("only_number_error") ?: ""),
                    ValidationRule(
                        errorMessage = errorMessage,
                        customValidator = { PhoneNumberValidationRule.isValidPhoneNumber(it, userPhoneNumber) }
                    )
                    )
            }
            else -> emptyList()
        }
    }
}
