/*
 * Shows the member's tier benefits in a Compose view and sends analytics for the user's choices.
 * getResourceKit reads the profile from the fragment arguments into the view model and builds the
 * toolbar title from the elite tier. initializeViews starts loading the core benefits and renders
 * BenefitsTabScreen from the view model's benefits and save states. The screen's callbacks pass
 * selections back to the view model for saving and send analytics actions through the injected
 * tracker.
 */
package com.ixrerex.android.etihad.presentation.ui.profile.benefits

import android.os.Build
import androidx.compose.runtime.collectAsState
import androidx.fragment.app.viewModels
import com.ey.adobe.model.AdobeEventName
import com.ey.model.feature.settings.profile.ProfileData
import com.ey.adobe.model.AdobeLinkName
import com.ey.adobe.model.AdobeTrackActionModel
import com.ey.common.extentions.StringExtensions
import com.ey.resources.ExtrasAccessor
import com.ey.resources.ResourceKit
import com.ixrerex.android.etihad.adobe.AdobeEventTracker
import com.ixrerex.android.etihad.databinding.FragmentBenefitsTabBinding
import com.ixrerex.android.etihad.presentation.ui.home.HomeActivity
import com.ixrerex.android.etihad.presentation.ui.profile.getTierNameFromCode
import com.ixrerex.android.etihad.presentation.ui.profile.benefits.ui.BenefitsTabScreen
import com.ixrerex.android.etihad.presentation.viewmodel.profile.BenefitsTabViewModel
import dagger.hilt.android.AndroidEntryPoint
import ey.material.components.presentation.molecule.ToolbarWithTitle
import javax.inject.Inject

@AndroidEntryPoint
class BenefitsTabFragment :
    Hilt_BenefitsTabFragment<FragmentBenefitsTabBinding>(FragmentBenefitsTabBinding::inflate) {

    /**
     * Filled by Hilt; the Compose callbacks in initializeViews use it to send analytics actions.
     */
    @Inject
    lateinit var adobeEventTracker: AdobeEventTracker

    private val viewModel: BenefitsTabViewModel by viewModels()

    override fun getCommonAnalyticsData(): Map<String, String> {
        TODO("Not yet implemented")
    }

    /**
     * With no arguments this returns early, so profileData stays unchanged and the toolbar is not
     * configured.
     */
    override suspend fun getResourceKit(resourceKit: ResourceKit) {
        // Extract profileData from arguments
        val bundle = arguments ?: return
        // API 33 and above read the profile through ExtrasAccessor, while older versions use the
        // deprecated getParcelable with the "profile_data" key.
        viewModel.profileData = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ExtrasAccessor.getProfileData(bundle) as ProfileData?
        } else {
            @Suppress("DEPRECATION")
            bundle.getParcelable("profile_data")
        }

        val eliteTierCode = viewModel.profileData?.profile?.eliteTierCode
        val tierName = getTierNameFromCode(eliteTierCode)
        // A missing title label falls back to an empty format string.
        val title = resourceKit.getLabel("tier_benefits_title") ?: ""
        // The key is built from the lowercased tier name, so a tier name of "Gold" looks up
        // "profile_tier_gold".
        val tierLabelKey = "profile_tier_${tierName.lowercase()}"
        val finalTier = resourceKit.getLabel(tierLabelKey)

        // Configure toolbar with tier benefits title
        (activity as? HomeActivity)?.configureComposeToolbar {
            // The tier label fills the title's first argument, and a missing tier label is passed
            // as an empty string.
            ToolbarWithTitle(
                title = StringExtensions.formatWithArguments(title, listOf(finalTier ?: "")),
                showBackArrow = true,
                onBackClick = { navController.popBackStack() }
            )
        }
    }

    override fun initializeViews() {
        // Each call to initializeViews starts a fresh load, and onRetry below repeats the same
        // request.
        viewModel.getAllCoreBenefits()
        binding.composeView.setContent {
                // collectAsState recomposes the screen on each new emission from either state
                // flow.
                val benefitsState = viewModel.benefitsState.collectAsState()
                val saveState = viewModel.saveState.collectAsState()
            // Null entries are dropped from the selection before it is saved.
            BenefitsTabScreen(
                resourceKit = resourceKit,
                getBenefitsState = benefitsState.value,
                saveBenefitsState = saveState.value,
                selectionCallback = { benefitTypes, selected ->
                    adobeEventTracker.trackAction(
                        AdobeTrackActionModel(
                            linkName = AdobeLinkName.CONFIRM_BENEFITS.value,
                        ),
                        emptyMap()
                    )
                    viewModel.saveUserBenefits(benefitTypes, selected.filterNotNull())
                },
                onRetry = { viewModel.getAllCoreBenefits() },
                onTabCallback = { tileName, isChecked ->
                    if (isChecked == true) {
                        // Selecting a chip is tracked as an event of the tile.
                        viewModel.trackEvent(tileName ?: "", AdobeEventName.LINK_CLICK.eventName)
                    }
                    else {
                        // Unchecking a tile sends a tracker action named after the tile instead of
                        // a view-model event, and a null tile name becomes an empty link name.
                        adobeEventTracker.trackAction(
                            AdobeTrackActionModel(
                                linkName = tileName ?: "",
                            ),
                            emptyMap()
                        )
                    }
                },
                onDismiss = {
                    adobeEventTracker.trackAction(
                        AdobeTrackActionModel(
                            linkName = AdobeLinkName.LIST_BENEFITS.value,
                        ),
                        emptyMap()
                    )
                }
            )
        }
    }

}
