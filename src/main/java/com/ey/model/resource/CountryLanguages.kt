package com.ey.model.resource

/**
 * country_language.json (or its remote-config copy): the countries, the languages and, per
 * country code, the codes of the languages offered there.
 */
data class CountryLanguages(
    val countries: List<Country>? = null,
    val languages: List<Language>? = null,
    val countryLanguages: Map<String, List<String>>? = null
)
