/*
 * Reads this screen's navigation arguments from a Bundle, where pnr and pnrId are required and
 * hideBottomNav defaults to false.
 */
package com.ixrerex.android.etihad.presentation.screens.summary

import android.os.Bundle
import androidx.navigation.NavArgs

data class TripSummaryFragmentArgs(
    val pnr: String,
    val pnrId: String,
    val hideBottomNav: Boolean = false
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TripSummaryFragmentArgs {
            // Sets the bundle's class loader to this class's loader before any value is read.
            bundle.classLoader = TripSummaryFragmentArgs::class.java.classLoader
            // A key that is missing, or present with a null value, throws
            // IllegalArgumentException. For example, a bundle holding pnr but no pnrId fails at
            // the pnrId check.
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
            val __hideBottomNav : Boolean
            // Unlike the strings, an absent flag is not an error and falls back to the same false
            // default as the constructor.
            if (bundle.containsKey("hideBottomNav")) {
                __hideBottomNav = bundle.getBoolean("hideBottomNav")
            } else {
                __hideBottomNav = false
            }
            return TripSummaryFragmentArgs(__pnr, __pnrId, __hideBottomNav)
        }
    }
}
