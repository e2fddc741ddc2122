/*
 * Holds check-in settings read from JSON by Gson: three on/off flags and two lists of country and
 * airport codes. Every field is nullable, so a key missing from the JSON gives null, not false or
 * an empty list.
 */
package com.ey.model.feature.checkin

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class CheckInConfigAEM(

    @SerializedName("displayManuallyEnterOption")
    @Expose
    val displayManuallyEnterOption: Boolean?,

    @SerializedName("enableVisaScanOption")
    @Expose
    val enableVisaScanOption: Boolean?,


    @SerializedName("showSkipVisaCheckBox")
    @Expose
    val showSkipVisaCheckBox: Boolean?,


    @SerializedName("skipVisaCountryList")
    @Expose
    val skipVisaCountryList: List<String>?,

    @SerializedName("visaScanAirportList")
    @Expose
    val visaScanAirportList: List<String>?


)
