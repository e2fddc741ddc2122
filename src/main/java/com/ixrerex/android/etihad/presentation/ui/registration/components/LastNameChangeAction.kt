/*
 * Passes each last-name edit through StringExtensions.removeSplCharactersAndNumbers and forwards
 * the result under the key "lastName".
 */
package com.ixrerex.android.etihad.presentation.ui.registration.components

import com.ey.common.extentions.StringExtensions

internal class LastNameChangeAction(
    private val onFieldChanged: (String, String) -> Unit
) : (String) -> Unit {
    override fun invoke(newText: String) {
        onFieldChanged("lastName", StringExtensions.removeSplCharactersAndNumbers(newText))
    }
}
