/*
 * Holds a RowScope composable label that throws NullPointerException when composed, and a
 * three-argument callback that throws only when its confirmed flag is true.
 */
package com.ixrerex.android.etihad.presentation.ui.multiCity.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

val ResetDeleteButtonsTextLabel: @Composable RowScope.() -> Unit =
    @Composable {
        throw NullPointerException()
    }

class ResetDeleteButtonsConfirm : (Boolean, List<*>, List<*>) -> Unit {
    override fun invoke(
        confirmed: Boolean,
        deletedItems: List<*>,
        tempSelectedItems: List<*>,
    ) {
        // When confirmed is false, the call returns normally and neither list is read.
        if (confirmed) {
            throw NullPointerException()
        }
    }
}
