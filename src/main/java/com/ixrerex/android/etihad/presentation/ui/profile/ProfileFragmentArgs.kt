/*
 * Rebuilds the navigation arguments from a Bundle. The single flag isProfileBacked is read when
 * its key is present and is false when the key is absent. The bundle's class loader is set before
 * anything is read.
 */
package com.ixrerex.android.etihad.presentation.ui.profile

import android.os.Bundle
import androidx.navigation.NavArgs

data class ProfileFragmentArgs(
    val isProfileBacked: Boolean
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ProfileFragmentArgs {
            bundle.setClassLoader(ProfileFragmentArgs::class.java.classLoader)
            val isProfileBacked: Boolean
            if (bundle.containsKey("isProfileBacked")) {
                isProfileBacked = bundle.getBoolean("isProfileBacked")
            } else {
                isProfileBacked = false
            }
            return ProfileFragmentArgs(isProfileBacked)
        }
    }
}
