/*
 * Holds count limits and an expiry period in days, each bound to a JSON key through Gson
 * annotations and made Parcelable.
 */
package com.ey.model.feature.search.recent_search

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Fields are mutable and non-null, defaulting to three for each count and ninety days for expiry.
 */
@Keep
@Parcelize
data class MobileAppConfigs(
    @Expose
    @SerializedName("recentSearchAppCount")
    var recentSearchAppCount : Int=3,
        @Expose
    @SerializedName("recentSearchExpiryDays")
    var recentSearchExpiryDays : Int=90,
        @Expose
    @SerializedName("popularDestinationsAppCount")
    var popularDestinationsAppCount : Int=3,
        @Expose
    @SerializedName("popularNewAppCount")
    var popularNewAppCount : Int=3
):Parcelable
