package com.ey.model.feature.search.recent_search

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Deals part of the global config: defaultAirports is the source the default airports are loaded from when location is off; absent keys stay null.
 */
@Keep
@Parcelize
data class DealsConfig(
    @Expose
    @SerializedName("defaultAirports")
    var defaultAirports: String? = null
):Parcelable
