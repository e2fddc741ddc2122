/*
 * Forwards each email edit to onFieldChanged under the key "email", then resets the shared
 * emailText state to an empty string.
 */
package com.ixrerex.android.etihad.presentation.ui.registration.components

import androidx.compose.runtime.MutableState

internal class EmailChangeAction(
    private val onFieldChanged: (String, String) -> Unit,
    private val emailText: MutableState<String>
) : (String) -> Unit {
    override fun invoke(newText: String) {
        onFieldChanged("email", newText)
        emailText.value = ""
    }
}
