/*
 * String callback whose invocation ignores the argument and does nothing.
 */
package com.ixrerex.android.etihad.presentation.ui.checkin.checkinUiComponents

internal object NoOpStringCallback5 : (String) -> Unit {
    override fun invoke(it: String) = Unit
}
