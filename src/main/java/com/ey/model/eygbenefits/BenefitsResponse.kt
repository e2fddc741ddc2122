/*
 * Wraps one BenefitData payload so it can be passed as a Parcelable.
 */
package com.ey.model.eygbenefits

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class BenefitsResponse(
    var data : BenefitData
) : Parcelable
