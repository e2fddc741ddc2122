/*
 * Wraps a single frequent flyer card under the "data" key.
 */
package com.ey.model.feature.trips.response

import com.google.gson.annotations.SerializedName

data class FrequentFlyerProgramData(
    @SerializedName("data")
    val data:FrequentFlyerCard
)
