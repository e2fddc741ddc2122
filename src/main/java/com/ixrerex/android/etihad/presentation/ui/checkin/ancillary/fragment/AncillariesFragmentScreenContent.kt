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
import com.ey.model.feature.checkin.ancillary.AncillaryPassData
import com.ixrerex.android.etihad.R
import com.ixrerex.android.etihad.presentation.ui.checkin.ancillary.components.AncillaryLandingScreen
import com.ixrerex.android.etihad.presentation.ui.checkin.ancillary.components.ancillarySnackBar
import ey.material.components.presentation.atom.EyAlertDialog
import ey.material.components.presentation.molecule.EySnackbarType

/**
 * Draws the landing screen, the cart snackbar and two exit dialogs. The fragment owns the state,
 * so each overlay opens and closes only by changing its State value.
 */
@Composable
internal fun AncillariesFragment.AncillariesFragmentScreenContent(
    showExitFlowDialog: MutableState<Boolean>,
    showExitProcessDialog: MutableState<Boolean>,
    isLoading: State<Boolean>,
    landingResource: State<Resource<*>>,
    sectionName: MutableState<String>,
    detailsResource: State<Resource<*>>,
    isUpdating: State<Boolean>,
    showSnackbar: State<Boolean>
) = Surface {
        Box(modifier = Modifier) {
            // Back presses go to AncillariesFragmentBackHandler, which gets both exit-dialog
            // flags.
            BackHandler(onBack = AncillariesFragmentBackHandler(this@AncillariesFragmentScreenContent, showExitFlowDialog, showExitProcessDialog))
            AncillaryLandingScreen(
                onCheckInIconClick = onCheckInIconClick(),
                landingResource = landingResource.value,
                isLoading = isLoading.value,
                sectionName = sectionName.value,
                texts = texts,
                detailsResource = detailsResource.value,
                isUpdating = isUpdating.value,
                onContinue = onContinue(detailsResource = detailsResource),
                onAddPriorityClick = {
                    it?.let {
                        // A null item keeps the earlier selection, but navigation still happens,
                        // so the next screen may read stale data.
                        ancillaryViewModel.selectedServiceItemState.value = it
                    }
                    navController.navigate(R.id.action_ancillaryLanding_to_ancillaryPriorityListing)
                },
                onFirstClassLoungeSelected = {
                    val bundle = Bundle().apply { putSerializable("lounge_type", AncillaryType.FIRST_CLASS) }
                    it?.let {
                        // The two lounge callbacks differ only in the AncillaryType put under
                        // "lounge_type". A null item keeps the earlier selection.
                        ancillaryViewModel.selectedServiceItemState.value = it
                    }
                    navController.navigate(R.id.loungeAccessFragment, bundle)
                },
                onBusinessClassLoungeSelected = {
                    val bundle = Bundle().apply { putSerializable("lounge_type", AncillaryType.BUSINESS_CLASS) }
                    it?.let {
                        ancillaryViewModel.selectedServiceItemState.value = it
                    }
                    navController.navigate(R.id.loungeAccessFragment, bundle)
                },
                fetchLatestDetails = { ancillaryViewModel.resetDeleteResult() },
                fetchLandingDetails = {
                    ancillaryViewModel.isRefreshing = true
                    callAncillaryApi(ancillaryViewModel.passAncillaryData.value as AncillaryPassData)
                },
                trackPageName = { page -> checkInViewModel.trackPageName(page) },
                onRemoveItem = { item ->
                    ancillaryViewModel.removeCartItem(item.appId ?: "")
                },
                onApplyPriority = { paxId ->
                    ancillaryViewModel.applyPriority(paxId)
                },
                onAdapterItemRemove = { paxId -> ancillaryViewModel.removeFromList(paxId) },
                applyTravelConcierge = { paxId -> ancillaryViewModel.applyTravelConcierge(paxId) }
            )
            // Dismissing the snackbar sets upsellEnabledState to false, the flag that
            // collectLoungeAccessReturn sets to true after a lounge refresh.
            if (showSnackbar.value) {
                ancillarySnackBar(
                    text = texts?.get("cart_updated").orEmpty(),
                    type = EySnackbarType.SUCCESS,
                    dismissedSnackBar = {
                        ancillaryViewModel.upsellEnabledState.value = false
                    }
                )
            }
            // Only confirm calls exitProcess. Dismiss and cancel just clear the flag. Missing text
            // keys give empty strings.
            if(showExitProcessDialog.value) EyAlertDialog(
                resourceKit = resourceKit,
                title = "",
                message = texts?.get("exit_process_check_in").orEmpty(),
                onConfirm = { checkInViewModel.exitProcess() },
                onDismissRequest = { showExitProcessDialog.value = false },
                confirmText = texts?.get("tx_ok").orEmpty(),
                cancelText = texts?.get("cancel").orEmpty(),
                onCancel = { showExitProcessDialog.value = false }
            )
            // This uses the same layout as the process dialog, but confirm calls exitFlow. The two
            // flags are checked separately, so both dialogs can show at once.
            if (showExitFlowDialog.value) EyAlertDialog(
                resourceKit = resourceKit,
                title = "",
                message = texts?.get("exit_flow").orEmpty(),
                onConfirm = { checkInViewModel.exitFlow() },
                onDismissRequest = { showExitFlowDialog.value = false },
                confirmText = texts?.get("tx_ok").orEmpty(),
                cancelText = texts?.get("cancel").orEmpty(),
                onCancel = { showExitFlowDialog.value = false }
            )
        }
    }
