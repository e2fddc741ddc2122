/*
 * Semantics lambda that sets testTagsAsResourceId to true, so Compose test tags on that node are
 * exposed as resource ids to UI testing tools.
 */
package com.ixrerex.android.etihad.presentation.ui.checkin.confirmation.components

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTagsAsResourceId

@OptIn(ExperimentalComposeUiApi::class)
object ConfirmationContentSemantics : (SemanticsPropertyReceiver) -> Unit by ({ receiver: SemanticsPropertyReceiver ->
    receiver.testTagsAsResourceId = true
})
