/*
 * Builds the rows of a lazy list of benefits, one CustomizableBenefitsScreenItem per entry. All
 * rows share the enabled flag, the changed flag and the click callback, and a shared index tracks
 * which single row is expanded.
 */
package com.ixrerex.android.etihad.presentation.ui.profile.benefits.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableIntState

import com.ey.model.eygbenefits.Benefits

import kotlin.jvm.internal.Ref

private class CustomizableBenefitsScreenLazyContent(
    private val benefits: List<Benefits>,
    private val selectedOnly: Boolean,
    private val enabled: Boolean,
    private val changed: Ref.BooleanRef,
    private val onItemClick: (Benefits, Boolean) -> Unit,
    private val expandedIndex: MutableIntState,
) : (LazyListScope) -> Unit {
    override fun invoke(
        scope: LazyListScope,
    ) {
        // Rows are keyed by position because key is null. changed is a plain Ref, so its value is
        // read when a row composes and is not observed. Expansion toggles: with expandedIndex at
        // 2, tapping row 2 sets -1 and collapses it, while tapping row 4 sets 4, so at most one
        // row is open.
        scope.items(
            count = benefits.size,
            key = null,
            contentType = { _: Int -> null },
        ) { i: Int ->
            CustomizableBenefitsScreenItem(
                benefit = benefits[i],
                // Selectable benefits only; in selected-only mode they must also be selected already
                isSelected = benefits[i].selectable && (selectedOnly && benefits[i].selected || !selectedOnly),
                isEnabled = enabled,
                isChanged = changed.element,
                onItemClick = onItemClick,
                toggleExpanded = {
                    expandedIndex.intValue = if (expandedIndex.intValue == i) -1 else i
                },
            )
        }
    }
}
