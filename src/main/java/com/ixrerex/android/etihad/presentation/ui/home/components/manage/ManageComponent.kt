/*
 * Builds the "manage" part of the home screen in Compose. ManageComponent stacks up to three
 * titled sections, and each one is drawn by ListOfManageItems as a rounded white card that holds a
 * lazy list of recommendation rows. ListOfManageItems chooses whether to add the manage-booking
 * row or the cancel-check-in row by comparing its title with the uppercased localized string for
 * that section, so callers must build titles the same way. All visible text is looked up in the
 * texts map, and a missing key shows as an empty string. Click callbacks are passed down unchanged
 * and are only invoked when a row is tapped.
 */
package com.ixrerex.android.etihad.presentation.ui.home.components.manage

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import ey.material.components.extensions.loadPainter
import ey.material.components.presentation.FormText
import ey.material.components.presentation.TextType
import ey.material.components.ui.theme.Dimens
import ey.material.components.ui.theme.typography

import com.ey.model.feature.home.SmartRecommendation
import com.ixrerex.android.etihad.R

/**
 * Full-width row of fixed height for cancelling online check-in: icon, two lines of text, then a
 * chevron. Tapping anywhere on the row calls onCancel.
 */
@Composable
fun CancelCheckInComponent(onCancel: () -> Unit, texts: Map<String, String>) {
    Surface(
        onClick = { onCancel() },
        modifier = Modifier
            .fillMaxWidth()
            .height(Dimens.dp70),
        color = colorResource(id = R.color.white)
    ) {
        Row(
            modifier = Modifier
                .padding(horizontal = Dimens.dp16),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {

            Image(
                painter = painterResource(R.drawable.ic_cancelcheckin),
                contentDescription = "Cancel checkIn Image",
                modifier = Modifier
                    .size(Dimens.dp24)
                    .testTag("cancelCheckInImage"),
            )

            // weight(1f) lets the text column take all width the icons leave, which pushes the
            // chevron to the right edge.
            Column(
                modifier = Modifier
                    .padding(start = Dimens.dp16)
                    .weight(1f),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start,
            ) {
                FormText(
                    modifier = Modifier
                        .padding(bottom = Dimens.dp4)
                        .testTag("cancelCheckIn"),
                    text = TextType.PlainText(texts["cancel_check_in_title"].orEmpty()),
                    color = colorResource(id = R.color.ui_slate_blue),
                    style = typography.labelMedium.copy(
                        fontSize = Dimens.sp14,
                        fontWeight = FontWeight.Bold
                    )
                )
                Spacer(modifier = Modifier.height(Dimens.dp2))
                FormText(
                    modifier = Modifier
                        .testTag("cancelYourOnlineCheckIn"),
                    text = TextType.PlainText(texts["cancel_check_in_subtitle"].orEmpty()),
                    color = colorResource(id = R.color.ui_warm_grey),
                    style = typography.labelMedium.copy(fontSize = Dimens.sp12, fontWeight = FontWeight.SemiBold)
                )

            }
            Icon(
                painter = loadPainter(resourceId = R.drawable.ic_go_flight),
                contentDescription = "icon",
                modifier = Modifier.testTag("cancelCheckInChevronIcon"),
                tint = colorResource(id = R.color.ui_warm_grey)
            )

        }
    }
}

/**
 * Emits the section title and its card one after the other without a wrapping container, so the
 * caller's Column stacks them. The two extra callbacks default to no-ops, so a section that never
 * shows those rows needn't supply them.
 */
@Composable
fun ListOfManageItems(
    title: String,
    items: List<SmartRecommendation>,
    texts: Map<String, String>,
    onClick: () -> Unit,
    onManageBookingClick: () -> Unit = {},
    onCancelCheckInClick: () -> Unit = {},
) {
    // The title is both the shown text and the test tag, so a change to a localized string also
    // changes the tag tests look up.
    FormText(
        modifier = Modifier
            .testTag(title)
            .padding(start = Dimens.dp32),
        text = TextType.PlainText(title),
        color = colorResource(id = R.color.ui_greyish_brown_two),
        style = typography.labelMedium.copy(fontSize = Dimens.sp13, fontWeight = FontWeight.Bold)
    )
    // Padding sits before fillMaxWidth, so the card is inset 16dp on each side rather than
    // spanning the full screen width.
    Surface(
        modifier = Modifier
            .padding(
                start = Dimens.dp16,
                top = Dimens.dp8,
                end = Dimens.dp16,
                bottom = Dimens.dp16
            )
            .fillMaxWidth()
            .wrapContentHeight(),
        shape = RoundedCornerShape(Dimens.dp10),
        color = colorResource(id = R.color.ui_white),
    ) {
        LazyColumn {

            itemsIndexed(items) { index, item ->
                // The item fills any placeholder left in its link with what onClick returns; the
                // links come filled from the view model, so nothing is left to fill.
                ManageItemUI(item, texts) { onClick(); "" }
                // Draws dividers only between rows, never after the last one. With three items,
                // dividers follow indexes 0 and 1 but not 2. An empty list has no iterations at
                // all.
                if (index < items.size - 1) {
                    Divider(thickness = 1.dp, color = colorResource(id = R.color.ui_very_light_blue_grey))
                }
            }
            // The trailing entries are only shown in the section whose title matches
            item {
                // ManageComponent passes this same uppercased string as the service-extras title,
                // which is what makes the manage-booking row appear only in that section.
                if (title == texts["services_extras"].orEmpty().uppercase()) {
                    // A divider is added only when recommendation rows come before it, so an empty
                    // service-extras list gives a card that starts with the manage-booking row.
                    if (items.isNotEmpty()) {
                        Divider(thickness = 1.dp, color = colorResource(id = R.color.ui_very_light_blue_grey))
                    }
                    ManageBookingComponent(onManageBookingClick, texts)
                }
            }
            // This entry is always added to the list. When the title differs it emits nothing, so
            // it only adds content in the changes section.
            item {
                if (title == texts["changes_and_cancellations"].orEmpty().uppercase()) {
                    CancelCheckInComponent(onCancelCheckInClick, texts)
                }
            }
        }
    }

}

/**
 * Same layout as the cancel-check-in row, but with a luggage icon, the booking strings and its own
 * test tags. Tapping anywhere calls onClick.
 */
@Composable
fun ManageBookingComponent(onClick: () -> Unit, texts: Map<String, String>) {
    Surface(
        onClick = { onClick() },
        modifier = Modifier
            .fillMaxWidth()
            .height(Dimens.dp70),
        color = colorResource(id = R.color.white)
    ) {

        Row(
            modifier = Modifier
                .padding(horizontal = Dimens.dp16),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Image(
                painter = painterResource(R.drawable.ic_luggage),
                contentDescription = "Category Image",
                modifier = Modifier
                    .size(Dimens.dp24)
                    .testTag("manageBookingImage"),
            )

            Column(
                modifier = Modifier
                    .padding(start = Dimens.dp16)
                    .weight(1f),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start,
            ) {

                FormText(
                    modifier = Modifier
                        .padding(bottom = Dimens.dp4)
                        .testTag("manageBooking"),
                    text = TextType.PlainText(texts["manage_booking_title"].orEmpty()),
                    color = colorResource(id = R.color.ui_slate_blue),
                    style = typography.labelMedium.copy(
                        fontSize = Dimens.sp14,
                        fontWeight = FontWeight.Bold
                    )
                )
                Spacer(modifier = Modifier.height(Dimens.dp2))
                FormText(
                    modifier = Modifier
                        .testTag("changeCancelBooking"),
                    text = TextType.PlainText(texts["view_edit_booking"].orEmpty()),
                    color = colorResource(id = R.color.ui_warm_grey),
                    style = typography.labelMedium.copy(fontSize = Dimens.sp12, fontWeight = FontWeight.SemiBold)
                )

            }

            Icon(
                painter = loadPainter(resourceId = R.drawable.ic_go_flight),
                contentDescription = "icon",
                modifier = Modifier.testTag("chevronIcon"),
                tint = colorResource(id = R.color.ui_warm_grey)
            )
        }

    }
}

/**
 * Lays out the service-extras, airport-experience and changes sections in one top-aligned column.
 * The shared onClick goes to every recommendation row. onServiceClick drives the manage-booking
 * row, and onChangesClick drives the cancel-check-in row.
 */
@Composable
fun ManageComponent(
    texts: Map<String, String>,
    manageItemsServiceExtras: List<SmartRecommendation>,
    manageItemsAirportExperience: List<SmartRecommendation>,
    onClick: () -> Unit,
    onServiceClick: () -> Unit,
    showChanges: Boolean,
    onChangesClick: () -> Unit,
) {

    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Always shown, even with no items, since the card still holds the manage-booking row.
        // onServiceClick binds by position to onManageBookingClick.
        ListOfManageItems(
            texts["services_extras"].orEmpty().uppercase(),
            manageItemsServiceExtras,
            texts,
            onClick,
            onServiceClick
        )

        // Skipped entirely when empty, and neither trailing row matches its title, so nothing
        // would be drawn.
        if (manageItemsAirportExperience.isNotEmpty()) {
            // Each 8dp gap is emitted inside its section's condition, so hidden sections leave no
            // extra space.
            Spacer(Modifier.height(Dimens.dp8))
            ListOfManageItems(
                texts["airport_experience"].orEmpty().uppercase(),
                manageItemsAirportExperience,
                texts,
                onClick
            )
        }

        // The changes section has no recommendations, so its card holds only the cancel-check-in
        // row. The named argument routes onChangesClick to that row, and onClick is never reached
        // here.
        if (showChanges){
            Spacer(Modifier.height(Dimens.dp8))
            ListOfManageItems(
                texts["changes_and_cancellations"].orEmpty().uppercase(),
                emptyList(),
                texts,
                onClick,
                onCancelCheckInClick = onChangesClick
            )
        }
    }
}
