/*
 * Lists the navigation targets reachable from one screen as NavDirections values, each pairing a
 * fixed action id with a Bundle of its arguments. Five of the classes repeat those in
 * BookDirections with the same ids and keys, while ActionToNavGraphTripDetails and
 * ActionToPinCodeFragment appear only here. A caller builds one instance and passes it to the
 * navigation controller, which reads actionId to choose the action and arguments to fill the
 * destination. Instances hold only read-only constructor fields, and equals and hashCode compare
 * every one of them.
 */
package com.ixrerex.android.etihad

import android.os.Bundle
import androidx.navigation.NavDirections

class HomeDirections {

    /**
     * hideBottomNav defaults to false when the caller leaves it out.
     */
    class GlobalActionTripDetails(
        val flightId: String,
        val pnr: String,
        val pnrId: String,
        val hideBottomNav: Boolean = false
    ) : NavDirections {

        /**
         * Rebuilt on every read; the keys must match the names the destination reads its values
         * by, while the order of the put calls has no effect on lookup.
         */
        override val arguments: Bundle
            get() {
            val result = Bundle()
            result.putString("flightId", this.flightId)
            result.putString("pnr", this.pnr)
            result.putString("pnrId", this.pnrId)
            result.putBoolean("hideBottomNav", this.hideBottomNav)
            return result
        }

        override val actionId: Int
            get() = R.id.global_action_trip_details

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // Only this nested class matches, so the same-named class in BookDirections never
            // compares equal, even with identical fields.
            if (other !is GlobalActionTripDetails) return false

            if (flightId != other.flightId) return false
            if (pnr != other.pnr) return false
            if (pnrId != other.pnrId) return false
            if (hideBottomNav != other.hideBottomNav) return false
            return true
        }

        /**
         * The fields combine as ((h(flightId)*31 + h(pnr))*31 + h(pnrId))*31 + flag, with the flag
         * as 1 or 0; Int overflow simply wraps around.
         */
        override fun hashCode(): Int {
            var result = flightId.hashCode()
            result = 31 * result + pnr.hashCode()
            result = 31 * result + pnrId.hashCode()
            result = 31 * result + (if (hideBottomNav) 1 else 0)
            return result
        }

