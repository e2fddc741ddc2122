/*
 * Keeps the shared progress dialog in step with the add, remove and update lounge requests.
 */
package com.ixrerex.android.etihad.presentation.ui.checkin.ancillary.components

import android.content.Context
import com.ey.model.api.Resource
import com.ey.resources.ProgressDialogUtil

suspend fun syncLoungeProgress(
    addLoungeState: Resource<*>,
    removeLoungeState: Resource<*>,
    updateLoungeState: Resource<*>,
    context: Context
) {
    // If any one of the three requests is Loading, the dialog must stay visible.
    val isLoading = addLoungeState is Resource.Loading ||
            removeLoungeState is Resource.Loading ||
            updateLoungeState is Resource.Loading

    // Once none of the requests is Loading, the dialog is dismissed. The result does not depend on
    // which request finished.
    if (isLoading) ProgressDialogUtil.showProgress(context)
    else ProgressDialogUtil.dismissProgress()
}
