/*
 * Groups the optional check-in configuration sections. Each defaults to null, so an instance can
 * be built with only the sections that are present.
 */
package com.ey.model.feature.checkin

data class CheckInConfigData(
    val travelDocument: TravelDocument? = null,
    val regulatoryDetail: RegulatoryDetail? = null,
    val passengerType: List<PassengerType>? = null,
    val loyaltyProgramme: LoyaltyProgramme? = null,
    val entryDocument: EntryDocument? = null,
    val excludeTitleList: List<String>? = null
)
