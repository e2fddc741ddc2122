package com.ey.model.feature.settings.profile

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Miles that expire on a date: balance as text ("12500" or already grouped "12,500") and the
 * expiry date as dd/MM/yyyy.
 */
@Parcelize
data class GuestMilesExpiry(

	@field:SerializedName("balance")
	val balance: String,

	@field:SerializedName("expiryDate")
	val expiryDate: String
) : Parcelable
