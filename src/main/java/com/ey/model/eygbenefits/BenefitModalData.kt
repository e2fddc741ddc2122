/*
 * Holds a benefit modal's texts, cover image and accordion items as a Parcelable; omitted strings
 * become empty and omitted items become null.
 */
package com.ey.model.eygbenefits

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class BenefitModalData(
    val header: String? = "",
    val coverImage: String? = "",
    val description: String? = "",
    val termsAcceptanceText: String? = "",
    val modalCTALabel: String? = "",
    val accordionItems: List<AccordionItems>? = null
) : Parcelable
