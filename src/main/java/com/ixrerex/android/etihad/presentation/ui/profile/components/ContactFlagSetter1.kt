/*
 * Writes the given Boolean into the second state in stateList, so the list needs at least two
 * entries.
 */
package com.ixrerex.android.etihad.presentation.ui.profile.components

import androidx.compose.runtime.MutableState

class ContactFlagSetter1(private val stateList: List<MutableState<Boolean>>) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        stateList[1].value = value
    }
}
