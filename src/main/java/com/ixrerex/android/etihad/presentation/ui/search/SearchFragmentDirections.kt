/*
 * Builds the navigation directions out of the search screen. The OnD search action carries no
 * arguments. The multi-search action carries an origin airport and a destination, which are packed
 * into a new Bundle each time its arguments are read.
 */
package com.ixrerex.android.etihad.presentation.ui.search

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.ey.model.routemap.Destination
import com.ey.model.routemap.Airport
import com.ixrerex.android.etihad.R
import java.io.Serializable

/**
 * The private constructor means the class is only reached through its companion functions and its
 * nested class.
 */
class SearchFragmentDirections private constructor() {

    /**
     * The chosen origin and destination travel under "originAirport" and "destinationAirport".
     */
    data class ActionSearchFragmentToMultiSearchFragment(
        val originAirport: Airport,
        val destinationAirport: Destination
    ) : NavDirections {
        /**
         * The navigation action id that the NavController looks up when these directions are
         * navigated.
         */
        override val actionId: Int = R.id.action_searchFragment_to_multiSearchFragment

        override val arguments: Bundle
            get() {
                // Each read builds a fresh Bundle, so a change to one returned Bundle never
                // reaches the next.
                val result = Bundle()
                putArgument(result, "originAirport", originAirport)
                putArgument(result, "destinationAirport", destinationAirport)
                return result
            }

        private fun putArgument(result: Bundle, key: String, value: Any) {
            // Parcelable is tested first, so a value that is both Parcelable and Serializable is
            // stored as Parcelable.
            if (value is Parcelable) {
                result.putParcelable(key, value)
            } else if (value is Serializable) {
                result.putSerializable(key, value)
            } else {
                // A value that is neither fails only when arguments is read, not when the
                // directions object is built.
                throw UnsupportedOperationException(value.javaClass.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
        }
    }

    companion object {
        fun actionSearchFragmentToOndSearchFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_searchFragment_to_ondSearchFragment)

        fun actionSearchFragmentToMultiSearchFragment(
            originAirport: Airport,
            destinationAirport: Destination
        ): NavDirections = ActionSearchFragmentToMultiSearchFragment(originAirport, destinationAirport)
    }
}