        override fun toString(): String {
            return "GlobalActionTripDetails(flightId=$flightId, pnr=$pnr, pnrId=$pnrId, hideBottomNav=$hideBottomNav)"
        }
    }

    /**
     * Like the trip-details direction without a flight id; hideBottomNav defaults to false.
     */
    class GlobalActionTripSummery(
        val pnr: String,
        val pnrId: String,
        val hideBottomNav: Boolean = false
    ) : NavDirections {

        override val arguments: Bundle
            get() {
            val result = Bundle()
            result.putString("pnr", this.pnr)
            result.putString("pnrId", this.pnrId)
            result.putBoolean("hideBottomNav", this.hideBottomNav)
            return result
        }

        override val actionId: Int
            get() = R.id.global_action_trip_summery

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is GlobalActionTripSummery) return false

            if (pnr != other.pnr) return false
            if (pnrId != other.pnrId) return false
            if (hideBottomNav != other.hideBottomNav) return false
            return true
        }

        override fun hashCode(): Int {
            var result = pnr.hashCode()
            result = 31 * result + pnrId.hashCode()
            result = 31 * result + (if (hideBottomNav) 1 else 0)
            return result
        }

        override fun toString(): String {
            return "GlobalActionTripSummery(pnr=$pnr, pnrId=$pnrId, hideBottomNav=$hideBottomNav)"
        }
    }

    /**
     * No default for hideBottomNav, so each caller must choose it.
     */
    class GlobalActionOpenLogin(
        val hideBottomNav: Boolean
    ) : NavDirections {

        override val arguments: Bundle
            get() {
            val result = Bundle()
            result.putBoolean("hideBottomNav", this.hideBottomNav)
            return result
        }

        override val actionId: Int
            get() = R.id.global_action_open_login

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is GlobalActionOpenLogin) return false

            if (hideBottomNav != other.hideBottomNav) return false
            return true
        }

        override fun hashCode(): Int {
            val result = if (hideBottomNav) 1 else 0
            return result
        }

        override fun toString(): String {
            return "GlobalActionOpenLogin(hideBottomNav=$hideBottomNav)"
        }
    }

    /**
     * Sends only the identifier string, with no bottom-nav flag.
     */
    class GlobalActionFlightDetails(
        val identifier: String
    ) : NavDirections {

        override val arguments: Bundle
            get() {
            val result = Bundle()
            result.putString("identifier", this.identifier)
            return result
        }

        override val actionId: Int
            get() = R.id.global_action_flight_details

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is GlobalActionFlightDetails) return false

            if (identifier != other.identifier) return false
            return true
        }

        override fun hashCode(): Int {
            val result = identifier.hashCode()
            return result
        }

        override fun toString(): String {
            return "GlobalActionFlightDetails(identifier=$identifier)"
        }
    }

    /**
     * Carries the same strings as GlobalActionTripDetails but in pnr, pnrId, flightId order, with
     * hideBottomNav defaulting to true, and it uses its own action id rather than the global one.
     */
    class ActionToNavGraphTripDetails(
        val pnr: String,
        val pnrId: String,
        val flightId: String,
        val hideBottomNav: Boolean = true
    ) : NavDirections {

        override val arguments: Bundle
            get() {
            val result = Bundle()
            result.putString("pnr", this.pnr)
            result.putString("pnrId", this.pnrId)
            result.putString("flightId", this.flightId)
            result.putBoolean("hideBottomNav", this.hideBottomNav)
            return result
        }

        override val actionId: Int
            get() = R.id.action_to_nav_graph_trip_details

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionToNavGraphTripDetails) return false

            if (pnr != other.pnr) return false
            if (pnrId != other.pnrId) return false
            if (flightId != other.flightId) return false
            if (hideBottomNav != other.hideBottomNav) return false
            return true
        }

        /**
         * The hash follows the pnr-first field order, so it differs from GlobalActionTripDetails
         * for the same values even apart from the class check in equals.
         */
        override fun hashCode(): Int {
            var result = pnr.hashCode()
            result = 31 * result + pnrId.hashCode()
            result = 31 * result + flightId.hashCode()
            result = 31 * result + (if (hideBottomNav) 1 else 0)
            return result
        }

        override fun toString(): String {
            return "ActionToNavGraphTripDetails(pnr=$pnr, pnrId=$pnrId, flightId=$flightId, hideBottomNav=$hideBottomNav)"
        }
    }

    /**
     * Title and url go through as given, with no check on either.
     */
    class ActionToNavGraphWebView(
        val title: String,
        val url: String
    ) : NavDirections {

        override val arguments: Bundle
            get() {
            val result = Bundle()
            result.putString("title", this.title)
            result.putString("url", this.url)
            return result
        }

        override val actionId: Int
            get() = R.id.action_to_nav_graph_web_view

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionToNavGraphWebView) return false

            if (title != other.title) return false
            if (url != other.url) return false
            return true
        }

        override fun hashCode(): Int {
            var result = title.hashCode()
            result = 31 * result + url.hashCode()
            return result
        }

        override fun toString(): String {
            return "ActionToNavGraphWebView(title=$title, url=$url)"
        }
    }

    /**
     * isVerifyPinMode must always be passed; hideBottomNav defaults to true.
     */
    class ActionToPinCodeFragment(
        val isVerifyPinMode: Boolean,
        val hideBottomNav: Boolean = true
    ) : NavDirections {

        override val arguments: Bundle
            get() {
            val result = Bundle()
            result.putBoolean("isVerifyPinMode", this.isVerifyPinMode)
            result.putBoolean("hideBottomNav", this.hideBottomNav)
            return result
        }

        override val actionId: Int
            get() = R.id.action_to_pin_code_fragment

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionToPinCodeFragment) return false

            if (isVerifyPinMode != other.isVerifyPinMode) return false
            if (hideBottomNav != other.hideBottomNav) return false
            return true
        }

        /**
         * Worked values: verify true with flag true gives 31*1+1 = 32, true with false gives 31,
         * false with true gives 1, and both false give 0, so all four combinations hash apart.
         */
        override fun hashCode(): Int {
            var result = if (isVerifyPinMode) 1 else 0
            result = 31 * result + (if (hideBottomNav) 1 else 0)
            return result
        }

        override fun toString(): String {
            return "ActionToPinCodeFragment(isVerifyPinMode=$isVerifyPinMode, hideBottomNav=$hideBottomNav)"
        }
    }

    companion object {

    }
}
