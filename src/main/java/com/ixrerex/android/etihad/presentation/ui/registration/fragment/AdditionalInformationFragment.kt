/*
 * Collects a country of residence, a dialling country and a digits-only mobile number in a Compose
 * form, then asks the activity-scoped RegistrationViewModel to activate the account. Both country
 * fields open the same SelectCountryCodeFragment sheet. openCountrySheet must set pickingDialCode
 * before the sheet is shown, because selectCountryCallBack reads that flag to decide which of the
 * two fragment-held country states to fill. A LaunchedEffect keyed on the activation result drives
 * the progress dialog and moves to nav_account_success when activation succeeds.
 */
package com.ixrerex.android.etihad.presentation.ui.registration.fragment

import android.os.Bundle
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.input.KeyboardType
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import com.ey.adobe.model.AdobeLinkName
import com.ey.common.constants.CountryDisplayMode
import com.ey.model.api.Resource
import com.ey.model.resource.Country
import com.ey.model.resource.NationalityMapping
import com.ey.resources.ProgressDialogUtil
import com.ey.resources.ResourceKit
import com.ixrerex.android.etihad.R
import com.ixrerex.android.etihad.databinding.FragmentCommonComposeLayoutBinding
import com.ixrerex.android.etihad.presentation.ui.registration.activity.OnBoardingActivity
import com.ixrerex.android.etihad.presentation.ui.registration.components.`ComposableSingletons$AdditionalInformationScreenKt`
import com.ixrerex.android.etihad.presentation.ui.registration.subComponents.PhoneLeadingIconContainer
import com.ixrerex.android.etihad.presentation.ui.settings.callback.SelectCountryCallBack
import com.ixrerex.android.etihad.presentation.ui.settings.fragment.SelectCountryCodeFragment
import com.ixrerex.android.etihad.presentation.viewmodel.registration.RegistrationViewModel
import dagger.hilt.android.AndroidEntryPoint
import ey.material.components.presentation.EyFilledButton
import ey.material.components.presentation.atom.EyCheckbox
import ey.material.components.presentation.atom.EyOutlinedTextField
import ey.material.components.presentation.molecule.ToolbarWithTitle
import ey.material.components.ui.theme.Dimens
import ey.material.components.ui.theme.EtihadAirwaysTheme

/**
 * The last step of the sign-up (destination nav_country_residence): country of residence and
 * mobile number (dialling code picked from the country list) for the password chosen before
 * (arguments "password" and "encryptedData"). Continue activates the account; once that succeeds
 * the success screen follows.
 */
