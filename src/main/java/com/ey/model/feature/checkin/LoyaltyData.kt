/*
 * Holds a loyalty name and value pair, both null by default.
 */
package com.ey.model.feature.checkin

data class LoyaltyData(
    val value: String? = null,
    val name: String? = null,
)
