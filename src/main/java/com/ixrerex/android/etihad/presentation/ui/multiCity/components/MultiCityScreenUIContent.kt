/*
 * Captures the arguments for MultiCityScreenUI and replays them whenever invoke is called from
 * composition, so the screen content can be stored and passed along as an object.
 */
package com.ixrerex.android.etihad.presentation.ui.multiCity.components

import androidx.compose.runtime.Composable
import com.ey.resources.ResourceKit
import com.ixrerex.android.etihad.presentation.viewmodel.search.OnDSearchViewModel
import org.threeten.bp.LocalDate

/**
 * Recomposition lambda that re-invokes [MultiCityScreenUI] with its captured arguments.
 */
internal class MultiCityScreenUIContent(
    private val resourceKit: ResourceKit,
    private val title: String,
    private val viewModel: OnDSearchViewModel,
    private val onClick: () -> Unit,
    private val subtitle: String,
    private val startDate: LocalDate?,
    private val endDate: LocalDate?,
) {
    @Composable
    operator fun invoke() {
        // The arguments are positional, so their order here must match the parameter order of
        // MultiCityScreenUI.
        MultiCityScreenUI(
            resourceKit,
            title,
            viewModel,
            onClick,
            subtitle,
            startDate,
            endDate,
        )
    }
}
