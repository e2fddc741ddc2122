/*
 * Shows the profile details screen as Compose content inside a view-binding fragment, fed by two
 * fragment-scoped view models, and sends taps on detail rows to native screens or a web view.
 * Profile data arrives through ProfileViewModel.profileResource, is copied into
 * ProfileDetailsViewModel.profileData, and from there builds the detailsFlow and profileLabelFlow
 * that the list and progress card collect. The composable keeps local state for labels, loading
 * and profile status, and renders nothing until a Success result clears the loading flag. onResume
 * can request a refresh, whose result comes back through the same resource flow and rebuilds the
 * screen.
 */
package com.ixrerex.android.etihad.presentation.ui.profile.details

import android.content.Intent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import com.ey.adobe.model.AdobeLinkName
import com.ey.adobe.model.AdobeTrackActionModel
import com.ey.common.extentions.StringExtensions
import com.ey.model.api.Resource
import com.ey.model.profile.ProfileDestination
import com.ey.model.profile.ProfileDetails
import com.ey.model.profile.enums.ProfileStatus
import com.ey.resources.ProgressDialogUtil
import com.ey.resources.ResourceKit
import com.ixrerex.android.etihad.R
import com.ixrerex.android.etihad.adobe.AdobeEventTracker
import com.ixrerex.android.etihad.databinding.FragmentCommonComposeLayoutBinding
import com.ixrerex.android.etihad.presentation.ui.common.EyWebViewActivity
import com.ixrerex.android.etihad.presentation.ui.home.HomeActivity
import com.ixrerex.android.etihad.presentation.ui.profile.details.components.ProfileDetailsItem
import com.ixrerex.android.etihad.presentation.ui.profile.details.components.ProfileProgressInfoRow
import com.ixrerex.android.etihad.presentation.viewmodel.profile.ProfileViewModel
import com.ixrerex.android.etihad.presentation.viewmodel.profile.details.ProfileDetailsViewModel
import dagger.hilt.android.AndroidEntryPoint
import ey.material.components.presentation.atom.EyCard
import ey.material.components.presentation.molecule.ToolbarWithTitle
import ey.material.components.ui.theme.AppTheme
import ey.material.components.ui.theme.Dimens
import javax.inject.Inject

/**
 * Hosts the screen; the layout binding only supplies the composeView that initializeViews fills.
 */
