/*
 * Holds three non-null strings, ExpiryPeriod, EY and EYG, with their names kept exactly as
 * declared.
 */
package com.ey.model.feature.registration

data class RiskZone(

    val ExpiryPeriod : String,
    val EY : String,
    val EYG : String
)
