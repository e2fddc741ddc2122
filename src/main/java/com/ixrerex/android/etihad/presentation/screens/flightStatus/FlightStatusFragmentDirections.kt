/*
 * Builds the navigation requests the flight status screen can issue. Each nested data class pairs
 * one navigation action id with a Bundle of its arguments, and the companion object offers
 * factories that return them typed as NavDirections. A NavController's navigate call accepts a
 * NavDirections, reads actionId to pick the route, and reads arguments to hand the values to the
 * destination.
 */
package com.ixrerex.android.etihad.presentation.screens.flightStatus

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.ixrerex.android.etihad.R
import com.ixrerex.android.etihad.StatusDirections

/**
 * The constructor is private, so this class is never instantiated; it serves only as a namespace
 * for the nested direction types and the companion factories.
 */
class FlightStatusFragmentDirections private constructor() {
  data class ActionOpenPreferences(
    val clickSource: String = ""
  ) : NavDirections {
    override val actionId: Int
            get() = R.id.action_open_preferences

    /**
     * A new Bundle is built on every read, so changes made to one returned Bundle do not reach
     * later reads.
     */
    override val arguments: Bundle
            get() {
      val result = Bundle()
      result.putString("clickSource", this.clickSource)
      return result
    }
  }

  data class ActionNavNavFlightStatusToNavFlightStatusDetail(
    val identifier: String
  ) : NavDirections {
    override val actionId: Int
            get() = R.id.action_nav_nav_flight_status_to_nav_flight_status_detail

    override val arguments: Bundle
            get() {
      val result = Bundle()
      result.putString("identifier", this.identifier)
      return result
    }
  }

  data class ActionNavNavFlightStatusToNavFlightStatusSearchResult(
    val triggeredByRoute: Boolean
  ) : NavDirections {
    override val actionId: Int
            get() = R.id.action_nav_nav_flight_status_to_nav_flight_status_search_result

    override val arguments: Bundle
            get() {
      val result = Bundle()
      result.putBoolean("triggeredByRoute", this.triggeredByRoute)
      return result
    }
  }

  data class ActionNavFlightStatusFragmentToSearchBookingFragment(
    val ownerId: Int,
    val selectedIata: String,
    val searchHintText: String,
    val lastSearchIata: String,
    val requestId: String? = "null",
    val toolbarTitleText: String
  ) : NavDirections {
    override val actionId: Int
            get() = R.id.action_nav_flight_status_fragment_to_search_booking_fragment

    override val arguments: Bundle
            get() {
      val result = Bundle()
      // ownerId is stored as an Int and the other five values as Strings; requestId may be null,
      // and putString then stores a null under its key rather than leaving the key out.
      result.putInt("ownerId", this.ownerId)
      result.putString("selectedIata", this.selectedIata)
      result.putString("searchHintText", this.searchHintText)
      result.putString("lastSearchIata", this.lastSearchIata)
      result.putString("requestId", this.requestId)
      result.putString("toolbarTitleText", this.toolbarTitleText)
      return result
    }
  }

  companion object {
    /**
     * This factory gives requestId no default, so callers must pass a value.
     */
    fun actionNavFlightStatusFragmentToSearchBookingFragment(
      ownerId: Int,
      selectedIata: String,
      searchHintText: String,
      lastSearchIata: String,
      requestId: String?,
      toolbarTitleText: String
    ): NavDirections = ActionNavFlightStatusFragmentToSearchBookingFragment(ownerId, selectedIata, searchHintText, lastSearchIata, requestId, toolbarTitleText)

    fun actionNavNavFlightStatusToNavFlightStatusSearchResult(triggeredByRoute: Boolean): NavDirections =
        ActionNavNavFlightStatusToNavFlightStatusSearchResult(triggeredByRoute)

    // The global actions of the flight status graph (StatusDirections) and of the app's graph
    fun actionToNavGraphWebView(title: String, url: String): NavDirections = StatusDirections.ActionToNavGraphWebView(title, url)

    /**
     * ActionOnlyNavDirections carries just the action id and an empty argument Bundle, since these
     * menu actions take no values.
     */
    fun actionToNavGraphHamburgerMenu(): NavDirections = ActionOnlyNavDirections(R.id.action_to_nav_graph_hamburger_menu)

    fun actionToNavGraphNotificationMenu(): NavDirections = ActionOnlyNavDirections(R.id.action_to_nav_graph_notification_menu)
  }
}
