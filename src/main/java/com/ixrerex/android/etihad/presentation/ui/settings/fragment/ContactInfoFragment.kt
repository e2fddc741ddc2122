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
    BaseFragment<FragmentCommonComposeLayoutBinding>(
        inflatingFun = FragmentCommonComposeLayoutBinding::inflate,) {

    private val contactInfoViewModel: ContactInfoViewModel by viewModels()
    private val profileViewModel: ProfileViewModel by viewModels()
    override fun getCommonAnalyticsData(): Map<String, String> {
        TODO("Not yet implemented")
    }
    override suspend fun getResourceKit(resourceKit: ResourceKit) {
        // The safe cast means the toolbar is set up only when hosted in HomeActivity, with no
        // crash otherwise.
        val homeActivity = activity as? HomeActivity
        val title = resourceKit.getLabel("contact_information")
        homeActivity?.configureComposeToolbar {
            ToolbarWithTitle(
                titleText = title ?: "",
                onBackClick = {
                    navController.popBackStack()
                }
            )
        }
    }

    override fun initializeViews() {
        binding.composeView.setContent {
            AppTheme(false, false) {
                val contactState = contactInfoViewModel.contactInfoState
                // Copying into an ArrayList gives the effect keys content-based equality, so the
                // effect restarts only when the items change.
                val fields = ArrayList(contactInfoViewModel.fields)
                val labels = ArrayList(contactInfoViewModel.labels)
                // Load the profile once fields, labels and contact data are all available
                LaunchedEffect(fields, labels, contactState.value) {
                    if (fields.isNotEmpty() && labels.isNotEmpty()) {
                        val data = contactState.value.data
                        if (data != null && data.isNotEmpty()) {
                            contactInfoViewModel.loadProfile()
                        }
                    }
                }
                ContactInfoScreen(
                    fields = fields,
                    labels = labels,
                    onSubmit = { encryptedData: String ->
                        val bundle = Bundle().apply {
                            // Sent as a navigation argument under this key, so the receiving side
                            // must read the same key.
                            putString("encryptedData", encryptedData)
                        }
                        findNavController().navigate(R.id.action_contact_info_to_contact_details, bundle, null, null)
                    },
                    getValidationRules = { field: String, textMap: Map<String, String>? ->
                        getFieldValidationRulesForContact(field, textMap)
                    }
                )
            }
        }
    }

    /**
     * Returns the validation rules for one form field; any field that matches no branch gets an
     * empty list, so it is not validated.
     */
    private fun getFieldValidationRulesForContact(field: String, textMap: Map<String, String>?): List<ValidationRule> {
        // Fields are matched by their localized label from textMap, so changing a label string
        // changes which rules apply; branches are checked top to bottom and the first equal label
        // wins.
        return when (field) {
            textMap?.get("emailAddress") ?: ""-> listOf(
                ValidationRule(pattern = "^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$", errorMessage = textMap?.get("invalid_email") ?: "")
            )
            textMap?.get("country_name") ?: "" -> listOf(
                ValidationRule(pattern = "^(?s).{2,}$", errorMessage = textMap?.get("min_length_error") ?: ""),
                ValidationRule(pattern= "^.{0,40}$", errorMessage =textMap?.get("max_length_error") ?: "")
            )
            textMap?.get("addressLine1") ?: ""-> listOf(
                ValidationRule(pattern = "^(?s).{2,}$", errorMessage = textMap?.get("min_length_error") ?: ""),
                ValidationRule(pattern= "(?s)^.{0,100}$", errorMessage =textMap?.get("max_100_Char_length_error") ?: "")
            )
            textMap?.get("city") ?: ""-> listOf(
                ValidationRule(pattern = "^(?s).{2,}$", errorMessage = textMap?.get("min_length_error") ?: ""),
                ValidationRule(pattern= "^.{0,40}$", errorMessage = textMap?.get("max_length_error") ?: ""),
                ValidationRule(pattern= "^[A-Za-z]+(?:\\s[A-Za-z]+)*$", errorMessage =textMap?.get("only_alphabetic_error") ?: ""),
            )
            textMap?.get("phoneNumber") ?: "" -> {
                val userPhoneNumber = profileViewModel.flyingTierText.value
                val errorMessage = textMap?.get("enter_valid_phone") ?: ""
                listOf(
                    ValidationRule(pattern = "^(?s).{2,}$", errorMessage = textMap?.get("min_length_error") ?: ""),
                    ValidationRule(pattern= "^.{0,20}$", errorMessage =textMap?.get("max_length_error_20") ?: ""),
                    ValidationRule(pattern= "^[0-9]+(?:\\s[0-9]+)*$", errorMessage =textMap?.get("only_number_error") ?: ""),
                    ValidationRule(pattern="^.{0,20}$", errorMessage =textMap?.get("max_length_error_20") ?: ""),
                    ValidationRule(pattern= "^[0-9]+(?:\\s[0-9]+)*$", errorMessage =textMap?.get("only_number_error") ?: ""),
                    PhoneNumberValidationRule.phoneNumberRule(userPhoneNumber, errorMessage)
                )
            }
            textMap?.get("first_name") ?: "" -> listOf(
                ValidationRule(pattern = "^(?s).{2,}$", errorMessage = textMap?.get("min_length_error") ?: ""),
                ValidationRule(pattern= "^[A-Za-z]+(?:\\s[A-Za-z]+)*$", errorMessage =textMap?.get("only_alphabetic_error") ?: ""),
                ValidationRule(pattern= "^.{0,40}$", errorMessage =textMap?.get("max_length_error") ?: "")
            )
            textMap?.get("last_name") ?: ""-> listOf(
                ValidationRule(pattern = "^(?s).{2,}$", errorMessage = textMap?.get("min_length_error") ?: ""),
                ValidationRule(pattern= "^[A-Za-z]+(?:\\s[A-Za-z]+)*$", errorMessage =textMap?.get("only_alphabetic_error") ?: ""),
                ValidationRule(pattern= "^.{0,40}$", errorMessage =textMap?.get("max_length_error") ?: "")
            )

            "emergencyPhoneNumber" -> {
                val userPhoneNumber = profileViewModel.tierProgressText.value
                val errorMessage = textMap?.get("enter_valid_phone") ?: ""

                listOf(
                    ValidationRule(pattern = "^(?s).{2,}$", errorMessage = textMap?.get("min_length_error") ?: ""),
                    ValidationRule(pattern= "^.{0,20}$", errorMessage =textMap?.get("max_length_error_20") ?: ""),
                    ValidationRule(pattern= "^[0-9]+(?:\\s[0-9]+)*$", errorMessage =textMap?.get("only_number_error") ?: ""),
                    PhoneNumberValidationRule.phoneNumberRule(userPhoneNumber, errorMessage)
                    )
            }
            else -> emptyList()
        }
    }
}
