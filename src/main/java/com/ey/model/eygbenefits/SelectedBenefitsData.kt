package com.ey.model.eygbenefits

import com.google.gson.annotations.SerializedName

/**
 * Groups selected benefits under a pool code; Gson uses the keys benefitPoolCode and
 * selectedBenefits, and either may be null.
 */
data class SelectedBenefitsData(
    @SerializedName("benefitPoolCode") val benefitPoolCode: String?,
    @SerializedName("selectedBenefits") val selectedBenefits: List<SelectedBenefit>?
)
