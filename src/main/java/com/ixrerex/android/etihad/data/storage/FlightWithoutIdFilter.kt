/*
 * A predicate that returns true for any FlightInfo whose id is null.
 */
package com.ixrerex.android.etihad.data.storage

import com.ixrerex.android.etihad.data.network.openapimodels.FlightInfo

private class FlightWithoutIdFilter : Function1<FlightInfo, Boolean> {
    override fun invoke(flightInfo: FlightInfo): Boolean = flightInfo.id == null
}
