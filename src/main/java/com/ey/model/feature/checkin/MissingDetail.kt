/*
 * Gson model for one detail category, its DetailsChoice options and an optional flag, all
 * nullable.
 */
package com.ey.model.feature.checkin

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class MissingDetail(
    @SerializedName("detailsCategory")
    @Expose
    val detailsCategory: String?,
    @SerializedName("detailsChoices")
    @Expose
    val detailsChoices: List<DetailsChoice>?,
    @SerializedName("isOptional")
    @Expose
    val isOptional: Boolean?
)
