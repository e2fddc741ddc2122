/*
 * Renders the notification center as one scrolling list of section headers and notification cards,
 * with a delete confirmation dialog and a per-card details bottom sheet. Sections come in as data,
 * and every user action leaves through the callbacks. A horizontal swipe on a card reveals action
 * icons behind it, and the shared swipedItemKey lets only one card stay open at a time. The delete
 * icon stores its entity in showDeleteDialog, which the dialog's confirm later passes out; the
 * dialog itself appears only when the caller's showDialog becomes true.
 */
package com.ixrerex.android.etihad.presentation.ui.notifications.components

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import com.ey.cache.roomdb.entity.NotificationEntity
import com.ey.model.feature.langSelection.Section
import com.ey.resources.ResourceKit
import com.ixrerex.android.etihad.R
import ey.material.components.presentation.FormText
import ey.material.components.presentation.TextType
import ey.material.components.ui.theme.Dimens
import ey.material.components.ui.theme.typography
import java.util.Locale

@Composable
fun NotificationCenterMainCard(
    sections: List<Section<NotificationEntity>?>,
    notifications: List<NotificationEntity?>?,
    selectionMode: Boolean,
    showDialog: State<Boolean>,
    onNotificationClick: (NotificationEntity) -> Unit,
    onMarkAsReadClicked: (NotificationEntity) -> Unit,
    onDeleteIconClicked: () -> Unit,
    onCheckedChanged: (List<NotificationEntity>) -> Unit,
    onDeleteDialogDismiss: () -> Unit,
    onDeleteConfirmed: (NotificationEntity?) -> Unit,
    navigateToUrl: (String?, String?) -> Unit,
    onSwipeToDeleteByKey: (String, Boolean) -> Unit,
    resourceKit: ResourceKit,
    markAsReadEnabled: Boolean
) {
    // Screen width in dp, used to limit how far a card can slide; a 400dp screen allows offsets
    // from -116 to 0.
    val screenWidth = LocalConfiguration.current.screenWidthDp.toFloat()
    // Key of the one card whose action icons are showing; every item compares itself to it, so
    // swiping a second card closes the first.
    val swipedItemKey = remember { mutableStateOf<String?>(null) }
    // Entity whose delete icon was tapped last, or null if none has been tapped yet.
    var showDeleteDialog = remember { mutableStateOf<NotificationEntity?>(null) }

    // Labels loaded from the resource kit, keyed by their label keys
    val notificationLabels = remember { mutableStateOf<Map<String, String>?>(null) }

    val layoutDirection = LocalLayoutDirection.current

    // Confirm passes the stored entity, which may be null, and then dismisses through the same
    // callback that Cancel uses.
    if (showDialog.value) {
        NotificationDeleteDialog(
            onConfirm = {
                onDeleteConfirmed(showDeleteDialog.value)
                onDeleteDialogDismiss()
            },
            onDismiss = onDeleteDialogDismiss,
            resourceKit = resourceKit
        )
    }

    // Runs once while this composable stays in composition; a missing label becomes an empty
    // string, so that header shows blank text.
    LaunchedEffect(key1 = Unit) {
        notificationLabels.value = mapOf(
            "tvTitleText" to (resourceKit.getLabel("tx_eyg_notifications_dont_miss") ?: ""),
            "flights_notifications" to (resourceKit.getLabel("flights_notifications") ?: ""),
            "news_and_offers_notifications" to (resourceKit.getLabel("news_and_offers_notifications") ?: "")
        )
    }

    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(id = R.color.colorWhite))
            .padding(start = Dimens.dp16, top = Dimens.dp16, end = Dimens.dp6, bottom = Dimens.dp16)
    ) {
        // The index lets the first header drop its top padding. Section titles are used as item
        // keys, so they must be unique and must not clash with any entity key.
        sections.filterNotNull().forEachIndexed { index, section ->
            item(section.title) {
                // Only the exact title "flights" gets the flights label; any other title shows the
                // news and offers label.
                val sectionTitle = if (section.title == "flights") {
                    notificationLabels.value?.get("flights_notifications") ?: ""
                } else {
                    notificationLabels.value?.get("news_and_offers_notifications") ?: ""
                }
                FormText(
                    modifier = Modifier
                        .padding(
                            start = Dimens.dp16,
                            top = if (index == 0) Dimens.dp0 else Dimens.dp32
                        )
                        .fillMaxWidth()
                        .testTag("notification_section_title"),
                    text = TextType.PlainText(sectionTitle.uppercase(Locale.ROOT)),
                    color = colorResource(id = R.color.colorGray),
                    textAlign = TextAlign.Start,
                    style = typography.labelMedium.copy(fontSize = Dimens.sp12, fontWeight = FontWeight.Medium),
                    maxLines = 1
                )
            }

            // Entity keys must be unique across all sections because they share one LazyColumn.
            items(section.items, key = { it.key }) { entity ->
                // Mirrors entity.isSelected, keyed on its value; the box reads this state, so the
                // tap, which sets both, recomposes it.
                val isSelected = remember(entity.isSelected) { mutableStateOf(entity.isSelected) }
                // Horizontal slide of this card in dp, kept between minus 29% of the screen width
                // and 0. Modifier.offset mirrors it in RTL, so a negative value always moves the
                // card toward its start edge.
                val offsetX = remember { mutableFloatStateOf(0f) }
                // Each card has its own details-sheet flag, so a card opens only its own sheet.
                val showDetails = remember { mutableStateOf(false) }

                if (showDetails.value) {
                    NotificationDetailsBottomSheet(
                        entity,
                        { showDetails.value = false },
                        navigateToUrl
                    )
                }

                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = Dimens.dp6)
                        .height(IntrinsicSize.Max)
                        .pointerInput(Unit) {
                            // Swiping reveals the action icons, limited to 29% of the screen width
                            detectHorizontalDragGestures { change, dragAmount ->
                                change.consume()
                                // dragAmount is in pixels and toDp converts it. In RTL the drag is
                                // subtracted, so a rightward drag there also produces a negative
                                // offset. For example, at -100 with a further drag of -30dp, the
                                // result of -130 is clamped to -116 on a 400dp screen.
                                offsetX.floatValue = if (layoutDirection == LayoutDirection.Rtl) {
                                    (offsetX.floatValue - dragAmount.toDp().value).coerceIn(screenWidth * -0.29f, 0f)
                                } else {
                                    (offsetX.floatValue + dragAmount.toDp().value).coerceIn(screenWidth * -0.29f, 0f)
                                }
                                // A card dragged fully back clears the shared key and reports its
                                // key with false.
                                if (offsetX.floatValue == 0f) {
                                    offsetX.floatValue = 0f
                                    swipedItemKey.value = null
                                    onSwipeToDeleteByKey(entity.key, false)
                                } else {
                                    // Any nonzero offset makes this the open card; this block
                                    // never calls onSwipeToDeleteByKey with true.
                                    swipedItemKey.value = entity.key
                                }
                            }
                        }
                ) {
                    val isSwipedItem = swipedItemKey.value == entity.key
                    // The icons fill the box behind the card row, which is drawn after them and so
                    // sits on top.
                    if (markAsReadEnabled && isSwipedItem) {
                        Row(
                            modifier = Modifier
                                .matchParentSize()
                                .padding(end = Dimens.dp5)
                        ) {
                            NotificationActionIcons(
                                {
                                    // The card slides closed before the read action is reported.
                                    offsetX.floatValue = 0f
                                    onMarkAsReadClicked(entity)
                                },
                                {
                                    // The entity is stored for the dialog's confirm. Showing the
                                    // dialog is left to the caller through showDialog.
                                    showDeleteDialog.value = entity
                                    onDeleteIconClicked()
                                },
                                entity
                            )
                        }
                    } else {
                        // This runs during composition. When mark-as-read is disabled or another
                        // card is open, the offset is set back to 0, so this card snaps closed
                        // instead of staying open.
                        offsetX.floatValue = 0f
                    }

                    // The offset applies only to the open card; every other card is drawn in place
                    // even if its own offset is nonzero.
                    Row(
                        modifier = Modifier
                            .offset(x = if (isSwipedItem) offsetX.floatValue.dp else 0.dp)
                            .fillMaxWidth(),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Toggling changes the entity itself and then rescans every section for
                        // items marked true. The callback therefore always receives the full
                        // current selection, not only the change.
                        if (selectionMode) {
                            // check box
                            isSelected.value?.let { checked ->
                                Checkbox(
                                    checked = checked,
                                    onCheckedChange = { isChecked ->
                                        entity.isSelected = isChecked
                                        isSelected.value = isChecked
                                        val selectedNotifications = sections.filterNotNull().flatMap { section ->
                                            section.items.filter { notification ->
                                                notification.isSelected == true
                                            }
                                        }
                                        // Trigger the action to pass the selected notifications up
                                        onCheckedChanged(selectedNotifications)
                                    },
                                    colors = CheckboxDefaults.colors(
                                        checkedColor = colorResource(id = R.color.colorRedLight),
                                        uncheckedColor = colorResource(id = R.color.colorGray)
                                    ),
                                )
                            }
                        }

                        // The click is reported first, and then this card's details sheet opens.
                        NotificationCardDetails(
                            entity = entity,
                            onCardClick = {
                                onNotificationClick(entity)
                                showDetails.value = true
                            }
                        )
                    }
                }
            }
        }
    }
}
