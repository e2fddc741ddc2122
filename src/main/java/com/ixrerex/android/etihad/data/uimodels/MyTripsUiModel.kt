/*
 * Holds one trip row's display text: booking details, prepared label strings, and whether trip
 * options are available.
 */
package com.ixrerex.android.etihad.data.uimodels

data class MyTripsUiModel (
    val id: String,
    val bookingRef: String,
    val countryTo: String,
    val countryFrom: String,
    val date: String,
    val labelStuff: String,
    val labelBookingRef: String,
    val labelCountryFrom: String,
    val labelDelete: String,
    val tripOptionsAvailable: Boolean
)
