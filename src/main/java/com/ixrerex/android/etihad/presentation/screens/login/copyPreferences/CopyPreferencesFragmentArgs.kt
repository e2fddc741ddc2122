/*
 * Holds this screen's navigation arguments. fromBundle reads hideBottomNav from a Bundle and uses
 * true when the key is absent, which matches the constructor default.
 */
package com.ixrerex.android.etihad.presentation.screens.login.copyPreferences

import android.os.Bundle
import androidx.navigation.NavArgs

data class CopyPreferencesFragmentArgs(
    val hideBottomNav: Boolean = true
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CopyPreferencesFragmentArgs {
            // The class loader is set on the bundle before any values are read from it.
            bundle.classLoader = CopyPreferencesFragmentArgs::class.java.classLoader
            val __hideBottomNav : Boolean
            if (bundle.containsKey("hideBottomNav")) {
                __hideBottomNav = bundle.getBoolean("hideBottomNav")
            } else {
                __hideBottomNav = true
            }
            return CopyPreferencesFragmentArgs(__hideBottomNav)
        }
    }
}
