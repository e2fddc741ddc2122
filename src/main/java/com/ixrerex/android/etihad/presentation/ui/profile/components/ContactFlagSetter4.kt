/*
 * Writes the given Boolean into the state at index 4 of stateList, so the list needs at least five
 * entries.
 */
package com.ixrerex.android.etihad.presentation.ui.profile.components

import androidx.compose.runtime.MutableState

class ContactFlagSetter4(private val stateList: List<MutableState<Boolean>>) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        stateList[4].value = value
    }
}
