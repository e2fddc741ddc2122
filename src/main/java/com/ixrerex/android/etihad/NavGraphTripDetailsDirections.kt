/*
 * Holds one NavDirections data class for each navigation action from the trip details graph. Each
 * class pairs an action resource id with a Bundle built from its constructor values. A caller
 * builds an instance and passes it to a NavController's navigate. That call reads actionId to find
 * the destination and arguments to fill in what the destination receives.
 */
package com.ixrerex.android.etihad

import android.os.Bundle
import androidx.navigation.NavDirections

/**
 * The constructor is private and nothing inside calls it, so this class is never instantiated; it
 * only groups the nested direction types.
 */
class NavGraphTripDetailsDirections private constructor() {
    data class ActionToNavGraphWebView(
        val title: String,
        val url: String
    ) : NavDirections {
        /**
         * A new Bundle is built on each read, and its keys must match the argument names the
         * destination reads. Example: ActionToNavGraphWebView("Help", "u").arguments holds title =
         * "Help" and url = "u".
         */
        override val arguments: Bundle
            get() {
            return Bundle().apply {
                putString("title", this@ActionToNavGraphWebView.title)
                putString("url", this@ActionToNavGraphWebView.url)
            }
        }

        /**
         * This is the action's resource id in the navigation graph; navigating with it fails if
         * the current destination has no such action.
         */
        override val actionId: Int
            get() = R.id.action_to_nav_graph_web_view
    }

    data class ActionOpenPassengerDetailsFragment(
        val flightId: String,
        val pnrId: String,
        val paxId: String
    ) : NavDirections {
        override val arguments: Bundle
            get() {
            return Bundle().apply {
                putString("flightId", this@ActionOpenPassengerDetailsFragment.flightId)
                putString("pnrId", this@ActionOpenPassengerDetailsFragment.pnrId)
                putString("paxId", this@ActionOpenPassengerDetailsFragment.paxId)
            }
        }

        override val actionId: Int
            get() = R.id.action_open_passenger_details_fragment
    }

    /**
     * Unlike the meal action, this one passes pnr as well as pnrId, so the wheelchair screen
     * receives both.
     */
    data class ActionOpenChooseWheelchairFragment(
        val flightId: String,
        val pnr: String,
        val pnrId: String,
        val paxId: String,
        val selectedWheelchairCode: String
    ) : NavDirections {
        override val arguments: Bundle
            get() {
            return Bundle().apply {
                putString("flightId", this@ActionOpenChooseWheelchairFragment.flightId)
                putString("pnr", this@ActionOpenChooseWheelchairFragment.pnr)
                putString("pnrId", this@ActionOpenChooseWheelchairFragment.pnrId)
                putString("paxId", this@ActionOpenChooseWheelchairFragment.paxId)
                putString("selectedWheelchairCode",
                        this@ActionOpenChooseWheelchairFragment.selectedWheelchairCode)
            }
        }

        override val actionId: Int
            get() = R.id.action_open_choose_wheelchair_fragment
    }

    data class ActionOpenChooseMealFragment(
        val flightId: String,
        val pnrId: String,
        val paxId: String,
        val selectedMealCode: String
    ) : NavDirections {
        override val arguments: Bundle
            get() {
            return Bundle().apply {
                putString("flightId", this@ActionOpenChooseMealFragment.flightId)
                putString("pnrId", this@ActionOpenChooseMealFragment.pnrId)
                putString("paxId", this@ActionOpenChooseMealFragment.paxId)
                putString("selectedMealCode",
                        this@ActionOpenChooseMealFragment.selectedMealCode)
            }
        }

        override val actionId: Int
            get() = R.id.action_open_choose_meal_fragment
    }

    /**
     * hideBottomNav defaults to true, so ActionOpenPriorityAccessFragment() puts hideBottomNav =
     * true in its Bundle, stored with putBoolean rather than as a string.
     */
    data class ActionOpenPriorityAccessFragment(
        val hideBottomNav: Boolean = true
    ) : NavDirections {
        override val arguments: Bundle
            get() {
            return Bundle().apply {
                putBoolean("hideBottomNav", this@ActionOpenPriorityAccessFragment.hideBottomNav)
            }
        }

        override val actionId: Int
            get() = R.id.action_open_priority_access_fragment
    }

    companion object
}
