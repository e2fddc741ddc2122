/*
 * Groups settings items into a titled section that has its own enable flag.
 */
package com.ey.model.settings

import com.google.gson.annotations.SerializedName
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SettingsList(
    @SerializedName(value = "enable")
    val enable: Boolean,
    @SerializedName(value = "items")
    val items: List<SettingsItem>,
    @SerializedName(value = "title")
    val title: String
)
