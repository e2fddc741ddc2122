/*
 * Mutable state for one multi-city entry: the chosen origin, destination and date, plus separate
 * error flags and messages for the from, to and date fields.
 */
package com.ey.model.feature.multiCity

import com.ey.model.routemap.Airport
import com.ey.model.routemap.Destination
import org.threeten.bp.LocalDate

/**
 * The id defaults to the creation time in milliseconds, so two instances built in the same
 * millisecond get equal ids.
 */
data class MultiCityTripData (
    var id: Long = System.currentTimeMillis(),
    var date : String? = "",
    var day : String? ="",
    var fromErrorMessage : String? =null,
    var isFromError : Boolean = false,
    var isToError : Boolean = false,
    var isDateError : Boolean = false,
    var origin: Airport? = null,
    var destination: Destination? = null,
    var selectedDate : LocalDate? = null,
    var selectedDateInTheSession : LocalDate? = null,
    var toErrorMessage : String? =null,
    var showErrorValidations : Boolean = true
)
