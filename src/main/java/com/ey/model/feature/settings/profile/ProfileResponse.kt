/*
 * Gson shape of a profile reply: ProfileData under "data", plus a status string.
 */
package com.ey.model.feature.settings.profile

import com.google.gson.annotations.SerializedName

data class ProfileResponse(
    @SerializedName("data")
    val `data`: ProfileData,
    @SerializedName("status")
    val status: String
)
