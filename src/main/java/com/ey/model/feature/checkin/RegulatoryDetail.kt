/*
 * Optional regulatory form settings; every field defaults to null, so each may be left out.
 */
package com.ey.model.feature.checkin

data class RegulatoryDetail(
    val showCheckboxSameContactDetailAllPassengers: Boolean? = null,
    val displayOriginDestinationAsFirstOptions: Boolean? = null,
    val expiryDateMaxRange: Int? = null,
    val issueDateMinRange: Int? = null
)
