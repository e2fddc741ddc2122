/*
 * Renders trip information cards in Compose: each card is a rounded row with an icon chosen from
 * the item's InfoType, a title, an optional subtitle and, for enabled items, a trailing arrow.
 * InfoSectionList lays out a lazy column that hands each entry to InfoSectionListCard with a fixed
 * background colour. CriticalUpdateCard is a standalone variant with a smaller icon set and tinted
 * text. InfoSectionListCard also reads HomeViewModel state to pick a gate label for boarding
 * items, shown only when a remote config flag is on. Clicks reach the caller only for items whose
 * enabled flag is true.
 */
package com.ixrerex.android.etihad.presentation.ui.home.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.hilt.navigation.compose.hiltViewModel
import com.ey.common.RemoteConfigManager
import com.ixrerex.android.etihad.R
import com.ixrerex.android.etihad.data.repository_impl.trips.InfoSectionListItem
import com.ixrerex.android.etihad.data.repository_impl.trips.InfoType
import com.ixrerex.android.etihad.presentation.viewmodel.home.HomeViewModel
import ey.material.components.presentation.FormText
import ey.material.components.presentation.TextType
import ey.material.components.ui.theme.Dimens
import ey.material.components.ui.theme.typography

/**
 * Fields of item take precedence, and type and fallbackTitle are used only where item or that
 * field is null; for example, a null item with type WARNING shows the bell icon and fallbackTitle.
 */
@Composable
fun CriticalUpdateCard(
    colorRes: Int = R.color.cardBackgroundColor,
    type: InfoType? = null,
    fallbackTitle: String = "",
    item: InfoSectionListItem?,
    onInfoItemClick: (InfoSectionListItem?) -> Unit,
    modifier: Modifier
) {
    // If both item.type and type are null, icontype is null and the when below falls to the
    // generic info icon.
    val icontype = item?.type ?: type
    val title = item?.title ?: fallbackTitle
    val subtitle = item?.subtitle

    // Every type not listed here, null included, such as TAXI or BOARDING, gets ic_info.
    val iconRes = when (icontype) {
        InfoType.CRITICAL -> R.drawable.ic_critical_update
        InfoType.INFO -> R.drawable.ic_info
        InfoType.WARNING -> R.drawable.ic_bell
        else -> R.drawable.ic_info
    }
    // The first padding comes before background, so the 8dp top gap sits outside the rounded fill.
    // The second padding comes after clickable, so the padded inner area is both coloured and
    // touchable.
    Row(
        modifier = modifier
            .padding(top = Dimens.dp8)
            .background(
                color = colorResource(colorRes),
                shape = RoundedCornerShape(Dimens.dp16),
            )
            .clickable {
                // Comparing with true treats a null item or a null enabled as disabled, so the tap
                // is consumed without calling onInfoItemClick.
                if (item?.enabled == true)
                    onInfoItemClick(item)
            }
            .testTag("infoSectionCard")
            .padding(
                start = Dimens.dp16,
                end = Dimens.dp16,
                top = Dimens.dp20,
                bottom = Dimens.dp20
            ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            imageVector = ImageVector.vectorResource(id = iconRes),
            contentDescription = "icon",
            modifier = Modifier
                .testTag("infoIconCriticalUpdate")
                .width(Dimens.dp24)
                .height(Dimens.dp24),
            tint = colorResource(R.color.appIconColor)
        )
        Column(
            modifier = Modifier
                .padding(start = Dimens.dp12)
                .weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // An empty title skips the title text entirely, which happens when item is null and
            // fallbackTitle keeps its default.
            title.let {
                if (it.isNotEmpty())
                    // The title is bold when a subtitle follows and medium when it stands alone.
                    FormText(
                        modifier = Modifier.testTag("criticalUpdateTitle"),
                        text = TextType.PlainText(it),
                        color = colorResource(R.color.appIconColor),
                        style = typography.bodySmall.copy(
                            fontWeight = if (subtitle == null) FontWeight.Medium
                            else FontWeight.Bold,
                            lineHeight = Dimens.sp16,
                            fontSize = Dimens.sp14
                        ),
                    )
            }
            subtitle.let {
                // The 4dp spacer sits inside the null check, so no gap is left under the title
                // when there is no subtitle.
                if (it != null) {
                    Spacer(modifier = Modifier.height(Dimens.dp4))
                    FormText(
                        modifier = Modifier.testTag("criticalUpdateDescription"),
                        text = TextType.PlainText(it),
                        color = colorResource(R.color.appIconColor),
                        style = typography.bodySmall.copy(
                            fontSize = Dimens.sp12
                        ),
                    )
                }
            }
        }
        // The arrow needs both enabled and a non-empty value. An enabled item with a null value is
        // still clickable but shows no arrow, unlike InfoSectionListCard, which checks enabled
        // alone.
        if (item?.enabled == true && !item.value.isNullOrEmpty()) {
            Spacer(modifier = Modifier.width(Dimens.dp12))
            Icon(
                painter = painterResource(R.drawable.ic_navigate_next_24),
                contentDescription = "Navigate",
                tint = colorResource(R.color.appIconColor),
                modifier = Modifier.testTag("navigateIcon")
            )
        }
    }
}

