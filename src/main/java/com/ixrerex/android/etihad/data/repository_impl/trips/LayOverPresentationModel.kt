/*
 * Carries only a layover's route, dates and times. It passes every constructor argument, in the
 * base class's own order, straight to BaseTripModel and declares nothing of its own.
 */
package com.ixrerex.android.etihad.data.repository_impl.trips

class LayOverPresentationModel(
    airlineCode: List<String>,
    departureCityValue: String,
    departureAirportCodeValue: String,
    departureDateValue: String,
    departureTimeValue: String,
    arrivalCityValue: String,
    arrivalAirportCodeValue: String,
    arrivalDateValue: String
): BaseTripModel(airlineCode, departureCityValue, departureAirportCodeValue, departureDateValue, departureTimeValue, arrivalCityValue, arrivalAirportCodeValue, arrivalDateValue)
