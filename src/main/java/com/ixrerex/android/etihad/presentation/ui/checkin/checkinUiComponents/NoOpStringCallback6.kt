/*
 * Accepts a string and does nothing, for slots needing a callback.
 */
package com.ixrerex.android.etihad.presentation.ui.checkin.checkinUiComponents

private object NoOpStringCallback6 : (String) -> Unit {
    override fun invoke(text: String) {}
}
