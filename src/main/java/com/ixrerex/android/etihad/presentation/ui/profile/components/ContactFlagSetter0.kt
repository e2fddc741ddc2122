/*
 * Writes the given Boolean into the first state in stateList; an empty list makes invoke throw
 * IndexOutOfBoundsException.
 */
package com.ixrerex.android.etihad.presentation.ui.profile.components

import androidx.compose.runtime.MutableState

class ContactFlagSetter0(private val stateList: List<MutableState<Boolean>>) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        stateList[0].value = value
    }
}
