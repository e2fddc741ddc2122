/*
 * Immutable id plus mutable trip display fields, observable through BaseObservable.
 */
package com.ixrerex.android.etihad.presentation.screens.mytrips

import androidx.databinding.BaseObservable

data class RvModel(
    val id: String,
    var bookingRef: String,
    var countryTo: String,
    var countryFrom: String,
    var date: String,
    var stuffLabel: String
) : BaseObservable()
