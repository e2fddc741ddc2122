/*
 * Confirm action for the customizable benefits screen: it always calls onDismiss first, then, only
 * while selectedFlag is true, passes the benefits that are both selected and selectable to
 * onSelectionChanged.
 */
package com.ixrerex.android.etihad.presentation.ui.profile.benefits.ui

import androidx.compose.runtime.MutableState

import com.ey.model.eygbenefits.Benefits

private class CustomizableBenefitsScreenConfirm(
    private val onDismiss: () -> Unit,
    private val selectedFlag: MutableState<Boolean>,
    private val benefits: List<Benefits>?,
    private val onSelectionChanged: (List<Benefits>) -> Unit,
) : () -> Unit {
    override fun invoke() {
        onDismiss()
        if (selectedFlag.value) {
            // A null list skips the callback, but an empty filter result still calls it with an
            // empty list.
            benefits?.filter { benefit: Benefits -> benefit.selected && benefit.selectable }
                ?.let { selected: List<Benefits> -> onSelectionChanged(selected) }
        }
    }
}
