package com.ey.model.feature.search.recent_search

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Flight search panel part of the global config; an absent key leaves the flag null (recent search then stays on).
 */
@Keep
@Parcelize
data class FlightSearchPanel(
    @Expose
    @SerializedName("enableRecentSearch")
    var enableRecentSearch: Boolean? = null
):Parcelable
