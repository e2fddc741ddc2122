/*
 * Builds the navigation action from the reset-PIN screen to the login verification screen. It
 * carries the guest number, the guest password and a bottom-navigation flag, which defaults to
 * false.
 */
package com.ixrerex.android.etihad.presentation.screens.pin.loginToReset

import android.os.Bundle
import androidx.navigation.NavDirections
import com.ixrerex.android.etihad.R

@Suppress("UNUSED", "ClassName")
class ResetPinFragmentDirections private constructor() {
  public data class ActionNavLoginToNavLoginVerify(
    public val guestNumber: String,
    public val guestPassword: String,
    public val hideBottomNav: Boolean = false
  ) : NavDirections {
    public override val actionId: Int = R.id.action_nav_login_to_nav_login_verify

    /**
     * A new Bundle is built on each read, with each argument keyed by its property name.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("guestNumber", this.guestNumber)
        result.putString("guestPassword", this.guestPassword)
        result.putBoolean("hideBottomNav", this.hideBottomNav)
        return result
      }
  }

  public companion object
}
