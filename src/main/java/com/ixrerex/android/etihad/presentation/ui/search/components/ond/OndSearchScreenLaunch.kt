/*
 * Runs the origin prefill in its own coroutine. Invoking this suspend callback launches a job in
 * the given scope, which builds an OndSearchScreenPrefill from the captured states and runs it.
 * The call returns as soon as the job is launched and does not wait for the prefill to finish. The
 * same scope is handed to the prefill, which passes it on to the destination fetch.
 */
package com.ixrerex.android.etihad.presentation.ui.search.components.ond

import com.ey.model.routemap.Destination
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester
import com.ey.model.routemap.Airport
import com.ixrerex.android.etihad.presentation.viewmodel.search.OnDSearchViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Launch a coroutine to attempt the preselection.
 */
internal class OndSearchScreenLaunch(
    private val scope: CoroutineScope,
    private val viewModel: OnDSearchViewModel,
    private val airports: List<Airport>,
    private val airportItemsState: MutableState<List<Airport>>,
    private val initialAirportCode: String?,
    private val originFieldState: MutableState<List<Destination>>,
    private val searchQueryState: MutableState<List<Destination>>,
    private val dropdownState: MutableState<List<Destination>>,
    private val focusRequester: FocusRequester,
    private val originTextState: MutableState<String>,
    private val originDisplayState: MutableState<String>,
    private val destinationTextState: MutableState<String>,
    private val destinationDisplayState: MutableState<String>,
    private val destinationSelectedState: MutableState<Boolean>,
    private val dropdownOpenState: MutableState<Boolean>,
) : suspend () -> Unit {

    /**
     * Although declared suspend, the body only calls launch, so a caller that awaits it does not
     * wait for the airport lists or text fields to be filled.
     */
    override suspend fun invoke() {
        scope.launch {
            // A new prefill object is built on each invocation and reads the captured states only
            // when it runs inside the launched job.
            OndSearchScreenPrefill(
                viewModel = viewModel,
                airports = airports,
                airportItemsState = airportItemsState,
                initialAirportCode = initialAirportCode,
                originFieldState = originFieldState,
                scope = scope,
                searchQueryState = searchQueryState,
                dropdownState = dropdownState,
                focusRequester = focusRequester,
                originTextState = originTextState,
                originDisplayState = originDisplayState,
                destinationTextState = destinationTextState,
                destinationDisplayState = destinationDisplayState,
                destinationSelectedState = destinationSelectedState,
                dropdownOpenState = dropdownOpenState,
            ).invoke()
        }
    }
}
