/*
 * Reads the PIN screen's two flags from a navigation Bundle, with each one falling back to true
 * when its key is absent, matching the constructor defaults.
 */
package com.ixrerex.android.etihad.presentation.screens.pin

import android.os.Bundle
import androidx.navigation.NavArgs

data class PinCodeFragmentArgs(
  val isVerifyPinMode: Boolean = true,
  val hideBottomNav: Boolean = true
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): PinCodeFragmentArgs {
      bundle.setClassLoader(PinCodeFragmentArgs::class.java.classLoader)
      val __isVerifyPinMode : Boolean
      // Bundle.getBoolean returns false for a missing key, so the containsKey check is what keeps
      // the default true.
      if (bundle.containsKey("isVerifyPinMode")) {
        __isVerifyPinMode = bundle.getBoolean("isVerifyPinMode")
      } else {
        __isVerifyPinMode = true
      }
      val __hideBottomNav : Boolean
      if (bundle.containsKey("hideBottomNav")) {
        __hideBottomNav = bundle.getBoolean("hideBottomNav")
      } else {
        __hideBottomNav = true
      }
      return PinCodeFragmentArgs(__isVerifyPinMode, __hideBottomNav)
    }
  }
}