@AndroidEntryPoint
class ProfileMyDetailsFragment :
    Hilt_ProfileMyDetailsFragment<FragmentCommonComposeLayoutBinding>(
        FragmentCommonComposeLayoutBinding::inflate
    ) {

    /**
     * Injected tracker; handleDetailsClick reports each of the four handled row taps through it
     * before navigating.
     */
    @Inject
    lateinit var adobeEventTracker: AdobeEventTracker
    /**
     * Scoped to this fragment by viewModels(), so it lives as long as the fragment and holds the
     * data derived from each Success result.
     */
    private val profileDetailsViewModel: ProfileDetailsViewModel by viewModels()
    /**
     * Also fragment-scoped; its profileResource drives the loading, success and error handling in
     * the composable.
     */
    private val profileViewModel: ProfileViewModel by viewModels()

    /**
     * Reads the title label and installs the toolbar only when the host is a HomeActivity;
     * otherwise no toolbar is set. A missing label yields an empty title, and back pops the
     * navigation stack.
     */
    override suspend fun getResourceKit(resourceKit: ResourceKit) {
        val homeActivity = activity as? HomeActivity
        val title = resourceKit.getLabel("profile_my_details_title")
        homeActivity?.configureComposeToolbar {
            ToolbarWithTitle(
                title = title ?: "",
                onBackClick = { navController.popBackStack() }
            )
        }
    }

    override fun initializeViews() {
        binding.composeView.setContent {
            AppTheme(false, false) {
                ProfileMyDetailsContent()
            }
        }
    }

    override fun getCommonAnalyticsData(): Map<String, String> {
        TODO("Not yet implemented")
    }

    /**
     * Refreshes only when the stored flag is exactly true; a false or missing value leaves the
     * shown data as it is.
     */
    override fun onResume() {
        super.onResume()
        if (sharedPreferencesUtils.getBooleanOrNull("is_profile_refresh_needed", false) == true) {
            profileViewModel.refreshProfile(false)
        }
    }

    /**
     * Collects both view model flows and the profile resource, then draws an optional progress
     * card above a card listing the detail rows.
     */
    @Composable
    private fun ProfileMyDetailsContent() {
        val detailsList by profileDetailsViewModel.detailsFlow.collectAsState()
        val allLabels by profileDetailsViewModel.profileLabelFlow.collectAsState()
        // Takes the first value of the label map whatever its key; an empty map gives an empty
        // title.
        val profileTitle = allLabels.values.firstOrNull() ?: ""

        // These remembered states survive recomposition but start again if the composable leaves
        // and re-enters composition.
        val labels = remember { mutableStateOf<Map<String, String>?>(null) }
        // Starts true so the screen stays blank until the first Success result arrives.
        val isLoading = remember { mutableStateOf(true) }
        // Defaults to INCOMPLETE, so the progress card shows unless a stored status says
        // otherwise.
        val profileStatus = remember { mutableStateOf(ProfileStatus.INCOMPLETE) }

        // Keyed on Unit, so the labels load once per composition; until then every label lookup
        // falls back to an empty string.
        LaunchedEffect(Unit) {
            labels.value = fetchLabels(resourceKit).toMap()
        }

        val profileData by profileViewModel.profileResource.collectAsState()
        // Restarts whenever the collected resource changes, handling each new state once.
        LaunchedEffect(profileData) {
            when (profileData) {
                is Resource.Loading -> {
                    isLoading.value = true
                    ProgressDialogUtil.showProgressWithMessage(
                        requireActivity(),
                        "Loading..."
                    )
                }

                is Resource.Success -> {
                    isLoading.value = false
                    ProgressDialogUtil.dismissProgress()
                    // Stores the inner payload so later clicks and the progress card can read it;
                    // building the list and label updates the flows collected above and triggers
                    // recomposition.
                    profileDetailsViewModel.profileData = profileData?.data?.data
                    profileDetailsViewModel.profileData?.let {
                        profileDetailsViewModel.getProfileDetailsList(it)
                        profileDetailsViewModel.getProfileLabel(it)
                    }
                    // The status is only updated when a completion value exists, and is resolved
                    // with the "my_details" key.
                    profileDetailsViewModel.profileData?.profile?.profileCompletion?.let {
                        profileStatus.value = sharedPreferencesUtils.updateProfileStatus(
                            it,
                            "my_details"
                        )
                    }
                }

                is Resource.Error -> {
                    // Leaving isLoading true keeps the content hidden after an error, while the
                    // progress dialog is still dismissed.
                    isLoading.value = true
                    ProgressDialogUtil.dismissProgress()
                }

                is Resource.Reset, is Resource.Complete -> {}

                null -> throw NotImplementedError()
            }
        }

        // A plain view model property, not observed state, so its value is read again only when
        // observed state recomposes this function, such as isLoading turning false in the same
        // Success branch.
        val profileCompletion = profileDetailsViewModel.profileData?.profile?.profileCompletion
        // Only exactly 100 counts as complete; 99 or null selects the compact vertical padding
        // below.
        val isProfileComplete = profileCompletion == 100
        // Used for both gradient stops, so the progress bar is a single colour.
        val gradientEnd = colorResource(R.color.greenBar)

        if (!isLoading.value) {
            Box(modifier = Modifier.background(colorResource(R.color.whiteColor), shape = RectangleShape)) {
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(colorResource(R.color.whiteColor), shape = RectangleShape),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    val status = profileStatus.value
                    // The progress card appears only for these two statuses; any other status
                    // shows just the details list.
                    if (status == ProfileStatus.SHOW_DETAILS || status == ProfileStatus.INCOMPLETE) {
                        EyCard(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(Dimens.defaultPadding)
                                .wrapContentHeight(),
                            shape = RoundedCornerShape(Dimens.cardCornerRadius),
                            backgroundColor = colorResource(R.color.cardBackground)
                        ) {
                            Column(
                                modifier = Modifier.wrapContentHeight(),
                                verticalArrangement = Arrangement.Top,
                                horizontalAlignment = Alignment.Start
                            ) {
                                Box(
                                    modifier = Modifier
                                        .padding(Dimens.defaultPadding)
                                        .fillMaxWidth()
                                        .background(
                                            colorResource(R.color.cardBackground),
                                            shape = RectangleShape
                                        )
                                ) {
                                    val completion =
                                        profileDetailsViewModel.profileData?.profile?.profileCompletion
                                    // The fraction divides the percentage by 100, so 75 becomes
                                    // 0.75f; a null completion shows 0 and an empty bar.
                                    ProfileProgressInfoRow(
                                        labels.value?.get("profile_completion") ?: "",
                                        (completion?.toFloat() ?: 0f) / 100f,
                                        listOf(gradientEnd, gradientEnd),
                                        profileTitle,
                                        completion ?: 0
                                    )
                                }
                            }
                        }
                    }

                    // Holds every detail row; its vertical padding grows when the profile is fully
                    // complete.
                    EyCard(
                        modifier = Modifier
                            .fillMaxWidth()
                            .wrapContentHeight()
                            .padding(
                                horizontal = Dimens.defaultPadding,
                                vertical = if (isProfileComplete) Dimens.defaultPadding else Dimens.compactPadding
                            ),
                        shape = RoundedCornerShape(Dimens.cardCornerRadius),
                        backgroundColor = colorResource(R.color.cardBackground)
                    ) {
                        LazyColumn(modifier = Modifier.fillMaxWidth().wrapContentHeight()) {
                            // A single-item list marks that item as both first and last; an empty
                            // list renders no rows.
                            itemsIndexed(detailsList) { index, item ->
                                ProfileDetailsItem(
                                    profileDetails = item,
                                    isLast = index == detailsList.size - 1,
                                    isFirst = index == 0,
                                    profileStatus = profileStatus.value,
                                    onItemClick = ::handleDetailsClick
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Reports the tap to analytics, then opens the matching screen; destinations other than these
     * four do nothing.
     */
    private fun handleDetailsClick(item: ProfileDetails) {
        when (item.destination) {
            ProfileDestination.SCREEN_TRAVEL_DOCUMENT -> {
                adobeEventTracker.trackAction(
                    AdobeTrackActionModel(linkName = AdobeLinkName.TRAVEL_DOCUMENTS.value),
                    emptyMap()
                )
                openProfileWebView("TRAVEL_DOCUMENT_URL")
            }

            ProfileDestination.SCREEN_PERSONAL_DETAILS -> {
                adobeEventTracker.trackAction(
                    AdobeTrackActionModel(linkName = AdobeLinkName.PERSONAL_INFORMATION.value),
                    emptyMap()
                )
                // Navigation happens only once a Success result has stored profile data; before
                // that the tap is tracked but goes nowhere.
                profileDetailsViewModel.profileData?.let { detail ->
                    val action =
                        ProfileMyDetailsFragmentDirections.ActionPersonalInfo(detail)
                    // Uses the generated action only for its argument bundle and navigates
                    // straight to the destination id without navigation options.
                    findNavController().navigate(
                        R.id.personalInfoFragment,
                        action.arguments,
                        null,
                        null
                    )
                }
            }

            ProfileDestination.SCREEN_CONTACT_INFO -> {
                adobeEventTracker.trackAction(
                    AdobeTrackActionModel(linkName = AdobeLinkName.CONTACT_INFORMATION.value),
                    emptyMap()
                )
                // Contact info takes no arguments, so a plain action with just the destination id
                // is enough.
                val action = ActionOnlyNavDirections(R.id.contactInfoFragment)
                findNavController().navigate(
                    action.actionId,
                    action.arguments,
                    null,
                    null
                )
            }

            ProfileDestination.SCREEN_COMMUNICATION_PREF -> {
                adobeEventTracker.trackAction(
                    AdobeTrackActionModel(linkName = AdobeLinkName.COMMUNICATION_PREFERENCES.value),
                    emptyMap()
                )
                openProfileWebView("COMMUNICATION_PREF_URL")
            }

            else -> {
                // No action needed
            }
        }
    }

    /**
     * Looks up six labels one after another; a missing label becomes an empty string, and the
     * composable turns the pairs into a map keyed by these names.
     */
    private suspend fun fetchLabels(resourceKit: ResourceKit): List<Pair<String, String>> = listOf(
        "profile_add_travel_document" to (
            resourceKit.getLabel("profile_add_travel_document").orEmpty()
            ),
        "profile_add_contact_details" to (
            resourceKit
                .getLabel("profile_add_contact_details").orEmpty()
            ),
        "profile_add_personal_details" to (
            resourceKit
                .getLabel("profile_add_personal_details").orEmpty()
            ),
        "profile_add_communication_details" to (
            resourceKit
                .getLabel("profile_add_communication_details")
                .orEmpty()
            ),
        "profile_add_multiple_details" to (
            resourceKit
                .getLabel("profile_add_multiple_details")
                .orEmpty()
            ),
        "profile_completion" to (
            resourceKit.getLabel("profile_completion")
                .orEmpty()
            )
    )

    /**
     * Builds a localized URL from a configured template and opens it in EyWebViewActivity.
     */
    private fun openProfileWebView(urlKey: String) {
        // Falls back to "GB" when no language is stored before formatting it.
        val language = StringExtensions.formatLanguageCode(
            sharedPreferencesUtils.getString("language", null) ?: "GB",
            true
        )
        val countryCode = sharedPreferencesUtils.getCountry()
        // The formatted language L and country C are joined as the single string "L-C" and
        // substituted into the template named by urlKey.
        val endpoint =
            StringExtensions.replacePlaceholders(
                resourceKit.getBuildConfigValue(urlKey).toString(),
                listOf("$language-$countryCode")
            )
        // The web view activity reads the final URL from this extra.
        val bundle =
            bundleOf("WV_REQ_URL" to endpoint)
        startActivity(
            Intent(this.activity, EyWebViewActivity::class.java).putExtras(
                bundle
            )
        )
    }
}
