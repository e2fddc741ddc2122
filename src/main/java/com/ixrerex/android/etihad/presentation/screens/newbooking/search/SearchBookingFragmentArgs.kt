/*
 * Holds the arguments for the airport search screen and rebuilds them from a Bundle. fromBundle
 * reads each key in constructor order. It throws IllegalArgumentException when a required key is
 * missing or a required string is null. For requestId and payWithMilesEnabled it falls back to the
 * same defaults the constructor declares. The constructor therefore only receives non-null values
 * for every non-nullable field.
 */
package com.ixrerex.android.etihad.presentation.screens.newbooking.search

import android.os.Bundle

import androidx.navigation.NavArgs

/**
 * The requestId default is the four-character string "null", not a null reference. A real null
 * only occurs when it is passed explicitly or stored under the key in the bundle.
 */
data class SearchBookingFragmentArgs(
    val ownerId: Int,
    val selectedIata: String,
    val searchHintText: String,
    val lastSearchIata: String,
    val requestId: String? = "null",
    val payWithMilesEnabled: Boolean = false,
    val toolbarTitleText: String
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SearchBookingFragmentArgs {
            // The bundle's class loader is set to this class's loader before any value is read
            // from the bundle.
            bundle.classLoader = SearchBookingFragmentArgs::class.java.classLoader
            // getInt would return 0 for a missing key. Presence is therefore checked first, so a
            // missing ownerId throws instead of silently becoming 0.
            val __ownerId : Int
            if (bundle.containsKey("ownerId")) {
                __ownerId = bundle.getInt("ownerId")
            } else {
                throw IllegalArgumentException("Required argument \"ownerId\" is missing and does not have an android:defaultValue")
            }
            // Each required string follows this pattern: a missing key throws, and so does a key
            // mapped to null. This guarantees non-null values for the non-nullable constructor
            // parameters.
            val __selectedIata : String?
            if (bundle.containsKey("selectedIata")) {
                __selectedIata = bundle.getString("selectedIata")
                if (__selectedIata == null) {
                    throw IllegalArgumentException("Argument \"selectedIata\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"selectedIata\" is missing and does not have an android:defaultValue")
            }
            val __searchHintText : String?
            if (bundle.containsKey("searchHintText")) {
                __searchHintText = bundle.getString("searchHintText")
                if (__searchHintText == null) {
                    throw IllegalArgumentException("Argument \"searchHintText\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"searchHintText\" is missing and does not have an android:defaultValue")
            }
            val __lastSearchIata : String?
            if (bundle.containsKey("lastSearchIata")) {
                __lastSearchIata = bundle.getString("lastSearchIata")
                if (__lastSearchIata == null) {
                    throw IllegalArgumentException("Argument \"lastSearchIata\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"lastSearchIata\" is missing and does not have an android:defaultValue")
            }
            // When the key is present, its value is kept even if it is null. When the key is
            // absent, the string "null" is used, matching the constructor default.
            val __requestId : String?
            if (bundle.containsKey("requestId")) {
                __requestId = bundle.getString("requestId")
            } else {
                __requestId = "null"
            }
            // A missing key falls back to false, the same as the constructor default.
            val __payWithMilesEnabled : Boolean
            if (bundle.containsKey("payWithMilesEnabled")) {
                __payWithMilesEnabled = bundle.getBoolean("payWithMilesEnabled")
            } else {
                __payWithMilesEnabled = false
            }
            val __toolbarTitleText : String?
            if (bundle.containsKey("toolbarTitleText")) {
                __toolbarTitleText = bundle.getString("toolbarTitleText")
                if (__toolbarTitleText == null) {
                    throw IllegalArgumentException("Argument \"toolbarTitleText\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"toolbarTitleText\" is missing and does not have an android:defaultValue")
            }
            // Values are passed by position, so any reordering of the constructor parameters must
            // be mirrored here.
            return SearchBookingFragmentArgs(__ownerId, __selectedIata, __searchHintText, __lastSearchIata, __requestId, __payWithMilesEnabled, __toolbarTitleText)
        }
    }
}
