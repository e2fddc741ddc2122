/*
 * Stateless String callback whose invoke ignores the value entirely.
 */
package com.ixrerex.android.etihad.presentation.ui.checkin.checkinUiComponents

internal object EmptyStringHandler3 : (String) -> Unit {
    override fun invoke(value: String) { }
}
