/*
 * Turns opening the phone-layout sheet into a no-argument callback. Each call starts
 * openPhoneLayoutSheet in the given scope and returns at once, without waiting for the sheet to
 * show.
 */
package com.ixrerex.android.etihad.presentation.ui.profile.components

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState

import com.ixrerex.android.etihad.presentation.ui.common.components.countryPhoneComponent.SelectionType

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The four states are handed on unchanged to openPhoneLayoutSheet, and the class keeps no state of
 * its own.
 */
@OptIn(ExperimentalMaterial3Api::class)
internal class SheetOpenAction(
    private val sheetState: SheetState,
    private val sheetVisible: MutableState<Boolean>,
    private val phoneLayoutState: MutableState<Boolean>,
    private val sheetContent: MutableState<SelectionType>,
    private val coroutineScope: CoroutineScope
) : Function0<Unit> {
    override fun invoke() {
        // If the scope is cancelled before this coroutine starts, none of the three states is set
        // and the sheet is not shown.
        coroutineScope.launch {
            openPhoneLayoutSheet(sheetState, sheetVisible, phoneLayoutState, sheetContent)
        }
    }
}
