package com.ixrerex.android.etihad.data.network.openapimodels

import com.squareup.moshi.Json

/**
 * An airport of AirportsService.getAirports with the IATA codes it flies to. The older
 * AirportsRepository only stores the list back as JSON, so no field is read by the code.
 */
data class AirportInformationWithDestinations(
    @Json(name = "iata") val iata: String,
    @Json(name = "name") val name: String,
    @Json(name = "destinations") val destinations: List<String> = emptyList()
)
