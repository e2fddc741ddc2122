package com.ey.model.feature.search.recent_search

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Content paths and defaults of the global config; absent keys stay null.
 */
@Keep
@Parcelize
data class AemHeadlessEndPoints(
    @Expose
    @SerializedName("popularDestinationsPath")
    var popularDestinationsPath: String? = null,
    @Expose
    @SerializedName("defaultAirport")
    var defaultAirport: String? = null
):Parcelable
