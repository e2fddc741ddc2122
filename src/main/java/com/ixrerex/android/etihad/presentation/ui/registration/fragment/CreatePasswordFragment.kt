/*
 * Shows the onboarding step where the user creates a password, as a Compose screen hosted in a
 * view-binding layout. getResourceKit sets the host activity's toolbar title, and initializeViews
 * loads localized labels into Compose state and renders PasswordScreen. On submit, the fragment
 * records an analytics action on the shared RegistrationViewModel, then navigates to the
 * country-of-residence step. It passes the entered password along with the encryptedData argument
 * this fragment received.
 */
package com.ixrerex.android.etihad.presentation.ui.registration.fragment

import android.os.Bundle
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.ey.adobe.model.AdobeLinkName
import com.ey.base.EyBaseFragment
import com.ey.resources.ResourceKit
import com.ixrerex.android.etihad.R
import com.ixrerex.android.etihad.databinding.FragmentCommonComposeLayoutBinding
import com.ixrerex.android.etihad.presentation.ui.registration.activity.OnBoardingActivity
import com.ixrerex.android.etihad.presentation.ui.registration.components.PasswordScreen
import com.ixrerex.android.etihad.presentation.viewmodel.registration.RegistrationViewModel
import dagger.hilt.android.AndroidEntryPoint
import ey.material.components.presentation.molecule.ToolbarWithTitle
import ey.material.components.ui.theme.EtihadAirwaysTheme

@AndroidEntryPoint
class CreatePasswordFragment :
    Hilt_CreatePasswordFragment<FragmentCommonComposeLayoutBinding>(FragmentCommonComposeLayoutBinding::inflate) {

    /**
     * Scoped to the activity, so other fragments of the same host activity get this same ViewModel
     * instance.
     */
    private val registrationViewModel: RegistrationViewModel by activityViewModels()

    override suspend fun getResourceKit(resourceKit: ResourceKit) {
        // Safe cast: under any other activity this is null, and the null-safe call below leaves
        // the toolbar untouched.
        val onBoardingActivity = activity as? OnBoardingActivity
        // A missing label gives null here, which orEmpty turns into an empty title.
        val title = resourceKit.getLabel("create_password")
        onBoardingActivity?.configureComposeToolbar {
            ToolbarWithTitle(
                title = title.orEmpty(),
                // The password step cannot be left backwards (back presses are swallowed too).
                showBackArrow = false
            )
        }
    }

    override fun initializeViews() {
        binding.composeView.setContent {
            // Swallows back presses while this screen is shown
            BackHandler {}
            // Stays null until the effect below fills it, so PasswordScreen first composes with a
            // null map; remember keeps the map across recompositions.
            val resources = remember { mutableStateOf<Map<String, String>?>(null) }
            // The constant Unit key runs this block once when the content enters composition, not
            // on every recomposition.
            LaunchedEffect(Unit) {
                // Every missing label becomes an empty string, so once set the map always holds
                // all eight keys.
                resources.value = mapOf(
                    Pair("password", resourceKit.getLabel("password").orEmpty()),
                    Pair(
                        "confirm_password",
                        resourceKit.getLabel("confirm_password").orEmpty()
                    ),
                    Pair(
                        "at_least_one_uppercased_char",
                        resourceKit.getLabel("at_least_one_uppercased_char").orEmpty()
                    ),
                    Pair(
                        "at_least_one_lowercased_char",
                        resourceKit.getLabel("at_least_one_lowercased_char").orEmpty()
                    ),
                    Pair(
                        "at_least_one_num",
                        resourceKit.getLabel("at_least_one_num").orEmpty()
                    ),
                    Pair(
                        "minimum_characters",
                        resourceKit.getLabel("minimum_characters").orEmpty()
                    ),
                    Pair(
                        "continue",
                        resourceKit.getLabel("continue").orEmpty()
                    ),
                    Pair(
                        "password_instruction",
                        resourceKit.getLabel("password_instruction").orEmpty()
                    )
                )

            }
            EtihadAirwaysTheme {
                Box {
                    // The callback also receives confirmPassword, but only password is forwarded
                    // to the next step.
                    PasswordScreen(resources.value) { password, confirmPassword ->
                        registrationViewModel.trackAdobeAction(AdobeLinkName.CONTINUE.value)
                        // Null when the fragment has no arguments or lacks the key; the bundle
                        // then stores null under encryptedData.
                        val encryptedData = arguments?.getString("encryptedData")
                        val bundle = Bundle().apply {
                            putString("password", password)
                            putString("encryptedData", encryptedData)
                        }
                        // The action must be reachable from the current destination in the nav
                        // graph, or navigate throws IllegalArgumentException.
                        findNavController().navigate(R.id.action_nav_create_password_to_nav_country_residence, bundle)
                    }
                }
            }
        }
    }
    override fun getCommonAnalyticsData(): Map<String, String> {
        TODO("Not yet implemented")
    }
}
