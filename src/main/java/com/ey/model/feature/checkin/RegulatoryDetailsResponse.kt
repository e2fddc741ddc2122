/*
 * Gson envelope for a regulatory details reply, pairing the traveler data with dictionaries and
 * warnings.
 */
package com.ey.model.feature.checkin

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Any key missing from the JSON leaves its field null.
 */
data class RegulatoryDetailsResponse(
    @SerializedName("data")
    @Expose
    val `data`: RegulatoryDetailsData?,
    @SerializedName("dictionaries")
    @Expose
    val dictionaries: Dictionaries?,
    @SerializedName("warnings")
    @Expose
    val warnings: List<Warning?>?
)
