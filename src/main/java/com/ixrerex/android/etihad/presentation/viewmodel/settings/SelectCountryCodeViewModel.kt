/*
 * Loads countries and nationalities from the repository into LiveData and narrows them by a text
 * query. Each load writes the same list to a full holder and a filtered holder. The filter methods
 * always read the full holder and replace only the filtered one, so a load must finish before
 * filtering can return anything. Load failures publish empty lists rather than leaving older data.
 */
package com.ixrerex.android.etihad.presentation.viewmodel.settings

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.ey.base.EyBaseViewModel
import com.ey.common.constants.CountryDisplayMode
import com.ey.model.resource.Country
import com.ey.model.resource.NationalityMapping
import com.ixrerex.android.etihad.domain.repository.language.WelcomeRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import timber.log.Timber

@HiltViewModel
class SelectCountryCodeViewModel @Inject constructor(
    private val repository: WelcomeRepository
) : EyBaseViewModel() {

    private val _countries = MutableLiveData<List<Country>>()
    val countries: LiveData<List<Country>> get() = _countries

    private val _nationalities = MutableLiveData<List<NationalityMapping>>()
    val nationalities: LiveData<List<NationalityMapping>> get() = _nationalities

    private val _filteredCountries = MutableLiveData<List<Country>>()
    val filteredCountries: LiveData<List<Country>> get() = _filteredCountries

    private val _filteredNationalities = MutableLiveData<List<NationalityMapping>>()
    val filteredNationalities: LiveData<List<NationalityMapping>> get() = _filteredNationalities

    /**
     * Each country whose name or mobile code, depending on the mode, equals markedCountry gets
     * isSelected true and every other one gets false, so duplicates can leave several marked.
     */
    fun getCountries(markedCountry: String, countryDisplayMode: CountryDisplayMode) {
        viewModelScope.launch {
            try {
                // A null result or null entries become an empty or shorter list instead of an
                // error.
                val countries = repository.getCountries()?.filterNotNull() ?: emptyList()
                val sortedCountries = countries.sortedBy { it.name }

                // The first display mode marks the country by name, the other two by mobile code
                when (countryDisplayMode.ordinal) {
                    // Ordinals above 2 reach the else branch, and the exception it throws is
                    // caught below, leaving both lists empty.
                    0 ->
                        sortedCountries.forEach { country -> country.isSelected = country.name == markedCountry }

                    1, 2 ->
                        sortedCountries.forEach { country -> country.isSelected = country.mobileCode == markedCountry }

                    else -> throw NoWhenBranchMatchedException()
                }

                // The filtered list starts out identical to the full list until a query is
                // applied.
                _countries.value = sortedCountries
                _filteredCountries.value = sortedCountries
            } catch (e: Exception) {
                Timber.e(e, "Failed to fetch countries: ${e.message}")
                _countries.value = emptyList()
                _filteredCountries.value = emptyList()
            }
        }
    }

    fun getNationality() {
        viewModelScope.launch {
            try {
                // Nationalities are neither sorted nor null-filtered, and failures here are not
                // logged.
                val nationality = repository.getNationalities() ?: emptyList()
                _nationalities.value = nationality
                _filteredNationalities.value = nationality
            } catch (e: Exception) {
                _nationalities.value = emptyList()
                _filteredNationalities.value = emptyList()
            }
        }
    }

    fun filterCountries(query: String) {
        filterList(_countries, _filteredCountries, query) { country, q ->
            country.name.contains(q, ignoreCase = true)
        }
    }

    fun filterNationalities(query: String) {
        filterList(_nationalities, _filteredNationalities, query) { nationality, q ->
            nationality.nationality.contains(q, ignoreCase = true)
        }
    }

    private fun <T : Any> filterList(
        source: MutableLiveData<List<T>>,
        target: MutableLiveData<List<T>>,
        query: String,
        predicate: (T, String) -> Boolean
    ) {
        // Filtering always starts from the full source, so typing "ab" and then deleting back to
        // "a" widens the result again. An empty query keeps every item, since any string contains
        // "". Before a load, the source is null and the result is empty.
        val filtered = (source.value ?: emptyList()).filter { predicate(it, query) }
        target.value = filtered
    }
}
