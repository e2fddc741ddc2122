/*
 * Shows a manage-trip modal sheet that opens once on first composition and then holds either a
 * shimmer placeholder or the manage content. Visibility follows the sheet state: the sheet is
 * composed only while that state reports visible. Dismissal notifies the caller and then hides the
 * sheet. Item, service and special-request callbacks go straight to ManageComponent.
 */
package com.ixrerex.android.etihad.presentation.ui.home.components.manage

import com.ey.model.feature.home.SmartRecommendation
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import ey.material.components.presentation.atom.EyModalBottomSheet
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ManageBottomSheet(
    texts: Map<String, String>,
    manageItemsServiceExtras: List<SmartRecommendation>,
    manageItemsAirportExperience: List<SmartRecommendation>,
    onItemClicked: () -> Unit = { /* do nothing */ },
    onCloseBottomSheet: () -> Unit = { /* do nothing */ },
    enableShimmer: Boolean,
    lockEyModal: () -> Unit,
    callBackLoad: (() -> Unit)?,
    enableManageTripSpecialRequest: Boolean,
    tripSpecialRequest: () -> Unit
) {

    // Skipping the partial stop means show() moves the sheet straight to fully expanded.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val scope = rememberCoroutineScope()

    // Keyed on Unit, so show() runs once when this enters composition and not on each
    // recomposition.
    LaunchedEffect(Unit) {
        sheetState.show()
    }

    Column(modifier = Modifier.testTag("columnScreenSheetComponent")) {
        // Once hide() completes, this turns false and the sheet leaves composition.
        if (sheetState.isVisible) {
            EyModalBottomSheet(
                modifier = Modifier.testTag("eyBottomSheet"),
                title = texts["manageTrip"] ?: "",
                onDismiss = {
                    scope.launch {
                        // The caller is told first, before hide() suspends for the closing
                        // animation; hide() is suspending, hence the launch.
                        onCloseBottomSheet()
                        sheetState.hide()
                    }
                },
                content = {
                    Box(modifier = Modifier.fillMaxSize()) {
                        // While enableShimmer is true, neither ManageComponent nor callBackLoad is
                        // reached.
                        if (enableShimmer) ShimmerManageTrip() else {
                            ManageComponent(
                                texts = texts,
                                manageItemsServiceExtras = manageItemsServiceExtras,
                                manageItemsAirportExperience = manageItemsAirportExperience,
                                onClick = onItemClicked,
                                onServiceClick = lockEyModal,
                                showChanges = enableManageTripSpecialRequest,
                                onChangesClick = tripSpecialRequest
                            )
                            // Called in the composable body, so it runs on every recomposition of
                            // this branch, not only once.
                            callBackLoad?.invoke()
                        }
                    }
                },
                sheetState = sheetState
            )
        }
    }
}
