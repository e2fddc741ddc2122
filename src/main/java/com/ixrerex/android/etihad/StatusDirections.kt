/*
 * Holds navigation actions that each implement NavDirections, pairing a fixed action resource id
 * with a Bundle built from constructor values. The Bundle is what a NavController hands to the
 * destination, so the string keys written here must match the ones the receiving side reads. Each
 * class defines equality, hashing and text over all of its arguments. Two actions with the same
 * values therefore compare equal, and differ as soon as any single argument differs.
 */
package com.ixrerex.android.etihad

import android.os.Bundle
import androidx.navigation.NavDirections

class StatusDirections {
  /**
   * hideBottomNav defaults to false when omitted, but it is always written to the bundle, so the
   * destination receives an explicit value either way.
   */
  public class GlobalActionTripDetails(
    public val flightId: String,
    public val pnr: String,
    public val pnrId: String,
    public val hideBottomNav: Boolean = false
  ) : NavDirections {
    public override val actionId: Int
      get() = R.id.global_action_trip_details

    /**
     * Builds a new Bundle on every read, so changes a caller makes to one returned bundle do not
     * carry into the next read.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("flightId", this.flightId)
        result.putString("pnr", this.pnr)
        result.putString("pnrId", this.pnrId)
        result.putBoolean("hideBottomNav", this.hideBottomNav)
        return result
      }

    /**
     * Identity returns early; any other type is unequal, even another NavDirections with the same
     * action id. The remaining fields are then compared one by one.
     */
    public override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is GlobalActionTripDetails) {
        return false
      }
      if (this.flightId != other.flightId) {
        return false
      }
      if (this.pnr != other.pnr) {
        return false
      }
      if (this.pnrId != other.pnrId) {
        return false
      }
      if (this.hideBottomNav != other.hideBottomNav) {
        return false
      }
      return true
    }

    /**
     * With string hashes a, b and c and the flag true, the result is ((a*31+b)*31+c)*31+1,
     * wrapping on Int overflow. The boolean contributes only 1 or 0.
     */
    public override fun hashCode(): Int {
      var result = this.flightId.hashCode()
      result = 31 * result + this.pnr.hashCode()
      result = 31 * result + this.pnrId.hashCode()
      result = 31 * result + (if (this.hideBottomNav) 1 else 0)
      return result
    }

    public override fun toString(): String {
      return "GlobalActionTripDetails(flightId=${this.flightId}" +
          ", pnr=${this.pnr}" +
          ", pnrId=${this.pnrId}" +
          ", hideBottomNav=${this.hideBottomNav})"
    }
  }

  /**
   * Carries the same arguments as GlobalActionTripDetails except flightId, and targets a different
   * action id.
   */
  public class GlobalActionTripSummery(
    public val pnr: String,
    public val pnrId: String,
    public val hideBottomNav: Boolean = false
  ) : NavDirections {
    public override val actionId: Int
      get() = R.id.global_action_trip_summery

    /**
     * Writes only pnr, pnrId and hideBottomNav, so no flightId key is present for this
     * destination.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("pnr", this.pnr)
        result.putString("pnrId", this.pnrId)
        result.putBoolean("hideBottomNav", this.hideBottomNav)
        return result
      }

    public override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is GlobalActionTripSummery) {
        return false
      }
      if (this.pnr != other.pnr) {
        return false
      }
      if (this.pnrId != other.pnrId) {
        return false
      }
      if (this.hideBottomNav != other.hideBottomNav) {
        return false
      }
      return true
    }

    public override fun hashCode(): Int {
      var result = this.pnr.hashCode()
      result = 31 * result + this.pnrId.hashCode()
      result = 31 * result + (if (this.hideBottomNav) 1 else 0)
      return result
    }

    public override fun toString(): String {
      return "GlobalActionTripSummery(pnr=${this.pnr}" +
          ", pnrId=${this.pnrId}" +
          ", hideBottomNav=${this.hideBottomNav})"
    }
  }

  /**
   * A single non-null identifier is the whole argument set.
   */
  public class GlobalActionFlightDetails(
    public val identifier: String
  ) : NavDirections {
    public override val actionId: Int
      get() = R.id.global_action_flight_details

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("identifier", this.identifier)
        return result
      }

    public override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is GlobalActionFlightDetails) {
        return false
      }
      if (this.identifier != other.identifier) {
        return false
      }
      return true
    }

    /**
     * Uses only identifier's hash, which keeps it consistent with equals comparing only that
     * field.
     */
    public override fun hashCode(): Int {
      return this.identifier.hashCode()
    }

    public override fun toString(): String {
      return "GlobalActionFlightDetails(identifier=${this.identifier})"
    }
  }

  /**
   * Both title and url are non-null Strings, so the bundle never holds null for either key.
   */
  public class ActionToNavGraphWebView(
    public val title: String,
    public val url: String
  ) : NavDirections {
    public override val actionId: Int
      get() = R.id.action_to_nav_graph_web_view

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("title", this.title)
        result.putString("url", this.url)
        return result
      }

    public override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is ActionToNavGraphWebView) {
        return false
      }
      if (this.title != other.title) {
        return false
      }
      if (this.url != other.url) {
        return false
      }
      return true
    }

    /**
     * For title hash t and url hash u, the result is t*31+u, so swapping the two values usually
     * changes the hash.
     */
    public override fun hashCode(): Int {
      var result = this.title.hashCode()
      result = 31 * result + this.url.hashCode()
      return result
    }

    public override fun toString(): String {
      return "ActionToNavGraphWebView(title=${this.title}" +
          ", url=${this.url})"
    }
  }

  /**
   * Declared empty; it adds no members.
   */
  public companion object
}
