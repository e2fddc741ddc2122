/*
 * One stopover choice with eligibility, day count and price, each possibly null.
 */
package com.ey.model.feature.search

data class StopOverOption(
    val eligible: Boolean?,
    val stopOverDay: Int?,
    val price: Price?,
)
