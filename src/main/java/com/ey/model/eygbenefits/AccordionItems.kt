/*
 * A parcelable title and description, both defaulting to empty strings when omitted.
 */
package com.ey.model.eygbenefits

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AccordionItems(
    val accordionTitle: String? = "",
    val accordionDescription: String? = "",
) : Parcelable
