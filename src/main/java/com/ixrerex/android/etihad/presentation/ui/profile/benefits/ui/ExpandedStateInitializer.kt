package com.ixrerex.android.etihad.presentation.ui.profile.benefits.ui

import androidx.compose.runtime.MutableState
import com.ey.model.eygbenefits.Benefits

// Expands only when the benefit has modal content to show
internal fun shouldExpandByDefault(benefits: Benefits, expandedState: MutableState<Boolean>): () -> Unit = {
    when {
        // The returned callback only ever sets true. With no modal data, the state stays as it
        // was.
        benefits.benefitModalData?.description?.isNotEmpty() == true -> expandedState.value = true
        !benefits.benefitModalData?.accordionItems.isNullOrEmpty() -> expandedState.value = true
    }
}
