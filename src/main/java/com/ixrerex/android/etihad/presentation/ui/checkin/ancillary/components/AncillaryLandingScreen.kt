/*
 * Renders the check-in extras landing page and keeps two local UI states in step with two incoming
 * resources: the extras offer and the result of deleting an item from the cart. Each resource runs
 * its own LaunchedEffect, which shows or dismisses the shared progress dialog and copies the
 * outcome into a local UiState. The layout reads only those local states. A successful delete
 * first trims the unpaid services locally and sets a success flag; the next successful offer load
 * consumes that flag to close the delete dialog and raise the removed-from-cart snackbar. The cart
 * sheet, the empty-offer sheet and the snackbar all sit over the main list inside one Box.
 */
package com.ixrerex.android.etihad.presentation.ui.checkin.ancillary.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import com.ey.common.state.UiState
import com.ey.model.api.Resource
import com.ey.model.feature.ancillary.AncillaryResponse
import com.ey.model.feature.ancillary.ServiceItem
import com.ey.model.feature.ancillary.Unpaid
import com.ey.model.feature.checkin.ancillary.Passenger
import com.ey.resources.ProgressDialogUtil
import com.ixrerex.android.etihad.R
import com.ixrerex.android.etihad.presentation.ui.checkin.ancillary.util.ServiceTypeMapper
import com.ixrerex.android.etihad.presentation.ui.checkin.cart.components.CartBottomSheet
import ey.material.components.presentation.atom.EYBottomSheet
import ey.material.components.presentation.molecule.EySnackbarType
import ey.material.components.presentation.molecule.EySummaryBottomView
import ey.material.components.ui.theme.Dimens
import kotlinx.coroutines.launch

