/*
 * Holds the non-null traveler, card and company values for a frequent flyer request.
 */
package com.ey.model.feature.checkin

data class FrequentFlyerRequest(
    val travelerId: String,
    val cardNumber: String,
    val companyCode: String
)
