/*
 * A string-change handler that ignores its argument, for callers that require one.
 */
package com.ixrerex.android.etihad.presentation.ui.checkin.checkinUiComponents

internal object NoOpStringChange : (String) -> Unit {
    override fun invoke(it: String) {}
}
