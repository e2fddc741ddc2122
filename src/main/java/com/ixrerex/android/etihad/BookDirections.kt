/*
 * Groups the navigation targets reachable from one screen, each as a NavDirections value that
 * pairs a fixed action id with a Bundle of its arguments. A caller builds one of the nested
 * classes and hands it to the navigation controller, which reads actionId to pick the action and
 * arguments to fill the destination. No state is shared between the classes; every field is a
 * read-only constructor value and each Bundle is rebuilt on every read. equals and hashCode cover
 * every constructor field, so two directions built with the same values compare equal and hash
 * alike.
 */
package com.ixrerex.android.etihad

import android.os.Bundle
import androidx.navigation.NavDirections

class BookDirections {

    /**
     * Carries three strings plus the bottom-nav flag; hideBottomNav defaults to false when the
     * caller leaves it out.
     */
    class GlobalActionTripDetails(
        val flightId: String,
        val pnr: String,
        val pnrId: String,
        val hideBottomNav: Boolean = false
    ) : NavDirections {

        /**
         * A new Bundle is built on each read, so changing a returned Bundle does not alter later
         * reads; each key is the name the destination looks its value up by, so renaming a key on
         * one side alone breaks the lookup.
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
            // The type test is against this nested class, so the same-named class in
            // HomeDirections never compares equal, even with identical fields.
            if (other !is GlobalActionTripDetails) return false

            if (flightId != other.flightId) return false
            if (pnr != other.pnr) return false
            if (pnrId != other.pnrId) return false
            if (hideBottomNav != other.hideBottomNav) return false
            return true
        }

        /**
         * Folds the fields in constructor order with multiplier 31, using exactly the fields
         * equals compares; a true flag adds 1 and false adds 0.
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
     * Like the trip-details direction but without a flight id, with hideBottomNav again defaulting
     * to false.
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
     * hideBottomNav has no default here, so every caller must state it.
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

        /**
         * With one Boolean field the hash is just 1 for true and 0 for false, so only two hash
         * values exist.
         */
        override fun hashCode(): Int {
            val result = if (hideBottomNav) 1 else 0
            return result
        }

        override fun toString(): String {
            return "GlobalActionOpenLogin(hideBottomNav=$hideBottomNav)"
        }
    }

    /**
     * Sends one string under the key identifier and no bottom-nav flag.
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
     * Sends a title and a url as strings; neither is checked, so an empty url reaches the
     * destination unchanged.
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

    companion object {

    }
}
