package com.ixrerex.android.etihad.presentation.ui.checkin.ancillary.fragment

import androidx.compose.runtime.Composable
import com.ey.model.api.Resource
import com.ey.model.feature.ancillary.ServiceItem
import com.ey.model.feature.checkin.ancillary.AncillaryPassData
import com.ixrerex.android.etihad.presentation.ui.checkin.ancillary.components.PriorityAccessScreen
import kotlinx.coroutines.launch

/**
 * Compose content of PriorityAccessFragment: renders PriorityAccessScreen once the map state holds
 * a value and wires its callbacks to the fragment and its ancillary view model.
 */
class PriorityAccessContent(
    private val mapState: androidx.compose.runtime.MutableState<Map<*, *>?>,
    private val fragment: PriorityAccessFragment,
    private val serviceItemState: androidx.compose.runtime.State<Any?>,
    private val listState: androidx.compose.runtime.State<Any?>,
    private val seatResource: androidx.compose.runtime.State<Any?>,
    private val extraResource: androidx.compose.runtime.State<Any?>,
    private val selectedResource: androidx.compose.runtime.State<Any?>,
    private val scope: kotlinx.coroutines.CoroutineScope,
    private val passState: androidx.compose.runtime.MutableState<Any?>,
) {
    /**
     * The casts trust the state values to have the types the screen expects. Generic element types
     * are not checked at runtime, so a mismatch shows up only where an element is used.
     */
    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke() {
        // Read states at top-level of composable
        val map = mapState.value ?: return
        // The item selection callback gets the same state objects back as MutableState, so those
        // states must be mutable for this cast to succeed.
        PriorityAccessScreen(
            fragment.navController,
            map,
            serviceItemState.value as ServiceItem?,
            listState.value as List<CommonSeatMap?>?,
            ItemSelectionCallback(
                fragment,
                selectedResource as androidx.compose.runtime.MutableState<Any?>,
                listState as androidx.compose.runtime.MutableState<Any?>,
                serviceItemState as androidx.compose.runtime.MutableState<Any?>,
            ),
            seatResource.value as Resource<SeatMapDataCollection<AvailableSeat?>?>?,
            NavigationCallback(fragment),
            ClearCallback(fragment),
            { fragment.ancillaryViewModel.resetDeleteResult() },
            extraResource.value as Resource<SeatMapDataCollection<ServicesItem?>?>?,
            {
                // Acts only after a successful post. Clearing the post flag before popping makes a
                // repeated call do nothing.
                if (fragment.isPostAncillarySuccess) {
                    fragment.isGetAncillarySuccess = true
                    fragment.isPostAncillarySuccess = false
                    val navBackStackEntry = fragment.navController.previousBackStackEntry
                    if (navBackStackEntry != null) {
                        val savedStateHandle = navBackStackEntry.savedStateHandle
                        if (savedStateHandle != null) {
                            // Asks the previous screen to reload its ancillaries. This is skipped
                            // when there is no previous entry.
                            savedStateHandle.set<Boolean>("ancillaryRefresh", true)
                        }
                    }
                    fragment.navController.popBackStack()
                }
            },
            { isSuccess ->
                fragment.isPostAncillarySuccess = isSuccess
                // After a successful post, the view model refreshes ancillary data and clears both
                // stored post and delete results.
                if (isSuccess) {
                    fragment.ancillaryViewModel.refreshing = true
                    fragment.ancillaryViewModel.callAncillaryApiIfNeeded(fragment.ancillaryViewModel.passAncillaryData.value)
                    fragment.ancillaryViewModel.resetPostResult()
                    fragment.ancillaryViewModel.resetDeleteResult()
                }
            },
            {
                // The fetch runs in a coroutine on scope. The pass data may be null.
                scope.launch {
                    fragment.ancillaryViewModel.getExtraAncillary(passState.value as AncillaryPassData?)
                }
            },
            selectedResource.value as Resource<SeatMapDataCollection<AvailableSeat?>?>?
        )
    }
}
