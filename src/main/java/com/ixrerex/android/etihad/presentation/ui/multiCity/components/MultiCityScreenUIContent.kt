package com.ixrerex.android.etihad.presentation.ui.multiCity.components

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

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
    private val changedFlags: Int,
) : Function2<Composer?, Int?, Unit> {
    /**
     * The incoming changed value is ignored; the captured flags are reused on every restart.
     */
    override fun invoke(
        composer: Composer?,
        changed: Int?,
    ) {
        val compositionLocalMap = composer
        // Bit 0 forces the restarted call to recompose even when its arguments are unchanged.
        val dirty = changedFlags or 1
        val force = updateChangedFlags(dirty)
        // Arguments are passed exactly as captured, including the possibly null start and end
        // dates.
        MultiCityScreenUI(
            resourceKit = resourceKit,
            title = title,
            viewModel = viewModel,
            onClick = onClick,
            subtitle = subtitle,
            startDate = startDate,
            endDate = endDate,
            composer = compositionLocalMap,
            changed = force,
        )
    }
}
