/*
 * Navigation directions for the profile screen, holding a single action that opens preferences
 * with a click-source argument.
 */
package com.ixrerex.android.etihad.presentation.screens.profile

import android.os.Bundle
import androidx.navigation.NavDirections
import com.ixrerex.android.etihad.R

class ProfileFragmentDirections private constructor() {
  data class ActionOpenPreferences(
    val clickSource: String = ""
  ) : NavDirections {
    override val actionId: Int = R.id.action_open_preferences

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // A new Bundle is built on every read; with the default, clickSource is stored as an empty
        // string rather than omitted.
        result.putString("clickSource", this.clickSource)
        return result
      }
  }

  companion object
}
