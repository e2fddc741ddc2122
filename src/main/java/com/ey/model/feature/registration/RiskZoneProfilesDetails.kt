/*
 * Wraps a string-keyed map of RiskZone entries, holding one entry per distinct key.
 */
package com.ey.model.feature.registration

data class RiskZoneProfilesDetails(

   val countryCompanyRiskZone: Map<String,RiskZone>)
