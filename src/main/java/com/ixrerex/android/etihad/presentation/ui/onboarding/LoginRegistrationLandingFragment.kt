/*
 * Builds a landing screen that offers three ways in: log in, create an account, or continue as a
 * guest. getResourceKit puts Compose content into the binding's composeView, and
 * LoginRegistrationLandingPageSection then loads its labels once from the ResourceKit and lays
 * them out. Each button first reports an analytics action through the activity-scoped
 * RegistrationViewModel. After that, the login button starts a login intent, the create-account
 * button navigates with navController, and the guest button opens HomeActivity in a cleared task.
 * sharedPreferencesUtils holds the shared state: the country code and the last-network-state flag.
 */
package com.ixrerex.android.etihad.presentation.ui.onboarding

import android.content.Intent
import android.view.View
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.fragment.app.activityViewModels
import com.ey.adobe.model.AdobeLinkName
import com.ey.common.extentions.ContextExtensions
import com.ey.resources.ResourceKit
import com.ixrerex.android.etihad.R
import com.ixrerex.android.etihad.ToolbarUpdateListener
import com.ixrerex.android.etihad.databinding.FragmentLoginRegLandingBinding
import com.ixrerex.android.etihad.presentation.ui.home.HomeActivity
import com.ixrerex.android.etihad.presentation.ui.login.utils.LoginUtils
import com.ixrerex.android.etihad.presentation.ui.registration.activity.OnBoardingActivity
import com.ixrerex.android.etihad.presentation.viewmodel.registration.RegistrationViewModel
import dagger.hilt.android.AndroidEntryPoint
import ey.material.components.presentation.EyFilledButton
import ey.material.components.presentation.EyOutlinedButton
import ey.material.components.presentation.FormText
import ey.material.components.presentation.TextType
import ey.material.components.presentation.atom.EyTextButton
import ey.material.components.ui.theme.Dimens
import ey.material.components.ui.theme.EtihadAirwaysTheme
import ey.material.components.ui.theme.typography

/**
 * Hilt injects dependencies into this fragment. The base class receives the binding's inflate
 * function and owns the binding used below.
 */
