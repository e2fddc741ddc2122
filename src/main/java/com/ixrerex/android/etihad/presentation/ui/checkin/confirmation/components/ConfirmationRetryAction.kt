/*
 * Callable wrapper whose invocation simply runs the given onRetry.
 */
package com.ixrerex.android.etihad.presentation.ui.checkin.confirmation.components

class ConfirmationRetryAction(private val onRetry: () -> Unit) : () -> Unit by (onRetry)
