/*
 * Holds opening and closing times as unparsed, nullable strings, which Gson reads from the JSON
 * keys named in @SerializedName.
 */
package com.ey.model.feature.checkin

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class EligibilityWindow(

    @Expose
    @SerializedName("closingDateAndTime") val closingDateAndTime: String?,
    @Expose
    @SerializedName("openingDateAndTime") val openingDateAndTime: String?
)
