package com.ey.model.feature.settings.profile

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * One entry of the profile's "address" list. defaultAddress is the flag as text ("true" marks the
 * default address, see Profile.getDefaultAddress).
 */
@Parcelize
data class ProfileAddress(

	@field:SerializedName("addressLine1")
	val addressLine1: String? = null,

	@field:SerializedName("city")
	val city: String? = null,

	@field:SerializedName("state")
	val state: String? = null,

	@field:SerializedName("country")
	val country: String? = null,

	@field:SerializedName("defaultAddress")
	val defaultAddress: String? = null
) : Parcelable
