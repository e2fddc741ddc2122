/*
 * Wraps a Boolean callback in a lambda that passes each value straight through.
 */
package com.ixrerex.android.etihad.presentation.ui.profile.benefits.ui

internal fun forwardBooleanChange(onChange: (Boolean) -> Unit): (Boolean) -> Unit = { changedState: Boolean ->
    onChange(changedState)
}
