/*
 * Holds one benefit entry as an immutable Parcelable data class, so it can be passed between
 * Android components in a Bundle or Intent.
 */
package com.ey.model.eygbenefits

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Only selectable and selected are var, so a screen can toggle them in place, and both take part
 * in equals and hashCode.
 */
@Parcelize
data class Benefits(
    val benefitCode: String? = "",
    val benefitType: String? = null,
    val benefitTier: String? = "",
    val benefitTitle: String? = "",
    val benefitDescription: String? = "",
    val benefitIcon: String? = "",
    val benefitModalData: BenefitModalData? = BenefitModalData(),
    val benefitsDetailsData: BenefitsDetailsData? = BenefitsDetailsData(),
    var selectable: Boolean = false,
    var selected: Boolean = false
) : Parcelable
