/*
 * One warning entry with a code and title, both nullable because the JSON may omit either key.
 */
package com.ey.model.feature.checkin.seatMap

import com.google.gson.annotations.SerializedName

data class Warning(
    @SerializedName("code")
    val code: String?,
    @SerializedName("title")
    val title: String?
)
{
    override fun toString(): String =
        "Warning(code=$code, title=$title)"

}
