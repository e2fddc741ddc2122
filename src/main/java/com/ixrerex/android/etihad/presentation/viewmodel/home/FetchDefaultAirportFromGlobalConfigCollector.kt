/*
 * Turns each default-airport resource into deep-link credentials on the view model. On success it
 * parses the response body as a map and looks up the upper-cased GPS code. On error it uses the
 * nearest_airport_code label instead, and does nothing if that label is missing. Any other
 * resource state is ignored.
 */
package com.ixrerex.android.etihad.presentation.viewmodel.home

import com.ey.model.api.Resource
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody

internal class FetchDefaultAirportFromGlobalConfigCollector(
    private val viewModel: HomeViewModel,
    private val airportCodeFromGPS: String,
) : FlowCollector<Resource<*>> {
    override suspend fun emit(value: Resource<*>) {
        when (value) {
            is Resource.Error -> {
                viewModel.resourceKit.getLabel("nearest_airport_code")?.let { defaultCode ->
                    HomeViewModel.setDeepLinkCredentials(
                        viewModel,
                        viewModel.resourceKit.getCityNameByCode(defaultCode) ?: "Abu Dhabi",
                        defaultCode
                    )
                }
            }

            is Resource.Success -> {
                val response = (value.data as ResponseBody?)?.string() ?: ""
                val gpsDefaultPair = HomeViewModel.parseJsonToMap(response)
                // The GPS code is upper-cased before lookup, so "auh" matches key "AUH". A missing
                // key or a null map falls back to AUH.
                val deepLinkCode =
                    gpsDefaultPair?.get(airportCodeFromGPS.uppercase())?.toString() ?: "AUH"
                // The city name falls back to "Abu Dhabi" when the code has no known city.
                HomeViewModel.setDeepLinkCredentials(
                    viewModel,
                    viewModel.resourceKit.getCityNameByCode(deepLinkCode) ?: "Abu Dhabi",
                    deepLinkCode
                )
            }

            else -> Unit
        }
    }
}
