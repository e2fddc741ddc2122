package com.ixrerex.android.etihad.presentation.viewmodel.profile.details

import androidx.lifecycle.viewModelScope
import com.ey.base.EyBaseViewModel
import com.ey.model.feature.settings.profile.ProfileData
import com.ey.model.profile.ProfileDestination
import com.ey.model.profile.ProfileDetails
import com.ey.resources.ResourceKit
import com.ixrerex.android.etihad.R
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Turns a profile's four completion flags into the data for a profile details screen and publishes
 * it through state flows that replace their whole value on each call.
 */
@HiltViewModel
class ProfileDetailsViewModel @Inject constructor(
    resourceKit: ResourceKit,
) : EyBaseViewModel() {
    /**
     * Starts empty until getProfileDetailsList runs, so collectors first receive an empty list.
     */
    private val _profileDetailsList = MutableStateFlow<List<ProfileDetails>>(emptyList())
    val detailsFlow: StateFlow<List<ProfileDetails>> = _profileDetailsList

    var profileData: ProfileData? = null
    private val _profileLabel: MutableStateFlow<Map<String, String>> = MutableStateFlow(emptyMap())

    /**
     * Every title, subheader and status text in this class is looked up here by key.
     */
    internal val resourceKit = resourceKit

    /**
     * Builds four rows in a fixed order: personal details, contact information, travel document,
     * communication preferences. Each row's status text and isButtonStatus come from the same
     * completion flag, and a missing label becomes an empty string. Each call replaces the whole
     * list rather than merging with it.
     */
    fun getProfileDetailsList(profileData: ProfileData) {
        // The build runs in a coroutine because getStatusLabel suspends, so the flow updates after
        // this method returns.
        viewModelScope.launch {
            _profileDetailsList.value = listOf(
                ProfileDetails(
                    title = resourceKit.getLabel("personal_details") ?: "",
                    btnStatus = getStatusLabel(profileData.profile.completionMetrics.personalInfo),
                    detailsText = resourceKit.getLabel("Profile_personal_details_subHeader")
                        ?: "",
                    imgResId = R.drawable.ic_chevron_right,
                    isButtonStatus = profileData.profile.completionMetrics.personalInfo,
                    destination = ProfileDestination.SCREEN_PERSONAL_DETAILS
                ), ProfileDetails(
                    title = resourceKit.getLabel("contact_information") ?: "",
                    btnStatus = getStatusLabel(profileData.profile.completionMetrics.contactInfo),
                    detailsText = resourceKit.getLabel("profile_contact_details_subHeader")
                        ?: "",
                    imgResId = R.drawable.ic_chevron_right,
                    isButtonStatus = profileData.profile.completionMetrics.contactInfo,
                    destination = ProfileDestination.SCREEN_CONTACT_INFO
                ), ProfileDetails(
                    title = resourceKit.getLabel("profile_travel") ?: "",
                    btnStatus = getStatusLabel(profileData.profile.completionMetrics.travelDocumentsPassportInfo),
                    detailsText = resourceKit.getLabel("profile_travel_subHeader")
                        ?: "",
                    imgResId = R.drawable.ic_chevron_right,
                    isButtonStatus = profileData.profile.completionMetrics.travelDocumentsPassportInfo,
                    destination = ProfileDestination.SCREEN_TRAVEL_DOCUMENT
                ), ProfileDetails(
                    title = resourceKit.getLabel("profile_communication") ?: "",
                    btnStatus = getStatusLabel(profileData.profile.completionMetrics.communicationPreferences),
                    detailsText = resourceKit.getLabel("profile_communication_subHeader")
                        ?: "",
                    imgResId = R.drawable.ic_chevron_right,
                    isButtonStatus = profileData.profile.completionMetrics.communicationPreferences,
                    destination = ProfileDestination.SCREEN_COMMUNICATION_PREF
                )
            )
        }
    }

    /**
     * The lookup runs on the Default dispatcher, and the result resumes in the caller's coroutine.
     * A null label gives an empty string.
     */
    private suspend fun getStatusLabel(isComplete: Boolean): String = withContext(Dispatchers.Default) {
        if (isComplete)
            resourceKit.getLabel("complete") ?: ""
        else
            resourceKit.getLabel("incomplete") ?: ""
    }

    /**
     * Publishes a one-entry map whose key tells the screen whether the multiple-sections prompt or
     * a single-section prompt applies.
     */
    fun getProfileLabel(profileData: ProfileData) {
        val isPersonalInfoComplete =
            profileData.profile.completionMetrics.personalInfo
        val isContactInfoComplete =
            profileData.profile.completionMetrics.contactInfo
        val isTravelDocComplete =
            profileData.profile.completionMetrics.travelDocumentsPassportInfo
        val isCommunicationPrefComplete =
            profileData.profile.completionMetrics.communicationPreferences

        // Despite its name, this list holds the completion flags, so the false values are the
        // incomplete sections.
        val incompleteSections = listOf(
            isPersonalInfoComplete,
            isContactInfoComplete,
            isTravelDocComplete,
            isCommunicationPrefComplete
        )

        viewModelScope.launch {
            // For example, if contact and travel are both false, the count is 2 and the
            // multiple-details key is chosen.
            val hasMultipleIncomplete = incompleteSections.count { !it } > 1
            // If exactly one section is incomplete, the first false flag in the order personal,
            // contact, travel, communication picks the key. With only contact false, the key is
            // profile_add_contact_details, stored under profile_completion_label.
            val labelKey = when {
                hasMultipleIncomplete -> "profile_add_multiple_details"
                !isPersonalInfoComplete -> "profile_add_personal_details"
                !isContactInfoComplete -> "profile_add_contact_details"
                !isTravelDocComplete -> "profile_add_travel_document"
                !isCommunicationPrefComplete -> "profile_add_communication_details"
                else -> "profile_add_multiple_details"
            }

            // With more than one incomplete section the label is stored under its own key
            val labelMapKey =
                if (hasMultipleIncomplete) "profile_add_multiple_details" else "profile_completion_label"

            // Assigning a new map drops the entry from any earlier call, so collectors see only
            // the latest key.
            _profileLabel.value = mapOf(
                labelMapKey to (resourceKit.getLabel(labelKey) ?: "")
            )
        }
    }

    /**
     * Declared after _profileLabel so that it reads the already-initialised flow; property
     * initialisers run in declaration order.
     */
    val profileLabelFlow: StateFlow<Map<String, String>> = _profileLabel
}
