/*
 * Holds one ancillary line of a check-in payment as parsed from JSON by Gson, and is Parcelable so
 * it can travel between Android components.
 */
package com.ey.model.feature.payment

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Every field is a nullable string, including total and count, so callers must parse numbers
 * themselves and handle missing keys.
 */
@Parcelize
data class CheckInPaymentItems(
    @SerializedName("event")
    val event: String? = null,
    @SerializedName("currency")
    val currency: String? = null,
    @SerializedName("total")
    val total: String? = null,
    @SerializedName("count")
    val count: String? = null,
) : Parcelable