/**
 * Every row gets a non-null item, so the card takes title and type from the item itself. The
 * fallbackTitle of "" matters only when the item's title is null.
 */
@Composable
fun InfoSectionList(
    list: List<InfoSectionListItem>,
    onInfoItemClick: (InfoSectionListItem?) -> Unit,
    isDeparture: Boolean,
    airportCode: String
) {
    // The column adds 16dp side and top padding, and each card adds its own 8dp top padding, so
    // the first card starts 24dp below the column top.
    LazyColumn(
        modifier = Modifier
            .fillMaxWidth(1f)
            .padding(
                start = Dimens.dp16,
                end = Dimens.dp16,
                top = Dimens.dp16
            )
    ) {
        // Rows are created by index without a key, so any state inside a card follows its position
        // in the list rather than the item.
        items(list.size) { i ->
            InfoSectionListCard(
                item = list[i],
                fallbackTitle = list[i].title ?: "",
                colorRes = R.color.lightGreyDot,
                type = list[i].type,
                onInfoItemClick = onInfoItemClick,
                isDeparture = isDeparture,
                modifier = Modifier.fillMaxWidth(1f),
                airportCode = airportCode
            )
        }
    }
}

/**
 * The default model comes from hiltViewModel and is scoped to the nearest ViewModelStoreOwner, so
 * cards under the same owner share one HomeViewModel.
 */
