/*
 * Holds a country map read from the JSON "country" key, which may be null.
 */
package com.ey.model.feature.checkin

import androidx.annotation.Keep

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class Dictionaries(
    @Expose
    @SerializedName("country")
    val country: Map<String, String>?,
)
