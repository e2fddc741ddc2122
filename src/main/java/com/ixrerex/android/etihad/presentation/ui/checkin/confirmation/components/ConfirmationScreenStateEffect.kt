/*
 * Maps the check-in validation result held in the view state onto four mutable states that the
 * screen reads: whether the user can continue, the title, the subtitle and whether the result is
 * shown.
 */
package com.ixrerex.android.etihad.presentation.ui.checkin.confirmation.components

import androidx.compose.runtime.MutableState
import com.ey.model.api.Resource

/**
 * Handles ConfirmationViewState.validateCheckInResponse: on Success or Error fills the title and
 * subtitle and shows the result; while loading, reset or absent the result is hidden.
 */
internal fun updateConfirmationState(
    viewState: ConfirmationViewState,
    canContinueState: MutableState<Boolean>,
    titleState: MutableState<String>,
    subtitleState: MutableState<String>,
    showResultState: MutableState<Boolean>
) {
    when (val response = viewState.validateCheckInResponse) {
        is Resource.Success -> {
            val details = response.data?.data
            // Continuing is allowed on accepted or partial acceptance, and null details or flags
            // count as false.
            canContinueState.value = details?.isAccepted == true || details?.isPartial == true
            val (title, subtitle) = resolveTitleAndDescription(viewState, canContinueState.value, false)
            titleState.value = title
            subtitleState.value = subtitle
            showResultState.value = true
        }
        is Resource.Error -> {
            // An error resolves the text as if continuing is not allowed, but canContinueState
            // itself is left unchanged.
            val (title, subtitle) = resolveTitleAndDescription(viewState, false, false)
            titleState.value = title
            subtitleState.value = subtitle
            showResultState.value = true
        }
        is Resource.Loading, is Resource.Reset, null -> showResultState.value = false
        else -> Unit
    }
}
