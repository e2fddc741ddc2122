/*
 * Shared empty callback for places that need a () -> Unit.
 */
package com.ixrerex.android.etihad.presentation.ui.profile.components

internal val noOpAction: () -> Unit = {}
