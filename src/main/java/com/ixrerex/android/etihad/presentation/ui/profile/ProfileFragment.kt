/*
 * Hosts the profile screen in a ComposeView and wires it to ProfileViewModel, session state,
 * analytics and the host toolbar. initializeViews sets the analytics flow, handles back presses,
 * renders ProfileScreenLambda from the view model's state, and watches AppStateManager.active.
 * onResume loads the profile again, but only for a logged-in user. Logging out takes two steps:
 * LogoutButton closes its caller and raises a flag, then ShowLogoutDialog's confirm calls
 * logoutUtil.logout and clears firstLoadLiveData. getResourceKit installs a toolbar whose loading
 * indicator follows the view model's firstLoad.
 */
package com.ixrerex.android.etihad.presentation.ui.profile

import android.content.Intent
import androidx.activity.OnBackPressedCallback
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.ey.adobe.model.AdobeEventName
import com.ey.adobe.model.AdobeFlowType
import com.ey.adobe.model.AdobeLinkName
import com.ey.adobe.model.AdobeTrackActionModel
import com.ey.common.LogoutUtil
import com.ey.common.extentions.StringExtensions.getLanguageCode4Letters
import com.ey.common.extentions.StringExtensions.replacePlaceholders
import com.ey.network.AppStateManager
import com.ey.network.session.SessionManager
import com.ey.resources.ResourceKit
import com.ixrerex.android.etihad.R
import com.ixrerex.android.etihad.adobe.AdobeEventTracker
import com.ixrerex.android.etihad.databinding.FragmentCommonComposeLayoutBinding
import com.ixrerex.android.etihad.presentation.ui.UIUtils.showSnackBar
import com.ixrerex.android.etihad.presentation.ui.common.EyWebViewActivity
import com.ixrerex.android.etihad.presentation.ui.home.HomeActivity
import com.ixrerex.android.etihad.presentation.ui.registration.activity.OnBoardingActivity
import com.ixrerex.android.etihad.presentation.viewmodel.profile.ProfileViewModel
import dagger.hilt.android.AndroidEntryPoint
import ey.material.components.presentation.EyFilledButton
import ey.material.components.presentation.atom.EyAlertDialog
import ey.material.components.presentation.molecule.EyBackgroundColor
import ey.material.components.presentation.molecule.EySnackbarType
import ey.material.components.ui.theme.AppTheme
import ey.material.components.ui.theme.Dimens
import ey.material.components.ui.theme.typography
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient

