/*
 * Writes the given Boolean into the third state in stateList, so the list needs at least three
 * entries.
 */
package com.ixrerex.android.etihad.presentation.ui.profile.components

import androidx.compose.runtime.MutableState

class ContactFlagSetter2(private val stateList: List<MutableState<Boolean>>) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        stateList[2].value = value
    }
}
