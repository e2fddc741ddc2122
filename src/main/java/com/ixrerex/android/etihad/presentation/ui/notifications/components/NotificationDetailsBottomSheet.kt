/*
 * Shows one notification in a full-height modal bottom sheet and lets the user dismiss it or
 * follow its call-to-action. NotificationDetailsBottomSheet owns the SheetState, opens the sheet
 * once when first composed, and handles back presses and dismissals. It passes the same state to
 * NotificationsBottomSheetContent so the CTA button can close the sheet the same way. Both close
 * paths call onSheetClosed before awaiting hide(). Optional parts (tag, image, CTA) are drawn only
 * when non-blank, and the text fields fall back to empty strings.
 */
package com.ixrerex.android.etihad.presentation.ui.notifications.components

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight

import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.ey.cache.roomdb.entity.NotificationEntity
import com.ey.common.extentions.toDisplayDate
import com.ixrerex.android.etihad.R

import ey.material.components.presentation.EyFilledButton
import ey.material.components.presentation.FormText
import ey.material.components.presentation.TextType
import ey.material.components.presentation.atom.EyCard
import ey.material.components.presentation.atom.EyModalBottomSheet
import ey.material.components.ui.theme.Dimens
import ey.material.components.ui.theme.typography

import kotlinx.coroutines.launch

/**
 * Hosts the sheet for one notification. navigateToUrl is only ever called from the content's CTA
 * button, with the entity's ctaType and ctaAction, either of which may be null.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun NotificationDetailsBottomSheet(
    notification: NotificationEntity,
    onSheetClosed: () -> Unit,
    navigateToUrl: (String?, String?) -> Unit
) {
    val scope = rememberCoroutineScope()
    // skipPartiallyExpanded = true makes show() go straight to the fully expanded state with no
    // half-height stop, which fits the fillMaxSize modifier below.
    val sheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true
    )

    // Back is intercepted only while the sheet is visible; once hidden, back presses fall through
    // to the next handler. hide() is a suspend function, so it is launched in the remembered
    // scope. This path does not call onSheetClosed itself.
    BackHandler(enabled = sheetState.isVisible) {
        scope.launch { sheetState.hide() }
    }

    // Keyed on Unit, so it runs once per entry into composition; a recomposition with a different
    // notification does not re-run it. The isVisible guard skips show() if the sheet is already
    // open.
    LaunchedEffect(Unit) {
        if (!sheetState.isVisible) {
            sheetState.show()
        }
    }

    EyModalBottomSheet(
        modifier = Modifier
            .background(colorResource(R.color.globalNeutralWhite))
            .fillMaxSize(),
        onDismiss = {
            scope.launch {
                // The caller is told first, then hide() is awaited only if the sheet is still
                // visible, so an already hidden sheet is not animated again.
                onSheetClosed()
                if (sheetState.isVisible) {
                    sheetState.hide()
                }
            }
        },
        content = {
            NotificationsBottomSheetContent(
                entity = notification,
                navigateToUrl = navigateToUrl,
                onSheetClosed = onSheetClosed,
                state = sheetState
            )
        },
        sheetState = sheetState,
    )
}

@OptIn(ExperimentalMaterial3Api::class, ExperimentalGlideComposeApi::class)
@Composable
fun NotificationsBottomSheetContent(
    entity: NotificationEntity, navigateToUrl: (String?, String?) -> Unit,
    onSheetClosed: () -> Unit,
    state: SheetState
) {
    // This scope belongs to the content composable and is used only by the CTA click handler.
    val scope = rememberCoroutineScope()
    Column {
        EyCard(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = Dimens.dp24,
                    end = Dimens.dp24,
                    bottom = Dimens.dp16
                ),
            shape = RoundedCornerShape(Dimens.dp16),
            backgroundColor = androidx.compose.ui.graphics.Color.White
        ) {
            // Copying to a local val lets the null-check smart-cast it to String for the button
            // text. The button's onClick is empty, so the tag acts as a label, not an action.
            val tag = entity.notificationTag
            if (!tag.isNullOrBlank()) {
                EyFilledButton(
                    modifier = Modifier
                        .height(Dimens.dp40)
                        .wrapContentWidth()
                        .testTag("notificationTag"),
                    text = tag,
                    onClick = { },
                    enabled = true,
                    containerColor = colorResource(R.color.info),
                    contentColor = colorResource(R.color.globalNeutralDark),
                )
                // The spacer is added only together with the tag, so a card with just an image has
                // no top gap.
                Spacer(Modifier.height(Dimens.dp8))
            }

            val mediaUrl = entity.mediaUrl
            if (!mediaUrl.isNullOrBlank()) {
                // The image is cropped to fill a fixed 220dp-high, full-width box with rounded
                // corners, so any aspect ratio fills the same area.
                GlideImage(
                    model = entity.mediaUrl,
                    contentDescription = "notificationImage",
                    contentScale = ContentScale.Crop,
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(Dimens.dp220)
                        .clip(RoundedCornerShape(Dimens.dp16))
                )
            }
        }

        // A null title becomes an empty string, so the row and its padding still take space.
        FormText(
            text = TextType.PlainText(entity.title ?: ""),
            modifier = Modifier
                .padding(
                    start = Dimens.dp24,
                    end = Dimens.dp24,
                    top = Dimens.dp8,
                    bottom = Dimens.dp8
                )
                .testTag("notificationTitle"),
            style = typography.bodyLarge.copy(
                fontSize = Dimens.sp24,
                fontWeight = FontWeight.Bold,
                lineHeight = Dimens.sp24
            ),
            color = colorResource(R.color.globalPrimaryBlack)
        )

        // toDisplayDate is called only on a non-null timeStamp; null gives an empty line.
        FormText(
            text = TextType.PlainText(entity.timeStamp?.toDisplayDate() ?: ""),
            modifier = Modifier
                .padding(horizontal = Dimens.dp24, vertical = Dimens.dp8)
                .testTag("dateText"),
            style = typography.bodyLarge.copy(
                fontWeight = FontWeight.Bold,
                lineHeight = Dimens.sp14
            ),
            color = colorResource(R.color.globalNeutralLight)
        )

        FormText(
            text = TextType.PlainText(entity.body ?: ""),
            modifier = Modifier
                .padding(
                    start = Dimens.dp24,
                    end = Dimens.dp24,
                    top = Dimens.dp8,
                    bottom = Dimens.dp24
                )
                .testTag("notificationBody"),
            style = typography.bodyLarge.copy(
                lineHeight = Dimens.sp16
            ),
            color = colorResource(R.color.globalNeutralDark)
        )

        // The CTA button is shown only when its label is non-blank; the test tag is fixed whatever
        // the label says.
        val ctaText = entity.ctaLabelText
        if (!ctaText.isNullOrBlank()) {
            EyFilledButton(
                text = ctaText,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = Dimens.dp24,
                        end = Dimens.dp24,
                        top = Dimens.dp8,
                        bottom = Dimens.dp24
                    )
                    .height(Dimens.dp48)
                    .testTag("checkFlights"),
                onClick = {
                    scope.launch {
                        // The launched block runs asynchronously, so navigateToUrl below is
                        // invoked without waiting for onSheetClosed or the hide animation to
                        // finish.
                        onSheetClosed()
                        if (state.isVisible) {
                            state.hide()
                        }
                    }
                    navigateToUrl(entity.ctaType, entity.ctaAction)
                },
            )
        }
    }
}
