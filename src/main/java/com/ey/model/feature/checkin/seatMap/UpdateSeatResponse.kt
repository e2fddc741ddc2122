/*
 * Gson-mapped reply holding data and warnings, each nullable since Gson leaves missing JSON keys
 * null.
 */
package com.ey.model.feature.checkin.seatMap

import com.google.gson.annotations.SerializedName

data class UpdateSeatResponse(
    @SerializedName("data")
    val data: UpdateSeatData?,
    @SerializedName("warnings")
    val warnings: List<Warning>?
){
    override fun toString(): String =
        "UpdateSeatResponse(data=$data, warnings=$warnings)"

}
