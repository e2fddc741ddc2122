/*
 * Holds one fare entry from a trips response as a Gson-mapped data class; every property is
 * nullable, so a key missing from the JSON leaves that property null.
 */
package com.ey.model.feature.trips.response

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Keep stops shrinking from removing this class, which Gson builds reflectively.
 */
@Keep
data class FareInfo(
    @Expose @SerializedName("bookingClass")
    val bookingClass: String?,
    @Expose @SerializedName("brand")
    val brand: String?,
    @Expose @SerializedName("brandName")
    val brandName: String?,
    @Expose @SerializedName("fareBasis")
    val fareBasis: String?,
    @Expose @SerializedName("fareClass")
    val fareClass: String?,
    @Expose @SerializedName("finalFareBasis")
    val finalFareBasis: String?,
    @Expose @SerializedName("travelerIds")
    val travelerIds: List<String>?
)
