/*
 * Stores the arguments of one CustomizableBenefitItem call, so the call can be re-run later as a
 * function of a Composer and flags.
 */
package com.ixrerex.android.etihad.presentation.ui.profile.benefits.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.ey.model.eygbenefits.Benefits
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

internal class CustomizableBenefitItemUpdateScope(
    val benefits: Benefits,
    val isSelected: Boolean,
    val isUnlocked: Boolean,
    val isSelectable: Boolean,
    val headerContent: @Composable () -> Unit,
    val onSelectedChangeCallback: (Boolean) -> Unit,
    val changedFlags: Int
) : Lambda<Unit>(2), Function2<Composer?, Int?, Unit> {
    /**
     * The changed argument is ignored. The stored changedFlags are used instead, with the lowest
     * bit set by or 1 before updateChangedFlags adjusts them.
     */
    override operator fun invoke(composer: Composer?, changed: Int?) {
        return CustomizableBenefitItem(
            benefits,
            isSelected,
            isUnlocked,
            isSelectable,
            headerContent,
            onSelectedChangeCallback,
            composer,
            updateChangedFlags(this.changedFlags or 1)
        )
    }
}
