/*
 * Holds a check-in payment result parsed from JSON by Gson, including the ancillary items charged,
 * and is Parcelable for passing between Android components.
 */
package com.ey.model.feature.payment

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * The amount is kept as a string while timestamp is numeric; all fields default to null, so absent
 * keys and an absent ancillaries list stay null.
 */
@Parcelize
data class CheckInPaymentResponse(
    @SerializedName("status")
    val status: String? = null,
    @SerializedName("paymentReference")
    val paymentReference: String? = null,
    @SerializedName("amount")
    val amount: String? = null,
    @SerializedName("currency")
    val currency: String? = null,
    @SerializedName("timestamp")
    val timestamp: Long? = null,
    @SerializedName("ancillaries")
    val ancillaries: List<CheckInPaymentItems>? = null,
) : Parcelable
