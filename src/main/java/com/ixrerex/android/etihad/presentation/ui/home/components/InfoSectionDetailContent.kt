package com.ixrerex.android.etihad.presentation.ui.home.components

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import com.ixrerex.android.etihad.data.repository_impl.trips.InfoSection

internal class InfoSectionDetailContent(
    private val section: InfoSection,
) {

    @Composable
    operator fun invoke(animatedVisibilityScope: AnimatedVisibilityScope) {
        // Passes the type before the title; the leading 0 and trailing null are the same for every
        // section.
        InfoComponent(
            0,
            section.type,
            section.title.orEmpty(),
            null,
        )
    }
}
