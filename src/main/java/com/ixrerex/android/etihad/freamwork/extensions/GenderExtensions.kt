/*
 * Decides whether a gender data entry excludes a leg by matching its exclusion rules against the
 * leg's origin code and resolved airport code.
 */
package com.ixrerex.android.etihad.freamwork.extensions

import com.ixrerex.android.etihad.data.network.openapimodels.Leg
import com.ixrerex.android.etihad.data.urlDataModels.data.Gender

fun Gender.Data?.isExcludedByGender(leg: Leg): Boolean =
    if (this?.exclusion.isNullOrEmpty()) {
        false
    } else {
        // A rule with a blank origin matches any leg into its destination. A blank destination
        // matches any leg from its origin. Otherwise both codes must match. A null receiver or an
        // empty exclusion list gives false.
        this?.exclusion?.any {
            (it.origin.isNullOrBlank() && leg.resolveAirport().iata == it.destination)
                    || (it.destination.isNullOrBlank() && leg.origin.iata == it.origin)
                    || (leg.origin.iata == it.origin && leg.resolveAirport().iata == it.destination)
        } ?: false
    }
