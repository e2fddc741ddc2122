/*
 * Draws the check-in extras landing screen inside a Surface and connects its callbacks to the
 * fragment's view models and nav controller. It also shows a "cart updated" snackbar and two exit
 * confirmation dialogs. The caller owns all state. The two dialog flags are MutableState that the
 * back action sets and the dialogs clear, while the other values are read-only State. Reading them
 * during composition makes the screen recompose when they change. Service selections write the
 * chosen item into ancillaryViewModel.selectedServiceItemState before each navigation call.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.ixrerex.android.etihad.presentation.ui.checkin.ancillary.fragment

import android.os.Bundle
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import com.ey.common.constants.AncillaryType
import com.ey.model.api.Resource
import com.ey.model.feature.ancillary.AncillaryResponse
import com.ixrerex.android.etihad.R
import com.ixrerex.android.etihad.presentation.ui.checkin.ancillary.components.AncillaryLandingScreen
import com.ixrerex.android.etihad.presentation.ui.checkin.ancillary.components.ancillarySnackBar
import ey.material.components.presentation.atom.EyAlertDialog
import ey.material.components.presentation.molecule.EySnackbarType

/**
 * Declared as an extension on AncillariesFragment so the lambdas can use its texts, resourceKit,
 * navController, view models and callAncillaryApi directly.
 */
@Composable
internal fun AncillariesFragment.AncillariesFragmentScreenContent(
    showExitFlowDialog: MutableState<Boolean>,
    showExitProcessDialog: MutableState<Boolean>,
    isLoading: State<Boolean>,
    landingResource: State<Resource<*>>,
    sectionName: MutableState<String?>,
    detailsResource: State<Resource<AncillaryResponse>>,
    isUpdating: State<Boolean>,
    showSnackbar: State<Boolean>
) = Surface {
        // Box stacks its children in order, so the snackbar and dialogs declared after the landing
        // screen draw over it.
        Box(modifier = Modifier) {
            // Back either asks before leaving (extras bought after check-in, or an empty cart) or
            // goes back.
            BackHandler(onBack = AncillariesBackAction(this@AncillariesFragmentScreenContent, showExitFlowDialog, showExitProcessDialog))
            // Two flags are inverted before being passed. While isUpdating is true,
            // requiresServices is false, and while isLoading is true, shouldCheckEmpty is false.
            // Retry marks the view model as refreshing before reloading with the last
            // passAncillaryData value. Info and close both only reset the delete result.
            AncillaryLandingScreen(
                onCategorySelect = PassengerActionHandler(this@AncillariesFragmentScreenContent),
                deleteState = landingResource.value,
                requiresServices = !isUpdating.value,
                // sectionName holds the extras' image URL template ("ANCILLARIES_ASSETS").
                imageUrl = sectionName.value.orEmpty(),
                translations = texts,
                ancillaryExtra = detailsResource.value,
                shouldCheckEmpty = !isLoading.value,
                onPriorityAccessClick = {
                    it?.let {
                        // A null item keeps the previous selection, but navigation to the priority
                        // listing still happens.
                        ancillaryViewModel.selectedServiceItemState.value = it
                    }
                    navController.navigate(R.id.action_ancillaryLanding_to_ancillaryPriorityListing)
                },
                onFirstClassLoungeClick = {
                    val bundle = Bundle().apply { putSerializable("lounge_type", AncillaryType.FIRST_CLASS) }
                    it?.let {
                        // The lounge callbacks differ only in the serializable "lounge_type"
                        // value. Both open loungeAccessFragment with the given bundle.
                        ancillaryViewModel.selectedServiceItemState.value = it
                    }
                    navController.navigate(R.id.loungeAccessFragment, bundle)
                },
                onBusinessClassLoungeClick = {
                    val bundle = Bundle().apply { putSerializable("lounge_type", AncillaryType.BUSINESS_CLASS) }
                    it?.let {
                        // Same as above, with BUSINESS_CLASS as the lounge type.
                        ancillaryViewModel.selectedServiceItemState.value = it
                    }
                    navController.navigate(R.id.loungeAccessFragment, bundle)
                },
                onPassengerSelect = PassengerActionHandler(this@AncillariesFragmentScreenContent),
                onInfoClick = { ancillaryViewModel.resetDeleteResult() },
                onClose = { ancillaryViewModel.resetDeleteResult() },
                onNavigate = { page -> checkInViewModel.trackPageName(page.orEmpty()) },
                onAddService = { _, _ -> },
                onRetry = {
                    ancillaryViewModel.isRefreshing = true
                    callAncillaryApi(ancillaryViewModel.passAncillaryData.value)
                },
                onContinue = ContinueToPayAction(this@AncillariesFragmentScreenContent, detailsResource),
                onBack = { navController.popBackStack() }
            )
            // Dismissing the snackbar sets upsellEnabledState to false rather than changing
            // showSnackbar. A missing "cart_updated" text gives an empty message.
            if (showSnackbar.value) {
                ancillarySnackBar(
                    snackBarText = texts?.get("cart_updated").orEmpty(),
                    type = EySnackbarType.SUCCESS,
                    onDismiss = {
                        ancillaryViewModel.upsellEnabledState.value = false
                    }
                )
            }
            // Both exits go home; dismiss and cancel just clear the flag. Missing text keys give
            // empty strings.
            if(showExitProcessDialog.value) EyAlertDialog(
                resourceKit = resourceKit,
                title = "",
                message = texts?.get("exit_process_check_in").orEmpty(),
                onConfirm = NavigateHomeAction(this@AncillariesFragmentScreenContent),
                onDismissRequest = { showExitProcessDialog.value = false },
                confirmText = texts?.get("tx_ok").orEmpty(),
                cancelText = texts?.get("cancel").orEmpty(),
                onCancel = { showExitProcessDialog.value = false }
            )
            // This uses the same layout as the process dialog. The two flags are checked
            // separately, so both dialogs can show at once.
            if (showExitFlowDialog.value) EyAlertDialog(
                resourceKit = resourceKit,
                title = "",
                message = texts?.get("exit_flow").orEmpty(),
                onConfirm = ExitFlowHomeAction(this@AncillariesFragmentScreenContent),
                onDismissRequest = { showExitFlowDialog.value = false },
                confirmText = texts?.get("tx_ok").orEmpty(),
                cancelText = texts?.get("cancel").orEmpty(),
                onCancel = { showExitFlowDialog.value = false }
            )
        }
    }
