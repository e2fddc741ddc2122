/*
 * Defines the navigation actions used by the trip details pager. Each nested data class pairs one
 * fixed navigation action id with the values it carries. Its arguments getter packs those values
 * into a Bundle under string keys, and the destination must read them back by the same names.
 */
package com.ixrerex.android.etihad.presentation.screens.tripdetails

import android.os.Bundle
import androidx.navigation.NavDirections
import com.ixrerex.android.etihad.R

/**
 * The private constructor means this class is never instantiated; it only groups the action
 * classes.
 */
class TripDetailsPagerFragmentDirections private constructor() {
  data class ActionNavTripDetailsFragmentToNavStaffTravelFragment(
    val flightId: String,
    val flightPnr: String
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_nav_tripDetailsFragment_to_nav_staff_travel_fragment

    public override val arguments: Bundle
      get() {
        // A new Bundle is built on every read, so changes a caller makes to one result do not
        // carry over to the next.
        val result = Bundle()
        result.putString("flightId", this.flightId)
        result.putString("flightPnr", this.flightPnr)
        return result
      }
  }

  data class ActionToFlowWebView(
    public val title: String,
    public val url: String,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_to_flow_web_view

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("title", this.title)
        result.putString("url", this.url)
        return result
      }
  }

  data class ActionOpenPassengerViewFragment(
    public val flightId: String,
    public val pnr: String,
    public val pnrId: String,
    public val paxId: String,
    public val hideToolbar: Boolean = false,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_open_passenger_view_fragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("flightId", this.flightId)
        result.putString("pnr", this.pnr)
        result.putString("pnrId", this.pnrId)
        result.putString("paxId", this.paxId)
        // The flag is always written, so the destination gets false when a caller leaves out
        // hideToolbar.
        result.putBoolean("hideToolbar", this.hideToolbar)
        return result
      }
  }

  companion object
}
