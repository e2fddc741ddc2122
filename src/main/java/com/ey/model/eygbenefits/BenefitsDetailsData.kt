/*
 * Holds the header, image, text and button labels of one benefit detail view, plus the URL that
 * its submit action uses.
 */
package com.ey.model.eygbenefits

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * Each field defaults to an empty string when omitted, yet still accepts an explicit null.
 */
@Parcelize
data class BenefitsDetailsData(
    val header: String? = "",
    val image: String? = "",
    val detailsText: String? = "",
    val title: String? = "",
    val description: String? = "",
    val backButtonLabel: String? = "",
    val submitButtonLabel: String? = "",
    val submitUrl: String? = ""
) : Parcelable
