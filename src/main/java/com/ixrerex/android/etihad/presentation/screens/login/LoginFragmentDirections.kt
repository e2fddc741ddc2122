/*
 * Describes the navigation from login to the login-verify destination. It carries the guest
 * number, guest password and a bottom-nav flag as Bundle arguments. The private constructor leaves
 * only the nested action and the companion usable.
 */
package com.ixrerex.android.etihad.presentation.screens.login

import android.os.Bundle
import androidx.navigation.NavDirections
import com.ixrerex.android.etihad.R

class LoginFragmentDirections private constructor() {
  public companion object

  public data class ActionNavLoginToNavLoginVerify(
    public val guestNumber: String,
    public val guestPassword: String,
    public val hideBottomNav: Boolean = false,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_nav_login_to_nav_login_verify

    public override val arguments: Bundle
      get() {
        // A new Bundle is built on every read, and its keys equal the property names.
        val result = Bundle()
        result.putString("guestNumber", this.guestNumber)
        result.putString("guestPassword", this.guestPassword)
        result.putBoolean("hideBottomNav", this.hideBottomNav)
        return result
      }
  }
}
