/*
 * Holds the navigation arguments for the pager screen, rebuilt from a Bundle by fromBundle. The
 * keys pnr, pnrId and flightId are required non-null strings. They are checked in that order, and
 * the first missing key or null value throws IllegalArgumentException. hideBottomNav is optional
 * and defaults to false.
 */
package com.ixrerex.android.etihad.presentation.screens.tripdetails

import android.os.Bundle
import androidx.navigation.NavArgs

data class TripDetailsPagerFragmentArgs(
    val pnr: String,
    val pnrId: String,
    val flightId: String,
    val hideBottomNav: Boolean = false
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TripDetailsPagerFragmentArgs {
            // The args class's loader is set on the bundle before any value is read from it.
            bundle.setClassLoader(TripDetailsPagerFragmentArgs::class.java.classLoader)
            val __pnr : String?
            if (bundle.containsKey("pnr")) {
                __pnr = bundle.getString("pnr")
                if (__pnr == null) {
                    throw IllegalArgumentException("Argument \"pnr\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"pnr\" is missing and does not have an android:defaultValue")
            }
            val __pnrId : String?
            if (bundle.containsKey("pnrId")) {
                __pnrId = bundle.getString("pnrId")
                if (__pnrId == null) {
                    throw IllegalArgumentException("Argument \"pnrId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"pnrId\" is missing and does not have an android:defaultValue")
            }
            val __flightId : String?
            if (bundle.containsKey("flightId")) {
                __flightId = bundle.getString("flightId")
                if (__flightId == null) {
                    throw IllegalArgumentException("Argument \"flightId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"flightId\" is missing and does not have an android:defaultValue")
            }
            // Bundle.getBoolean returns false for an absent key, which matches the constructor
            // default for hideBottomNav.
            return TripDetailsPagerFragmentArgs(__pnr, __pnrId, __flightId, bundle.getBoolean("hideBottomNav"))
        }
    }
}
