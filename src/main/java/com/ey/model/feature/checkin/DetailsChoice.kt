/*
 * Describes one choice of details: its type, regulatory type, whether it can be declined, and
 * which detail fields it requires.
 */
package com.ey.model.feature.checkin

import androidx.annotation.Keep

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class DetailsChoice(
    @Expose
    @SerializedName("canBeDeclined")
    val canBeDeclined: Boolean?,

    @Expose
    @SerializedName("detailsType")
    val detailsType: String?,

    @Expose
    @SerializedName("regulatoryType")
    val regulatoryType: String?,

    @Expose
    @SerializedName("requiredDetailsFields")
    val requiredDetailsFields: List<String>?
)
