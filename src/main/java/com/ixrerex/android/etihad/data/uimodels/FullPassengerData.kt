/*
 * Bundles a passenger with a mutable map of lists of nullable leg-passenger pairs; each instance
 * gets its own fresh empty map by default.
 */
package com.ixrerex.android.etihad.data.uimodels

import com.ixrerex.android.etihad.data.network.openapimodels.LegPassenger
import com.ixrerex.android.etihad.data.network.openapimodels.Passenger

data class FullPassengerData(
    val pnrPassenger: Passenger,
    val legPassengerList: HashMap<Int, ArrayList<Pair<String, LegPassenger>?>> = HashMap()
)
