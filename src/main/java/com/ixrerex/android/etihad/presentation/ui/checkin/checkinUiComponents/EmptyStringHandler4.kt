/*
 * Stateless String callback; invoke discards its argument and does nothing.
 */
package com.ixrerex.android.etihad.presentation.ui.checkin.checkinUiComponents

internal object EmptyStringHandler4 : (String) -> Unit {
    override fun invoke(value: String) { }
}
