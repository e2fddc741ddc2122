/*
 * Turns each Resource emitted by the ancillary fetch into the screen's UiState and drives the
 * progress dialog and the bottom sheet. On Success it closes the dialog and stores the data. It
 * hides a sheet that is already open, then shows the sheet again if unpaid services are pending.
 * Loading shows the dialog, Error records the message, and Reset swaps in a fresh UiState. The
 * function suspends because sheetState.hide() does, so callers must run it from a coroutine.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.ixrerex.android.etihad.presentation.ui.checkin.ancillary.components

import android.content.Context
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import com.ey.common.state.UiState
import com.ey.model.api.Resource
import com.ey.model.feature.ancillary.AncillaryResponse
import com.ey.resources.ProgressDialogUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal suspend fun ancillaryLandingScreenEffect(
    resource: Resource<AncillaryResponse>,
    stateCallback: (UiState<AncillaryResponse>) -> Unit,
    currentState: UiState<AncillaryResponse>,
    context: Context,
    shouldCheckEmpty: Boolean,
    onLoadingChanged: (Boolean) -> Unit,
    sheetState: SheetState,
    screenState: UiState<*>,
    loadingState: MutableState<Boolean>,
    scope: CoroutineScope,
    shownState: MutableState<Boolean>
) {
    // Resource.Complete matches with no effect, so the current state and dialog are left as they
    // are.
    when (resource) {
        is Resource.Success<*> -> {
            ProgressDialogUtil.dismissProgress()
            stateCallback(
                currentState.copy(
                    isLoading = false,
                    data = resource.data
                )
            )

            // With the empty check on and no unpaid services, loading is reported finished here,
            // because the block below will not open the sheet.
            if (shouldCheckEmpty) {
                val services = resource.data?.unpaid?.data?.services
                if (services.isNullOrEmpty()) {
                    onLoadingChanged(false)
                }
            }

            // The loading flags change only after hide() returns. loadingState becomes true while
            // onLoadingChanged receives false.
            if (sheetState.isVisible) {
                sheetState.hide()
                loadingState.value = true
                onLoadingChanged(false)
            }

            // Unpaid services are pending: bring the sheet up
            val services = resource.data?.unpaid?.data?.services
            // show() is launched in scope rather than awaited, so this call returns before the
            // sheet finishes opening. For example, a visible sheet with two unpaid services is
            // hidden above and then opened again here.
            if (!services.isNullOrEmpty()) {
                scope.launch {
                    sheetState.show()
                }
            }

            if (screenState.isSuccess) {
                shownState.value = true
            }
        }

        is Resource.Loading -> {
            stateCallback(currentState.copy(isLoading = true))
            ProgressDialogUtil.showProgress(context)
        }

        is Resource.Error -> {
            ProgressDialogUtil.dismissProgress()
            // A null error message is stored as an empty string.
            stateCallback(currentState.copy(isLoading = false, isError = true, errorMessage = resource.message ?: ""))
        }

        is Resource.Reset -> {
            // Reset drops every field of the current state, including any loaded data.
            stateCallback(UiState())
        }

        is Resource.Complete -> Unit
    }
}
