/*
 * Holds one airport record decoded from JSON, with its destinations nested as Destination objects,
 * and exposes names, code and group flag through SearchableLocation so it can be handled like a
 * Destination.
 */
package com.ey.model.routemap

import com.google.gson.annotations.SerializedName
import com.squareup.moshi.JsonClass

/**
 * Airport does not override airportTag, so it always reports AirportTag.DEFAULT; every field is
 * nullable and defaults to null when absent.
 */
@JsonClass(generateAdapter = true)
data class Airport(
    @SerializedName("country_name") override val countryName: String?=null,
    @SerializedName("city_name") override val cityName: String?=null,
    @SerializedName("airport_name") override val airportName: String?=null,
    @SerializedName("groups") val groups: List<String>?=null,
    @SerializedName("destinations") val destinations: List<Destination>?=null,
    @SerializedName("country_code") val countryCode: String?=null,
    @SerializedName("is_ey_group") override val isEyGroup: Boolean?=null,
    @SerializedName("is_partner_route") val isPartnerRoute: Boolean?=null,
    @SerializedName("custom_search_key") val customSearchKey: String? = null,
    @SerializedName("airport_code") override val airportCode: String?=null,
    @SerializedName("availableAirportCodes")
    val availableAirportCodes: List<String>?=null
) : SearchableLocation
