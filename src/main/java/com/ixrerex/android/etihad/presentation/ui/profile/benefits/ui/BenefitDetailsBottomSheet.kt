/*
 * Shows a benefit's details in a modal bottom sheet that opens itself when first composed.
 * BenefitDetailsBottomSheet owns the sheet state and one coroutine scope, which the back handler,
 * the opening effect and the dismiss callback all share. BottomSheetContent draws the benefit's
 * icon, its HTML description and one AccordionItem for each entry in its modal data. Missing text
 * fields are drawn as empty strings rather than skipped.
 */
package com.ixrerex.android.etihad.presentation.ui.profile.benefits.ui

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource

import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.ey.model.eygbenefits.Benefits
import com.ixrerex.android.etihad.R

import ey.material.components.presentation.HtmlText
import ey.material.components.presentation.atom.EyModalBottomSheet
import ey.material.components.ui.theme.Dimens

import kotlinx.coroutines.launch

/**
 * Reports closing only through onSheetClosed, so the caller decides when to stop composing this
 * sheet.
 */
@OptIn(ExperimentalMaterial3Api::class, ExperimentalGlideComposeApi::class)
@Composable
fun BenefitDetailsBottomSheet(
    benefit: Benefits,
    onSheetClosed: () -> Unit
) {
    // Because partial expansion is not skipped, the sheet can rest half-open as well as fully
    // expanded or hidden.
    val sheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = false
    )
    val coroutineScope = rememberCoroutineScope()
    // Back presses are intercepted only while the sheet is visible, and hide is launched in the
    // scope because it suspends during the animation.
    BackHandler(enabled = sheetState.isVisible) {
        coroutineScope.launch {
            sheetState.hide()
        }
    }

    // The Unit key runs this once when the sheet first enters composition, animating it open
    // unless it is already visible.
    LaunchedEffect(Unit) {
        if (!sheetState.isVisible) {
            sheetState.show()
        }
    }

    EyModalBottomSheet(
        modifier = Modifier
            .background(colorResource(R.color.color_profile_detail_bg), RectangleShape)
            .wrapContentHeight()
            .testTag("benefitDetailsBottomSheet"),
        title = benefit.benefitTitle ?: "",
        backgroundColor = colorResource(R.color.color_bra_white),
        onDismiss = {
            coroutineScope.launch {
                // The caller is notified before the hide animation starts, and hide is skipped
                // when the sheet is already hidden.
                onSheetClosed()
                if (sheetState.isVisible) {
                    sheetState.hide()
                }
            }
        },
        content = {
            BottomSheetContent(
                benefit = benefit,
            )
        },
        sheetState = sheetState,
    )
}

@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun BottomSheetContent(
    benefit: Benefits
) {

    // The vertical scroll lets a long description and many accordion items fit inside the sheet's
    // wrapped height.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = Dimens.dp16, end = Dimens.dp16, bottom = Dimens.dp16)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        GlideImage(
            model = benefit.benefitIcon,
            contentDescription = "Benefit Image",
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .size(Dimens.dp48)
                .testTag("benefitImage")
        )

        Spacer(modifier = Modifier.height(Dimens.dp16))

        // A null modal data object or a null description both produce empty HTML text.
        HtmlText(
            modifier = Modifier.wrapContentWidth(Alignment.Start).testTag("benefitDescription"),
            text = benefit.benefitModalData?.description ?: "")

        Spacer(modifier = Modifier.height(Dimens.dp16))

        // Items are drawn in list order, and a null modal data object or a null list draws none.
        benefit.benefitModalData?.accordionItems?.forEach { item ->
            AccordionItem(item.accordionTitle, item.accordionDescription)
        }
    }
}

/**
 * Draws the title, a 4dp gap, then the description indented by 16dp on each side, with either null
 * shown as empty text.
 */
@Composable
fun AccordionItem(title: String?, description: String?) {
    Column(modifier = Modifier.fillMaxWidth()) {
        HtmlText(
            text = title ?: "",
            modifier = Modifier.testTag("benefitTitle"),
        )
        Spacer(modifier = Modifier.height(Dimens.dp4))
        HtmlText(
            modifier = Modifier
                .padding(horizontal = Dimens.dp16)
                .testTag("benefitDescription"),
            text = description ?: "")
    }
}
