package com.ixrerex.android.etihad.presentation.ui.checkin.checkinUiComponents

import androidx.compose.ui.semantics.SemanticsProperties_androidKt
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

/**
 * One shared stateless instance; each invocation makes the same single call on the given receiver.
 */
internal object ReviewDetailsCardSemantics : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        SemanticsProperties_androidKt.a(semantics)
    }
}
