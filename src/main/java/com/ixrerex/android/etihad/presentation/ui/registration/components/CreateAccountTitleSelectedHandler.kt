/*
 * Callback that writes each selected UserTitleObject into the shared MutableState, overwriting any
 * earlier pick so readers of that state see only the latest title.
 */
package com.ixrerex.android.etihad.presentation.ui.registration.components

import androidx.compose.runtime.MutableState
import com.ey.model.settings.UserTitleObject

internal class CreateAccountTitleSelectedHandler(
    private val titleState: MutableState<UserTitleObject?>,
) : (UserTitleObject) -> Unit {
    override fun invoke(it: UserTitleObject) {
        titleState.value = it
    }
}
