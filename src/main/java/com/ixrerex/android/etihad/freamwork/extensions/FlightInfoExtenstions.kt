/*
 * Gives the airport a flight refers to: the routing airport when it is set, otherwise the
 * destination.
 */
package com.ixrerex.android.etihad.freamwork.extensions

import com.ixrerex.android.etihad.data.network.openapimodels.AirportInformation
import com.ixrerex.android.etihad.data.network.openapimodels.FlightInfo

fun FlightInfo.resolveAirportInformation(): AirportInformation {
    return routing ?: destination
}
