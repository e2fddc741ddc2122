/*
 * Carries the three string IDs that the passenger-details edit screen takes as navigation
 * arguments. fromBundle rebuilds them from a Bundle and rejects the bundle if any key is absent or
 * maps to null. As a result, an instance built this way always holds three non-null strings.
 */
package com.ixrerex.android.etihad.presentation.screens.passengers.edit.info

import android.os.Bundle
import androidx.navigation.NavArgs

data class EditPassengerDetailsFragmentArgs(
    val flightId: String,
    val pnrId: String,
    val paxId: String
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EditPassengerDetailsFragmentArgs {
            bundle.classLoader = EditPassengerDetailsFragmentArgs::class.java.classLoader
            // Arguments are checked in the order flightId, pnrId, paxId, so the first missing or
            // null one decides which exception is thrown; for example, a bundle holding only
            // flightId fails on pnrId.
            val __flightId : String?
            if (bundle.containsKey("flightId")) {
                __flightId = bundle.getString("flightId")
                // A key that is present but stored as null fails separately from an absent key,
                // with a different message.
                if (__flightId == null) {
                    throw IllegalArgumentException("Argument \"flightId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"flightId\" is missing and does not have an android:defaultValue")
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
            val __paxId : String?
            if (bundle.containsKey("paxId")) {
                __paxId = bundle.getString("paxId")
                if (__paxId == null) {
                    throw IllegalArgumentException("Argument \"paxId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"paxId\" is missing and does not have an android:defaultValue")
            }
            return EditPassengerDetailsFragmentArgs(__flightId, __pnrId, __paxId)
        }
    }
}
