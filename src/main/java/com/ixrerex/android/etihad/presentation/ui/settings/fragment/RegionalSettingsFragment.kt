/*
 * Shows the user's stored country and language and lets them change either one. On start it reads
 * the stored codes, asks WelcomeViewModel to resolve them, and then observes the resolved values
 * to fill the text fields and write the codes back to preferences. When the device is online,
 * tapping either input loads the current selection into both view models and opens
 * SelectCountryLanguageFragment as a bottom sheet for that mode. Labels from the resource kit fill
 * the captions and the toolbar title, and the toolbar's back action pops the navigation stack.
 */
package com.ixrerex.android.etihad.presentation.ui.settings.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import com.ey.common.NetworkUtils
import com.ey.common.constants.RegionalSettingsDisplayMode
import com.ey.resources.ResourceKit
import com.ixrerex.android.etihad.databinding.FragmentRegionalSettingsBinding
import com.ixrerex.android.etihad.presentation.ui.home.HomeActivity
import com.ixrerex.android.etihad.presentation.ui.language.fragment.SelectCountryLanguageFragment
import com.ixrerex.android.etihad.presentation.viewmodel.language.SelectCountryLanguageViewModel
import com.ixrerex.android.etihad.presentation.viewmodel.language.WelcomeViewModel
import dagger.hilt.android.AndroidEntryPoint
import ey.material.components.presentation.molecule.ToolbarWithTitle
import javax.inject.Inject

@AndroidEntryPoint
class RegionalSettingsFragment :
    Hilt_RegionalSettingsFragment<FragmentRegionalSettingsBinding>(FragmentRegionalSettingsBinding::inflate) {
    private val welcomeViewModel: WelcomeViewModel by activityViewModels()
    private val selectCountryLanguageViewModel: SelectCountryLanguageViewModel by activityViewModels()

    @Inject
    lateinit var networkUtils: NetworkUtils

    /**
     * Picks the code to look up. A set global flag forces "GLB"; otherwise the stored value is
     * used, falling back to defaultCode. For example, with "ey_country" stored as "" and the flag
     * false, "AE" is fetched. Any preference other than these two keys does nothing.
     */
    private fun getCountryLanguageCode(preference: String, defaultCode: String) {
        // takeUnless turns an empty stored string into null so the elvis fallback to defaultCode
        // applies.
        val code = sharedPreferencesUtils.getString(preference, "").takeUnless { it.isNullOrEmpty() }
        // getBooleanOrNull may return null, and the elvis treats that as false.
        val selectGlobalCountry =
            sharedPreferencesUtils.getBooleanOrNull("global_country_selected", false)
                ?: false

        val selectGlobalLanguage =
            sharedPreferencesUtils.getBooleanOrNull("global_language_selected", false)
                ?: false

        if (preference == "ey_country") {
            val fetchCode =
                if (selectGlobalCountry) {
                    "GLB"
                } else {
                    code ?: defaultCode
                }

            welcomeViewModel.getCountryByCode(fetchCode)
        } else if (preference == "language") {
            val fetchCode =
                if (selectGlobalLanguage) {
                    "GLB"
                } else
                    code ?: defaultCode

            welcomeViewModel.getLanguageByCode(fetchCode)
        }
    }

    override fun initializeViews() {
        // The lookups run before the observers attach. This works because LiveData hands its
        // latest value to a newly attached observer.
        getCountryLanguageCode("ey_country", "AE")
        getCountryLanguageCode("language", "GB")
        observeLiveData()
    }

    /**
     * It observes changes in the selected country & language updating shared preferences and text views accordingly
     */
    private fun observeLiveData() {
        // Tied to viewLifecycleOwner, so updates stop once the fragment's view is destroyed.
        welcomeViewModel.selectedCountry.observe(viewLifecycleOwner) { country ->
            country?.let {
                // "GLB" is saved as "AE", so the global code never lands in the preference. A null
                // country skips the save, but the text is still set with its null name.
                sharedPreferencesUtils.putString(
                    "ey_country",
                    if (it.code == "GLB") "AE" else it.code
                )
            }
            binding.countryValue.setText(country?.name)
        }

        welcomeViewModel.selectedLanguage.observe(viewLifecycleOwner) { language ->
            language?.let {
                sharedPreferencesUtils.putString(
                    "language",
                    if (it.code == "GLB") "GB" else it.code
                )
                // The same language code, with the same "GLB" to "GB" mapping, is written under a
                // second key.
                sharedPreferencesUtils.putString(
                    "EY_APP_LANGUAGE",
                    if (it.code == "GLB") "GB" else it.code
                )
            }
            binding.languageValue.setText(language?.name)
        }
    }

    /**
     * The getter builds a new map on every access, keyed by the current binding views.
     */
    override val buttonClickActions: MutableMap<View, (View) -> Unit>
        get() = mutableMapOf(
            binding.inputCountry to {
                // Taps made while offline are ignored without feedback.
                if (networkUtils.isOnline()) {
                    selectCountryLanguageFragment(display = RegionalSettingsDisplayMode.COUNTRY)
                }
            },
            binding.inputLanguage to {
                if (networkUtils.isOnline()) {
                    selectCountryLanguageFragment(display = RegionalSettingsDisplayMode.LANGUAGE)
                }
            },
        )

    override fun getCommonAnalyticsData(): Map<String, String> {
        TODO("Not yet implemented")
    }

    override suspend fun getResourceKit(resourceKit: ResourceKit) {
        binding.apply {
            countryLabel.setText(resourceKit.getLabel("country"))
            languageLabel.setText(resourceKit.getLabel("language"))
        }

        // getLabel may return null, and the toolbar then falls back to an empty title.
        val title = resourceKit.getLabel("country_and_language")

        (activity as? HomeActivity)?.configureComposeToolbar {
            ToolbarWithTitle(
                title = title ?: "",
                onBackClick = {
                    navController.popBackStack()
                }
            )
        }
    }

    private fun selectCountryLanguageFragment(display: RegionalSettingsDisplayMode) {
        // The current name and code for this mode are pushed into both view models before the
        // sheet is created.
        val (name, code) = welcomeViewModel.getSelectedNameAndCode(display)

        welcomeViewModel.applyRegionalSelection(
            display,
            code,
            name,
            selectCountryLanguageViewModel,
            welcomeViewModel
        )

        parentFragmentManager.also {
            val bundle = Bundle().apply {
                // The mode reaches the sheet as a Serializable argument under "display_mode". The
                // sheet is shown on parentFragmentManager with the tag "BottomSheet".
                putSerializable("display_mode", display)
            }
            SelectCountryLanguageFragment().apply {
                arguments = bundle
            }.also { fragment ->
                fragment.show(it, "BottomSheet")
            }
        }
    }
}
