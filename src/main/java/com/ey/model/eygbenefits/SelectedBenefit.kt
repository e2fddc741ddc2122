package com.ey.model.eygbenefits

import com.google.gson.annotations.SerializedName

/**
 * One chosen benefit; Gson maps the JSON key benefitCode, which may be null.
 */
data class SelectedBenefit(
    @SerializedName("benefitCode") val benefitCode: String?
)
