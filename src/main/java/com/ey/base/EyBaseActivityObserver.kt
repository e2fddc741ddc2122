/*
 * Passes Boolean updates to an EyBaseActivity, with kind choosing the reaction.
 */
package com.ey.base

import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class EyBaseActivityObserver(private val activity: EyBaseActivity<*>, private val kind: Int) : Observer<Boolean?> {
    override fun onChanged(value: Boolean?) {
        when (kind) {
            0 -> {
                // Kind 0 ignores null, and false also shows the network error message in a
                // coroutine bound to the activity's lifecycle.
                if (value != null) {
                    activity.onNetworkStateChange(value)
                    if (value == false) {
                        activity.lifecycleScope.launch {
                            activity.showNetworkErrorMessage()
                        }
                    }
                }
            }
            1 -> {
                if (value != null && value == true) {
                    // Only true starts observeNetworkState, which runs on the IO dispatcher.
                    activity.lifecycleScope.launch(Dispatchers.IO) {
                        activity.observeNetworkState()
                    }
                }
            }
            2 -> {
                // Kinds 2, 3 and any other kind assume the value is non-null, so null throws
                // NullPointerException.
                if (value!!) {
                    activity.sessionExpired()
                }
            }
            3 -> {
                activity.onNetworkStateChange(value!!)
            }
            else -> {
                activity.onLogout(value!!)
            }
        }
    }
}
