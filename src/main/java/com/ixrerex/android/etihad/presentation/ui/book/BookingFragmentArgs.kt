/*
 * Holds the booking screen's single navigation argument, isProfileBacked. fromBundle reads it from
 * a Bundle after setting the bundle's class loader, and it falls back to false when the key is
 * missing, the same as the constructor default.
 */
package com.ixrerex.android.etihad.presentation.ui.book

import android.os.Bundle
import androidx.navigation.NavArgs

data class BookingFragmentArgs(

    val isProfileBacked: Boolean = false

) : NavArgs {

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): BookingFragmentArgs {

            bundle.classLoader = BookingFragmentArgs::class.java.classLoader

            return BookingFragmentArgs(

                if (bundle.containsKey("isProfileBacked")) {

                    bundle.getBoolean("isProfileBacked")

                } else {

                    false

                }
            )
        }
    }
}
