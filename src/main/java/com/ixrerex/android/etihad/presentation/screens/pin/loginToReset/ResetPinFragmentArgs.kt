/*
 * Carries the one navigation argument of ResetPinFragment, the isResetPinMode flag, and rebuilds
 * it from a Bundle. equals, hashCode and toString all depend on that single field.
 */
package com.ixrerex.android.etihad.presentation.screens.pin.loginToReset

import android.os.Bundle
import androidx.navigation.NavArgs

class ResetPinFragmentArgs(
        val isResetPinMode: Boolean
) : NavArgs {
    @Suppress("CanBeVal", "UNCHECKED_CAST")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ResetPinFragmentArgs {
            // The class loader is set on the bundle before any value is read from it.
            bundle.classLoader = ResetPinFragmentArgs::class.java.classLoader
            val __isResetPinMode : Boolean
            if (bundle.containsKey("isResetPinMode")) {
                __isResetPinMode = bundle.getBoolean("isResetPinMode")
            } else {
                // A missing key throws instead of falling back to false, because the argument has
                // no default value.
                throw IllegalArgumentException("Required argument \"isResetPinMode\" is missing and does not have an android:defaultValue")
            }
            return ResetPinFragmentArgs(__isResetPinMode)
        }
    }
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ResetPinFragmentArgs

        if (isResetPinMode != other.isResetPinMode) return false

        return true
    }

    override fun hashCode(): Int {
        // A true flag hashes to 1 and a false flag to 0, which matches equals comparing only
        // isResetPinMode.
        var result = if (isResetPinMode) 1 else 0
        return result
    }

    override fun toString(): String {
        return "ResetPinFragmentArgs(isResetPinMode=$isResetPinMode)"
    }
}
