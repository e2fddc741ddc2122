/*
 * Holds one settings menu entry read from JSON, with the same keys used by both Gson and Moshi.
 */
package com.ey.model.settings

import com.google.gson.annotations.SerializedName
import com.squareup.moshi.JsonClass

/**
 * Moshi generates this adapter at build time, while Gson reads the SerializedName keys.
 */
@JsonClass(generateAdapter = true)
data class SettingsItem(
    @SerializedName(value = "cta")
    val cta: String,
    @SerializedName(value = "enable")
    val enable: Boolean,
    @SerializedName(value = "rightIcon")
    val rightIcon: String = "",
    @SerializedName(value = "title")
    val title: String,
    @SerializedName(value = "titleIcon")
    val titleIcon: String
)