/**
 * All actions arrive as callbacks and the screen holds only display state. deleteState and
 * ancillaryExtra are the keys of the two effects, so each effect restarts whenever its Resource
 * changes.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AncillaryLandingScreen(
    onCategorySelect: (Passenger) -> Unit,
    deleteState: Resource<*>,
    requiresServices: Boolean,
    imageUrl: String,
    translations: Map<String, String>?,
    ancillaryExtra: Resource<AncillaryResponse>,
    shouldCheckEmpty: Boolean,
    onPriorityAccessClick: (ServiceItem?) -> Unit,
    onFirstClassLoungeClick: (ServiceItem?) -> Unit,
    onBusinessClassLoungeClick: (ServiceItem?) -> Unit,
    onPassengerSelect: (Passenger) -> Unit,
    onInfoClick: () -> Unit,
    onClose: () -> Unit,
    onNavigate: (String?) -> Unit,
    onAddService: (String, String) -> Unit,
    onRetry: (() -> Unit)?,
    onContinue: () -> Unit,
    onBack: (Boolean) -> Unit
) {

    // The context is needed only by ProgressDialogUtil.showProgress in the Loading branches.
    val context = LocalContext.current

    // Destructured so that the effects work on the value captured when they were launched
    val (state, setState) = remember { mutableStateOf(UiState<AncillaryResponse>()) }
    // isError and isLoading feed CartBottomSheet, and isSuccess is the hand-off flag that the
    // offer effect reads and clears.
    val (deleteUiState, setDeleteUiState) = remember { mutableStateOf(UiState<Any?>()) }

    // Shows the "removed from cart" snackbar
    var shownState by remember { mutableStateOf(false) }
    // Set when a passenger is picked in the cart sheet. Cleared on retry, or once a delete has
    // succeeded and fresh offer data has loaded.
    var showDialog by remember { mutableStateOf(false) }
    // Kept so the delete Success branch knows whose serviceId to filter out. If it is still null,
    // the filter compares against null and drops only services that are null or have a null id.
    var selectedPassenger by remember { mutableStateOf<Passenger?>(null) }
    var onLoadingChanged by remember { mutableStateOf("") }

    val coroutineScope = rememberCoroutineScope()
    // Currency of the extras on offer, for the cart total in the bottom bar.
    val currencyState = remember { mutableStateOf("") }

    // sheetState belongs to the cart sheet, and bottomSheetState to the sheet shown for an empty
    // offer. With skipPartiallyExpanded, each sheet opens straight to full height.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val bottomSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    LaunchedEffect(deleteState) {
        when (deleteState) {
            is Resource.Success -> {
                // onClose runs first, but the cart dialog flag stays set until the following offer
                // Success clears it.
                onClose()
                ProgressDialogUtil.dismissProgress()
                // Drop the removed passenger's service from the unpaid list
                val ancillaryData = state.data?.unpaid?.let { unpaid ->
                    unpaid.copy(
                        data = unpaid.data?.let { data ->
                            data.copy(
                                services = data.services?.filter { it?.id != selectedPassenger?.serviceId }
                            )
                        }
                    )
                }
                // For example, unpaid services with ids A and B and a selected serviceId of B
                // leave only A. If state.data is null, updateAnc is null and data stays null.
                val updateAnc = state.data?.copy(unpaid = ancillaryData)
                setState(state.copy(data = updateAnc))
                // isSuccess stays true until the ancillaryExtra effect reads it to close the
                // dialog and show the removed-from-cart snackbar once fresh data arrives.
                setDeleteUiState(
                    deleteUiState.copy(isLoading = false, data = deleteState.data, isError = false, isSuccess = true)
                )
            }

            is Resource.Error -> {
                // errorMessage falls back to an empty string, and the isError flag set here is
                // what CartBottomSheet receives.
                ProgressDialogUtil.dismissProgress()
                setDeleteUiState(
                    deleteUiState.copy(
                        isLoading = false,
                        data = null,
                        isError = true,
                        isSuccess = false,
                        errorMessage = deleteState.message ?: ""
                    )
                )
            }

            is Resource.Loading -> {
                // Both effects share one ProgressDialogUtil, so a Success or Error in either
                // effect dismisses a progress dialog that the other one showed.
                ProgressDialogUtil.showProgress(context)
                setDeleteUiState(
                    deleteUiState.copy(isLoading = true, data = null, isError = false, isSuccess = false)
                )
            }

            is Resource.Reset -> {
                // Reset is the only branch that clears errorMessage; Success and Loading leave it
                // as it was.
                setDeleteUiState(
                    deleteUiState.copy(
                        isLoading = false,
                        data = null,
                        isError = false,
                        isSuccess = false,
                        errorMessage = null
                    )
                )
            }

            else -> Unit
        }
    }

    LaunchedEffect(ancillaryExtra) {
        when (ancillaryExtra) {
            is Resource.Loading -> {
                ProgressDialogUtil.showProgress(context)
                // Only isLoading changes, so earlier data stays and the list keeps showing while
                // it reloads.
                setState(state.copy(isLoading = true))
            }

            is Resource.Success -> {
                ProgressDialogUtil.dismissProgress()
                // The fresh response replaces data as a whole, which also replaces the unpaid list
                // that the delete branch trimmed.
                setState(state.copy(isLoading = false, data = ancillaryExtra.data, isSuccess = true))
                // This runs only after a delete Success: the dialog closes, the snackbar is
                // raised, and the flag is reset so the snackbar is not raised again on later
                // loads.
                if (deleteUiState.isSuccess) {
                    showDialog = false
                    shownState = true
                    setDeleteUiState(deleteUiState.copy(isSuccess = false))
                }
                // show() suspends while the sheet animates, so it is launched in the remembered
                // scope rather than called directly.
                if (shouldCheckEmpty && ancillaryExtra.data?.serviceDetails == null) {
                    coroutineScope.launch { bottomSheetState.show() }
                }
            }

            is Resource.Error -> {
                ProgressDialogUtil.dismissProgress()
                // The previous data is kept, so a failed reload leaves the last offer on screen.
                setState(
                    state.copy(isLoading = false, isError = true, errorMessage = ancillaryExtra.message ?: "")
                )
            }

            else -> Unit
        }
    }

    Box(
        Modifier
            .background(colorResource(id = R.color.color_F2F2F2), shape = RectangleShape)
    ) {

        // The list and the bottom bar are composed only once serviceDetails exists; until then,
        // only the overlays below can appear.
        if (state.data?.serviceDetails != null) {

            Column(
                Modifier
                    .fillMaxSize()
                    .background(colorResource(id = R.color.color_F2F2F2), shape = RectangleShape),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {

                // weight(1f) lets this card take all the height the bottom bar leaves free.
                Column(
                    Modifier
                        .clip(RoundedCornerShape(Dimens.dp10))
                        .background(colorResource(id = R.color.white), shape = RectangleShape)
                        .weight(1f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    LazyColumn(
                        Modifier
                            .fillMaxWidth()
                            .padding(top = Dimens.dp6)
                            .weight(1f)
                    ) {
                        // The returned LazyListScope extension is invoked on this scope to add the
                        // items. The same currencyState object also goes to the bottom bar, so
                        // both share one value.
                        AncillaryLandingScreenLazyContent(
                            state,
                            currencyState,
                            imageUrl,
                            translations,
                            onPriorityAccessClick,
                            onFirstClassLoungeClick,
                            onBusinessClassLoungeClick
                        ).invoke(this)
                    }
                }
                // Sits below the weighted card, so it keeps its own height. It receives the same
                // sheetState that CartBottomSheet is given.
                EySummaryBottomView {
                    AncillaryBottomBarContent(
                        state,
                        translations,
                        requiresServices,
                        onContinue,
                        currencyState,
                        coroutineScope,
                        sheetState,
                        onNavigate
                    )
                }
            }

        }
        // True while either the delete request or the offer load is in progress.
        val showCart = deleteUiState.isLoading || state.isLoading

        // Composed outside the serviceDetails check, so it stays present even when there is no
        // offer data.
        CartBottomSheet(
            { passenger: Passenger ->
                selectedPassenger = passenger
                // The passenger is stored before onCategorySelect runs, so that a later delete
                // Success filters by this passenger's serviceId.
                showDialog = true
                onCategorySelect(passenger)
            },
            translations,
            translations?.get("cart") ?: "",
            state.data?.unpaid,
            sheetState,
            ServiceTypeMapper.buildDeleteCategories(
                state.data?.unpaid, translations, true
            ),
            {
                // On retry, the dialog closes, onInfoClick runs, and then onRetry runs if one was
                // supplied.
                showDialog = false
                onInfoClick()
                onRetry?.invoke()
            },
            showDialog,
            deleteUiState.isError,
            showCart,
            onInfoClick,
            onAddService
        )
        // isVisible becomes false once hide() finishes, which removes the sheet from composition.
        // It only ever opens when shouldCheckEmpty is set.
        if (bottomSheetState.isVisible && shouldCheckEmpty) {

            // The sheet has no content; dismissing it hides the sheet and calls onBack(false).
            EYBottomSheet(
                modifier = Modifier
                    .fillMaxSize()
                    .testTag("eyBottomSheet"),
                sheetState = bottomSheetState,
                onDismissRequest = {
                    coroutineScope.launch { bottomSheetState.hide() }
                    onBack(false)
                },
                containerColor = Color.White,
                contentColor = Color.Black,
            ) {

            }
        }

        // shownState is raised only in the offer Success branch after a delete, and the snackbar's
        // onDismiss lowers it again.
        if (shownState) {
            val message =
                translations?.get("removed_from_cart") ?: ""
            // The message falls back to an empty string when there are no translations. onDismiss
            // also calls onInfoClick.
            ancillarySnackBar(
                snackBarText = message,
                type = EySnackbarType.SUCCESS,
                onDismiss = {
                    shownState = false
                    onInfoClick()
                }
            )
        }
    }

}
