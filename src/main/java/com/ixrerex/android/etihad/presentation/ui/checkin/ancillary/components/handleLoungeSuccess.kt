/*
 * Starts a lounge data load only when a lounge request has succeeded.
 */
package com.ixrerex.android.etihad.presentation.ui.checkin.ancillary.components

import com.ey.model.api.Resource

suspend fun handleLoungeSuccess(loungeRes: Resource<*>, loadLoungeData: () -> Unit) {
    // Only Success calls loadLoungeData. Error, Loading, Reset and Complete do nothing.
    when (loungeRes) {
        is Resource.Error -> Unit
        is Resource.Loading -> Unit
        is Resource.Reset -> Unit
        is Resource.Success<*> -> loadLoungeData()
        is Resource.Complete -> Unit
    }
}
