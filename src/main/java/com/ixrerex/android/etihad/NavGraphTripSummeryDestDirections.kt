/*
 * Defines the global action to trip details as a NavDirections. Its actionId names the global
 * action, and its arguments Bundle carries the flight and booking ids plus hideBottomNav.
 */
package com.ixrerex.android.etihad

import android.os.Bundle
import androidx.navigation.NavDirections

class NavGraphTripSummeryDestDirections private constructor() {
    /**
     * hideBottomNav defaults to false here, so GlobalActionTripDetails("F", "P", "1") puts
     * hideBottomNav = false in the Bundle.
     */
    data class GlobalActionTripDetails(
        val flightId: String,
        val pnr: String,
        val pnrId: String,
        val hideBottomNav: Boolean = false
    ) : NavDirections {
        override val arguments: Bundle
            get() {
            return Bundle().apply {
                putString("flightId", this@GlobalActionTripDetails.flightId)
                putString("pnr", this@GlobalActionTripDetails.pnr)
                putString("pnrId", this@GlobalActionTripDetails.pnrId)
                putBoolean("hideBottomNav", this@GlobalActionTripDetails.hideBottomNav)
            }
        }

        override val actionId: Int
            get() = R.id.global_action_trip_details
    }

    companion object
}
