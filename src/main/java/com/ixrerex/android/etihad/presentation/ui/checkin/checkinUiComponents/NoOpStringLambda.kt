/*
 * String callback that ignores its argument, for slots that require a handler.
 */
package com.ixrerex.android.etihad.presentation.ui.checkin.checkinUiComponents

internal object NoOpStringLambda : (String) -> Unit {
    override fun invoke(value: String) {
        // no-op
    }
}
