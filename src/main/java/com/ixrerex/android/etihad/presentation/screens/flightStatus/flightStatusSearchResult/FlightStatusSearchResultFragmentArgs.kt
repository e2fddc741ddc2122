/*
 * Holds the single Boolean argument of the results screen and rebuilds it from a Bundle.
 */
package com.ixrerex.android.etihad.presentation.screens.flightStatus.flightStatusSearchResult

import android.os.Bundle
import androidx.navigation.NavArgs

data class FlightStatusSearchResultFragmentArgs(
  val triggeredByRoute: Boolean
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): FlightStatusSearchResultFragmentArgs {
      bundle.setClassLoader(FlightStatusSearchResultFragmentArgs::class.java.classLoader)
      val __triggeredByRoute : Boolean
      // The argument has no default, so a missing key throws IllegalArgumentException instead of
      // reading as false.
      if (bundle.containsKey("triggeredByRoute")) {
        __triggeredByRoute = bundle.getBoolean("triggeredByRoute")
      } else {
        throw IllegalArgumentException("Required argument \"triggeredByRoute\" is missing and does not have an android:defaultValue")
      }
      return FlightStatusSearchResultFragmentArgs(__triggeredByRoute)
    }
  }
}
