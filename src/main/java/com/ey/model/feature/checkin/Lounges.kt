/*
 * Carries lounge details read from JSON by Gson; unlike the other check-in models here, it is not
 * Parcelable.
 */
package com.ey.model.feature.checkin

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The guest count is kept as a string, so callers must parse it before doing any arithmetic.
 */
data class Lounges(
    @Expose
    @SerializedName("airport")
    val airport: String?,
    @Expose
    @SerializedName("description")
    val description: String?,
    @Expose
    @SerializedName("invitationText")
    val invitationText: String?,
    @Expose
    @SerializedName("location")
    val location: String?,
    @Expose
    @SerializedName("name")
    val name: String?,
    @Expose
    @SerializedName("numberOfGuests")
    val numberOfGuests: String?,
)
