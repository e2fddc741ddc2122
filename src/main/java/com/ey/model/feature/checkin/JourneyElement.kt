/*
 * Parcelable holder of a nullable journey id, so it can be passed inside Android Bundles and
 * Intents.
 */
package com.ey.model.feature.checkin

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class JourneyElement(
    @Expose
    @SerializedName("id")
    val id: String?
) : Parcelable
