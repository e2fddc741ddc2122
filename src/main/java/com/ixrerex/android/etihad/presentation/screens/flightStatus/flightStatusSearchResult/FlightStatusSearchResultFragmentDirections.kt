package com.ixrerex.android.etihad.presentation.screens.flightStatus.flightStatusSearchResult

import android.os.Bundle
import androidx.navigation.NavDirections
import com.ixrerex.android.etihad.R

/**
 * Has a private constructor, so directions come only from the companion factory.
 */
class FlightStatusSearchResultFragmentDirections private constructor() {
  /**
   * Describes the navigation action to flight status detail and carries the flight identifier.
   */
  private data class ActionNavNavFlightStatusSearchResultToNavFlightStatusDetail(
    val identifier: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_nav_nav_flight_status_search_result_to_nav_flight_status_detail

    /**
     * Builds a new Bundle on each read, with the identifier under the "identifier" key.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("identifier", this.identifier)
        return result
      }
  }

  companion object {
    fun actionNavNavFlightStatusSearchResultToNavFlightStatusDetail(identifier: String):
        NavDirections = ActionNavNavFlightStatusSearchResultToNavFlightStatusDetail(identifier)
  }
}
