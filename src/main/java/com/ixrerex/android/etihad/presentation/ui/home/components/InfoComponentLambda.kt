package com.ixrerex.android.etihad.presentation.ui.home.components

import androidx.compose.runtime.Composable

import com.ixrerex.android.etihad.data.repository_impl.trips.InfoSectionListItem
import com.ixrerex.android.etihad.data.repository_impl.trips.InfoType

/**
 * Re-runs InfoComponent with the captured index (its background colour), type, text and item. The
 * stored flags were the compiler's bookkeeping for the re-run; a plain composable call needs none.
 */
internal class InfoComponentLambda(
    val index: Int,
    val type: InfoType,
    val text: String,
    val item: InfoSectionListItem,
    val changedFlags: Int,
) {
    @Composable
    operator fun invoke() {
        InfoComponent(index, type, text, item)
    }
}
