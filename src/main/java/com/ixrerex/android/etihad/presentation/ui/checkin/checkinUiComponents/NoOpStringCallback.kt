/*
 * String callback that ignores its argument and does nothing when called.
 */
package com.ixrerex.android.etihad.presentation.ui.checkin.checkinUiComponents

internal object NoOpStringCallback : (String) -> Unit {
    override fun invoke(it: String) = Unit
}
