/*
 * Reads the bundled settings.json asset as text and parses it into settings menu items, returning
 * null when reading or parsing throws an IOException.
 */
package com.ey.resources

import com.ey.model.settings.SettingsMenuItems
import com.squareup.moshi.JsonAdapter
import java.io.IOException

internal suspend fun SettingsProvider.loadSettingsJsonData(jsonAdapter: JsonAdapter<SettingsMenuItems>): SettingsMenuItems? = try {
    val jsonString = context.assets.open("settings.json")
        .bufferedReader()
        .use { it.readText() }
    jsonAdapter.fromJson(jsonString)
} catch (io: IOException) {
    io.printStackTrace()
    null
}
