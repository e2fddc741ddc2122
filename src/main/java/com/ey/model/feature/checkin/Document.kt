/*
 * Models a document with its type, number, holder name, nationality, issuing country, and issuance
 * and expiry dates, each a nullable JSON-mapped field.
 */
package com.ey.model.feature.checkin

import androidx.annotation.Keep

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class Document(
    @Expose
    @SerializedName("documentType")
    val documentType: String? ,

    @Expose
    @SerializedName("expiryDate")
    val expiryDate: String?,

    @Expose
    @SerializedName("issuanceCountryCode")
    val issuanceCountryCode: String?,

    @Expose
    @SerializedName("name")
    val name: Name?,

    @Expose
    @SerializedName("nationalityCode")
    val nationalityCode: String?,

    @Expose
    @SerializedName("number")
    val number: String?,

    @Expose
    @SerializedName("issuanceDate")
    val issuanceDate: String?

)
