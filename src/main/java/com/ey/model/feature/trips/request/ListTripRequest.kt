/*
 * Holds paging and filter values for listing trips, all as nullable strings; with Gson's default
 * settings, null fields are left out of the JSON.
 */
package com.ey.model.feature.trips.request

import com.google.gson.annotations.SerializedName

data class ListTripRequest(
    @SerializedName("pageSize") val pageSize: String? = null,
    @SerializedName("currentPage") val currentPage: String? = null,
    @SerializedName("tripStatus") val tripStatus: String? = null,
    @SerializedName("type") val type: String? = null
)
