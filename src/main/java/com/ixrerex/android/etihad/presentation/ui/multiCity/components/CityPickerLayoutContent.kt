/*
 * Holds the arguments for one city picker and replays them into CityPickerLayout whenever Compose
 * calls invoke, so the picker can be stored and handed around as an object instead of a lambda.
 */
package com.ixrerex.android.etihad.presentation.ui.multiCity.components

import androidx.compose.runtime.Composable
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
) {
    @Composable
    operator fun invoke() {
        // The placeholder value is passed as the layout's subtitle.
        CityPickerLayout(
            title = title,
            label = label,
            subtitle = placeholder,
            modifier = modifier,
            showError = showError,
            errorText = errorText,
        )
    }
}
