/*
 * Passenger priority and security details mapped from JSON by Gson; every field is nullable and
 * stays null when its key is missing.
 */
package com.ey.model.feature.checkin

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class Priorities(
    @Expose
    @SerializedName("boardingGroup")
    val boardingGroup: String?,
    @Expose
    @SerializedName("fastTrackText")
    val fastTrackText: String?,
    @Expose
    @SerializedName("isFastTrack")
    val isFastTrack: Boolean?,
    @Expose
    @SerializedName("priorityProgram")
    val priorityProgram: String?,
    @Expose
    @SerializedName("securityIndicators")
    val securityIndicators: List<String>?,
    @Expose
    @SerializedName("tsaPreCheck")
    val tsaPreCheck: Boolean?
)
