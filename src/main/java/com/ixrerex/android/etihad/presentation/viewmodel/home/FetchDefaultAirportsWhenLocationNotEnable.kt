package com.ixrerex.android.etihad.presentation.viewmodel.home

/**
 * Fetches default airports if location is not enabled using the global configuration.
 *
 * @param airportCodeFromCountryGPSList Country code used to look up the default airport
 * @param regionCode Region Code
 */
suspend fun HomeViewModel.fetchDefaultAirportsWhenLocationNotEnable(
    airportCodeFromCountryGPSList: String,
    regionCode: String
) {
    // This reads the deals-config source, not the GPS endpoint. A missing config passes an empty
    // string.
    globalConfigRepository.getDefaultAirports(
        globalConfigHelper.getGlobalConfigDetails()?.dealsConfig?.defaultAirports ?: ""
    ).collect(
        FetchDefaultAirportsWhenLocationNotEnableCollector(
            viewModel = this,
            airportCodeFromCountryGPSList = airportCodeFromCountryGPSList,
            regionCode = regionCode
        )
    )
}
