/*
 * Runs the welcome screen where the user picks a country and language before entering the app. The
 * selection lives in activity-scoped view models. Tapping a field logs an analytics action, seeds
 * the picker view model and opens a bottom sheet, while observers save each new choice to shared
 * preferences and refresh the field text. The continue button saves the final choice and asks the
 * view model to update language data. A collected state then routes to the notifications screen,
 * home or onboarding, and launcher shortcuts are rebuilt from translated labels at start and after
 * a successful update.
 */
package com.ixrerex.android.etihad.presentation.ui.language.fragment

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.core.content.edit
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.ey.adobe.model.AdobeLinkLocation
import com.ey.adobe.model.AdobeLinkName
import com.ey.adobe.model.AdobeTrackActionModel
import com.ey.common.NetworkUtils
import com.ey.common.constants.RegionalSettingsDisplayMode
import com.ey.model.api.Resource
import com.ey.resources.ResourceKit
import com.ixrerex.android.etihad.adobe.AdobeEventTracker
import com.ixrerex.android.etihad.databinding.FragmentLanguageRegionSelectionBinding
import com.ixrerex.android.etihad.presentation.ui.home.HomeActivity
import com.ixrerex.android.etihad.presentation.ui.language.WelcomeActivity
import com.ixrerex.android.etihad.presentation.ui.onboarding.AllowNotificationsActivity
import com.ixrerex.android.etihad.presentation.ui.registration.activity.OnBoardingActivity
import com.ixrerex.android.etihad.presentation.viewmodel.language.SelectCountryLanguageViewModel
import com.ixrerex.android.etihad.presentation.viewmodel.language.WelcomeViewModel
import com.ixrerex.android.etihad.utils.ShortcutUtils
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class WelcomeFragment:
    Hilt_WelcomeFragment<FragmentLanguageRegionSelectionBinding>(FragmentLanguageRegionSelectionBinding::inflate) {
    /**
     * Scoped to the host activity, so the same instance, and its selections, are seen by any
     * fragment of that activity that also asks for it by activityViewModels.
     */
    internal val welcomeViewModel: WelcomeViewModel by activityViewModels()

    @Inject
    lateinit var adobeEventTracker: AdobeEventTracker

    @Inject
    lateinit var networkUtils: NetworkUtils
    private val selectCountryLanguageViewModel: SelectCountryLanguageViewModel by activityViewModels()

    override fun getCommonAnalyticsData(): Map<String, String> {
        TODO("Not yet implemented")
    }

    /**
     * Observers are registered before the initial text and default loads, so the country and
     * language fetched here reach the fields through them.
     */
    override fun initializeViews() {
        sharedPreferencesUtils.putBoolean(
            "is_app_launch_first_time",
            true)

        binding.countrySelection.field.setOnClickListener {
            // While offline a tap does nothing: no analytics, no sheet and no message.
            if (networkUtils.isOnline()) {
                triggerAnalyticsEventForWelcome(
                    linkName = AdobeLinkName.COUNTRY_SELECTION.value
                )
                selectCountryLanguageFragment(displayMode = RegionalSettingsDisplayMode.COUNTRY)
            }
        }

        binding.languageSelection.field.setOnClickListener {
            if (networkUtils.isOnline()) {
                triggerAnalyticsEventForWelcome(
                    linkName = AdobeLinkName.LANGUAGE_SELECTION.value
                )
                selectCountryLanguageFragment(displayMode = RegionalSettingsDisplayMode.LANGUAGE)
            }
        }

        // Observe ViewModel LiveData
        observeViewModel()

        // Locale text direction lets right-to-left languages lay out the field text correctly.
        binding.countrySelection.field.textDirection = View.TEXT_DIRECTION_LOCALE
        binding.languageSelection.field.textDirection = View.TEXT_DIRECTION_LOCALE
        // Set initial values
        binding.countrySelection.field.setText(
            welcomeViewModel.selectedCountry.value?.code
                ?: ""
        )
        // The fields first show the code; once the observers deliver a value, the code is replaced
        // by the name.
        binding.languageSelection.field.setText(
            welcomeViewModel.selectedLanguage.value?.code
                ?: ""
        )
        // Load initial data
        if (welcomeViewModel.selectedCountry.value == null) {
            // Defaults load only when nothing is selected yet, so a choice kept by the
            // activity-scoped view model survives the view being rebuilt.
            welcomeViewModel.getCountryByCode("AE")
        }
        if (welcomeViewModel.selectedLanguage.value == null) {
            welcomeViewModel.getLanguageByCode("GB")
        }

        createShortcuts()
    }

    private fun observeViewModel() {
        // Observe selected country
        welcomeViewModel.selectedCountry.observe(viewLifecycleOwner) { country ->
            country?.let {
                // The global entry is stored as AE
                val code = if (it.code == "GLB") "AE" else it.code
                sharedPreferencesUtils.putString("ey_country", value = code)
            }
            // A null country clears the field but leaves the saved preference untouched.
            binding.countrySelection.field.setText(country?.name ?: "")
        }

        // Observe selected language
        welcomeViewModel.selectedLanguage.observe(viewLifecycleOwner) { language ->
            language?.let {
                // The language code is stored as is, with no remapping like the country's.
                sharedPreferencesUtils.putString("language", value = it.code)
            }
            binding.languageSelection.field.setText(language?.name ?: "")
        }

        // Tied to the view lifecycle, so collection stops when the view is destroyed and restarts
        // with a new view.
        viewLifecycleOwner.lifecycleScope.launch {
            welcomeViewModel.languageUpdateState.collect { result ->
                when (result) {
                    is Resource.Loading -> {
                        showProgressIndicator()
                    }

                    is Resource.Success -> {
                        hideProgressIndicator()
                        // Clearing the value keeps a later collector, such as one started for a
                        // recreated view, from receiving the same Success and navigating twice.
                        welcomeViewModel.languageUpdateState.value=null
                        createShortcuts()
                        navigateToNextScreen()
                    }

                    is Resource.Error -> {
                        hideProgressIndicator()
                        // An error still leaves the screen, going straight to home and skipping
                        // the notifications and login checks.
                        navigateToHomeScreen()
                    }

                    is Resource.Reset -> {
                        // no-op
                    }

                    else -> {}
                }
            }
        }
    }

    /**
     * The picker view model is seeded with the current name and code before the sheet opens, so
     * the sheet starts from the present choice.
     */
    private fun selectCountryLanguageFragment(
        displayMode: RegionalSettingsDisplayMode
    ) {
        // The call returns name first and code second, matching the order of this destructuring.
        val (selectedName, selectedCode) =
            welcomeViewModel.getSelectedNameAndCode(displayMode)

        welcomeViewModel.applyRegionalSelection(
            regionalSettingsDisplayMode = displayMode,
            code = selectedCode,
            name = selectedName,
            selectCountryLanguageViewModel = selectCountryLanguageViewModel,
            welcomeViewModel = welcomeViewModel
        )

        // The mode goes in as a Serializable; this works because enum types are serializable.
        val bundle = Bundle().apply {
            putSerializable(
                "display_mode",
                displayMode
            )
            putBoolean(
                "IS_FROM_WELCOME_SCREEN",
                true
            )
        }
        SelectCountryLanguageFragment().apply {
            arguments = bundle
        }.show(
            parentFragmentManager,
            "BottomSheet"
        )
    }


    /**
     * A null link location falls back to the button location, and a null link name is sent as an
     * empty string.
     */
    private fun triggerAnalyticsEventForWelcome(
        linkLocation: String? = null,
        linkName: String?
    ) {
        val trackActionModel = AdobeTrackActionModel(
            linkName = linkName.orEmpty(),
            linkLocation = linkLocation ?: AdobeLinkLocation.BUTTON.value
        )

        adobeEventTracker.trackAction(
            trackActionModel = trackActionModel,
            eventData = emptyMap()
        )
    }

    /**
     * The getter builds a new map on each read, taking the binding's button at that moment.
     */
    override val buttonClickActions: Map<View, (View) -> Unit>
        get() = mapOf(binding.continueButton to {
            triggerAnalyticsEventForWelcome(linkName = AdobeLinkName.CONTINUE.value)
            sharedPreferencesUtils.putBoolean("isSelectionScreenShown", true)
            // Global English is recognised only by an exact match on the display name.
            val isEnglishGlobal =
                welcomeViewModel.selectedLanguage.value?.name == "English (Global)"
            // The apply block runs only when a language is selected; with none, the
            // global-language flag is not written and keeps its previous value.
            val language = welcomeViewModel.selectedLanguage.value?.apply {
                sharedPreferencesUtils.putBoolean(
                    "global_language_selected",
                    isEnglishGlobal
                )
            }
            // Unlike the country observer, this keeps the raw code, so GLB is saved under
            // ey_county_site as GLB, not AE.
            val isGlobalCountry = welcomeViewModel.selectedCountry.value?.code == "GLB"
            val country = welcomeViewModel.selectedCountry.value?.apply {
                sharedPreferencesUtils.putBoolean("global_country_selected", isGlobalCountry)
            }
            sharedPreferencesUtils.putString("EY_LANGUAGE", value = language?.code.orEmpty())
            // The edit block writes the four values as one batch.
            sharedPreferencesUtils.preferences.edit {
                putString("ey_app_country", country?.name.orEmpty())
                putString(
                    "ey_county_site",
                    country?.code.orEmpty()
                )
                putBoolean("ey_is_country_changed", true)
                putString(
                    "EY_APP_LANGUAGE",
                    language?.name.orEmpty()
                )
            }
            // The outcome comes back through languageUpdateState, handled in observeViewModel.
            welcomeViewModel.updateLanguageData()
        })

    internal fun navigateToNextScreen() {
        // If the status itself is null, nothing happens and the user stays on this screen.
        welcomeViewModel.allowNotificationsStatus.value?.let { permissionDisplayStatus ->
            when {
                // Runtime notification permission exists from API 33; for example, API 33 with
                // status false opens the notifications screen, while API 32 or a null inner value
                // falls through to the login check.
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && permissionDisplayStatus.value == false -> {
                    navigateToAllowNotificationsScreen()
                    // The activity is closed here, not in navigateToAllowNotificationsScreen, so
                    // that helper can be reused without finishing.
                    activity?.finish()
                }

                else -> {
                    when {
                        sharedPreferencesUtils.isLoggedIn() -> {
                            navigateToHomeScreen()
                        }

                        else -> moveToOnBoardActivity()
                    }
                }
            }
        }
    }

    /**
     * App shortcuts need API 25 or higher; on older devices no shortcuts are set.
     */
    internal fun createShortcuts() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            // Runs in the fragment's lifecycle scope, not the view's, because label lookup
            // suspends.
            lifecycleScope.launch {
                val shortcutKeys = listOf(
                    "quick_action_book_a_flight",
                    "quick_action_add_trip",
                    "quick_action_profile"
                )

                // A key with no label maps to an empty string, so the map always holds all three
                // keys.
                val labels = shortcutKeys.map { key ->
                    key to (resourceKit.getLabel(key) ?: "")
                }.toMap()

                // The labels are stored on the view model before use, so the same map is available
                // to the view model's other users.
                welcomeViewModel.translations = labels
                ShortcutUtils.setupShortcuts(
                    requireActivity(),
                    welcomeViewModel.translations ?: emptyMap()
                )
            }
        }
    }

    internal fun navigateToHomeScreen() {
        val intent = Intent(
            requireActivity(),
            HomeActivity::class.java
        )
        startActivity(intent)
        // Finishing the activity takes the welcome flow off the back stack, so back does not
        // return here.
        requireActivity().finish()
    }

    private fun moveToOnBoardActivity() {
        val intent = Intent(
            requireActivity(),
            OnBoardingActivity::class.java
        )
        // The activity is not finished, so back from onboarding returns to this screen.
        startActivity(intent)
    }

    private fun navigateToAllowNotificationsScreen() {
        val intent = Intent(
            requireActivity(),
            AllowNotificationsActivity::class.java
        )
        startActivity(intent)
    }

    private fun setUpToolBar() {
        // The safe cast leaves the toolbar alone when the host is another activity.
        val welcomeActivity = requireActivity() as? WelcomeActivity
        welcomeActivity?.toolbar?.visibility = View.GONE
    }

    /**
     * The toolbar is hidden on every resume, not only on the first display.
     */
    override fun onResume() {
        super.onResume()
        setUpToolBar()
    }

    /**
     * Fills the titles, button text and field hints from translated labels; a missing hint label
     * becomes an empty string.
     */
    override suspend fun getResourceKit(resourceKit: ResourceKit) {
        binding.titleText.text = resourceKit.getLabel(
            key = "welcome"
        )

        binding.subtitleText.text = resourceKit.getLabel(
            key = "choose_country_and_language"
        )

        binding.continueButton.text = resourceKit.getLabel(
            key = "continue"
        )

        binding.countrySelection.field.apply {
            setHint(resourceKit.getLabel(
                key = "country"
            ) ?: "")
            setClick()
        }

        binding.languageSelection.field.apply {
            setHint(resourceKit.getLabel(
                key = "language"
            ) ?: "")
            setClick()
        }
    }
}
