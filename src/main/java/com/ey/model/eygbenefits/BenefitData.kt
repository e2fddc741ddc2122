/*
 * Carries benefit-selection state as a Parcelable: the open flag, the deadline, the limits for
 * custom and beyond benefits, and both benefit lists.
 */
package com.ey.model.eygbenefits

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class BenefitData (
    var benefitSelectionEnabled: Boolean?,
    val daysLeft: Int?,
    val benefitSelectionEndDate: String?,
    var customBenefitsLimit: Int?,
    val customBenefitsLimitSelectable: Int?,
    val beyondBenefitsLimit: Int?,
    val beyondBenefitsLimitSelectable: Int?,
    val customBenefits: List<Benefit>?,
    val beyondBenefits: List<Benefit>?
): Parcelable
