/*
 * Turns a navigation Bundle into typed arguments. fromBundle requires flightId, pnr, pnrId and
 * paxId to be present and non-null, and throws IllegalArgumentException otherwise. hideToolbar is
 * optional and defaults to false.
 */
package com.ixrerex.android.etihad.presentation.screens.passengers

import android.os.Bundle

import androidx.navigation.NavArgs

import kotlin.jvm.JvmStatic

data class PassengerViewFragmentArgs(
    val flightId: String,
    val pnr: String,
    val pnrId: String,
    val paxId: String,
    val hideToolbar: Boolean = false
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PassengerViewFragmentArgs {
            // The class loader is set on the bundle before any value is read from it, so the read
            // uses this class's loader.
            bundle.classLoader = PassengerViewFragmentArgs::class.java.classLoader
            val __flightId : String?
            if (bundle.containsKey("flightId")) {
                __flightId = bundle.getString("flightId")
                if (__flightId == null) {
                    throw IllegalArgumentException("Argument \"flightId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"flightId\" is missing and does not have an android:defaultValue")
            }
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
            val __paxId : String?
            if (bundle.containsKey("paxId")) {
                __paxId = bundle.getString("paxId")
                if (__paxId == null) {
                    throw IllegalArgumentException("Argument \"paxId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"paxId\" is missing and does not have an android:defaultValue")
            }
            val __hideToolbar : Boolean
            // Unlike the strings, a missing hideToolbar is not an error: it falls back to false,
            // matching the constructor default. For example, a bundle holding only the four
            // strings yields hideToolbar = false.
            if (bundle.containsKey("hideToolbar")) {
                __hideToolbar = bundle.getBoolean("hideToolbar")
            } else {
                __hideToolbar = false
            }
            return PassengerViewFragmentArgs(__flightId, __pnr, __pnrId, __paxId, __hideToolbar)
        }
    }
}
