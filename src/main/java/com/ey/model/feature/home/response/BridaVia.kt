/*
 * Gson model of one BridaVia entry: passenger name, quantity, weight details and its list of bag
 * events.
 */
package com.ey.model.feature.home.response

import com.google.gson.annotations.SerializedName

/**
 * Quantity and totalWeight are strings, so callers must convert them before doing any arithmetic.
 */
data class BridaVia(
    @SerializedName("id") val id: String,
    @SerializedName("quantity") val quantity: String,
    @SerializedName("firstName") val firstName: String,
    @SerializedName("lastName") val lastName: String,
    @SerializedName("totalWeight") val totalWeight: String,
    @SerializedName("weightIndicator") val weightIndicator: String,
    @SerializedName("events") val events: List<BagEvent>
)
