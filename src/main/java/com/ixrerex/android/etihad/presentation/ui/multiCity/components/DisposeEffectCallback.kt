package com.ixrerex.android.etihad.presentation.ui.multiCity.components

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope

import com.ixrerex.android.etihad.presentation.viewmodel.search.OnDSearchViewModel

/**
 * DisposableEffect callback that prepares the view model and clears trip errors when the
 * composable leaves composition.
 */
internal class DisposeEffectCallback(
    private val viewModel: OnDSearchViewModel,
) : Function1<DisposableEffectScope, DisposableEffectResult> {
    /**
     * The steps before the return run once each time the effect starts; the returned object clears
     * trip errors only when the effect is disposed.
     */
    override fun invoke(disposableEffectScope: DisposableEffectScope): DisposableEffectResult {
        viewModel.setMultiCityFlag(true)
        viewModel.clearDestinationSuggestions()
        viewModel.analyticsLiveData.value = false
        viewModel.setEditing(false)
        return ClearTripErrorsDisposable(viewModel)
    }
}
