/*
 * Describes a service read by Gson, with its descriptions, a nested Prices and tags. flightIds and
 * travelerIds hold lists of ids, while travelerId comes from a separate single-id key.
 */
package com.ey.model.feature.ancillary

import com.google.gson.annotations.SerializedName

data class Service(
    @SerializedName("descriptions")
    val descriptions: List<Description>?,
    @SerializedName("flightIds")
    val flightIds: List<String>?,
    @SerializedName("id")
    val id: String?,
    @SerializedName("prices")
    val prices: Prices?,
    @SerializedName("tags")
    val tags: List<String>?,
    @SerializedName("travelerIds")
    val travelerIds: List<String>?,
    @SerializedName("travelerId")
    val travelerId: String?
)