@Composable
fun InfoSectionListCard(
    colorRes: Int = R.color.windyCityFlightTrackerColor,
    type: InfoType? = null,
    fallbackTitle: String = "",
    item: InfoSectionListItem?,
    onInfoItemClick: (InfoSectionListItem?) -> Unit,
    model: HomeViewModel = hiltViewModel(),
    isDeparture: Boolean,
    modifier: Modifier,
    airportCode: String = ""
) {
    val icontype = item?.type ?: type
    val title = item?.title ?: fallbackTitle
    val subtitle = item?.subtitle

    // Collecting the state makes the card recompose when flight status changes, so the gate label
    // follows live data.
    val viewState = model.viewState.collectAsState()

    // The live departure gate is only used when the card belongs to the first flight's departure airport
    var gateNumber = viewState.value.flightStatusFromDB?.onds?.getOrNull(0)?.flights?.getOrNull(0)?.departure?.gate
    // Arrival cards always show item.description. For departures, suppose airportCode "auh"
    // matches the first flight's locationCode "AUH" regardless of case: the live gate is used,
    // falling back to the description when the gate is null. A default airportCode of "" never
    // equals a null locationCode, so that case takes the else branch.
    gateNumber = when {
        !isDeparture -> item?.description
        airportCode.equals(
            viewState.value?.flightStatusFromDB?.onds
                ?.getOrNull(0)?.flights?.getOrNull(0)?.departure?.locationCode,
            ignoreCase = true
        ) -> {
            gateNumber ?: item?.description
        }
        else -> {
            item?.description
        }
    }

    // Several types share artwork: TAXI and BOARDING use the take-off icon, BAGGAGE and GATE use
    // the baggage icon, and unmatched or null types use ic_info.
    val iconRes = when (icontype) {
        InfoType.CRITICAL -> R.drawable.ic_critical_update
        InfoType.WARNING -> R.drawable.ic_bell
        InfoType.TAXI, InfoType.BOARDING -> R.drawable.ic_plane_take_off
        InfoType.AIRPORT_FACILITIES -> R.drawable.ic_ic_white_room
        InfoType.BAGGAGE, InfoType.GATE -> R.drawable.ic_baggage
        InfoType.TERMINAL -> R.drawable.terminal
        InfoType.DELAY_LESS_HOUR -> R.drawable.ic_timer
        InfoType.DELAY_OVER_HOUR -> R.drawable.ic_schedule
        InfoType.RUSH -> R.drawable.ic_calendar_month_24
        else -> R.drawable.ic_info
    }
    // The padding is 24dp vertical and 12dp at the end, taller than CriticalUpdateCard's 20dp
    // vertical and 16dp end.
    Row(
        modifier = modifier
            .padding(top = Dimens.dp8)
            .background(
                color = colorResource(colorRes),
                shape = RoundedCornerShape(Dimens.dp16),
            )
            .clickable {
                // As in CriticalUpdateCard, a null item or a null enabled flag ignores the tap.
                if (item?.enabled == true)
                    onInfoItemClick(item)
            }
            .testTag("infoSectionCard")
            .padding(
                start = Dimens.dp16,
                end = Dimens.dp12,
                top = Dimens.dp24,
                bottom = Dimens.dp24
            ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon is an Image rather than an Icon, so the vector keeps its own colours and gets
        // no tint.
        Image(
            imageVector = ImageVector.vectorResource(id = iconRes),
            contentDescription = "icon",
            modifier = Modifier
                .testTag("infoIcon")
                .width(Dimens.dp24)
                .height(Dimens.dp24)
        )
        Column(
            modifier = Modifier
                .padding(start = Dimens.dp12)
                .weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Unlike CriticalUpdateCard, the title is always composed, even when it is empty.
            FormText(
                modifier = Modifier.testTag("messageText"),
                text = TextType.PlainText(title),
                color = colorResource(R.color.subtextGray),
                style = typography.bodySmall.copy(
                    fontWeight = if (subtitle == null) FontWeight.Medium
                    else FontWeight.Bold,
                    lineHeight = Dimens.sp16,
                    fontSize = Dimens.sp14
                ),
            )
            // The subtitle uses a different colour from the title and the smaller 12sp size, with
            // a 4dp gap only when it is present.
            subtitle.let {
                if (it != null) {
                    Spacer(modifier = Modifier.height(Dimens.dp4))
                    FormText(
                        modifier = Modifier.testTag("descriptionText"),
                        text = TextType.PlainText(it),
                        color = colorResource(R.color.bostonRedTitleColorSignOut),
                        style = typography.bodySmall.copy(
                            fontSize = Dimens.sp12
                        ),
                    )
                }
            }
        }
        // A gate chip appears only for BOARDING items when the dot_show_gate remote flag is
        // enabled. gateNumber may hold the live departure gate or the item's description,
        // depending on the branch taken above.
        if (item?.type == InfoType.BOARDING && RemoteConfigManager.isEnabled(RemoteConfigManager.RemoteConfigKeys.dot_show_gate)) {
            if (!gateNumber.isNullOrEmpty()) {
                Spacer(modifier = Modifier.width(Dimens.dp8))
                // The chip is a rounded box with its own background colour and inner padding,
                // spaced 8dp from the text column.
                Box(
                    modifier = Modifier
                        .background(
                            color = colorResource(R.color.landingTileColor),
                            shape = RoundedCornerShape(Dimens.dp8)
                        )
                        .padding(horizontal = Dimens.dp16, vertical = Dimens.dp8),
                    contentAlignment = Alignment.TopStart
                ) {
                    FormText(
                        text = TextType.PlainText(gateNumber ?: ""),
                        color = colorResource(R.color.subtextGray),
                        style = typography.bodyMedium.copy(fontSize = Dimens.sp16,
                            fontWeight = FontWeight.Normal),
                        modifier = Modifier.testTag("gateInfoText")
                    )
                }
            }
        }
        // Here the arrow depends only on enabled, so every tappable card shows it whether or not
        // it has a value.
        if (item?.enabled == true) {
            Spacer(modifier = Modifier.width(Dimens.dp8))
            Icon(
                painter = painterResource(R.drawable.ic_navigate_next_24),
                contentDescription = "Navigate",
                tint = colorResource(R.color.textGrayColor)
            )
        }
    }
}
