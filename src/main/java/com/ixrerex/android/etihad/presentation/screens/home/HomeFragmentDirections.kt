/*
 * Defines the home screen's navigation action for opening preferences, carrying clickSource as its
 * one argument.
 */
package com.ixrerex.android.etihad.presentation.screens.home

import android.os.Bundle
import androidx.navigation.NavDirections
import com.ixrerex.android.etihad.R

class HomeFragmentDirections private constructor() {

    data class ActionOpenPreferences(val clickSource: String = "") : NavDirections {
        override val actionId: Int
            get() = R.id.action_open_preferences

        override val arguments: Bundle
            get() {
                // A new Bundle is built on every read of arguments, holding clickSource under that
                // same key.
                val result = Bundle()
                result.putString("clickSource", this.clickSource)
                return result
            }
    }

    companion object
}