@AndroidEntryPoint
class AdditionalInformationFragment :
    Hilt_AdditionalInformationFragment<FragmentCommonComposeLayoutBinding>(FragmentCommonComposeLayoutBinding::inflate),
    SelectCountryCallBack {

    /**
     * Scoped to the hosting activity, so any other fragment of that activity that uses
     * activityViewModels gets this same instance, including its consentAccepted and activation
     * result.
     */
    private val registrationViewModel: RegistrationViewModel by activityViewModels()

    /**
     * These states are held on the fragment rather than remembered in composition, so
     * selectCountryCallBack can write them from outside composition and the form still recomposes.
     * Each stays null until a country is picked, which keeps complete false.
     */
    private val countryOfResidence = mutableStateOf<Country?>(null)
    private val dialCountry = mutableStateOf<Country?>(null)
    /** Which field the country sheet is open for. */
    private var pickingDialCode = false

    /**
     * This screen adds no analytics values of its own.
     */
    override fun getCommonAnalyticsData(): Map<String, String> = emptyMap()

    /**
     * The title comes from the "create_account" label, or is empty when that label is missing. The
     * toolbar is only configured when the host is an OnBoardingActivity; any other host is left as
     * it is.
     */
    override suspend fun getResourceKit(resourceKit: ResourceKit) {
        val title = resourceKit.getLabel("create_account").orEmpty()
        (activity as? OnBoardingActivity)?.configureComposeToolbar {
            ToolbarWithTitle(title = title, onBackClick = { navController.popBackStack() })
        }
    }

    override fun initializeViews() {
        binding.composeView.setContent {
            // Labels start as an empty map, so the first frame draws empty texts. The effect runs
            // once when composition starts and replaces all the keys together, and any missing
            // label becomes an empty string.
            val labels = remember { mutableStateOf<Map<String, String>>(emptyMap()) }
            LaunchedEffect(Unit) {
                labels.value = listOf("country_of_residence", "mobile_number", "continue", "consent_age_message", "field_cannot_be_empty")
                    .associateWith { resourceKit.getLabel(it).orEmpty() }
            }
            // The number is remembered only in composition, unlike the two country states, which
            // live on the fragment itself.
            val mobileNumber = remember { mutableStateOf("") }
            // Reading the view model's state by delegation makes the checkbox recompose whenever
            // consentAccepted changes, and the checkbox writes its changes straight back into it.
            val consent by registrationViewModel.consentAccepted
            val result by registrationViewModel.accountActivationResultFlow.collectAsState()

            // Keyed on result, so the effect restarts for each new value. Loading shows the
            // progress dialog, Success dismisses it and navigates, and every other value only
            // dismisses it.
            LaunchedEffect(result) {
                when (result) {
                    is Resource.Loading -> ProgressDialogUtil.showProgress(requireContext())
                    is Resource.Success -> {
                        ProgressDialogUtil.dismissProgress()
                        // Navigates with an empty bundle and the base fragment's default
                        // navigation options.
                        navController.navigate(R.id.nav_account_success, bundleOf(), getDefaultNavOptions())
                    }
                    else -> ProgressDialogUtil.dismissProgress()
                }
            }

            EtihadAirwaysTheme(false, false) {
                Box(modifier = Modifier.fillMaxSize().padding(Dimens.dp16)) {
                    Column(modifier = Modifier.fillMaxWidth()) {
                        // Holds the country of residence, shown by name, or empty until one is
                        // picked. Tapping it opens the sheet in country mode.
                        EyOutlinedTextField(
                            modifier = Modifier.fillMaxWidth().testTag("countryOfResidence"),
                            label = labels.value["country_of_residence"].orEmpty(),
                            value = countryOfResidence.value?.name.orEmpty(),
                            onValueChange = {},
                            // typing changes nothing; not read-only, as the kit's field ignores taps when it is
                            onClick = { openCountrySheet(dialCode = false) },
                            trailingIcon = `ComposableSingletons$AdditionalInformationScreenKt`.titleLeadingIcon,
                        )
                        Spacer(modifier = Modifier.height(Dimens.dp16))
                        // The filter keeps only digits, so pasting "+971 50" stores "97150". The
                        // dialling code is not part of this text; the leading icon shows
                        // dialCountry's mobileCode, and tapping the icon opens the sheet in
                        // calling-code mode.
                        EyOutlinedTextField(
                            modifier = Modifier.fillMaxWidth().testTag("mobileNumber"),
                            label = labels.value["mobile_number"].orEmpty(),
                            value = mobileNumber.value,
                            onValueChange = { mobileNumber.value = it.filter { c -> c.isDigit() } },
                            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone),
                            singleLine = true,
                            leadingIcon = {
                                PhoneLeadingIconContainer(
                                    modifier = Modifier.clickable { openCountrySheet(dialCode = true) },
                                    countryCode = dialCountry.value?.code.orEmpty(),
                                    label = dialCountry.value?.mobileCode.orEmpty(),
                                    resourceKit = resourceKit,
                                )
                            },
                        )
                        Spacer(modifier = Modifier.height(Dimens.dp16))
                        // Consent is stored on the view model rather than on this screen, and the
                        // complete check below does not read it.
                        EyCheckbox(
                            label = labels.value["consent_age_message"].orEmpty(),
                            checked = consent,
                            onCheckedChange = { registrationViewModel.consentAccepted.value = it },
                            modifier = Modifier.testTag("consent"),
                        )
                    }
                    // Both countries must be picked and at least one digit typed. An empty number,
                    // or either country still null, leaves complete false.
                    val complete = countryOfResidence.value != null && dialCountry.value != null &&
                        mobileNumber.value.isNotEmpty()
                    // On click, the CONTINUE action is tracked before the request is sent. The
                    // country of residence is sent by name and the dialling code as mobileCode.
                    // Missing arguments are passed on as null, and the installation id goes in as
                    // the fingerprint.
                    EyFilledButton(
                        modifier = Modifier.fillMaxWidth().align(Alignment.BottomCenter).testTag("continue"),
                        text = labels.value["continue"].orEmpty(),
                        // The kit's button is drawn disabled (and not clickable) when enabled is true.
                        enabled = !complete,
                        onClick = {
                            registrationViewModel.trackAdobeAction(AdobeLinkName.CONTINUE.value)
                            registrationViewModel.accountActivationRequest(
                                bookingReferenceNumber = arguments?.getString("encryptedData"),
                                ffNumber = arguments?.getString("password"),
                                countryOfResidence = countryOfResidence.value?.name,
                                countryCode = dialCountry.value?.mobileCode,
                                mobileNumber = mobileNumber.value,
                                fingerprint = sharedPreferencesUtils.getInstallationId(),
                            )
                        },
                    )
                }
            }
        }
    }

    /**
     * The sheet gets this fragment as its callback. It also receives a display mode and
     * "marked_country", which is the code of the country already chosen for the field being
     * edited, or null if none has been chosen. For example, with only a residence picked, opening
     * the dial-code field marks nothing.
     */
    private fun openCountrySheet(dialCode: Boolean) {
        pickingDialCode = dialCode
        val selected = if (dialCode) dialCountry.value else countryOfResidence.value
        SelectCountryCodeFragment(this).apply {
            arguments = Bundle().apply {
                putSerializable("display_mode", if (dialCode) CountryDisplayMode.CALLING_CODE else CountryDisplayMode.COUNTRY)
                putString("marked_country", selected?.code)
            }
        }.show(parentFragmentManager, "BottomSheet")
    }

    /**
     * Only the field that opened the sheet most recently is changed; a pick for one field never
     * touches the other.
     */
    override fun selectCountryCallBack(country: Country) {
        if (pickingDialCode) dialCountry.value = country else countryOfResidence.value = country
    }

    /**
     * Nationality picks are ignored on this screen.
     */
    override fun nationalityCallBack(nationality: NationalityMapping) {}
}
