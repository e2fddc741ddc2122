/*
 * Describes the one navigation action from the PIN screen to the reset screen, building a fresh
 * Bundle that holds isResetPinMode each time its arguments are read.
 */
package com.ixrerex.android.etihad.presentation.screens.pin

import android.os.Bundle
import androidx.navigation.NavDirections
import com.ixrerex.android.etihad.R

/**
 * Never instantiated; callers use the companion factory, which returns the action as plain
 * NavDirections.
 */
class PinCodeFragmentDirections private constructor() {
  data class ActionNavPinCodeFragmentToResetPinFragment(
    val isResetPinMode: Boolean
  ) : NavDirections {
    override val actionId: Int = R.id.action_nav_pin_code_fragment_to_resetPinFragment

    override val arguments: Bundle
      get() {
        val __result = Bundle()
        __result.putBoolean("isResetPinMode", this.isResetPinMode)
        return __result
      }
  }

  companion object {
    fun actionNavPinCodeFragmentToResetPinFragment(isResetPinMode: Boolean): NavDirections =
        ActionNavPinCodeFragmentToResetPinFragment(isResetPinMode)
  }
}