@AndroidEntryPoint
class LoginRegistrationLandingFragment :
    Hilt_LoginRegistrationLandingFragment<FragmentLoginRegLandingBinding>(FragmentLoginRegLandingBinding::inflate) {
    /**
     * Left empty because the screen's content is set in getResourceKit.
     */
    override fun initializeViews() {}
    override fun getCommonAnalyticsData(): Map<String, String> {
        TODO("Not yet implemented")
    }

    /**
     * An empty map means no View click handlers are registered, so every tap on this screen is
     * handled by the Compose onClick lambdas.
     */
    override val buttonClickActions: Map<View, (View) -> Unit>
        get() = emptyMap()

    /**
     * The view model is scoped to the host activity, so other fragments of that activity share the
     * same instance and it survives this fragment being recreated.
     */
    private val registrationViewModel: RegistrationViewModel by activityViewModels()


    /**
     * Does nothing when the fragment has no context or the device is offline, and the user gets no
     * feedback in either case. The login flow is fixed to HOME and the country code comes from
     * stored preferences. A null intent from createLoginIntent is skipped rather than started.
     */
    private fun callLoginActivity() {
        context?.let { context ->if (ContextExtensions.isConnected(context)){
        val flowType = LoginUtils.LoginFlow.HOME
        val countryCode = sharedPreferencesUtils.getCountry()
        val intent = LoginUtils.createLoginIntent(context, resourceKit, flowType, countryCode)
        if (intent != null) startActivity(intent)
    }
   }
   }


    /**
     * Shows a decorative image centred in a Box with bottom padding, by default a 96dp image with
     * 8dp below it. contentDescription is null, so accessibility services ignore the image.
     */
    @Composable
    fun IconWithConstraints(
        modifier: Modifier = Modifier,
        iconRes: Int,
        size: Dp = Dimens.dp96,
        bottomPadding: Dp = Dimens.dp8
    ) {
        Box(
            modifier = modifier
                .padding(bottom = bottomPadding),
            contentAlignment = Alignment.TopStart
        ) {
            Image(
                painter = painterResource(id = iconRes),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.Center)
                    .size(size)
            )
        }
    }

    /**
     * The label map is null until the effect has run, so the first frame shows only the icon. A
     * label missing from the ResourceKit becomes an empty string, so its text or button is still
     * drawn, just blank.
     */
    @Composable
    fun LoginRegistrationLandingPageSection(resourceKit: ResourceKit) {
        val stringValues = remember { mutableStateOf<Map<String, String>?>(null) }

        // Keyed on Unit, the effect runs once while this section stays in composition; a different
        // resourceKit passed later would not reload the labels.
        LaunchedEffect(Unit) {
                stringValues.value = mapOf(
                    "tvTitleText" to (resourceKit.getLabel("landing_login_title") ?: ""),
                    "tvDescriptionText" to (resourceKit.getLabel("landing_login_subtitle")?: ""),
                    "btnLoginText" to (resourceKit.getLabel("landingLogin") ?: ""),
                    "btnRegistrationText" to (resourceKit.getLabel("create_account") ?:""),
                    "btnGuestText" to (resourceKit.getLabel("continue_as_guest")?:""),
                    )
        }

        ConstraintLayout(modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = Dimens.dp20)) {
            // Six references, one for each element placed by the constraints below.
            val (icon, title, description, loginButton, createAccount, guest) = createRefs()
            // Only the icon's bottom is tied to the title's top, with an 8dp gap, so the icon sits
            // directly above the title and moves with it.
            IconWithConstraints(
                modifier = Modifier.constrainAs(icon) {
                    bottom.linkTo(title.top, Dimens.dp8)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                },
                iconRes = R.drawable.ic_landing_page
            )
            // Every text and button is inside this let, so none of them is composed until the
            // labels are loaded.
            stringValues.value?.let { labels ->
                FormText(
                    modifier = Modifier
                        .testTag("alreadyHaveAnAccount")
                        .constrainAs(title) {
                            // Linking the title's top to the parent and its bottom to the login
                            // button centres it vertically in the space between them.
                            top.linkTo(parent.top)
                            bottom.linkTo(loginButton.top)
                            start.linkTo(parent.start)
                            end.linkTo(parent.end)
                            width = Dimension.fillToConstraints
                        },
                    text = TextType.PlainText(labels["tvTitleText"] ?: ""),
                    color = colorResource(R.color.deep_blue),
                    maxLines = 3,
                    style = typography.bodyLarge.copy(fontWeight = FontWeight.W700)
                )
                // The description sits 8dp below the title and is inset 38dp on each side. With
                // fillToConstraints its width is the parent width minus 76dp, and the text wraps
                // within that.
                FormText(
                    modifier = Modifier
                        .constrainAs(description) {
                            top.linkTo(title.bottom, Dimens.dp8)
                            start.linkTo(parent.start, Dimens.dp38)
                            end.linkTo(parent.end, Dimens.dp38)
                            width = Dimension.fillToConstraints
                        },
                    text = TextType.PlainText(labels["tvDescriptionText"] ?: ""),
                    color = colorResource(R.color.deep_blue),
                    maxLines = 3,
                    style = typography.bodyMedium
                )
                // The buttons stack up from the bottom: guest is 8dp above the parent bottom,
                // create account is 8dp above guest, and login is 8dp above create account. The
                // analytics action is sent before callLoginActivity, so a tap is tracked even when
                // the device is offline and no screen opens.
                EyFilledButton(
                    modifier = Modifier
                        .testTag("loginButton")
                        .constrainAs(loginButton) {
                            bottom.linkTo(createAccount.top, Dimens.dp8)
                            start.linkTo(parent.start)
                            end.linkTo(parent.end)
                            width = Dimension.fillToConstraints
                        },
                    text = labels["btnLoginText"] ?: "",
                    onClick = {
                        registrationViewModel.trackAdobeAction(AdobeLinkName.LOGIN.value)
                        callLoginActivity()
                    },
                    iconTint = colorResource(R.color.saffron),
                    textStyle = typography.titleMedium.copy(fontSize = Dimens.sp20, fontWeight = FontWeight.W700)
                )
                // Navigates with a nav-graph action and the default nav options, passing no
                // arguments bundle.
                EyOutlinedButton(
                    modifier = Modifier
                        .testTag("createAccount")
                        .constrainAs(createAccount) {
                            bottom.linkTo(guest.top, Dimens.dp8)
                            start.linkTo(parent.start)
                            end.linkTo(parent.end)
                            width = Dimension.fillToConstraints
                        },
                    text = labels["btnRegistrationText"] ?: "",
                    onClick = {
                        registrationViewModel.trackAdobeAction(AdobeLinkName.CREATE_ACCOUNT.value)
                        navController.navigate(
                            R.id.action_loginRegLandingFragment_to_userRegistrationFragment,
                            null, getDefaultNavOptions()
                        )
                    },
                    border = BorderStroke(Dimens.borderWidth, colorResource(R.color.saffron)),
                    textStyle = typography.titleMedium.copy(fontWeight = FontWeight.W700, fontSize = Dimens.sp20),
                )
                // navigateToHomeScreen finishes the activity, but finish does not stop this
                // lambda, so the preference update below still runs afterwards. Only a false
                // result, which is also the default passed in, is turned into true; a stored true
                // is left as it is.
                EyTextButton(
                    modifier = Modifier
                        .testTag("continueAsGuest")
                        .constrainAs(guest) {
                            bottom.linkTo(parent.bottom, Dimens.dp8)
                            start.linkTo(parent.start)
                            end.linkTo(parent.end)
                            width = Dimension.fillToConstraints
                        },
                    text = labels["btnGuestText"] ?: "",
                    textColor = colorResource(R.color.bright_blue),
                    onClick = {
                        registrationViewModel.trackAdobeAction(AdobeLinkName.CONTINUE_AS_GUEST.value)
                        navigateToHomeScreen()
                        if (sharedPreferencesUtils.getBooleanOrNull(
                                "is_last_network_state_online", false
                            ) == false
                        ) {
                            sharedPreferencesUtils.putBoolean("is_last_network_state_online",true)
                        }
                    },
                    textStyle = typography.bodyLarge.copy(
                        fontWeight = FontWeight.W700,
                        fontSize = Dimens.sp16
                    )
                )
            }
        }
    }

    /**
     * Toolbar configuration runs only when the host activity is an OnBoardingActivity, and the
     * block passed to it is empty. The content is then set inside the app theme, with a full-size
     * Column that places the section at the top, centred horizontally.
     */
    override suspend fun getResourceKit(resourceKit: ResourceKit) {
        binding.composeView.apply {
            // The safe cast gives null under any other host activity, so the toolbar step is then
            // skipped.
            val toolbarUpdateListener: ToolbarUpdateListener? = activity as? OnBoardingActivity
            toolbarUpdateListener?.configureComposeToolbar {
            }
            setContent {
                EtihadAirwaysTheme(false, false) {
                    Column(
                        modifier = Modifier.fillMaxSize(),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        LoginRegistrationLandingPageSection(resourceKit)
                    }
                }
            }
        }
    }

    /**
     * NEW_TASK combined with CLEAR_TASK removes the existing task's activities, so HomeActivity
     * becomes the root and Back does not return to onboarding.
     */
    private fun navigateToHomeScreen() {
        val intent = Intent(context, HomeActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        }
        startActivity(intent)
        // requireActivity throws if the fragment is no longer attached to an activity.
        requireActivity().finish()
    }
}
