/*
 * Reads this screen's navigation arguments from a Bundle. guestNumber and guestPassword are
 * required non-null strings, while hideBottomNav is optional and defaults to false.
 */
package com.ixrerex.android.etihad.presentation.screens.login.loginVerify

import android.os.Bundle
import androidx.navigation.NavArgs

data class LoginVerifyFragmentArgs(
    val guestNumber: String,
    val guestPassword: String,
    val hideBottomNav: Boolean = false
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LoginVerifyFragmentArgs {
            // The class loader is set on the bundle before any value is read from it.
            bundle.classLoader = LoginVerifyFragmentArgs::class.java.classLoader
            // A missing key and a key present with a null value throw different messages, so the
            // caller can tell the two cases apart.
            if (!bundle.containsKey("guestNumber")) {
                throw IllegalArgumentException("Required argument \"guestNumber\" is missing and does not have an android:defaultValue")
            }
            val guestNumber = bundle.getString("guestNumber")
                ?: throw IllegalArgumentException("Argument \"guestNumber\" is marked as non-null but was passed a null value.")
            if (!bundle.containsKey("guestPassword")) {
                throw IllegalArgumentException("Required argument \"guestPassword\" is missing and does not have an android:defaultValue")
            }
            val guestPassword = bundle.getString("guestPassword")
                ?: throw IllegalArgumentException("Argument \"guestPassword\" is marked as non-null but was passed a null value.")
            // An absent key yields false, which matches the constructor default.
            val hideBottomNav = if (bundle.containsKey("hideBottomNav")) bundle.getBoolean("hideBottomNav") else false
            return LoginVerifyFragmentArgs(guestNumber, guestPassword, hideBottomNav)
        }
    }
}
