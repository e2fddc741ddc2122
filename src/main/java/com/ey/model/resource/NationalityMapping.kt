package com.ey.model.resource

/**
 * A nationality of the reference data, keyed by the ISO3 country code
 * ("country-code-iso3-to-nationality").
 */
data class NationalityMapping(
    val countryCode: String,
    val nationality: String
)
