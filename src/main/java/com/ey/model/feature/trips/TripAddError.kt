/*
 * Closed set of trip-add results; only Unknown carries data, a numeric code and an optional
 * message.
 */
package com.ey.model.feature.trips

sealed class TripAddError {
    object None : TripAddError()
    object AlreadyAdded : TripAddError()
    object PastTrip : TripAddError()
    data class Unknown(val code: Int, val message: String?) : TripAddError()
}
