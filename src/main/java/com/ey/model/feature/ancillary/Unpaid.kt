/*
 * Gson envelope that pairs the unpaid data with its dictionaries, read from the "data" and
 * "dictionaries" JSON keys.
 */
package com.ey.model.feature.ancillary

import com.google.gson.annotations.SerializedName

data class Unpaid(
    @SerializedName("data")
    val `data`: UnPaidData? = null,
    @SerializedName("dictionaries")
    val dictionaries: Dictionaries? = null
)
