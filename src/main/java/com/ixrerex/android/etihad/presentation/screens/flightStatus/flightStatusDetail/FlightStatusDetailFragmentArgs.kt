/*
 * Builds the screen's arguments from a navigation Bundle, which must hold a non-null identifier
 * string under the key identifier.
 */
package com.ixrerex.android.etihad.presentation.screens.flightStatus.flightStatusDetail

import android.os.Bundle
import androidx.navigation.NavArgs

data class FlightStatusDetailFragmentArgs(

    val identifier: String
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FlightStatusDetailFragmentArgs {
            // Sets the class loader on the bundle before any value is read.
            bundle.setClassLoader(
                FlightStatusDetailFragmentArgs::class.java.classLoader
            )
            return with(bundle) {
                // A missing key and a stored null each throw IllegalArgumentException, with
                // different messages.
                if (containsKey("identifier")) {
                    FlightStatusDetailFragmentArgs(
                        getString("identifier")
                            ?: throw IllegalArgumentException("Argument \"identifier\" is marked as non-null but was passed a null value.")
                    )
                } else {
                    throw IllegalArgumentException("Required argument \"identifier\" is missing and does not have an android:defaultValue")
                }
            }
        }
    }
}
