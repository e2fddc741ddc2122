/*
 * Holds a RowScope composable lambda that builds a Modifier tagged textReset and then throws
 * NullPointerException each time it is composed.
 */
package com.ixrerex.android.etihad.presentation.ui.multiCity.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

val ResetDeleteButtonsContent4: @Composable RowScope.() -> Unit =
    @Composable {
        Modifier.testTag("textReset")
        throw NullPointerException()
    }
