/*
 * A second empty () -> Unit callback, behaving exactly like noOpAction.
 */
package com.ixrerex.android.etihad.presentation.ui.profile.components

internal val otherNoOpAction: () -> Unit = {}
