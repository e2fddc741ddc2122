package com.ixrerex.android.etihad.presentation.ui.registration.fragment

import android.content.Intent
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import com.ey.adobe.model.AdobeFlowType
import com.ey.common.RemoteConfigManager
import com.ey.common.extentions.isNetworkAvailable
import com.ey.common.extentions.replaceWithCountryLocale
import com.ey.resources.ResourceKit
import com.ixrerex.android.etihad.R
import com.ixrerex.android.etihad.ToolbarUpdateListener
import com.ixrerex.android.etihad.databinding.FragmentCommonComposeLayoutBinding
import com.ixrerex.android.etihad.presentation.ui.common.EyWebViewActivity
import com.ixrerex.android.etihad.presentation.ui.login.utils.LoginUtils
import com.ixrerex.android.etihad.presentation.ui.registration.activity.OnBoardingActivity
import com.ixrerex.android.etihad.presentation.viewmodel.registration.RegistrationViewModel
import dagger.hilt.android.AndroidEntryPoint
import ey.material.components.presentation.atom.ValidationRule
import ey.material.components.presentation.molecule.ToolbarWithTitle
import ey.material.components.ui.theme.AppTheme

/**
 * Fragment for handling the account creation flow.
 * Allows users to enter their details and agree to terms & conditions to register a new account.
 */
@AndroidEntryPoint
class CreateAccountFragment :
    Hilt_CreateAccountFragment<FragmentCommonComposeLayoutBinding>(
        FragmentCommonComposeLayoutBinding::inflate,
    ) {
    val registrationViewModel: RegistrationViewModel by activityViewModels()
    /**
     * Falls back to 14 when remote config has no number for the key. It is read once, when the
     * fragment is constructed.
     */
    val consentAge = RemoteConfigManager.getNumber(RemoteConfigManager.RemoteConfigKeys.consent_age) ?: 14

    /**
     * Loads the screen title from the resource kit and sets up the toolbar.
     *
     * @param resourceKit The resource kit instance to use for fetching labels.
     */
    override suspend fun getResourceKit(resourceKit: ResourceKit) {
        val createAccount = resourceKit.getLabel("create_account")

        // The toolbar is set only when the host is OnBoardingActivity. Under any other host this
        // screen sets no toolbar.
        val listener: ToolbarUpdateListener? = activity as? OnBoardingActivity
        listener?.configureComposeToolbar {
            ToolbarWithTitle(
                title = createAccount.orEmpty(),
                onBackClick = {
                    // Pop back within the graph, or close the screen when at the start destination
                    val currentDestinationId = navController.currentDestination?.id
                    val startDestinationId = navController.graph.startDestinationId
                    if (currentDestinationId != null && currentDestinationId != startDestinationId) {
                        navController.popBackStack()
                    } else {
                        requireActivity().finish()
                    }
                },
            )
        }
    }

    /**
     * Records the registration flow and sets the Compose content of the screen.
     */
    override fun initializeViews() {
        // Marks registration as the current flow type every time the views are set up.
        sharedPreferencesUtils.setAnalyticsFlowType(AdobeFlowType.REGISTRATION.value)

        binding.composeView.setContent {
            val state = registrationViewModel.createAccountResultFlow.collectAsState()
            val consent = registrationViewModel.consentStatesFlow.collectAsState().value
            val createAccountDataRequestState =
                remember {
                    mutableStateOf<ValidationRule?>(null)
                }
            val data =
                registrationViewModel.createAccountDataRequestFlow
                    .collectAsState()

            // Keyed on Unit, so it starts once when this content enters composition and is
            // cancelled when it leaves.
            LaunchedEffect(Unit) {
                observeCreateAccountEffects(createAccountDataRequestState)
            }

            AppTheme(false, false) {
                createAccountContent(
                    consent = consent,
                    data = data,
                    rule = createAccountDataRequestState,
                    state = state,
                )
            }
        }
    }

    /**
     * Returns validation rules for a given field in the account creation form.
     *
     * @param field The label of the field to validate.
     * @param texts Localized texts holding the field labels and validation messages.
     * @return A list of [ValidationRule] objects defining validation patterns and error labels.
     */
    fun getFieldValidationRules(
        field: String,
        texts: Map<String, String>?,
    ): List<ValidationRule> {
        // Field is matched against localized label text, not a fixed key. Branches are tried in
        // order, so if two labels are equal the earlier branch wins.
        return when (field) {
            // "Al" passes; "Mary Ann" passes; "Anne-Marie" fails the alphabetic rule; 41 letters
            // fail the max rule. The min rule uses (?s), but the max rule does not, so a newline
            // fails the max rule.
            texts?.get("last_name").orEmpty() -> {
                listOf(
                    ValidationRule(
                        "^(?s).{2,}$",
                        texts?.get("min_length_error").orEmpty(),
                    ),
                    ValidationRule(
                        "^[A-Za-z]+(?:\\s[A-Za-z]+)*$",
                        texts?.get("only_alphabetic_error").orEmpty(),
                    ),
                    ValidationRule(
                        "^.{0,40}$",
                        texts?.get("max_length_error").orEmpty(),
                    ),
                )
            }

            texts?.get("first_name").orEmpty() -> {
                listOf(
                    ValidationRule(
                        "^(?s).{2,}$",
                        texts?.get("min_length_error").orEmpty(),
                    ),
                    ValidationRule(
                        "^[A-Za-z]+(?:\\s[A-Za-z]+)*$",
                        texts?.get("only_alphabetic_error").orEmpty(),
                    ),
                    ValidationRule(
                        "^.{0,40}$",
                        texts?.get("max_length_error").orEmpty(),
                    ),
                )
            }

            texts?.get("email").orEmpty() -> {
                listOf(
                    ValidationRule(
                        "^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$",
                        texts?.get("invalid_email").orEmpty(),
                    ),
                )
            }

            // Checks only the DD/MM/YYYY shape, so "31/02/2000" passes.
            texts?.get("date_of_birth").orEmpty() -> {
                listOf(
                    ValidationRule(
                        "^(0[1-9]|[12][0-9]|3[01])/(0[1-9]|1[0-2])/[0-9]{4}$",
                        texts?.get("invalid_date_of_birth").orEmpty(),
                    ),
                )
            }

            else -> {
                // An unrecognized field gets no rules, so any input is accepted.
                listOf()
            }
        }
    }

    override fun getCommonAnalyticsData(): Map<String, String> {
        TODO("Not yet implemented")
    }

    /**
     * Opens the login screen for the home flow when the device is online.
     */
    fun callLoginActivity() {
        // Does nothing when the context is gone or the device is offline. No message is shown.
        context?.takeIf { it.isNetworkAvailable() }?.let {
            LoginUtils
                .getLoginIntent(
                    context,
                    resourceKit,
                    LoginUtils.LoginFlow.HOME,
                    sharedPreferencesUtils.getCountry(),
                )?.run { startActivity(this) }
        }
    }

    /**
     * Opens the web page whose address is stored under [configKey], localized to the country.
     */
    fun openHelpPage(configKey: String) {
        // If the key has no config value, url is null and the web view still opens with that null
        // extra.
        val url = resourceKit.getBuildConfigValue(configKey)?.replaceWithCountryLocale(listOf(countryLocale))
        startActivity(
            Intent(
                activity,
                EyWebViewActivity::class.java,
            ).putExtras(bundleOf("WV_REQ_URL" to url)),
        )
    }
}
