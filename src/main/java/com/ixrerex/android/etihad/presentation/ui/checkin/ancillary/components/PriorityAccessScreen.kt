/*
 * Shows the priority-access add-on screen: travellers to pick, a formatted total, and a confirm
 * bar. The incoming travellers list seeds the local selection with those already added. Each
 * toggle updates that selection, is passed on through onTravelerToggle, and recomputes the total.
 * The confirm button is enabled only while the selected id set differs from the starting one.
 * Three Resource states share one progress dialog. The delete and post flags, together with the
 * delete result, pick the success or error path, each of which waits two seconds and then calls
 * onDeleteSuccess, onPostSuccess and onComplete in that order.
 */
package com.ixrerex.android.etihad.presentation.ui.checkin.ancillary.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.navigation.NavController
import com.ey.common.RemoteConfigManager
import com.ey.common.extentions.NumberExtension
import com.ey.model.api.Resource
import com.ey.model.feature.ancillary.ServiceItem
import com.ey.resources.ProgressDialogUtil
import com.ixrerex.android.etihad.R
import com.ixrerex.android.etihad.data.repository_impl.checkin.ancillary.AncillaryPresentationModel
import ey.material.components.presentation.molecule.EySnackbarType
import ey.material.components.presentation.molecule.EySummaryBottomView
import ey.material.components.ui.theme.Dimens
import kotlinx.coroutines.delay

/**
 * Holds the screen's selection and request-progress state and wires the three Resource inputs to
 * the progress dialog, the completion callbacks and the error snackbar.
 * PriorityAccessScreenComponents draws the scrolling content, and AncillariesBottomView draws the
 * confirm bar.
 */
