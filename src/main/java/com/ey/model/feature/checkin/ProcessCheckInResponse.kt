/*
 * Models the top-level check-in response, read from its "data", "dictionaries" and "warnings" JSON
 * keys; every part is nullable, so callers must handle any being absent.
 */
package com.ey.model.feature.checkin

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class ProcessCheckInResponse(
    @SerializedName("data")
    @Expose
    val data: CheckInRegulatoryDetailsData?,
    @SerializedName("dictionaries")
    @Expose
    val dictionaries: ProcessCheckInDictionaries?,
    @SerializedName("warnings")
    @Expose
    val warnings: List<CheckInWarning>?
) : Parcelable
