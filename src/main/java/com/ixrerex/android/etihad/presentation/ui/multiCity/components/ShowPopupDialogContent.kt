/*
 * Captures every argument ShowPopupDialog needs: the Boolean visibility state, resource kit, three
 * texts, two actions and a flag. The dialog is emitted only later, when the object is invoked
 * inside a composition.
 */
package com.ixrerex.android.etihad.presentation.ui.multiCity.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.ey.resources.ResourceKit

private class ShowPopupDialogContent(
    private val state: MutableState<Boolean>,
    private val resourceKit: ResourceKit,
    private val firstText: String,
    private val secondText: String,
    private val thirdText: String,
    private val onFirstAction: () -> Unit,
    private val onSecondAction: () -> Unit,
    private val flag: Boolean,
) {
    /**
     * Because invoke is composable, it can only be called from another composable.
     */
    @Composable
    operator fun invoke() {
        ShowPopupDialog(state, resourceKit, firstText, secondText, thirdText, onFirstAction, onSecondAction, flag)
    }
}
