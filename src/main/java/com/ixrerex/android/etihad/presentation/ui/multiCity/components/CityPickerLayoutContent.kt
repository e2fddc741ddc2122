package com.ixrerex.android.etihad.presentation.ui.multiCity.components

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

/**
 * Recomposition lambda that re-invokes [CityPickerLayout] with its captured arguments.
 */
internal class CityPickerLayoutContent(
    private val title: String,
    private val label: String,
    private val placeholder: String,
    private val modifier: Modifier,
    private val showError: Boolean,
    private val errorText: String,
    private val changedFlags: Int,
    private val defaultFlags: Int,
) : Function2<Composer?, Int?, Unit> {
    /**
     * The incoming changed value is ignored; the flags captured at first composition are reused on
     * every restart.
     */
    override fun invoke(
        composer: Composer?,
        changed: Int?,
    ) {
        val compositionLocalMap = composer
        // Setting bit 0 of the captured flags forces the restarted call to recompose instead of
        // skipping with unchanged arguments.
        val dirty = changedFlags or 1
        val force = updateChangedFlags(dirty)
        // Default flags pass through unchanged, so parameters that took defaults keep them on
        // restart.
        val default = defaultFlags
        CityPickerLayout(
            title = title,
            label = label,
            placeholder = placeholder,
            modifier = modifier,
            showError = showError,
            errorText = errorText,
            composer = compositionLocalMap,
            changed = force,
            default = default,
        )
    }
}
