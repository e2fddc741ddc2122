/*
 * Holds the account profile fields sent in a save request, as one Gson-mapped data class with no
 * logic. Every field is nullable and defaults to null, so a caller can set only the fields it
 * needs with named arguments.
 */
package com.ey.model.profile

import com.google.gson.annotations.SerializedName

data class SaveAccountInfoRequest(
    @SerializedName(value = "title") val title: String? = null,
    @SerializedName(value = "gender") val gender: String? = null,
    @SerializedName(value = "nationality") val nationality: String? = null,
    @SerializedName(value = "countryCode") val countryCode: String? = null,
    @SerializedName(value = "email") val email: String? = null,
    @SerializedName(value = "dialCode") val dialCode: String? = null,
    @SerializedName(value = "mobileNumber") val mobileNumber: String? = null,
    @SerializedName(value = "addressLine1") val addressLine1: String? = null,
    @SerializedName(value = "addressLine2") val addressLine2: String? = null,
    @SerializedName(value = "city") val city: String? = null,
    @SerializedName(value = "state") val state: String? = null,
    @SerializedName(value = "postalCode") val postalCode: String? = null,
    @SerializedName(value = "poBox") val poBox: String? = null,
    @SerializedName(value = "preferredMeal") val preferredMeal: String? = null,
    @SerializedName(value = "preferredSeat") val preferredSeat: String? = null,
    @SerializedName(value = "homeAirport") val homeAirport: String? = null,
    @SerializedName(value = "alternateContactInfo") val alternateContactInfo: AlternateContactInfo? = null,
    @SerializedName(value = "passportNo") val passportNo: String? = null,
    @SerializedName(value = "passportExpDate") val passportExpDate: String? = null,
    @SerializedName(value = "tAndCAccepted") val tAndCAccepted: Boolean? = null
)