@AndroidEntryPoint
class ProfileFragment :
    Hilt_ProfileFragment<FragmentCommonComposeLayoutBinding>(
        FragmentCommonComposeLayoutBinding::inflate,
    ) {
    @Inject
    lateinit var logoutUtil: LogoutUtil

    @Inject
    lateinit var adobeEventTracker: AdobeEventTracker

    @Inject
    lateinit var sessionManager: SessionManager

    @Inject
    @Named
    lateinit var okHttpClient: OkHttpClient

    internal val profileViewModel: ProfileViewModel by viewModels()
    var isShimmerRequired = false

    /** Whether the member's loyalty (guest) card sheet is open; the toolbar's card icon opens it. */
    val loyaltyCardVisible = mutableStateOf(false)

    override fun initializeViews() {
        // These run on every view creation, so analytics events sent from this screen carry the
        // profile flow type and site section.
        sharedPreferencesUtils.setAnalyticsFlowType(AdobeFlowType.PROFILE.value)
        sharedPreferencesUtils.putString("ADOBE_SITE_SECTION", "profile")
        // The callback is tied to viewLifecycleOwner, so it is removed with the view, and a back
        // press pops this destination instead of reaching the activity.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    findNavController().navigateUp()
                }
            },
        )

        // collectAsState turns viewState into Compose State, so the screen recomposes on each
        // emission. ProfileScreenLambda returns a composable that is invoked at once.
        binding.composeView.setContent {
            val uiState = profileViewModel.viewState.collectAsState()
            val context = LocalContext.current
            AppTheme(
                darkTheme = false,
                dynamicColor = false,
            ) {
                ProfileScreenLambda(this@ProfileFragment, uiState, context)()
            }
        }

        // This observer uses the view lifecycle, so it is removed when the view is destroyed
        // and each new view registers only one.
        AppStateManager.active.observe(viewLifecycleOwner) { isActive ->
            if (isActive) {
                // Only a true value reacts; false emissions are ignored.
                clearSession()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Guests skip both calls. For members the local load is always issued before the refresh.
        if (sharedPreferencesUtils.isLoggedIn()) {
            profileViewModel.loadLocalProfile()
            profileViewModel.refreshProfile()
        }
    }

    @Composable
    fun LogoutButton(
        onDismiss: () -> Unit,
        showLogoutDialog: MutableState<Boolean>,
    ) {
        // The label starts empty, so the button shows blank text until the effect runs.
        // LaunchedEffect(Unit) fetches the label once each time the button enters composition, and
        // a missing label stays empty.
        val uiState = remember { mutableStateOf("") }
        LaunchedEffect(Unit) {
            uiState.value = resourceKit.getLabel("logout") ?: ""
        }
        EyFilledButton(
            modifier =
                Modifier
                    .padding(vertical = Dimens.dp16)
                    .height(Dimens.dp50)
                    .fillMaxWidth(),
            text = uiState.value,
            onClick = {
                onDismiss()
                showLogoutDialog.value = true
            },
            // The kit's button draws disabledContainerColor while enabled is false (clickable).
            containerColor = colorResource(id = R.color.tap_rewards_blue),
            disabledContainerColor = colorResource(id = R.color.tap_rewards_blue),
            iconTint = Color.White,
            textStyle = typography.titleMedium,
            shape = RoundedCornerShape(100),
        )
    }

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun ShowLogoutDialog(
        data: Map<String, String>?,
        onDismiss: () -> Unit,
        showDialog: Boolean,
    ) {
        // When the flag is false nothing is emitted. A null data map gives empty title, message
        // and button texts.
        if (showDialog) {
            EyAlertDialog(
                resourceKit = resourceKit,
                title = data?.get("logout") ?: "",
                message = data?.get("do_you_want_to_logout") ?: "",
                onConfirm = {
                    logoutUtil.logout(
                        requireContext(),
                        ProfileFragmentLogoutAction(onDismiss, this@ProfileFragment),
                    )
                    profileViewModel.firstLoadLiveData.value = false
                },
                onCancel = {
                    sendAdobeEvent(AdobeLinkName.CANCEL)
                    onDismiss()
                },
                confirmText = data?.get("logout") ?: "",
                cancelText = data?.get("cancel") ?: "",
                onDismissRequest = onDismiss,
            )
        }
    }

    /**
     * cancelAll cancels every queued and running call of the injected client, not only calls made
     * from this screen.
     */
    private fun clearSession() {
        profileViewModel.refreshProfile()
        okHttpClient.dispatcher.cancelAll()
    }

    fun navigateToWebView(key: String) {
        // A missing stored language falls back to "GB" before it is formatted.
        val language =
            sharedPreferencesUtils.getString("language", null) ?: "GB"
        val formattedLanguage = language.getLanguageCode4Letters(false)
        val country =
            sharedPreferencesUtils.getCountry()
                ?.lowercase()
        // The build config URL for the key gets one placeholder replaced with "language-country".
        // With a stored country of "AE", for example, the part after the dash becomes "ae".
        val url =
            resourceKit.getBuildConfigValue(key)
                .toString()
                .replacePlaceholders(
                    listOf("$formattedLanguage-$country"),
                )
        val bundle =
            bundleOf(
                "WV_REQ_URL" to url,
            )
        val intent = Intent(activity, EyWebViewActivity::class.java).putExtras(bundle)
        startActivity(intent)
    }

    fun callRegistrationFlow() {
        // The boolean extra asks OnBoardingActivity to open its create-account step. The activity
        // is started on top of the current one.
        val intent = Intent(context, OnBoardingActivity::class.java)
        intent.putExtra("navigate_to_create_account", true)
        startActivity(intent)
    }

    /**
     * Returning an empty map means trackAction gets no extra common data from this screen.
     */
    override fun getCommonAnalyticsData() = emptyMap<String, String>()

    /**
     * webLink is filled only when urlKey is given, with its placeholder replaced by the
     * four-letter language code (flag true). eventType defaults to a link click, as in the
     * dialog's cancel event.
     */
    internal fun sendAdobeEvent(
        linkName: AdobeLinkName,
        urlKey: String? = null,
        eventType: String = AdobeEventName.LINK_CLICK.eventName,
    ) {
        val analyticData =
            AdobeTrackActionModel(
                eventName = eventType,
                linkName = linkName.value,
                webLink = urlKey?.replacePlaceholders(listOf(resourceKit.sharedPreferencesUtils.getLanguage().getLanguageCode4Letters(true))),
            )

        adobeEventTracker.trackAction(analyticData, getCommonAnalyticsData())
    }

    /**
     * The snackbar is launched in the fragment's lifecycleScope. If the fragment has no activity,
     * the safe call shows nothing.
     */
    fun onCopied() {
        lifecycleScope.launch {
            activity?.showSnackBar(
                message = resourceKit.getLabel("guest_number_copied") ?: "",
                type = EySnackbarType.INFO,
                dismissible = true,
                backgroundColor = EyBackgroundColor.PROFILE_SNACK_BG_COLOR,
                tint = null,
            )
        }
    }

    /**
     * The title falls back to "Profile" when the label is missing. isLoadingState mirrors
     * firstLoad through an observer bound to the view lifecycle, so the toolbar's loading state
     * stops updating when the view is destroyed. The toolbar is configured only when the host
     * activity is a HomeActivity; otherwise nothing is set.
     */
    override suspend fun getResourceKit(resourceKit: ResourceKit) {
        val title = resourceKit.getLabel("profile") ?: "Profile"
        val homeActivity = activity as? HomeActivity
        val isLoadingState = mutableStateOf(false)
        profileViewModel.firstLoad.observe(viewLifecycleOwner) {
            isLoadingState.value = it
        }
        homeActivity?.configureComposeToolbar {
            ProfileFragmentToolbar(title, isLoadingState, this@ProfileFragment)
        }
    }
}
