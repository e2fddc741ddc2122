/*
 * Holds the flight id and PNR that the staff travel screen is opened with, and rebuilds them from
 * a Bundle.
 */
package com.ixrerex.android.etihad.presentation.screens.staffTravel

import android.os.Bundle
import androidx.navigation.NavArgs

data class StaffTravelFragmentArgs(
    val flightId: String,
    val flightPnr: String
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): StaffTravelFragmentArgs {
            // The bundle's class loader is set to this class's own before any key is read.
            bundle.classLoader = StaffTravelFragmentArgs::class.java.classLoader
            // Both keys are required and must hold non-null strings, with no default. A missing
            // key or a null value throws IllegalArgumentException. For example, a bundle with
            // flightId but no flightPnr fails at the second check.
            val __flightId : String?
            if (bundle.containsKey("flightId")) {
                __flightId = bundle.getString("flightId")
                if (__flightId == null) {
                    throw IllegalArgumentException("Argument \"flightId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"flightId\" is missing and does not have an android:defaultValue")
            }
            val __flightPnr : String?
            if (bundle.containsKey("flightPnr")) {
                __flightPnr = bundle.getString("flightPnr")
                if (__flightPnr == null) {
                    throw IllegalArgumentException("Argument \"flightPnr\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"flightPnr\" is missing and does not have an android:defaultValue")
            }
            return StaffTravelFragmentArgs(
                __flightId,
                __flightPnr
            )
        }
    }
}
