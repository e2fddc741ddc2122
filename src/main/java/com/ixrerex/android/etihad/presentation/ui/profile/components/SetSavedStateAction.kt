/*
 * Callback that writes the given flag into the fourth state of the list.
 */
package com.ixrerex.android.etihad.presentation.ui.profile.components

import androidx.compose.runtime.MutableState

internal class SetSavedStateAction(
    private val stateList: List<MutableState<Boolean>>,
) : (Boolean) -> Unit {
    override fun invoke(isActivated: Boolean) {
        // Index 3 requires at least four entries; a shorter list throws IndexOutOfBoundsException.
        val isSaved = stateList[3]
        isSaved.value = isActivated
    }
}
