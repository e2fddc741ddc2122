/*
 * Holds an alternate contact's name, email, relationship and phone parts as optional strings,
 * which Gson fills from JSON and Parcelize lets pass between Android components.
 */
package com.ey.model.profile

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Every field defaults to null, so a partial contact needs no placeholder values.
 */
@Parcelize
data class AlternateContactInfo(
    @SerializedName("firstName") val firstName: String? = null,
    @SerializedName("lastName") val lastName: String? = null,
    @SerializedName("email") val email: String? = null,
    @SerializedName("relationship") val relationship: String? = null,
    @SerializedName("phoneIdd") val phoneIdd: String? = null,
    @SerializedName("phoneNo") val phoneNo: String? = null
) : Parcelable
