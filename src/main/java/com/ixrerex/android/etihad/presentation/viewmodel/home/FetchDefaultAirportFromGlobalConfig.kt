/*
 * Requests default airports from the global-config endpoint, or an empty string when that is
 * unset, and passes each emission to the GPS-keyed collector.
 */
package com.ixrerex.android.etihad.presentation.viewmodel.home

suspend fun HomeViewModel.fetchDefaultAirportFromGlobalConfig(airportCodeFromGPS: String) {
    globalConfigRepository.getDefaultAirports(
        globalConfigHelper.getGlobalConfigDetails()?.aemHeadlessEndPoints?.defaultAirport ?: ""
    ).collect(
        FetchDefaultAirportFromGlobalConfigCollector(this, airportCodeFromGPS)
    )
}
