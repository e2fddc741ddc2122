/*
 * Holds one Profile under the JSON key "profile", made Parcelable through @Parcelize.
 */
package com.ey.model.feature.settings.profile

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class ProfileData(
    @SerializedName("profile")
    val profile: Profile
):Parcelable
