/*
 * Gson-mapped entry that pairs a required nbaKey with display and withInDCS flags.
 */
package com.ey.model.feature.home

import com.google.gson.annotations.SerializedName

data class NbaItem(
    @SerializedName("nbaKey") val nbaKey: String,
    @SerializedName("display") val display: Boolean,
    @SerializedName("withInDCS") val withInDCS: Boolean
)