@Composable
fun PriorityAccessScreen(
    navController: NavController,
    labels: Map<String, String>,
    serviceItem: ServiceItem?,
    travelers: List<AncillaryPresentationModel>?,
    onConfirm: (List<AncillaryPresentationModel>, Boolean) -> Unit,
    postAncillaryResponse: Resource<*>,
    onTravelerToggle: (String, Boolean) -> Unit,
    onDeleteSuccess: () -> Unit,
    onPostSuccess: () -> Unit,
    deleteState: Resource<*>,
    onExtraSuccess: () -> Unit,
    onAction: (Boolean) -> Unit,
    onComplete: () -> Unit,
    ancillaryExtraState: Resource<*>,
) {
    val context = LocalContext.current
    // This starts empty on every first composition and is filled only by the LaunchedEffect keyed
    // on travelers, so for one frame the total and label reflect no selection.
    var selectedTravelers by remember { mutableStateOf(listOf<AncillaryPresentationModel>()) }
    // This is kept as a MutableState object instead of a delegated var so updateTotalPrice can
    // write the formatted string into it directly.
    val totalPrice = remember { mutableStateOf("") }
    // This has three values: null until a delete finishes, then true or false; the two completion
    // effects are keyed on it.
    var isDeleteSuccess by remember { mutableStateOf<Boolean?>(null) }
    var isDeleteTriggered by remember { mutableStateOf(false) }
    var isPostTriggered by remember { mutableStateOf(false) }
    var isConfirmed by remember { mutableStateOf(false) }
    var showGenericError by remember { mutableStateOf(false) }

    // Track initially added travelers
    val initiallyAddedIds = remember(travelers) {
        // A null travelers list gives an empty set. The filter keeps only entries whose
        // travellerDetail is present, but their travelerId can still be null and would then be a
        // member of the set.
        travelers
            ?.filter { it.travellerDetail?.isAlreadyAdded == true }
            ?.map { it.travellerDetail?.travelerId }
            ?.toSet()
            ?: emptySet()
    }
    LaunchedEffect(travelers) {
        // This re-runs whenever a new travelers list arrives, replacing any toggles the user made
        // with the already-added entries again, then recomputing the total from that list.
        selectedTravelers = travelers?.filter { it.travellerDetail?.isAlreadyAdded == true }.orEmpty()
        updateTotalPrice(serviceItem, totalPrice, selectedTravelers)
    }

    // This is recomputed when selectedTravelers or initiallyAddedIds changes. The set comparison
    // ignores order and duplicate entries.
    val isButtonEnabled by remember(initiallyAddedIds) {
        derivedStateOf {
            // For example, if the starting set is {A} and the user checks B, the current set
            // becomes {A, B} and the button enables. Unchecking B returns the set to {A}, which
            // disables it again.
            val currentIds = selectedTravelers.map { it.travellerDetail?.travelerId }.toSet()
            currentIds != initiallyAddedIds
        }
    }

    LaunchedEffect(deleteState, postAncillaryResponse, ancillaryExtraState) {
        // The dialog stays up while any one of the three requests is loading. It is dismissed as
        // soon as none of them is loading, including on Reset or Complete.
        val shouldShowLoader = deleteState is Resource.Loading
                || postAncillaryResponse is Resource.Loading
                || ancillaryExtraState is Resource.Loading
        if (shouldShowLoader) {
            ProgressDialogUtil.showProgress(context)
        } else {
            ProgressDialogUtil.dismissProgress()
        }
    }
    // isDeleteTriggered records that a delete has started. The completion effects below read it
    // together with isDeleteSuccess, which stays null until the delete answers, so a failure
    // changes it too.
    LaunchedEffect(deleteState) {
        // Only Loading marks the delete as started, and only Success or Error set isDeleteSuccess,
        // which in turn relaunches the completion effects below.
        when (deleteState) {
            is Resource.Success -> {
                isDeleteSuccess = true
                onAction(true)
            }
            is Resource.Loading -> isDeleteTriggered = true
            is Resource.Error -> isDeleteSuccess = false
            is Resource.Reset -> { /* no-op */
            }
            is Resource.Complete -> Unit
        }
    }
    // --- Handle post response ---
    LaunchedEffect(postAncillaryResponse) {
        when (postAncillaryResponse) {
            is Resource.Success -> onAction(true)

            is Resource.Loading -> isPostTriggered = true
            is Resource.Error -> Unit
            is Resource.Reset -> { /* no-op */
            }
            is Resource.Complete -> Unit
        }
    }
    LaunchedEffect(ancillaryExtraState) {
        if (ancillaryExtraState is Resource.Success) {
            ProgressDialogUtil.dismissProgress()
            // The dialog is dismissed here before onExtraSuccess even though the shared loader
            // effect also reacts to this state.
            onExtraSuccess()
        }
    }
    // ---------------- UI ----------------
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White),
        contentAlignment = Alignment.TopStart
    ) {
        Column (
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top
        ){
            PriorityAccessScreenComponents(
                labels = labels,
                serviceItem = serviceItem,
                travelers = travelers,
                onTravelerToggle = { _, traveler, isChecked ->
                    selectedTravelers = if (isChecked) {
                        selectedTravelers + traveler
                    } else {
                        selectedTravelers.filterNot {
                            it.travellerDetail?.travelerId == traveler.travellerDetail?.travelerId
                        }
                    }
                    traveler.travellerDetail?.travelerId?.let { onTravelerToggle(it, isChecked) }
                    updateTotalPrice(serviceItem, totalPrice, selectedTravelers)
                }
            )
        }
        // ---------------- Bottom Confirmation ----------------
        EySummaryBottomView(
            modifier = Modifier
                .background(Color.White)
                .align(Alignment.BottomCenter)
                .fillMaxWidth()
                .testTag("eySummaryBottomView")
        ) {
            Column {
                Spacer(
                    modifier = Modifier
                        .height(Dimens.dividerHeight)
                        .fillMaxWidth()
                        .background(colorResource(id = R.color.pinned_7f0600a6))
                )
                // The arguments are positional: the confirm action, a flag fixed at true, labels,
                // the enabled state, the formatted total and the service item. The trailing lambda
                // builds the summary label.
                AncillariesBottomView(
                    { onConfirm(selectedTravelers, isButtonEnabled) },
                    true,
                    labels,
                    isButtonEnabled,
                    totalPrice.value,
                    serviceItem
                ) {
                    val priorityAccess = labels["priority_access"] ?: ""
                    val noPriorityAccess = labels["no_priority_access"] ?: ""
                    var total = 0.0
                    selectedTravelers.forEach { item ->
                        total += item.travellerDetail?.unitPrices?.total ?: 0.0
                    }
                    // For example, two selected travellers priced 10.0 and 0.0 sum to 10.0, so the
                    // label reads with "(2)", counting the zero-priced one too. If every selected
                    // price is zero or missing, the no-priority label is shown.
                    if (total > 0.0) "$priorityAccess (${selectedTravelers.size})" else noPriorityAccess
                }
            }
        }

        // Finish the flow two seconds after a successful delete or post
        LaunchedEffect(isDeleteSuccess) {
            // The first branch needs both a delete and a post to have started plus a successful
            // delete. The second branch covers a successful delete with no post, or a post with no
            // delete.
            if (isDeleteTriggered && isPostTriggered && isDeleteSuccess == true) {
                isConfirmed = true
                delay(2000)
                onDeleteSuccess()
                onPostSuccess()
                onComplete()
            } else if (isDeleteTriggered && !isPostTriggered && isDeleteSuccess == true || isPostTriggered && !isDeleteTriggered) {
                isConfirmed = true
                delay(2000)
                onDeleteSuccess()
                onPostSuccess()
                onComplete()
            }
        }
        // Show the error and finish the flow two seconds after a failed delete
        LaunchedEffect(isDeleteSuccess) {
            // This mirrors the success effect but on isDeleteSuccess == false, raising the error
            // snackbar before the same three callbacks.
            if (isDeleteTriggered && isPostTriggered && isDeleteSuccess == false) {
                showGenericError = true
                delay(2000)
                onDeleteSuccess()
                onPostSuccess()
                onComplete()
            } else if (isDeleteTriggered && !isPostTriggered && isDeleteSuccess == false || isPostTriggered && !isDeleteTriggered) {
                showGenericError = true
                delay(2000)
                onDeleteSuccess()
                onPostSuccess()
                onComplete()
            }
        }
        // --- Show Generic Error ---
        if (showGenericError) {
            // The snackbar stays in the composition while showGenericError is true, and its
            // dismiss callback does nothing.
            ancillarySnackBar(
                labels["generic_error"] ?: "",
                EySnackbarType.ERROR,
                onDismiss = {}
            )
        }
    }
}

