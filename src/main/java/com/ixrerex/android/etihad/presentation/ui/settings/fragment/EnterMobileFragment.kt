/*
 * Collects a dialling code and a mobile number, then returns them to the previous screen. The
 * Compose content is set into the binding's composeView. The toolbar is configured separately once
 * the resource kit arrives. The chosen country lives on the fragment in dialCountry. The country
 * code sheet writes it through selectCountryCallBack, and the composition reads it for the leading
 * icon and the completeness check. The typed number lives only inside the composition. Saving sets
 * the fragment result first and only then pops the back stack.
 */
package com.ixrerex.android.etihad.presentation.ui.settings.fragment

import android.os.Bundle
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.input.KeyboardType
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import com.ey.common.constants.CountryDisplayMode
import com.ey.model.resource.Country
import com.ey.model.resource.NationalityMapping
import com.ey.resources.ResourceKit
import com.ixrerex.android.etihad.databinding.FragmentCommonComposeLayoutBinding
import com.ixrerex.android.etihad.presentation.ui.home.HomeActivity
import com.ixrerex.android.etihad.presentation.ui.registration.subComponents.PhoneLeadingIconContainer
import com.ixrerex.android.etihad.presentation.ui.settings.callback.SelectCountryCallBack
import dagger.hilt.android.AndroidEntryPoint
import ey.material.components.presentation.EyFilledButton
import ey.material.components.presentation.atom.EyOutlinedTextField
import ey.material.components.presentation.molecule.ToolbarWithTitle
import ey.material.components.ui.theme.AppTheme
import ey.material.components.ui.theme.Dimens

/**
 * Entering a mobile number: the dialling code is picked from the country list (the country code
 * picker sheet) and the number typed after it. Saving hands both back to the screen that opened
 * this one, as the fragment result "enter_mobile" (keys "dialling_code" and "mobile_number"),
 * and goes back.
 */
@AndroidEntryPoint
class EnterMobileFragment :
    Hilt_EnterMobileFragment<FragmentCommonComposeLayoutBinding>(FragmentCommonComposeLayoutBinding::inflate),
    SelectCountryCallBack {

    /**
     * Kept on the fragment, not inside setContent, so the bottom sheet callback can change it and
     * trigger recomposition. It stays null until a country is picked, which leaves the phone
     * prefix empty.
     */
    private val dialCountry = mutableStateOf<Country?>(null)

    override fun getCommonAnalyticsData(): Map<String, String> = emptyMap()

    override suspend fun getResourceKit(resourceKit: ResourceKit) {
        // A missing label gives an empty toolbar title.
        val title = resourceKit.getLabel("mobile_number").orEmpty()
        (activity as? HomeActivity)?.configureComposeToolbar {
            // The toolbar is only set when the host is HomeActivity; in any other activity nothing
            // is configured.
            ToolbarWithTitle(title = title, onBackClick = { navController.popBackStack() })
        }
    }

    override fun initializeViews() {
        binding.composeView.setContent {
            // Labels start empty, so the first frame shows a blank field label and button text
            // until the effect below fills them.
            val labels = remember { mutableStateOf<Map<String, String>>(emptyMap()) }
            // Keyed on Unit, so the labels load once each time this content enters composition.
            LaunchedEffect(Unit) {
                labels.value = listOf("mobile_number", "save").associateWith { resourceKit.getLabel(it).orEmpty() }
            }
            val number = remember { mutableStateOf("") }
            AppTheme(false, false) {
                Column(modifier = Modifier.fillMaxSize().padding(Dimens.dp16)) {
                    // The filter keeps digits only: pasted "+44 20" becomes "4420". The dialling
                    // code is kept separately in dialCountry.
                    EyOutlinedTextField(
                        modifier = Modifier.fillMaxWidth().testTag("mobileNumber"),
                        label = labels.value["mobile_number"].orEmpty(),
                        value = number.value,
                        onValueChange = { number.value = it.filter { c -> c.isDigit() } },
                        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone),
                        singleLine = true,
                        leadingIcon = {
                            PhoneLeadingIconContainer(
                                modifier = Modifier.clickable { openDialCodeSheet() },
                                countryCode = dialCountry.value?.code.orEmpty(),
                                label = dialCountry.value?.mobileCode.orEmpty(),
                                resourceKit = resourceKit,
                            )
                        },
                    )
                    // True only when a country is chosen and at least one digit is typed. For
                    // example, "4420" with no country chosen gives false.
                    val complete = dialCountry.value != null && number.value.isNotEmpty()
                    // The bundle carries the country's mobileCode, not its country code, together
                    // with the typed digits.
                    EyFilledButton(
                        modifier = Modifier.fillMaxWidth().padding(top = Dimens.dp16).testTag("saveMobile"),
                        text = labels.value["save"].orEmpty(),
                        // The kit's button is drawn disabled (and not clickable) when enabled is true.
                        enabled = !complete,
                        onClick = {
                            setFragmentResult(
                                "enter_mobile",
                                bundleOf(
                                    "dialling_code" to dialCountry.value?.mobileCode,
                                    "mobile_number" to number.value,
                                )
                            )
                            navController.popBackStack()
                        },
                    )
                }
            }
        }
    }

    /**
     * The sheet gets this fragment as its callback, so a selection returns through
     * selectCountryCallBack.
     */
    private fun openDialCodeSheet() {
        SelectCountryCodeFragment(this).apply {
            arguments = Bundle().apply {
                putSerializable("display_mode", CountryDisplayMode.CALLING_CODE)
                // Marks the current choice in the sheet; this is null before any country is
                // picked.
                putString("marked_country", dialCountry.value?.code)
            }
        }.show(parentFragmentManager, "BottomSheet")
    }

    override fun selectCountryCallBack(country: Country) {
        // Writing the state recomposes the leading icon and recomputes complete.
        dialCountry.value = country
    }

    /**
     * Required by SelectCountryCallBack; nationality selections are ignored on this screen.
     */
    override fun nationalityCallBack(nationality: NationalityMapping) {}
}
