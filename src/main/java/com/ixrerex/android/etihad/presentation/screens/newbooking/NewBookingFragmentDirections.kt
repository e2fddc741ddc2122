/*
 * Defines three navigation actions that leave the new-booking screen, plus a companion object with
 * two factory functions that return NavDirections. Each action pairs a fixed R.id action id with a
 * Bundle built from its constructor values. A caller builds one action and hands it to the
 * navigation library, which reads actionId and arguments. The arguments getter makes a new Bundle
 * on every read. The outer class has a private constructor and only groups the nested types.
 */
package com.ixrerex.android.etihad.presentation.screens.newbooking

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.ixrerex.android.etihad.BookDirections
import com.ixrerex.android.etihad.R
import java.io.Serializable

class NewBookingFragmentDirections private constructor() {
    /**
     * Values for the search screen. requestId and payWithMilesEnabled have defaults; every other
     * property must be passed.
     */
    data class ActionNavNewBookingFragmentToSearchBookingFragment(
        val ownerId: Int,
        val selectedIata: String,
        val searchHintText: String,
        val lastSearchIata: String,
        val requestId: String? = "null",
        val payWithMilesEnabled: Boolean = false,
        val toolbarTitleText: String
    ) : NavDirections {
        override val actionId: Int
            get() = R.id.action_nav_new_booking_fragment_to_searchBookingFragment

        override val arguments: Bundle
            get() {
            val result = Bundle()
            result.putInt("ownerId", this.ownerId)
            result.putString("selectedIata", this.selectedIata)
            result.putString("searchHintText", this.searchHintText)
            result.putString("lastSearchIata", this.lastSearchIata)
            // requestId may be a null reference, which putString stores as null. Its default is
            // the four-letter text "null", not a null reference.
            result.putString("requestId", this.requestId)
            result.putBoolean("payWithMilesEnabled", this.payWithMilesEnabled)
            result.putString("toolbarTitleText", this.toolbarTitleText)
            return result
        }

        override fun toString(): String =
                "ActionNavNewBookingFragmentToSearchBookingFragment(ownerId=$ownerId, selectedIata=$selectedIata, searchHintText=$searchHintText, lastSearchIata=$lastSearchIata, requestId=$requestId, payWithMilesEnabled=$payWithMilesEnabled, toolbarTitleText=$toolbarTitleText)"

        override fun hashCode(): Int {
            // Starts from ownerId, then for each later field multiplies by 31 and adds that
            // field's hash, in declared order. A null requestId adds 0 and the Boolean adds 1 or
            // 0. With ownerId 1 and a next hash of 2, the value becomes 1*31+2 = 33. Int overflow
            // wraps silently.
            var result = this.ownerId
            result = result * 31 + this.selectedIata.hashCode()
            result = result * 31 + this.searchHintText.hashCode()
            result = result * 31 + this.lastSearchIata.hashCode()
            result = result * 31 + (this.requestId?.hashCode() ?: 0)
            result = result * 31 + (if (this.payWithMilesEnabled) 1 else 0)
            result = result * 31 + this.toolbarTitleText.hashCode()
            return result
        }

        override fun equals(other: Any?): Boolean {
            // Identity short-circuits to true. Otherwise a type check runs, then fields are
            // compared in declared order, returning false at the first mismatch. These are the
            // same fields hashCode uses.
            if (this === other) return true
            if (other !is ActionNavNewBookingFragmentToSearchBookingFragment) return false

            if (this.ownerId != other.ownerId) return false
            if (this.selectedIata != other.selectedIata) return false
            if (this.searchHintText != other.searchHintText) return false
            if (this.lastSearchIata != other.lastSearchIata) return false
            if (this.requestId != other.requestId) return false
            if (this.payWithMilesEnabled != other.payWithMilesEnabled) return false
            if (this.toolbarTitleText != other.toolbarTitleText) return false
            return true
        }
    }

    data class ActionNavNewBookingFragmentToBookingDatePickerFragment(
        val flightType: FlightType,
        val startDate: String,
        val endDate: String,
        val requestId: String?
    ) : NavDirections {
        override val actionId: Int
            get() = R.id.action_nav_new_booking_fragment_to_bookingDatePickerFragment

        override val arguments: Bundle
            get() {
            val result = Bundle()
            // Parcelable is tested before Serializable, so a type implementing both is stored as a
            // Parcelable. An enum without Parcelable takes the Serializable branch because Java
            // enums are Serializable.
            if (Parcelable::class.java.isAssignableFrom(FlightType::class.java)) {
                result.putParcelable("flightType", this.flightType as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(FlightType::class.java)) {
                result.putSerializable("flightType", this.flightType as Serializable)
            } else {
                // Raised when arguments is read, not when the action is constructed.
                throw UnsupportedOperationException(FlightType::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            result.putString("startDate", this.startDate)
            result.putString("endDate", this.endDate)
            result.putString("requestId", this.requestId)
            return result
        }

        override fun toString(): String =
                "ActionNavNewBookingFragmentToBookingDatePickerFragment(flightType=$flightType, startDate=$startDate, endDate=$endDate, requestId=$requestId)"

        override fun hashCode(): Int {
            // Uses the same multiply-by-31 scheme, seeded with flightType's hash; a null requestId
            // adds 0.
            var result = this.flightType.hashCode()
            result = result * 31 + this.startDate.hashCode()
            result = result * 31 + this.endDate.hashCode()
            result = result * 31 + (this.requestId?.hashCode() ?: 0)
            return result
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionNavNewBookingFragmentToBookingDatePickerFragment) return false

            if (this.flightType != other.flightType) return false
            if (this.startDate != other.startDate) return false
            if (this.endDate != other.endDate) return false
            if (this.requestId != other.requestId) return false
            return true
        }
    }

    /**
     * clickSource is the only argument and is stored under a key of the same name.
     */
    data class ActionOpenPreferences(val clickSource: String = "") : NavDirections {
        override val actionId: Int
            get() = R.id.action_open_preferences

        override val arguments: Bundle
            get() {
            val result = Bundle()
            result.putString("clickSource", this.clickSource)
            return result
        }

        override fun toString(): String = "ActionOpenPreferences(clickSource=$clickSource)"

        /**
         * Uses only clickSource, matching equals, which compares only that field.
         */
        override fun hashCode(): Int = this.clickSource.hashCode()

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionOpenPreferences) return false

            if (this.clickSource != other.clickSource) return false
            return true
        }
    }

    companion object {
        /**
         * Returns an action defined in BookDirections, passing title and url through in that
         * order.
         */
        fun actionToNavGraphWebView(title: String, url: String): NavDirections =
                BookDirections.ActionToNavGraphWebView(title, url)

        /**
         * Takes the same parameters and defaults as the search action's constructor and returns
         * that action typed as NavDirections.
         */
        fun toSearchBookingFragment(
            ownerId: Int,
            selectedIata: String,
            searchHintText: String,
            lastSearchIata: String,
            requestId: String? = "null",
            payWithMilesEnabled: Boolean = false,
            toolbarTitleText: String
        ): NavDirections = ActionNavNewBookingFragmentToSearchBookingFragment(ownerId, selectedIata, searchHintText, lastSearchIata,
                requestId, payWithMilesEnabled, toolbarTitleText)
    }
}
