/*
 * Loads home page content for a default airport when location is off, driven by each resource from
 * the default-airports flow. On success it maps the upper-cased country code through the parsed
 * JSON map. On error it uses the nearest_airport_code label and that airport's upper-cased
 * country, defaulting to AE, and fetches nothing if the label is missing. Any other state is
 * ignored.
 */
package com.ixrerex.android.etihad.presentation.viewmodel.home

import com.ey.model.api.Resource
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody

internal class FetchDefaultAirportsWhenLocationNotEnableCollector(
    private val viewModel: HomeViewModel,
    private val airportCodeFromCountryGPSList: String,
    private val regionCode: String
) : FlowCollector<Resource<*>> {
    override suspend fun emit(value: Resource<*>) {
        when (value) {
            is Resource.Error -> {
                viewModel.resourceKit.getLabel("nearest_airport_code")
                    ?.let { code ->
                        viewModel.fetchHomePageContent(
                            languageCode = regionCode,
                            airportCode = code,
                            country = (viewModel.resourceKit.airportRouteMapProvider.getAirportData(code)?.countryCode
                                ?: "AE").uppercase()
                        )
                    }
            }

            is Resource.Success -> {
                val response = (value.data as ResponseBody?)?.string() ?: ""
                val defaultCityAirportCodesMap = HomeViewModel.parseJsonToMap(response)
                // A missing key or a null map yields AUH, the same value treated below as the UAE
                // default.
                val airportCodeResponseForHomeContent =
                    defaultCityAirportCodesMap?.get(airportCodeFromCountryGPSList.uppercase())?.toString()
                        ?: "AUH"
                // The country is the passed code, not upper-cased, when the airport differs from
                // AUH, and AE otherwise. For example, "in" mapping to "XYZ" gives country "in",
                // while a fallback to AUH gives AE.
                viewModel.fetchHomePageContent(
                    languageCode = regionCode,
                    airportCode = airportCodeResponseForHomeContent,
                    country = (airportCodeResponseForHomeContent != "AUH") // check for UAE default airport or not.
                        .takeIf { it }?.let { airportCodeFromCountryGPSList } ?: "AE"
                )
            }

            else -> Unit
        }
    }
}
