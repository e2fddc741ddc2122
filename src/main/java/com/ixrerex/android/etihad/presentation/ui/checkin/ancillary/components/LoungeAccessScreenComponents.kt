/*
 * Renders the lounge-access ancillary screen as one scrolling column: a banner image picked by
 * ancillary type, lounge description, amenities link, info card, optional discount badge, price
 * and a selectable passenger list. One boolean state drives a modal amenities sheet. Tapping the
 * amenities text sets it true, dismissing the sheet sets it false, and a LaunchedEffect keyed on
 * it calls show or hide on the sheet state. Passenger toggles go back to the caller through
 * onSelectionChanged.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.ixrerex.android.etihad.presentation.ui.checkin.ancillary.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource
import androidx.navigation.NavController

import com.ey.common.RemoteConfigManager
import com.ey.common.constants.AncillaryType
import com.ey.model.feature.ancillary.ServiceItem
import com.ixrerex.android.etihad.R
import com.ixrerex.android.etihad.data.repository_impl.checkin.ancillary.AncillaryPresentationModel
import com.ixrerex.android.etihad.data.repository_impl.checkin.ancillary.AncillaryBanner

import ey.material.components.presentation.atom.EyModalBottomSheet
import ey.material.components.ui.theme.Dimens

import kotlinx.coroutines.launch

@Composable
fun LoungeAccessScreenComponents(
    navController: NavController,
    labels: Map<String, String>,
    ancillaryItem: ServiceItem?,
    type: AncillaryType,
    selectedPassengers: List<AncillaryPresentationModel>?,
    onSelectionChanged: (AncillaryPresentationModel, Boolean) -> Unit,
    imageUrl: String

) {
    // The "{0}" placeholder in imageUrl is swapped for a file name. BUSINESS_CLASS gets the
    // business-class image and every other type gets the first-class image. A URL without "{0}"
    // passes through unchanged.
    val bannerImage = imageUrl.replace(
        "{0}",
        when (type) {
            AncillaryType.BUSINESS_CLASS -> "business-class-lounge.jpg"
            else -> "first-class-lounge.jpg"
        }
    )
    // The list holds exactly one banner, so the pager built from it has a page count of one.
    val imageList = listOf(
        AncillaryBanner(image = bannerImage),
    )
    // With skipPartiallyExpanded set, the sheet opens straight to full height instead of stopping
    // halfway.
    val modalBottomSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val scope = rememberCoroutineScope()
    val isBottomSheetVisible = remember { mutableStateOf(false) }
    // A missing label gives the info card an empty message rather than null.
    val loungeAccessInfoKey = labels["lounge_access_info_description"] ?: ""
    // The effect restarts on every change of the flag. show and hide are suspending animations, so
    // they run in this effect's coroutine.
    LaunchedEffect(isBottomSheetVisible.value) {
        if (isBottomSheetVisible.value) {
            modalBottomSheetState.show()
        } else {
            modalBottomSheetState.hide()
        }
    }

    if (imageList.isNotEmpty()) {
        val pagerState = rememberPagerState(pageCount = { imageList.size })
        val scrollState = rememberScrollState()

        if (isBottomSheetVisible.value) {
            // The sheet is composed only while the flag is true. Clearing the flag on dismiss
            // removes it and also triggers the hide branch of the effect.
            EyModalBottomSheet(title = labels["amenities"] ?: "", onDismiss = {
                scope.launch {
                    isBottomSheetVisible.value = false
                }
            }, content = {
                AmenitiesScreen(
                    amenities = labels,
                    navController = navController,
                    ancillaryTypeInternal = type
                )
            }, sheetState = modalBottomSheetState)
        }

        Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(
                        color = colorResource(id = R.color.coreColorNeutralWhite),
                        shape = RectangleShape
                    ),
                contentAlignment = Alignment.TopStart
            ) {
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .verticalScroll(scrollState)
                        .padding(bottom = Dimens.dp16),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    BannerPager(
                        bannerImages = imageList.mapNotNull { it.image },
                        pagerState = pagerState
                    )
                    LoungeDescription(
                        translations = labels,
                        ancillaryType = type
                    )
                    AmenitiesText(
                        translations = labels,
                        onClickAmenities = {
                            isBottomSheetVisible.value = true
                        })
                    InfoMessageCard(
                        message = loungeAccessInfoKey,
                        padding = PaddingValues(
                            start = Dimens.dp16,
                            end = Dimens.dp16,
                            top = Dimens.dp24
                        )
                    )
                    // The badge is shown only when the first flight carries a non-zero discount
                    val flightDetails = ancillaryItem?.flights?.firstOrNull()?.takeIf {
                        it.discountPercentage != null && it.discountPercentage != 0
                    }
                    // flightDetails comes from ancillaryItem, so a non-null flightDetails implies
                    // a non-null item. The inner let only narrows the type for DiscountBadge.
                    flightDetails?.let {
                        ancillaryItem?.let { item ->
                            DiscountBadge(labels, item)
                        }
                    }
                    // The price row is shown whether or not a discount badge appeared, and it
                    // receives the item even when that item is null.
                    PricingText(labels, ancillaryItem)
                    // A null passenger list becomes an empty list. The lambda drops the callback's
                    // third argument and forwards only the passenger and its selection state.
                    // isEnabled is read from remote config on every recomposition.
                    AncillaryPassengerList(
                        passengers = selectedPassengers.orEmpty(),
                        translations = labels,
                        onPassengerSelected = { passenger, isSelected, _ -> onSelectionChanged(passenger, isSelected) },
                        isEnabled = RemoteConfigManager.getBoolean(RemoteConfigManager.RemoteConfigKeys.isIndividualPricingEnabled)
                    )
                }
            }
        }
    }
