/*
 * Success calls onSuccess(true), and Loading sets loadingState to true. Error, Reset and Complete
 * are ignored, so loadingState is never set back to false here.
 */
package com.ixrerex.android.etihad.presentation.ui.checkin.ancillary.components

import androidx.compose.runtime.MutableState
import com.ey.model.api.Resource

fun handleLoungeResource(
    resource: Resource<*>,
    onSuccess: (Boolean) -> Unit,
    loadingState: MutableState<Boolean>,
) {
    when (resource) {
        is Resource.Success -> {
            onSuccess(true)
        }

        is Resource.Error -> Unit

        is Resource.Loading -> {
            loadingState.value = true
        }

        is Resource.Reset -> Unit
        is Resource.Complete -> Unit
    }
}
