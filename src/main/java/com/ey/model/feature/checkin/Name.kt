/*
 * Gson-mapped person name with first name, last name, name type and title, each nullable and
 * serialized under the same key.
 */
package com.ey.model.feature.checkin

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class Name(
    @SerializedName("firstName")
    @Expose
    val firstName: String?,
    @SerializedName("lastName")
    @Expose
    val lastName: String?,
    @SerializedName("nameType")
    @Expose
    val nameType: String?,
    @SerializedName("title")
    @Expose
    val title: String?
) : Parcelable
