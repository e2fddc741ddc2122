/*
 * Holds one destination record decoded from JSON and presents it as a SearchableLocation by
 * mapping its own code and tag fields onto the interface's airportCode and airportTag.
 */
package com.ey.model.routemap

import com.google.gson.annotations.SerializedName
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Destination(
    @SerializedName("code") val code: String?=null,
    @SerializedName("country_name") override val countryName: String?=null,
    @SerializedName("city_name") override val cityName: String?=null,
    @SerializedName("airport_name") override val airportName: String?=null,
    @SerializedName("groups") val groups: List<String>? = emptyList(),
    @SerializedName("country_code") val countryCode: String?=null,
    @SerializedName("is_ey_group") override val isEyGroup: Boolean?=null,
    @SerializedName("is_partner_route") val isPartnerRoute: Boolean?=null,
    @SerializedName("custom_search_key") val customSearchKey: String? = null,
    @SerializedName("availableAirportCodes")
    val availableAirportCodes: List<String>?=null,
    @SerializedName("tag")
    val tag: AirportTag?=null,
) : SearchableLocation {
    /**
     * The JSON key here is "code" rather than Airport's "airport_code", so airportCode is derived
     * from it.
     */
    override val airportCode: String?get() = code
    /**
     * A missing tag yields null here, not the interface default AirportTag.DEFAULT.
     */
    override val airportTag: AirportTag? get() = tag
}
