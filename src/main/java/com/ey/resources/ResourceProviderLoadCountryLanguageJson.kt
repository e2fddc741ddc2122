package com.ey.resources

import com.ey.common.RemoteConfigManager
import com.ey.model.resource.CountryLanguages
import com.squareup.moshi.JsonAdapter
import java.io.IOException
import timber.log.Timber

internal fun ResourceProvider.loadCountryLanguageJson(
    adapter: JsonAdapter<CountryLanguages>
) {
    // Only IOException is caught, such as from reading the asset; other exceptions propagate and
    // leave earlier fields assigned.
    try {
        var json = RemoteConfigManager.getString(RemoteConfigManager.RemoteConfigKeys.countryLanguageMapping)
        // Fall back to the bundled asset when remote config has no mapping
        if (json.isNullOrEmpty()) {
            json = context.assets.open("country_language.json").bufferedReader().use { it.readText() }
        }
        // A null parse result yields empty lists and maps; each country's language codes must
        // exist in languages, or first throws.
        val countryLanguages = adapter.fromJson(json)

        // Set countries and languages
        this.countries = countryLanguages?.countries ?: emptyList()
        this.languages = countryLanguages?.languages ?: emptyList()

        // Map languages by country
        this.countryLanguagesMap = countryLanguages?.countryLanguages?.mapValues { entry ->
            entry.value.map { code -> languages!!.first { it.code == code } }
        } ?: emptyMap()

        // The states (state code to state name) are the reference data's, read by
        // getStateCodeToStateName: country names to mobile codes put here hid them.
        Timber.d("Processed Country Language Json File")
    } catch (ex: IOException) {
        Timber.e("Error Processing Country Language Json File")
    }
}
