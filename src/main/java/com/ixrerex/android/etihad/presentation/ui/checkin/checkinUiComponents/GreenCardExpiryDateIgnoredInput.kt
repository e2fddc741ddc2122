/*
 * Receives expiry date text changes and drops them, leaving all state untouched.
 */
package com.ixrerex.android.etihad.presentation.ui.checkin.checkinUiComponents

internal object GreenCardExpiryDateIgnoredInput : Function1<String, Unit> {
    override fun invoke(it: String): Unit {
        // Intentionally does nothing.
    }
}
