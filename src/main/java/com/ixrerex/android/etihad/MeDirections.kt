/*
 * Defines navigation directions. Each nested class pairs one destination action id with the values
 * that action carries. A caller hands an instance to the Navigation library, which reads actionId
 * to pick the action and arguments to fill the destination's Bundle. The outer class has a private
 * constructor and an empty companion object, so it serves only as a namespace for the nested
 * classes. Every nested class is a plain value holder whose equality, hashing and string form all
 * come from its constructor fields, so two instances with equal fields act as the same navigation
 * request.
 */
package com.ixrerex.android.etihad

import android.os.Bundle
import androidx.navigation.NavDirections

class MeDirections private constructor() {

  public class GlobalActionFlightDetails(
    public val identifier: String,
  ) : NavDirections {
    public override val actionId: Int = R.id.global_action_flight_details

    /**
     * Built anew on every read, so a caller that edits the returned Bundle changes neither this
     * object nor any later read.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("identifier", this.identifier)
        return result
      }

    /**
     * Identity is checked first as a shortcut. Any object of another class, null included, is
     * unequal; otherwise the single identifier decides.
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
     * Writes all four fields, including hideBottomNav when it keeps its false default, so the
     * Bundle always holds four keys.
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
     * Folds the fields in declaration order with the multiplier 31, so the same two strings
     * swapped between the pnr and pnrId slots generally hash differently. A true hideBottomNav
     * adds 1 to the final sum.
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

  public class GlobalActionTripSummery(
    public val pnr: String,
    public val pnrId: String,
    public val hideBottomNav: Boolean = false,
  ) : NavDirections {
    public override val actionId: Int = R.id.global_action_trip_summery

    /**
     * Three keys are written, with no flightId, because this class has no such field.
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
      if (this === other) return true
      if (other !is GlobalActionTripSummery) return false

      if (pnr != other.pnr) return false
      if (pnrId != other.pnrId) return false
      if (hideBottomNav != other.hideBottomNav) return false

      return true
    }

    public override fun hashCode(): Int {
      var result = pnr.hashCode()
      result = 31 * result + (pnrId.hashCode())
      result = 31 * result + (if (hideBottomNav) 1 else 0)
      return result
    }

    public override fun toString(): String = "GlobalActionTripSummery(pnr=$pnr, pnrId=$pnrId, hideBottomNav=$hideBottomNav)"
  }

  /**
   * Both flags have defaults, so this can be built with no arguments. Here hideBottomNav defaults
   * to true, while the trip classes default it to false.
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
     * Each flag counts as 1 or 0. isVerifyPinMode false with hideBottomNav true gives 0*31+1 = 1;
     * true and true gives 31+1 = 32; true and false gives 31.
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
     * Combines title and then url with 31, so swapping the two strings generally changes the hash
     * even though each field's own hash stays the same.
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
