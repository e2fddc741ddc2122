/*
 * A top-level wrapper whose only field holds the RiskZoneProfilesDetails map container.
 */
package com.ey.model.feature.registration

data class RiskZoneProfilesResponse(
    val riskZoneProfiles: RiskZoneProfilesDetails
)
