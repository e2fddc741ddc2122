/*
 * Builds a callback that collapses the shared expanded state by setting it to false.
 */
package com.ixrerex.android.etihad.presentation.ui.profile.benefits.ui

import androidx.compose.runtime.MutableState

internal fun resetExpandedState(expandedState: MutableState<Boolean>): () -> Unit = {
    expandedState.value = false
}
