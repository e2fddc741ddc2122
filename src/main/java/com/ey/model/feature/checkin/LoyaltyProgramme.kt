/*
 * Pairs a nullable reference-data flag with a nullable LoyaltyData list, both defaulting to null.
 */
package com.ey.model.feature.checkin

data class LoyaltyProgramme(
    val useReferenceData: Boolean? = null,
    val nonReferenceDataList: List<LoyaltyData>? = null
)
