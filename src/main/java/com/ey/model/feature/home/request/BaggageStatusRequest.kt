/*
 * Gson request body holding the record locator for a baggage status lookup.
 */
package com.ey.model.feature.home.request

import com.google.gson.annotations.SerializedName

data class BaggageStatusRequest(
    @SerializedName("recordLocator")
    val recordLocator: String
)
