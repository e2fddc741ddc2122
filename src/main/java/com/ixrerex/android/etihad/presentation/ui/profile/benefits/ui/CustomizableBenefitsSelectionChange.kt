/*
 * Handles a switch change for the item at index: it updates that item's selected flag and
 * republishes how many items in the list are selected.
 */
package com.ixrerex.android.etihad.presentation.ui.profile.benefits.ui

import androidx.compose.runtime.MutableIntState
import com.ey.model.eygbenefits.Benefits
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

internal class CustomizableBenefitsSelectionChange constructor(
    val benefits: List<Benefits>,
    val index: Int,
    val selectedCount: MutableIntState
) : Lambda<Unit>(1), Function1<Boolean, Unit> {
    /**
     * A change on an item whose selectable is false is dropped entirely, and selectedCount stays
     * unchanged. An index outside the list makes get throw.
     */
    override operator fun invoke(isChecked: Boolean) {
        val isSelectable = this.benefits.get(this.index).selectable
        if (isSelectable) {
            this.benefits.get(this.index).selected = isChecked
            // Counts across the whole list rather than adding or subtracting one. For example, if
            // two items were already selected and a third is checked, the count becomes 3.
            val count = benefits.count { it.selected }
            selectedCount.intValue = count
        }
    }
}
