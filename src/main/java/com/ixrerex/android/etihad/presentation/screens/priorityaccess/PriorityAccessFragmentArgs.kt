/*
 * Rebuilds the screen's navigation arguments from a Bundle; hideBottomNav is the only argument.
 */
package com.ixrerex.android.etihad.presentation.screens.priorityaccess

import android.os.Bundle
import androidx.navigation.NavArgs

data class PriorityAccessFragmentArgs(
        val hideBottomNav: Boolean = true
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PriorityAccessFragmentArgs {
            bundle.classLoader = PriorityAccessFragmentArgs::class.java.classLoader
            val __hideBottomNav : Boolean
            // A missing key falls back to true, matching the constructor default; getBoolean alone
            // would return false when the key is absent.
            if (bundle.containsKey("hideBottomNav")) {
                __hideBottomNav = bundle.getBoolean("hideBottomNav")
            } else {
                __hideBottomNav = true
            }
            return PriorityAccessFragmentArgs(__hideBottomNav)
        }
    }
}