/**
 * Lays out the scrolling body: header, an optional discount banner, an info section, then the
 * passenger list with checkboxes.
 */
@Composable
fun PriorityAccessScreenComponents(
    labels: Map<String, String>,
    serviceItem: ServiceItem?,
    travelers: List<AncillaryPresentationModel>?,
    onTravelerToggle: (Int, AncillaryPresentationModel, Boolean) -> Unit
) {
    val scrollState = rememberScrollState()

    // The banner is driven only by the first flight, and only when its discountPercentage is
    // non-null and non-zero. DiscountBadge still receives the whole serviceItem.
    val flight = serviceItem
        ?.flights
        ?.firstOrNull()
        ?.takeIf { it.discountPercentage != null && it.discountPercentage != 0 }


    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(R.color.eoc_airport_details_bg))
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(scrollState)
                .padding(bottom = Dimens.dp16)
        ) {
            // --- Header ---
            AncillaryDetailsScreen(labels)
            // --- Discount Banner ---
            if (flight != null) {
                DiscountBadge(labels = labels, item = serviceItem)
            }
            // --- Info Section ---
            AncillaryInfoSection(labels)

            // --- Passenger List ---
            AncillaryPassengerList(
                travelers.orEmpty(),
                labels,
                { traveler, isSelected, index -> onTravelerToggle(index, traveler, isSelected) },
                RemoteConfigManager.getBoolean(RemoteConfigManager.RemoteConfigKeys.isIndividualPricingEnabled)
            )
        }
    }
}

/**
 * Sums each selected traveller's unit price total, counting a missing travellerDetail, unitPrices
 * or total as 0.0. It formats the sum with the service's decimal places, or 0 when none are given.
 * For example, 12.5 + 7.25 = 19.75 is formatted with decimalPlaces 2.
 */
private fun updateTotalPrice(
    serviceItem: ServiceItem?,
    totalPrice: MutableState<String>,
    selectedTravelers: List<AncillaryPresentationModel>
) {
    var total = 0.0

    // --- Add selected travelers ---
    selectedTravelers.forEach { item ->
        total += item.travellerDetail?.unitPrices?.total ?: 0.0
    }

    val decimal = serviceItem?.decimalPlaces ?: 0

    // ---------------- Final UI Update ----------------
    totalPrice.value = NumberExtension.formatAmount(total, decimal)
}
