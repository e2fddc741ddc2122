/*
 * Gson model that holds an aircraft's make and model as strings.
 */
package com.ey.model.feature.trips.response

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Both fields are nullable, so an absent key in the JSON leaves its property null.
 */
@Keep
data class AirCraftDetails(
    @Expose
    @SerializedName("make")
    val make: String?,
    @Expose
    @SerializedName("model")
    val model: String?
)
