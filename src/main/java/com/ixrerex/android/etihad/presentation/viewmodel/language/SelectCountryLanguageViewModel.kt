/*
 * Builds grouped, name-sorted country and language lists for selection and filters them by a
 * search query. Each loader reads labels from resourceKit and data from welcomeRepository. It then
 * splits the items into a matching group, a remaining group and a group whose codes contain "GLB",
 * marks the preselected item, and posts the result to both a full and a filtered LiveData.
 * filterSections rebuilds the filtered LiveData from the full one, so a loader must have posted
 * before filtering shows anything; until then the source is treated as empty.
 */
package com.ixrerex.android.etihad.presentation.viewmodel.language

import androidx.lifecycle.MutableLiveData
import com.ey.base.EyBaseViewModel
import com.ey.common.sharedpreferences.SharedPreferencesUtils
import com.ey.model.feature.langSelection.Section
import com.ey.model.resource.Country
import com.ey.model.resource.Language
import com.ey.resources.ResourceKit
import com.ixrerex.android.etihad.domain.repository.language.WelcomeRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import timber.log.Timber
import javax.inject.Inject

@HiltViewModel
class SelectCountryLanguageViewModel @Inject constructor(private val resourceKit: ResourceKit,
                                                         private val welcomeRepository: WelcomeRepository) :
    EyBaseViewModel() {
    /**
     * Field-injected, so it is only set after construction; the loaders read it to choose the
     * header word order.
     */
    @Inject
    lateinit var sharedPreferencesUtils: SharedPreferencesUtils

    /**
     * Holds the full, unfiltered sections from the last successful load, or an empty list after a
     * failed one; filterSections reads from it.
     */
    private val _countrySections = MutableLiveData<List<Section<Country>>>()
    val countrySections: MutableLiveData<List<Section<Country>>> = _countrySections

    private val _languageSections = MutableLiveData<List<Section<Language>>>()
    val languageSections: MutableLiveData<List<Section<Language>>> = _languageSections

    /**
     * Holds what the list shows: the full sections right after a load, or the sections narrowed by
     * the latest query.
     */
    private val _filteredCountrySections = MutableLiveData<List<Section<Country>>>()
    val filteredCountrySections = _filteredCountrySections

    private val _filteredLanguageSections =
        MutableLiveData<List<Section<Language>>>()
    var searchQuery: String = ""
    val filteredLanguageSections = _filteredLanguageSections

    val countryLoadingState = MutableLiveData<Country?>()
    val languageLoadingState = MutableLiveData<Language?>()
    /**
     * Keeps, in each section, only the items matching the query, drops sections left empty, and
     * keeps section order and titles. Example: sections A = [France, Finland] and B = [Spain] with
     * query "fr" and a name-contains predicate yield only A = [France]; a null source gives an
     * empty list.
     */
    private fun <T> applyFilter(
        source: MutableLiveData<List<Section<T>>>,
        target: MutableLiveData<List<Section<T>>>,
        query: String,
        predicate: (T, String) -> Boolean
    ) {
        target.value = (source.value ?: emptyList())
            .map { section ->
                Section(section.title, section.items.filter { predicate(it, query) })
            }
            .filter { it.items.isNotEmpty() }
    }
    /**
     * Matches by case-insensitive substring of the item name, so an empty query keeps every item.
     * Each call filters the full list again, not the previous result.
     */
    fun filterSections(query: String, isLanguage: Boolean){

        if (isLanguage) {
            applyFilter(languageSections, _filteredLanguageSections, query) { item, q ->
                item.name.contains(q, ignoreCase = true)
            }
        } else {
            applyFilter(countrySections, _filteredCountrySections, query) { item, q ->
                item.name.contains(q, ignoreCase = true)
            }
        }
    }

    /**
     * Groups countries by whether their language list in the repository map has a language whose
     * code equals countryCode, then sorts each group by name and posts them.
     */
    fun getCountriesByCode(
        countryCode: String,
        countryName: String,
        markedCountry: String,
    ) {
        launchSafely {
            try {
                // Missing labels fall back to an empty string, so headers may reduce to the
                // country name alone; only the last header has a text fallback.
                val availableCodeAscWithCountry = resourceKit.getLabel("countries_available_in")?:""
                val availableCodeAscWithOtherCountry = resourceKit.getLabel("countries_available_in_other_language")?:""
                val cantFindCode = resourceKit.getLabel("cant_find_your_country")?:"Can’t find  your country"
                val countryFlagMap = welcomeRepository.getCountryLanguagesMap()
                val allCountries = welcomeRepository.getCountries()?.filterNotNull()?:emptyList()
                val filteredCountries = allCountries
                    .filter { country ->
                        val langs =
                            countryFlagMap?.get(country.code)
                        // A country absent from the map, or a null map, yields null here, which is
                        // not true, so that country lands in the others group.
                        langs?.any { flag -> flag?.code == countryCode } == true
                    }
                val others = allCountries
                    .filter { country ->
                        val langs =
                            countryFlagMap?.get(country.code)
                        langs?.any { flag -> flag?.code == countryCode } != true
                    }
                // Case-sensitive match on "GLB" anywhere in the code; these items are removed only
                // from the others group below.
                val cant = allCountries
                    .filter { country ->
                        country.code.contains("GLB",false)
                    }
                val filteredAsc = filteredCountries.sortedBy { it.name }
                val othersAsc = others.sortedBy { it.name }
                val cantAsc = cant.sortedBy { it.name }
                val othersWithoutCant = othersAsc
                    .filter { country -> cant.none { it.code == country.code } }

                val sections = ArrayList<Section<Country>>()
                if (filteredAsc.isNotEmpty()) {
                    // When the stored app language is "HI", the country name goes before the
                    // label, otherwise after it; with label L and name N this gives "N L" or "L
                    // N".
                    sections.add(
                        Section(
                            if (sharedPreferencesUtils.getLanguage() == "HI")
                                "${countryName} ${availableCodeAscWithCountry}"
                            else
                                "$availableCodeAscWithCountry $countryName",
                            filteredAsc)
                    )
                }
                if (othersWithoutCant.isNotEmpty()) {
                    sections.add(
                        Section(
                            availableCodeAscWithOtherCountry,
                            othersWithoutCant
                        )
                    )
                }

                if (cantAsc.isNotEmpty()) {
                    sections.add(Section(cantFindCode, cantAsc))
                }
                // Sets the flag on every listed item in place, so an earlier selection is cleared
                // and only items whose code equals markedCountry end up selected.
                sections.flatMap { it.items }.forEach { it.isSelected = it.code == markedCountry }
                // Both LiveData get the same list, so the screen starts unfiltered and later
                // filters start from this load.
                _countrySections.value=sections
                _filteredCountrySections.value=sections
            } catch (e: Exception){
                Timber.e(e, "Failed to fetch countries: ${e.message}")
                _countrySections.value=emptyList()
                _filteredCountrySections.value=emptyList()
            }
        }
    }
    /**
     * Uses the same grouping as the country loader, except that the matching group is the
     * languages whose codes appear in the list mapped to countryCode.
     */
    fun getLanguagesByCode(countryCode: String, countryName: String, markedLanguage: String) {
        launchSafely {
            try {
                val availableCodeAscWithLanguage = resourceKit.getLabel("languages_available_in")?:""
                val availableCodeAscWithOtherLanguage = resourceKit.getLabel("languages_available_in_other_countries")?:""
                val cantFindCode = resourceKit.getLabel("cant_find_your_language")?:"Can’t find you language"
                // A missing map or key leaves codes empty, so every language goes to the others
                // group and no first section is added.
                val country: List<Language> =
                    welcomeRepository.getCountryLanguagesMap()?.get(countryCode)?.filterNotNull() ?: emptyList()
                val codes: List<String> = country.map { flag ->
                    flag.code
                }
                val allLanguages = welcomeRepository.getLanguages()?.filterNotNull()?: emptyList()
                val filteredLanguages = allLanguages
                    .filter { language ->
                        codes.contains(language.code)
                    }
                val others = allLanguages
                    .filter { language ->
                        !codes.contains(language.code)
                    }
                val cant = allLanguages
                    .filter { country ->
                        country.code.contains("GLB",false)
                    }
                val filteredAsc = filteredLanguages.sortedBy { it.name }
                val othersAsc = others.sortedBy { it.name }
                val cantAsc = cant.sortedBy { it.name }
                val othersWithoutCant = othersAsc
                    .filter { country -> cant.none { it.code == country.code } }

                val sections = ArrayList<Section<Language>>()
                if (filteredAsc.isNotEmpty()) {
                    sections.add(
                        Section(
                            if (sharedPreferencesUtils.getLanguage() == "HI")
                                "${countryName} ${availableCodeAscWithLanguage}"
                            else
                                "$availableCodeAscWithLanguage $countryName",
                            filteredAsc)
                    )
                }
                if (othersWithoutCant.isNotEmpty()) {
                    sections.add(
                        Section(
                            availableCodeAscWithOtherLanguage,
                            othersWithoutCant
                        )
                    )
                }

                if (cantAsc.isNotEmpty()) {
                    sections.add(Section(cantFindCode, cantAsc))
                }
                // As with countries, only items whose code equals markedLanguage stay selected.
                sections.flatMap { it.items }.forEach { it.isSelected = it.code == markedLanguage }
                _languageSections.value=sections
                _filteredLanguageSections.value=sections
            } catch (e: Exception) {
                Timber.e(e, "Failed to fetch languages: ${e.message}")
                _languageSections.value=emptyList()
                _filteredLanguageSections.value=emptyList()
            }
        }
    }
}
