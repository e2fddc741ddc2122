/*
 * Sets testTagsAsResourceId so Compose test tags in this subtree are exposed to UI automation as
 * resource ids; the property is experimental and needs the opt-in.
 */
package com.ixrerex.android.etihad.presentation.ui.checkin.checkinUiComponents

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTagsAsResourceId

internal object ReviewDetailsCardSemantics : (SemanticsPropertyReceiver) -> Unit {
    @OptIn(ExperimentalComposeUiApi::class)
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        semantics.testTagsAsResourceId = true
    }
}
