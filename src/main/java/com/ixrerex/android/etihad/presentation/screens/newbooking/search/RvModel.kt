/*
 * One airport row; all four fields are searched and iataCode is sent on tap.
 */
package com.ixrerex.android.etihad.presentation.screens.newbooking.search

import androidx.databinding.BaseObservable

data class RvModel(
    val airportName: String,
    val countryName: String,
    val cityName: String,
    val iataCode: String
) : BaseObservable()
