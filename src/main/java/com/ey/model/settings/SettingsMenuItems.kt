/*
 * Top-level wrapper holding every settings section from the JSON.
 */
package com.ey.model.settings

import com.google.gson.annotations.SerializedName
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SettingsMenuItems(
    @SerializedName(value = "settingsList")
    var settingsList: List<SettingsList>?
)
