package com.ey.model.feature.settings.profile

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Which sections of the profile are complete (true) or still need details.
 */
@Parcelize
data class CompletionMetrics(

	@field:SerializedName("personalInfo")
	val personalInfo: Boolean = false,

	@field:SerializedName("contactInfo")
	val contactInfo: Boolean = false,

	@field:SerializedName("travelDocumentsPassportInfo")
	val travelDocumentsPassportInfo: Boolean = false,

	@field:SerializedName("communicationPreferences")
	val communicationPreferences: Boolean = false
) : Parcelable
