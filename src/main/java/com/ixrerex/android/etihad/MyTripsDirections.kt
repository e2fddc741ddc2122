/*
 * Holds navigation directions as nested value classes, each bound to one action id and exposing
 * its constructor fields as a Bundle. A caller passes an instance to the Navigation library, which
 * navigates by actionId and delivers arguments to the target destination. The outer class cannot
 * be instantiated and its companion object is empty, so only the nested classes are used.
 * Equality, hashing and toString in each nested class read only the constructor fields, so equal
 * field values mean equal directions.
 */
package com.ixrerex.android.etihad

import android.os.Bundle
import androidx.navigation.NavDirections

class MyTripsDirections private constructor() {

  public class GlobalActionFlightDetails(
    public val identifier: String,
  ) : NavDirections {
    public override val actionId: Int = R.id.global_action_flight_details

    /**
     * A fresh Bundle is created on each access, so no state is shared between reads and changes to
     * one result stay local.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("identifier", this.identifier)
        return result
      }

    /**
     * Returns true at once for the same reference. Returns false for null or any other type, and
     * otherwise compares identifier alone.
     */
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is GlobalActionFlightDetails) return false

      if (identifier != other.identifier) return false

      return true
    }

    public override fun hashCode(): Int {
      var result = identifier.hashCode()
      return result
    }

    public override fun toString(): String = "GlobalActionFlightDetails(identifier=$identifier)"
  }

  public class GlobalActionTripDetails(
    public val flightId: String,
    public val pnr: String,
    public val pnrId: String,
    public val hideBottomNav: Boolean = false,
  ) : NavDirections {
    public override val actionId: Int = R.id.global_action_trip_details

    /**
     * hideBottomNav is stored with putBoolean next to the three strings, so the receiving side
     * always finds it even when the caller relied on the default.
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

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is GlobalActionTripDetails) return false

      if (flightId != other.flightId) return false
      if (pnr != other.pnr) return false
      if (pnrId != other.pnrId) return false
      if (hideBottomNav != other.hideBottomNav) return false

      return true
    }

    /**
     * Starts from flightId's hash and, for each later field, multiplies by 31 before adding. The
     * boolean contributes 1 for true and 0 for false.
     */
    public override fun hashCode(): Int {
      var result = flightId.hashCode()
      result = 31 * result + (pnr.hashCode())
      result = 31 * result + (pnrId.hashCode())
      result = 31 * result + (if (hideBottomNav) 1 else 0)
      return result
    }

    public override fun toString(): String = "GlobalActionTripDetails(flightId=$flightId, pnr=$pnr, pnrId=$pnrId, hideBottomNav=$hideBottomNav)"
  }

  /**
   * Only pnr and pnrId are required; hideBottomNav is false unless given.
   */
  public class GlobalActionTripSummery(
    public val pnr: String,
    public val pnrId: String,
    public val hideBottomNav: Boolean = false,
  ) : NavDirections {
    public override val actionId: Int = R.id.global_action_trip_summery

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("pnr", this.pnr)
        result.putString("pnrId", this.pnrId)
        result.putBoolean("hideBottomNav", this.hideBottomNav)
        return result
      }

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is GlobalActionTripSummery) return false

      if (pnr != other.pnr) return false
      if (pnrId != other.pnrId) return false
      if (hideBottomNav != other.hideBottomNav) return false

      return true
    }

    /**
     * With hideBottomNav false the result is 31*hash(pnr)+hash(pnrId) multiplied by 31 again, and
     * true adds exactly 1 to that.
     */
    public override fun hashCode(): Int {
      var result = pnr.hashCode()
      result = 31 * result + (pnrId.hashCode())
      result = 31 * result + (if (hideBottomNav) 1 else 0)
      return result
    }

    public override fun toString(): String = "GlobalActionTripSummery(pnr=$pnr, pnrId=$pnrId, hideBottomNav=$hideBottomNav)"
  }

  /**
   * Constructible with no arguments, which yields isVerifyPinMode false and hideBottomNav true.
   */
  public class ActionToPinCodeFragment(
    public val isVerifyPinMode: Boolean = false,
    public val hideBottomNav: Boolean = true,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_to_pin_code_fragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("isVerifyPinMode", this.isVerifyPinMode)
        result.putBoolean("hideBottomNav", this.hideBottomNav)
        return result
      }

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ActionToPinCodeFragment) return false

      if (isVerifyPinMode != other.isVerifyPinMode) return false
      if (hideBottomNav != other.hideBottomNav) return false

      return true
    }

    /**
     * Worked values: false/false gives 0, false/true gives 1, true/false gives 31, true/true gives
     * 32, so all four combinations hash distinctly.
     */
    public override fun hashCode(): Int {
      var result = if (isVerifyPinMode) 1 else 0
      result = 31 * result + (if (hideBottomNav) 1 else 0)
      return result
    }

    public override fun toString(): String = "ActionToPinCodeFragment(isVerifyPinMode=$isVerifyPinMode, hideBottomNav=$hideBottomNav)"
  }

  public class ActionToNavGraphWebView(
    public val title: String,
    public val url: String,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_to_nav_graph_web_view

    /**
     * Writes title and url as string entries, with no other keys.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("title", this.title)
        result.putString("url", this.url)
        return result
      }

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ActionToNavGraphWebView) return false

      if (title != other.title) return false
      if (url != other.url) return false

      return true
    }

    /**
     * Order matters because title is multiplied by 31 and url is not, so exchanging the two values
     * normally yields another hash.
     */
    public override fun hashCode(): Int {
      var result = title.hashCode()
      result = 31 * result + (url.hashCode())
      return result
    }

    public override fun toString(): String = "ActionToNavGraphWebView(title=$title, url=$url)"
  }

  public companion object
}
