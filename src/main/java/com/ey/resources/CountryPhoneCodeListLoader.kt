/*
 * Builds the country list by joining two reference-data maps keyed by country code. The
 * dialing-code map drives the loop, so it decides which countries appear. The name map is used
 * only for lookups.
 */
package com.ey.resources

import com.ey.model.resource.Country
import java.io.IOException
import timber.log.Timber

internal class CountryPhoneCodeListLoader(private val resourceKit: ResourceKit?) {
    suspend fun load(): List<Country> {
        return try {
            val countryCodeToDialingCode = resourceKit?.referenceDataProvider?.getData("country-code-to-dialing-code")
            val countryCodeToCountryName = resourceKit?.referenceDataProvider?.getData("country-code-to-country-name")
            if (countryCodeToDialingCode != null) {
                mutableListOf<Country>().apply {
                    countryCodeToDialingCode.forEach { (countryCode, dialingCode) ->
                        val countryName = countryCodeToCountryName?.get(countryCode) ?: ""
                        add(Country(countryCode, countryName, dialingCode))
                    }
                }
            } else {
                emptyList()
            }
        } catch (ex: IOException) {
            // A read failure is logged and gives an empty list, the same result as when the
            // dialing-code map is absent.
            Timber.e(ex)
            emptyList()
        }
    }
}
