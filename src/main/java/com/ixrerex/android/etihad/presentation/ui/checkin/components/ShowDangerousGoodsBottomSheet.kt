/*
 * Shows the dangerous-goods content in a modal bottom sheet driven by the caller's SheetState,
 * composing it only while that state is visible. A swipe-down dismissal is also reported through
 * trackAction.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.ixrerex.android.etihad.presentation.ui.checkin.components

import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext

import com.ey.adobe.model.AdobeTrackActionModel
import com.ey.resources.ResourceKit
import com.ixrerex.android.etihad.presentation.ui.checkin.checkinUiComponents.DangerousGoodsView

import ey.material.components.presentation.atom.EyModalBottomSheet

import kotlinx.coroutines.launch

@Composable
fun ShowDangerousGoodsBottomSheet(
    deviceMessages: Map<String, String>?,
    resourceKit: ResourceKit,
    sheet: SheetState,
    hideSheet: () -> Unit,
    trackAction: (AdobeTrackActionModel) -> Unit,
) {
    // SheetState.hide is a suspend function, so the non-suspending dismiss callbacks launch it in
    // this composition-bound scope.
    val coroutineScope = rememberCoroutineScope()
    // Callers must make the sheet state visible first, or nothing is composed.
    if (sheet.isVisible) {
        // A null map or missing key yields an empty title.
        val title = deviceMessages?.get("dangerousGoods") ?: ""
        EyModalBottomSheet(
            title = title,
            onDismiss = {
                coroutineScope.launch {
                    // Hiding animates asynchronously, so the SWIPE_DOWN event below is sent
                    // without waiting for it.
                    sheet.hide()
                }
                val model =
                    AdobeTrackActionModel(
                        linkName = "SWIPE_DOWN",
                    )
                trackAction(model)

            },
            sheetState = sheet,
            content = {
                val context = LocalContext.current
                DangerousGoodsView(
                    context = context,
                    resourceKit = resourceKit,
                    onDismiss = {
                        hideSheet()
                        coroutineScope.launch {
                            // Only this dismiss path calls hideSheet, and it does so before the
                            // hide animation is launched.
                            sheet.hide()
                        }
                    },
                    sheetState = sheet
                )
            }
        )
    }
}
