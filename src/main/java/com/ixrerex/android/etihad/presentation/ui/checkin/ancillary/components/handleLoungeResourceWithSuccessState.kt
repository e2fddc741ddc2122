/*
 * Like handleLoungeResource, but it also records the outcome. Success sets successState to true,
 * Error sets it to false, and Loading raises loadingState. Reset and Complete change nothing.
 */
package com.ixrerex.android.etihad.presentation.ui.checkin.ancillary.components

import androidx.compose.runtime.MutableState
import com.ey.model.api.Resource

fun handleLoungeResourceWithSuccessState(
    resource: Resource<*>,
    callback: (Boolean) -> Unit,
    loadingState: MutableState<Boolean>,
    successState: MutableState<Boolean>,
) {
    when (resource) {
        is Resource.Loading -> {
            loadingState.value = true
        }

        is Resource.Success -> {
            // Written before the callback runs, so code inside the callback already sees the
            // success flag as true.
            successState.value = true
            callback(true)
        }

        is Resource.Error -> {
            successState.value = false
        }

        is Resource.Reset -> {
            Unit
        }
        is Resource.Complete -> Unit
    }
}
