/*
 * Groups three benefit lists with the user's benefit data and tier into one Parcelable.
 */
package com.ey.model.eygbenefits

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * tierLevel is the only non-nullable field lacking a default; benefitViewType defaults to 0.
 */
@Parcelize
data class BenefitsContainer(
    val coreTierBenefits: List<Benefits>?,
    val customBenefits: List<Benefits>?,
    val beyondBenefits: List<Benefits>?,
    val userBenefitData: BenefitData?,
    val benefitViewType: Int = 0,
    val tierLevel: String,
    val eliteTierExpirationDate: String?
) : Parcelable
