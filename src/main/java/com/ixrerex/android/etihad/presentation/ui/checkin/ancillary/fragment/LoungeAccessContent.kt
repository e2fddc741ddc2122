/*
 * Draws the lounge access screen in Compose from state kept by the fragment and sends the screen's
 * callbacks back to that fragment and its ancillary view model. Nothing is drawn until the
 * translations map has loaded. Selection changes go to TravelerSelectionHandler, and the clear-all
 * callback loads extra ancillaries for the pending pass data. The fragment flags
 * isPostAncillarySuccess and isGetAncillarySuccess link two callbacks: onClearAncillaries records
 * whether the post worked, and onClearAmenities navigates back only after it has.
 */
package com.ixrerex.android.etihad.presentation.ui.checkin.ancillary.fragment

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.ey.model.api.Resource
import com.ey.model.feature.ancillary.ServiceItem
import com.ey.model.feature.checkin.ancillary.AncillaryPassData
import com.ey.common.constants.AncillaryType
import com.ey.model.feature.ancillary.AncillaryResponse
import com.ixrerex.android.etihad.data.repository_impl.checkin.ancillary.AncillaryPresentationModel
import com.ixrerex.android.etihad.presentation.ui.checkin.ancillary.components.LoungeAccessScreen
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Reading these State values inside invoke subscribes the composition to them, so the screen
 * redraws whenever any of them changes.
 */
class LoungeAccessContent(
    private val fragment: LoungeAccessFragment,
    private val animation: State<Map<String, String>?>,
    private val animationTitle: State<String?>,
    private val selectedService: State<ServiceItem?>,
    private val travelers: State<List<AncillaryPresentationModel>?>,
    private val travelerResult: State<Resource<*>>,
    private val getAncillaryResponse: State<Resource<*>>,
    private val postLoungeResult: State<Resource<AncillaryResponse>>,
    private val scope: CoroutineScope,
    private val apiPendingAncillaryState: MutableState<AncillaryPassData>,

) {
    /**
     * Runs as a composable, so each recomposition builds new callback lambdas and a new
     * TravelerToggleHandler.
     */
    @Composable
    operator fun invoke() {
        Box {
            // While the translations map is null the Box stays empty. A null title becomes an
            // empty image URL, and a null lounge type falls back to FIRST_CLASS.
            animation.value?.let { anim ->
                LoungeAccessScreen(
                    imageUrl = animationTitle.value.orEmpty(),
                    translations = anim,
                    navController = fragment.navController,
                    serviceItem = selectedService.value,
                    ancillaryType = fragment.loungeType ?: AncillaryType.FIRST_CLASS,
                    ancillaries = travelers.value,
                    onSelectionChange = { _, selected ->
                        // The travellers whose choice changed are added to or removed from the
                        // cart for this lounge.
                        TravelerSelectionHandler(fragment, travelers, postLoungeResult, selectedService)
                            .invoke(selected, true)
                    },
                    postAncillaryResponse = travelerResult.value,
                    onToggleTraveler = TravelerToggleHandler(fragment),
                    onSummaryNext = {
                        fragment.ancillaryViewModel.resetPostResult()
                    },
                    onSelectionNext = {
                        fragment.ancillaryViewModel.resetDeleteResult()
                    },
                    deleteState = getAncillaryResponse.value,
                    onClearAllPassengers = {
                        scope.launch {
                            // This runs in the supplied scope, not in the click handler, and reads
                            // the pending pass data when the click happens, not when the screen
                            // was drawn.
                            fragment.ancillaryViewModel
                                .getExtraAncillary(apiPendingAncillaryState.value)
                        }
                    },
                    ancillaryExtraState = postLoungeResult.value,
                    onClearAmenities = {
                        if (fragment.isPostAncillarySuccess){
                            // Swapping the flags means later onClearAmenities calls do nothing
                            // until another successful post sets isPostAncillarySuccess again.
                            fragment.run {
                                isGetAncillarySuccess=true
                                isPostAncillarySuccess=false
                            }
                            // Flag an ancillary refresh in the entry's saved state, then leave
                            fragment.navController.previousBackStackEntry?.savedStateHandle?.set("ancillaryRefresh", true)
                            fragment.navController.popBackStack()
                        }
                    },
                    onClearAncillaries = { success ->
                        fragment.isPostAncillarySuccess = success
                        if (success) {
                            // A failed result only stores false, so onClearAmenities will not
                            // navigate. On success the view model is marked as refreshing, asked
                            // for ancillaries for the current pass data, and has its post and
                            // delete results cleared.
                            fragment.ancillaryViewModel.run {
                                isRefreshing=true
                                callAncillaryApiIfNeeded(passAncillaryData.value)
                                resetPostResult()
                                resetDeleteResult()
                            }
                        }
                    }
                )
            }
        }
    }
}
