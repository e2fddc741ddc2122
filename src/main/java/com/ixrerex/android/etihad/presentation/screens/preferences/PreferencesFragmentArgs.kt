/*
 * Carries the click source given to the preferences screen. It is read from a navigation Bundle
 * and defaults to an empty string.
 */
package com.ixrerex.android.etihad.presentation.screens.preferences

import android.os.Bundle
import androidx.navigation.NavArgs

data class PreferencesFragmentArgs(
    val clickSource: String = ""
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PreferencesFragmentArgs {
            // Sets the class loader before reading, so the bundle unparcels its contents with this
            // class's loader.
            bundle.classLoader = PreferencesFragmentArgs::class.java.classLoader
            return PreferencesFragmentArgs(
                if (bundle.containsKey("clickSource")) {
                    // A key that is present but holds null is rejected, while a missing key falls
                    // back to the empty default.
                    bundle.getString("clickSource") ?: throw IllegalArgumentException("Argument \"clickSource\" is marked as non-null but was passed a null value.")
                } else {
                    ""
                }
            )
        }
    }
}
