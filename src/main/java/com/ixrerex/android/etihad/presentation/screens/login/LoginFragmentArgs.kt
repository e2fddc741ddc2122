/*
 * Builds the login destination's navigation arguments from a Bundle. When the bundle has no
 * hideBottomNav key, the flag falls back to false.
 */
package com.ixrerex.android.etihad.presentation.screens.login

import android.os.Bundle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class LoginFragmentArgs(
    val hideBottomNav: Boolean = false
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LoginFragmentArgs {
            // Sets the class loader before any values are read from the bundle.
            bundle.classLoader = LoginFragmentArgs::class.java.classLoader
            val __hideBottomNav : Boolean
            if (bundle.containsKey("hideBottomNav")) {
                __hideBottomNav = bundle.getBoolean("hideBottomNav")
            } else {
                __hideBottomNav = false
            }
            return LoginFragmentArgs(__hideBottomNav)
        }
    }
}
