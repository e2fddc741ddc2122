/*
 * Holds one service entry parsed by Gson, tying a code, comment and status to a traveler and
 * flight ids.
 */
package com.ey.model.feature.checkin

import com.ey.model.feature.ancillary.Description
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so a JSON key that is absent leaves that property null and does not
 * fail the parse.
 */
data class Services(
    @SerializedName("code")
    @Expose
    val code: String?,
    @SerializedName("comment")
    @Expose
    val comment: String?,
    @SerializedName("descriptions")
    @Expose
    val descriptions: List<Description>?,
    @SerializedName("flightIds")
    @Expose
    val flightIds: List<String>?,
    @SerializedName("statusCode")
    @Expose
    val statusCode: String?,
    @SerializedName("travelerId")
    @Expose
    val travelerId: String?
)
