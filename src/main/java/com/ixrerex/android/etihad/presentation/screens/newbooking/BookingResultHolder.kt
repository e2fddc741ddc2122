/*
 * Single shared, mutable store for the booking search form, filled with default values on first
 * access.
 */
package com.ixrerex.android.etihad.presentation.screens.newbooking

import com.ixrerex.android.etihad.freamwork.extensions.todayOrTomorrow
import org.threeten.bp.LocalDate

object BookingResultHolder {
	var origin = ""
	var destination = ""
	var flightType = FlightType.RETURN
	var departureDate: LocalDate = todayOrTomorrow()
	/**
	 * Computed once at initialisation as departureDate plus seven days; later changes to
	 * departureDate do not update it.
	 */
	var returnDate: LocalDate? = departureDate.plusDays(7)
	var passengers = PassengerHolder(null, 1, 0, 0)
	var classOfService = ClassOfServiceType.ECONOMY
	var promoCode = ""
}
