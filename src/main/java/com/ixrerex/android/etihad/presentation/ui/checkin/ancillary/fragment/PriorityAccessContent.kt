/*
 * Draws the priority access screen for a PriorityAccessFragment and routes the screen's callbacks
 * back to that fragment and its ancillary view model. The post-result callback stores success in
 * isPostAncillarySuccess and, on success, starts an ancillary reload. A separate callback later
 * consumes that flag once, marks the get as done, leaves an "ancillaryRefresh" flag for the
 * previous screen and pops back.
 */
package com.ixrerex.android.etihad.presentation.ui.checkin.ancillary.fragment

import androidx.compose.runtime.Composable
import com.ey.model.api.Resource
import com.ey.model.feature.ancillary.AncillaryResponse
import com.ixrerex.android.etihad.data.repository_impl.checkin.ancillary.AncillaryPresentationModel
import com.ey.model.feature.ancillary.ServiceItem
import com.ey.model.feature.checkin.ancillary.AncillaryPassData
import com.ixrerex.android.etihad.presentation.ui.checkin.ancillary.components.PriorityAccessScreen
import kotlinx.coroutines.launch

/**
 * Compose content of PriorityAccessFragment: renders PriorityAccessScreen once the map state holds
 * a value and wires its callbacks to the fragment and its ancillary view model.
 */
class PriorityAccessContent(
    private val mapState: androidx.compose.runtime.MutableState<Map<String, String>>,
    private val fragment: PriorityAccessFragment,
    private val serviceItemState: androidx.compose.runtime.State<ServiceItem?>,
    private val listState: androidx.compose.runtime.State<List<AncillaryPresentationModel>?>,
    private val seatResource: androidx.compose.runtime.State<Resource<*>>,
    private val extraResource: androidx.compose.runtime.State<Resource<*>>,
    private val selectedResource: androidx.compose.runtime.State<Resource<AncillaryResponse>>,
    private val scope: kotlinx.coroutines.CoroutineScope,
    private val passState: androidx.compose.runtime.State<AncillaryPassData>,
) {
    /**
     * Draws nothing while the map is empty, so the screen first appears with a non-empty map; each
     * run builds fresh handler objects.
     */
    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke() {
        // Read states at top-level of composable
        val map = mapState.value.takeIf { it.isNotEmpty() } ?: return
        // Arguments are positional, so their order must match PriorityAccessScreen's parameter
        // list.
        PriorityAccessScreen(
            fragment.navController,
            map,
            serviceItemState.value,
            listState.value,
            AncillarySelectionHandler(
                fragment,
                selectedResource,
                listState,
                serviceItemState,
            ),
            seatResource.value,
            PassengerFlagHandler(fragment),
            ResetPostResultHandler(fragment),
            { fragment.ancillaryViewModel.resetDeleteResult() },
            extraResource.value,
            {
                // Acts only after a successful post, and clears the flag at once so a repeated
                // callback cannot pop twice.
                if (fragment.isPostAncillarySuccess) {
                    fragment.isGetAncillarySuccess = true
                    fragment.isPostAncillarySuccess = false
                    val navBackStackEntry = fragment.navController.previousBackStackEntry
                    if (navBackStackEntry != null) {
                        // The previous entry is null when this is the back stack's root; the
                        // refresh flag is then skipped but the pop still runs.
                        navBackStackEntry.savedStateHandle.set<Boolean>("ancillaryRefresh", true)
                    }
                    fragment.navController.popBackStack()
                }
            },
            { isSuccess ->
                fragment.isPostAncillarySuccess = isSuccess
                // On success it flags refreshing, reloads with the view model's current pass data,
                // then clears the stored post and delete results.
                if (isSuccess) {
                    fragment.ancillaryViewModel.isRefreshing = true
                    fragment.ancillaryViewModel.callAncillaryApiIfNeeded(fragment.ancillaryViewModel.passAncillaryData.value)
                    fragment.ancillaryViewModel.resetPostResult()
                    fragment.ancillaryViewModel.resetDeleteResult()
                }
            },
            {
                // passState is read when the coroutine runs, not when the screen was composed.
                scope.launch {
                    fragment.ancillaryViewModel.getExtraAncillary(passState.value)
                }
            },
            selectedResource.value
        )
    }
}
