package com.ixrerex.android.etihad.presentation.ui.checkin.ancillary.fragment

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.ey.model.api.Resource
import com.ey.model.feature.ancillary.ServiceItem
import com.ey.model.feature.checkin.ancillary.AncillaryPassData
import com.ixrerex.android.etihad.presentation.ui.checkin.ancillary.components.loungeAccessScreen
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Hands the screen the current values of these states and routes its callbacks to the fragment's
 * view model and navigation.
 */
class LoungeAccessContent(
    private val fragment: LoungeAccessFragment,
    private val animation: State<Map<String, Any>?>,
    private val animationTitle: State<String>,
    private val selectedService: State<ServiceItem>,
    private val travelers: State<List<*>>,
    private val travelerResult: State<Resource<*>?>,
    private val getAncillaryResponse: State<Resource<*>?>,
    private val postLoungeResult: State<Resource<*>?>,
    private val scope: CoroutineScope,
    private val apiPendingAncillaryState: MutableState<AncillaryPassData>,

) {
    @Composable
    operator fun invoke() {
        Box {
            // Nothing is drawn while the animation map is null, because the screen needs it as its
            // animation id.
            animation.value?.let { anim ->
                loungeAccessScreen(
                    title = animationTitle.value,
                    animationId = anim,
                    navController = fragment.navController,
                    service = selectedService.value,
                    ancillaryType = fragment.loungeType,
                    travelers = travelers.value,
                    onConfirmTravelersClick = { model ->
                        if (model!=null)
                            fragment.ancillaryViewModel.postLoungeFacilityOrPromotion(model)
                    },
                    travelerResult = travelerResult.value,
                    onBuyClick = { model ->
                        fragment.ancillaryViewModel.buyLoungeFacilityOrPromotion(model)
                    },
                    onResetBuyResult = {
                        fragment.ancillaryViewModel.resetPostResult()
                    },
                    onResetDeleteResult = {
                        fragment.ancillaryViewModel.resetDeleteResult()
                    },
                    getAncillaryResponse = getAncillaryResponse.value,
                    onRefresh = {
                        scope.launch {
                            // The pending pass data is read when the coroutine runs, not when the
                            // lambda is built.
                            fragment.ancillaryViewModel
                                .getExtraAncillary(apiPendingAncillaryState.value)
                        }
                    },
                    buyLoungeResult = postLoungeResult.value,
                    onRefreshComplete = {
                        if (fragment.isPostAncillarySuccess){
                            // This runs only after a successful post. Clearing the post flag keeps
                            // a later refresh completion from repeating the navigation below.
                            fragment.run {
                                isGetAncillarySuccess=true
                                isPostAncillarySuccess=false
                            }
                            // Flag an ancillary refresh in the entry's saved state, then leave
                            fragment.navController.previousBackStackEntry?.savedStateHandle?.set("ancillaryRefresh", true)
                            fragment.navController.popBackStack()
                        }
                    },
                    onUpdatePostSuccess = { success ->
                        fragment.isPostAncillarySuccess = success
                        if (success) {
                            // After a successful post, mark refreshing and reload ancillaries from
                            // the current pass data, then clear both the post and delete results.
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
