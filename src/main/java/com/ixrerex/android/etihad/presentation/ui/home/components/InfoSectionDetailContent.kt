package com.ixrerex.android.etihad.presentation.ui.home.components

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import com.ixrerex.android.etihad.data.repository_impl.trips.InfoSection

internal class InfoSectionDetailContent(
    private val section: InfoSection,
) : @Composable AnimatedVisibilityScope.() -> Unit {

    @Composable
    override fun invoke(animatedVisibilityScope: AnimatedVisibilityScope) {
        // Passes b before a; the leading 0 and trailing null are the same for every section.
        infoComponent(
            0,
            section.b,
            section.a,
            null,
        )
    }
}
