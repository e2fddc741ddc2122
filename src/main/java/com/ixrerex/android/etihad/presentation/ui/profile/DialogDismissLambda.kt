/*
 * Hides a dialog by setting the shared visibility state it holds to false whenever it is invoked.
 */
package com.ixrerex.android.etihad.presentation.ui.profile

import androidx.compose.runtime.MutableState

internal class DialogDismissLambda(
    private val dialogVisible: MutableState<Boolean>,
) : Function0<Unit> {

    override fun invoke() {
        dialogVisible.value = false
    }
}
