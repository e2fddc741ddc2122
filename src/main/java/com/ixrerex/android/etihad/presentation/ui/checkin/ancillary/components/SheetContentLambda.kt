/*
 * Builds the composable content for the previously added items sheet. It works out a price and a
 * category list from the response's unpaid data, then hands them to
 * PreviouslyAddedItemSheetContent along with the dismiss, open and selection callbacks.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.ixrerex.android.etihad.presentation.ui.checkin.ancillary.components

import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import com.ey.model.api.Resource
import com.ey.model.feature.ancillary.AncillaryResponse
import com.ixrerex.android.etihad.presentation.ui.checkin.ancillary.util.ServiceTypeMapper

import kotlinx.coroutines.CoroutineScope

fun SheetContentLambda(
    prices: Map<String, String>,
    response: Resource<AncillaryResponse>,
    onSelect: (List<Any?>) -> Unit,
    scope: CoroutineScope,
    sheetState: SheetState,
    onCategoriesSelected: (List<Any?>) -> Unit
): @Composable () -> Unit {
    // The price and categories are not remembered, so they are computed again on every
    // recomposition. If response.data is null, both mapper calls receive a null unpaid value.
    return {
        val data = response.data
        val ancillaryPrice = ServiceTypeMapper.calculatePrice(includeSeats = false, unpaid = data?.unpaid)
        val deleteCategories = ServiceTypeMapper.buildDeleteCategories(data?.unpaid, prices, callEditElements = false)
        
        // onDismiss and onOpen are given onCategoriesSelected, while the selection callback is
        // given onSelect. remember keeps the same wrapper lambda across recompositions and builds
        // a new one only when onSelect changes.
        PreviouslyAddedItemSheetContent(
            labels = prices,
            ancillaryPrice = ancillaryPrice,
            categories = deleteCategories,
            onDismiss = DismissSheetAction(sheetState, onCategoriesSelected, scope),
            onOpen = OpenSheetAction(sheetState, onCategoriesSelected, scope),
            onCategoriesSelected = remember(onSelect) { CategoriesCallback(onSelect) }
        )
    }
}
