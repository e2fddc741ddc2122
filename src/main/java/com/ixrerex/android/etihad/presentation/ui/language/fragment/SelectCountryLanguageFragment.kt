package com.ixrerex.android.etihad.presentation.ui.language.fragment

import android.view.View
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.ey.common.constants.RegionalSettingsDisplayMode
import com.ey.model.feature.langSelection.Section
import com.ey.model.resource.Country
import com.ey.model.resource.Language
import com.ey.resources.ResourceKit
import com.ixrerex.android.etihad.R
import com.ixrerex.android.etihad.databinding.FragmentLanguageRegionSearchBinding
import com.ixrerex.android.etihad.databinding.ItemSelectCountryBinding
import com.ixrerex.android.etihad.databinding.SectionHeaderLayoutBinding
import com.ixrerex.android.etihad.presentation.ui.language.adapter.SelectCountryLanguageAdapter
import com.ixrerex.android.etihad.presentation.viewmodel.language.SelectCountryLanguageViewModel
import com.ixrerex.android.etihad.presentation.viewmodel.language.WelcomeViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

/**
 * The country / language sheet. Opened by WelcomeFragment and RegionalSettingsFragment with the
 * argument "display_mode" (which list to show) and, from the welcome screen,
 * "IS_FROM_WELCOME_SCREEN". The lists come from SelectCountryLanguageViewModel, which the opener
 * prepared (applyRegionalSelection); a choice goes into the activity's WelcomeViewModel, whose
 * observers in the opener store it. Chosen from the settings, a new language is applied at once:
 * its labels are loaded and downloaded, and the reference data and route map are fetched again
 * in that language.
 */
@AndroidEntryPoint
class SelectCountryLanguageFragment :
    Hilt_SelectCountryLanguageFragment<FragmentLanguageRegionSearchBinding>(bindingInflater) {

    /** Shared with the opener, which observes the selection. */
    internal val welcomeViewModel: WelcomeViewModel by activityViewModels()
    private val selectCountryLanguageViewModel: SelectCountryLanguageViewModel by activityViewModels()

    /** The name shown for the global ("GLB") entry of the country list. */
    internal var globalCountryCodeText: String = ""

    private val displayMode: RegionalSettingsDisplayMode
        get() = arguments?.getSerializable("display_mode") as? RegionalSettingsDisplayMode
            ?: RegionalSettingsDisplayMode.COUNTRY

    private val isFromWelcomeScreen: Boolean
        get() = arguments?.getBoolean("IS_FROM_WELCOME_SCREEN", false) ?: false

    private val isLanguage: Boolean
        get() = displayMode == RegionalSettingsDisplayMode.LANGUAGE

    override fun getCommonAnalyticsData(): Map<String, String> = emptyMap()

    override fun initializeViews() {
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.searchInput.textDirection = View.TEXT_DIRECTION_LOCALE
        // The query is kept in the view model, so the filter applies to the lists as they load.
        binding.searchInput.doAfterTextChanged { text ->
            selectCountryLanguageViewModel.searchQuery = text?.toString().orEmpty()
            selectCountryLanguageViewModel.filterSections(
                selectCountryLanguageViewModel.searchQuery,
                isLanguage
            )
        }
        if (isLanguage) {
            selectCountryLanguageViewModel.filteredLanguageSections.observe(viewLifecycleOwner) { sections ->
                binding.recyclerView.adapter = languageAdapter(sections.orEmpty())
            }
        } else {
            selectCountryLanguageViewModel.filteredCountrySections.observe(viewLifecycleOwner) { sections ->
                binding.recyclerView.adapter = countryAdapter(sections.orEmpty())
            }
        }
    }

    override fun getButtonClickActions(): Map<View, (View) -> Unit> =
        mapOf(binding.icon to { dismiss() })

    override suspend fun getResourceKit(resourceKit: ResourceKit) {
        globalCountryCodeText = resourceKit.getLabel("cant_find_your_country").orEmpty()
        binding.heading.text = resourceKit.getLabel(if (isLanguage) "language" else "country").orEmpty()
        binding.subtitle.text = resourceKit.getLabel("choose_country_and_language").orEmpty()
        binding.searchInput.hint = resourceKit.getLabel("search").orEmpty()
        binding.title.text = ""
        // The labels arrived after the list was first drawn: draw the global entry's name again.
        binding.recyclerView.adapter?.notifyDataSetChanged()
    }

    private fun bindSection(section: Section<*>, view: View) {
        SectionHeaderLayoutBinding.bind(view).headerText.text = section.title
    }

    private fun countryAdapter(sections: List<Section<Country>>) =
        SelectCountryLanguageAdapter<Country, Country>(
            requireContext(),
            sections,
            R.layout.item_select_country,
            { section, view -> bindSection(section, view) },
            { country, view ->
                with(ItemSelectCountryBinding.bind(view)) {
                    label.textDirection = View.TEXT_DIRECTION_LOCALE
                    label.text = if (country.code == "GLB") {
                        countryCodeProvider().invoke().ifEmpty { country.name }
                    } else {
                        country.name
                    }
                    if (country.isSelected) {
                        label.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_check_blue, 0)
                    } else {
                        label.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
                    }
                }
            },
            { country -> onCountrySelected(country) }
        )

    private fun languageAdapter(sections: List<Section<Language>>) =
        SelectCountryLanguageAdapter<Language, Language>(
            requireContext(),
            sections,
            R.layout.fragment_language_selection_list,
            { section, view -> bindSection(section, view) },
            bindLanguageItem,
            { language -> onLanguageSelected(language) }
        )

    private fun onCountrySelected(country: Country) {
        welcomeViewModel.getCountryByCode(country.code)
        if (!isFromWelcomeScreen) {
            // The country changed in the settings: reference data of the new site
            requireActivity().lifecycleScope.launch { referenceDataDownloadJob() }
        }
        dismiss()
    }

    private fun onLanguageSelected(language: Language) {
        welcomeViewModel.getLanguageByCode(language.code)
        if (isFromWelcomeScreen) {
            // The welcome screen applies the language when the user continues.
            dismiss()
            return
        }
        // The labels download reads the saved language, so it is saved before the download.
        sharedPreferencesUtils.putString("language", if (language.code == "GLB") "GB" else language.code)
        // The work runs in the activity's scope: it goes on after the sheet is dismissed.
        requireActivity().lifecycleScope.launch {
            changeLanguageJob(language)
            updateLanguageDataJob()
            referenceDataDownloadJob()
            updateRouteMapDataJob()
        }
        dismiss()
    }

    /** Fetches the route map (airport names) again, in the language now saved. */
    internal fun updateRouteMapData() {
        resourceKit.enqueueRouteMapDownload(null)
    }
}
