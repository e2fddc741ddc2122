/*
 * Holds navigation directions for the My Trips pager. ActionOpenPreferences pairs the
 * open-preferences action id with a clickSource argument.
 */
package com.ixrerex.android.etihad.presentation.screens.mytrips

import android.os.Bundle
import androidx.navigation.NavDirections
import com.ixrerex.android.etihad.R

class MyTripsPagerFragmentDirections private constructor() {
    data class ActionOpenPreferences(
        val clickSource: String = ""
    ) : NavDirections {
        override val actionId: Int
            get() = R.id.action_open_preferences

        override val arguments: Bundle
            get() {
                // A new Bundle is built on each read, carrying clickSource under the key
                // "clickSource".
                val result = Bundle()
                result.putString("clickSource", this.clickSource)
                return result
            }
    }

    companion object {
    }
}
