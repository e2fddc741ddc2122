/*
 * Carries two integer versions, which Gson fills from the JSON keys currentVersion and
 * previousVersion.
 */
package com.ey.model.routemap.api

import com.google.gson.annotations.SerializedName

data class VersionResponse(
    @SerializedName("currentVersion")
    val currentVersion: Int,
    @SerializedName("previousVersion")
    val previousVersion: Int,
)
