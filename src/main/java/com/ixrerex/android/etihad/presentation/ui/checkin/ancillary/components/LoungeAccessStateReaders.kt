package com.ixrerex.android.etihad.presentation.ui.checkin.ancillary.components

import androidx.compose.runtime.MutableState

// Readers of the lounge screen's flags, as loungeAccessStageOne and loungeAccessStageTwo take them:
// each gives the state's current value.

/** Whether the lounge step's flag is raised. */
internal fun getFlagState(state: MutableState<Boolean>): Boolean = state.value

/** Whether the traveller toggle is on. */
internal fun getToggleState(state: MutableState<Boolean>): Boolean = state.value

/** Whether the selection flag is set. */
internal fun getBooleanState(state: MutableState<Boolean>): Boolean = state.value
