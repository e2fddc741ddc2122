/*
 * Lays out a day-of-travel flight card and the smaller composables it is built from.
 * DayOfTravelTripCard works out the cancelled flag and status text once and passes them to a
 * header (logos, flight name, status chip), a time row (departure, duration, arrival) and a date
 * row. The time and date rows follow one rule per side. When dotUiModel marks that value as
 * updated and the flight is not cancelled, they show the estimate next to the struck-through
 * scheduled value. Otherwise they show one plain value, preferring a non-empty estimate. Airport
 * codes, info rows, a start/end text row and a status button chosen from journey-card flags are
 * separate composables that take their data only through parameters.
 */
package com.ixrerex.android.etihad.presentation.ui.home.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.ey.common.extentions.fillPlaceholders
import com.ey.common.extentions.toDisplayText
import com.ey.model.feature.trip.checkin.rules.FlightStatus
import com.ey.model.feature.trip.checkin.rules.JourneyCardButtons
import com.ixrerex.android.etihad.data.repository_impl.trips.DOTPresentationModel
import com.ixrerex.android.etihad.data.repository_impl.trips.DOTUIModel
import com.ixrerex.android.etihad.data.repository_impl.trips.InfoSection
import com.ixrerex.android.etihad.data.repository_impl.trips.InfoSectionListItem
import com.ixrerex.android.etihad.data.repository_impl.trips.InfoType
import ey.material.components.presentation.EyFilledButton
import ey.material.components.presentation.FormText
import ey.material.components.presentation.TextType
import ey.material.components.presentation.atom.EyCard
import ey.material.components.ui.theme.AppTypography
import ey.material.components.ui.theme.Dimens

/**
 * Puts the origin code at the start and the destination code at the end of a full-width row, with
 * a direction icon between them. SpaceBetween sends the two codes to the edges and leaves the icon
 * in the gap between them.
 */
@Composable
fun AirportCodeComponent(originAirportCode: String, destinationAirportCode: String) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        FormText(
            modifier = Modifier.testTag("endText"),
            text = TextType.PlainText(originAirportCode),
            style = AppTypography.headlineLarge.copy(
                fontWeight = FontWeight.W600,
                lineHeight = Dimens.airportCodeLineHeight
            ),
            color = colorResource(2131100571),
        )

        Icon(
            painter = painterResource(id = 2131230938),
            contentDescription = "airplane direction",
            tint = colorResource(2131100550),
        )

        // The start padding keeps a minimum gap between the icon and a long destination code,
        // because SpaceBetween adds no space once the row is full.
        FormText(
            modifier = Modifier
                .padding(start = Dimens.itemSpacing)
                .testTag("endText"),
            text = TextType.PlainText(destinationAirportCode),
            style = AppTypography.headlineLarge.copy(
                fontWeight = FontWeight.W600,
                lineHeight = Dimens.airportCodeLineHeight
            ),
            color = colorResource(2131100571),
        )
    }
}


/**
 * The whole card is clickable and hands the same model back through onSelect. A null onSelect
 * turns the click into a no-op rather than disabling the card.
 */
@Composable
fun DayOfTravelTripCard(
    model: DOTPresentationModel,
    texts: Map<String, String>,
    onStatusButtonClick: (() -> Unit)?,
    onSelect: ((DOTPresentationModel) -> Unit)?,

) {
    // Computed once and passed to both the time and date rows, so their strike-through and grey
    // colouring always agree.
    val isCancelled = model.flightStatus == FlightStatus.CANCELLED
    // isDisrupted must be exactly true to use the texts entry. If that key is missing the status
    // text is null, and the header then hides its chip. Example: isDisrupted = true with no
    // "disrupted_status" entry gives statusText null, so no chip. A null or false isDisrupted uses
    // the display form of the flight status label.
    val statusText = if (model.isDisrupted == true) {
        texts["disrupted_status"]
    } else {
        model.flightStatusLabel?.toDisplayText()
    }

    EyCard(modifier = Modifier
        .fillMaxWidth(),
    shape = RoundedCornerShape(Dimens.cardCornerRadius),
    backgroundColor = colorResource(2131100498),
    onClick = {
        onSelect?.invoke(model)
    }) {
        Column(Modifier.padding(Dimens.cardContentPadding)) {
            // The header gets an empty code list and a null logo URL, so it draws no logo circles
            // and the chip depends only on the status checks. operatedBy also receives the flight
            // status label, so without disruption the same label can appear both under the title
            // and in the chip.
            TripHeaderComponent(
                airlineCodeList = emptyList(),
                title = model.flightName,
                status = model.flightStatus,
                statusText = statusText,
                operatedBy = model.flightStatusLabel,
                airlineLogoUrl = null,
                modifier = Modifier,
                dotUiModel = model.dotUiModel,
            )
            // The times are drawn above the dates, and both rows take the same model and cancelled
            // flag.
            DepartureArrivalTime(
                model,
                isCancelled,
            )
            DepartureArrivalDate(model, isCancelled)
        }
    }
}

/**
 * Shows one rounded info row. When item is given, its type and title take priority over the type
 * and text parameters. The subtitle, description badge and navigation arrow come only from item.
 * backgroundColor is a colour resource id that goes straight to colorResource.
 */
@Composable
fun InfoComponent(
    backgroundColor: Int = 2131099800,
    type: InfoType?,
    text: String,
    item: InfoSectionListItem? = null,
) {
    // The Elvis operator lets an item whose own type is null still fall back to the type
    // parameter. The title falls back to text in the same way.
    val infoType = item?.type ?: type
    val title = item?.title ?: text
    val subtitle = item?.subtitle
    // Icon is picked once, by the position of the info type
    val drawable = remember {
        when (infoType?.ordinal) {
            0 -> 2131231102
            2 -> 2131230940
            else -> 2131231026
        }
    }
    // Modifier order matters here. The first top padding sits outside the background, as a gap
    // above the coloured block. The padding after background is the inner spacing inside the
    // coloured block.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = Dimens.infoVerticalPadding)
            .background(color = colorResource(backgroundColor), shape = RoundedCornerShape(Dimens.infoCornerRadius))
            .padding(vertical = Dimens.infoVerticalPadding, horizontal = Dimens.infoCornerRadius),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Image(
            modifier = Modifier
                .size(Dimens.infoVerticalPadding)
                .testTag("infoIcon"),
            imageVector = ImageVector.vectorResource(id = drawable),
            contentDescription = "icon",
        )
        // The weighted, filling column takes all width left over by the icon, so the description
        // badge and the arrow are pushed to the trailing edge.
        Column(
            modifier = Modifier
                .padding(start = Dimens.infoItemSpacing)
                .weight(1F, true),
        ) {
            FormText(
                modifier = Modifier.testTag("messageText"),
                text = TextType.PlainText(title),
                style = AppTypography.bodySmall.copy(lineHeight = Dimens.bodyTextSize),
                color = colorResource(2131100571),
            )
            // The spacer is added only together with a subtitle, so a row with only a title has no
            // empty gap under it.
            if (subtitle != null) {
                Spacer(modifier = Modifier.height(Dimens.infoTextSpacing))
                FormText(
                    modifier = Modifier.testTag("descriptionText"),
                    text = TextType.PlainText(subtitle),
                    style = AppTypography.bodySmall.copy(lineHeight = Dimens.dateTextSize),
                    color = colorResource(2131099750),
                )
            }
        }
        // A non-null description is drawn as a small rounded badge after the text column. An empty
        // string still draws the badge.
        val description = item?.description
        if (description != null) {
            Spacer(modifier = Modifier.width(Dimens.infoItemSpacing))
            Box(
                modifier = Modifier
                    .background(
                        color = colorResource(2131099800),
                        shape = RoundedCornerShape(Dimens.infoItemSpacing)
                    )
                    .padding(horizontal = Dimens.infoItemSpacing, vertical = Dimens.infoTextSpacing)
            ) {
                FormText(
                    modifier = Modifier.testTag("gateInfoText"),
                    text = TextType.PlainText(description),
                    style = AppTypography.bodyMedium.copy(lineHeight = Dimens.bodyTextSize),
                    color = colorResource(2131100571),
                )
            }
        }
        // The arrow needs enabled to be exactly true, so a null item or a null or false enabled
        // leaves it out. The row itself sets no click handler here.
        if (item?.enabled == true) {
            Spacer(modifier = Modifier.width(Dimens.infoItemSpacing))
            Icon(
                painter = painterResource(id = 2131230944),
                contentDescription = "Navigate",
                tint = colorResource(2131100571),
            )
        }
    }

}


/**
 * Shows at most one element, chosen in a fixed order: send boarding pass, check in, rebook, flight
 * load, then the section title. Example: checkIn and rebookFlight both true show only the check-in
 * button. When buttons is null nothing is drawn, even if the section has a title. Every button
 * calls the same onStatusButtonClick, so the caller must know from its own state which action was
 * shown.
 */
@Composable
fun InfoSectionComponent(
    buttons: JourneyCardButtons?,
    section: InfoSection?,
    texts: Map<String, String>?,
    onStatusButtonClick: () -> Unit,
 ) {
    if (buttons != null) {
        if (buttons.sendBoardingPass) {
            AnimatedVisibility( visible = true) {
                // The label is looked up by its resource key. A null map or a missing key gives
                // null, which StatusButton draws as an empty label.
                StatusButton(
                    texts?.get(ResourceKeys.sendBoardingPass),
                    onStatusButtonClick )
            }
        } else if (buttons.checkIn) {
            AnimatedVisibility( visible = true) {
                StatusButton(
                    texts?.get(ResourceKeys.checkIn),
                    onStatusButtonClick )
            }
        } else if (buttons.rebookFlight) {
            AnimatedVisibility( visible = true) {
                StatusButton(
                    texts?.get(ResourceKeys.rebookFlight),
                    onStatusButtonClick )
            }
        } else if (buttons.showFlightLoad) {
            AnimatedVisibility( visible = true) {
                StatusButton(
                    texts?.get(ResourceKeys.showFlightLoad),
                    onStatusButtonClick )
            }
        } else if (section?.title != null) {
            AnimatedVisibility(visible = true) {
                InfoComponent(
                    type = null,
                    text = section.title ?: ""
                )
            }
        }
    }
}


/**
 * Shows up to two single-line texts at opposite ends of a row, in one shared colour. A null start
 * is replaced by a spacer so the end text still sits at the trailing edge. A null end leaves only
 * the start text.
 */
@Composable
fun StartAndEndTextComponent(
    modifier: Modifier,
    startType: TextType?,
    endType: TextType?,
    color: Color,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        if (startType != null) {
            FormText(
                modifier = Modifier.testTag("startText"),
                text = startType,
                style = AppTypography.bodyMedium.copy(lineHeight = Dimens.titleLineHeight),
                color = color,
                maxLines = 1,
            )
        } else {
            // The weighted spacer takes all free width and so pushes the end text to the trailing
            // edge. SpaceBetween alone would place a single child at the start.
            Spacer(modifier = Modifier.weight(1F, true))
        }
        if (endType != null) {
            FormText(
                modifier = Modifier
                    .padding(start = Dimens.itemSpacing)
                    .testTag("endText"),
                text = endType,
                style = AppTypography.bodyMedium.copy(lineHeight = Dimens.titleLineHeight),
                color = color,
                maxLines = 1,
            )
        }
    }
}

/**
 * A full-width filled button of fixed height, wrapped in a row that carries the test tag and the
 * top gap. A null text is shown as an empty label.
 */
@Composable
fun StatusButton(text: String?, onStatusButtonClick: () -> Unit) {
    Row(
        modifier = Modifier
            .testTag("statusButton")
            .padding(top = Dimens.infoVerticalPadding)
            .fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        EyFilledButton(modifier = Modifier
            .fillMaxWidth()
            .height(Dimens.statusButtonHeight),
            text = text ?: "",
            onClick = { onStatusButtonClick() },
            textStyle = AppTypography.bodyMedium.copy(
                fontSize = Dimens.bodyTextSize,
                fontWeight = FontWeight.W600,
                lineHeight = Dimens.buttonLineHeight
            )
        )

    }

}

/**
 * Shows one circular logo per airline code, then the title with the operatedBy line below it, then
 * an optional status chip. airlineLogoUrl is a template filled with each code through
 * fillPlaceholders, and a null code is filled as an empty string. A null URL gives GlideImage a
 * null model for every logo.
 */
@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun TripHeaderComponent(
    airlineCodeList: List<String?>,
    title: String?,
    status: FlightStatus?,
    statusText: String?,
    operatedBy: String?,
    airlineLogoUrl: String?,
    modifier: Modifier,
    dotUiModel: DOTUIModel?
) {
    Row(verticalAlignment = Alignment.CenterVertically, modifier = Modifier.fillMaxWidth()) {
        // Each list entry draws its own logo circle, duplicates included. An empty list draws
        // none.
        for (code in airlineCodeList) {
            Box(
                modifier = Modifier
                        .size(Dimens.airlineLogoSize)
                        .background(Color.White, CircleShape)
                        .padding(Dimens.airlineLogoPadding)
                ) {
                    GlideImage(
                        model = airlineLogoUrl?.fillPlaceholders(
                            listOf(code ?: "")
                        ),
                        contentDescription = "Airline Image",

                        modifier = Modifier
                            .fillMaxSize()
                            .clip(CircleShape),
                    )
                }

        }

        // The weighted column takes the width left over after the logos, so the status chip stays
        // at the trailing edge.
        Column(
            modifier = Modifier
                .weight(1f, true)
                .padding(start = Dimens.itemSpacing),
            verticalArrangement = Arrangement.Center,
        ) {
            FormText(
                modifier = Modifier.testTag("flightName"),
                text = TextType.PlainText(title ?: ""),
                style = AppTypography.bodyMedium.copy(
                    fontWeight = FontWeight.W600,
                    lineHeight = Dimens.titleLineHeight
                ),
                color = colorResource(2131099701),
            )
            FormText(
                modifier = Modifier.testTag("flightOperatedBy"),
                text = TextType.PlainText(operatedBy ?: ""),
                style = AppTypography.bodySmall.copy(lineHeight = Dimens.captionLineHeight),
                color = colorResource(2131100529),
            )

        }

        // The remembered state is overwritten from the current arguments on every composition, so
        // it carries nothing from one composition to the next. It acts as a value derived from
        // status and statusText.
        val showStatus = remember { mutableStateOf(false) }

        showStatus.value = when {
            // Both the enum's status string and the display text must be non-empty. Example:
            // status CANCELLED with statusText "" hides the chip.
            status?.status.isNullOrEmpty() || statusText.isNullOrEmpty() -> false
            else -> true
        }
        // The chip needs a status, and a non-empty airline code list must contain this exact code.
        // An empty list, as DayOfTravelTripCard passes, shows the chip whenever there is a status.
        if (showStatus.value && (airlineCodeList.isEmpty() || airlineCodeList.contains("EY"))) {
            // The chip background and dot colours come from dotUiModel when it is present.
            // Otherwise fixed colour resources are used.
            Row(
                modifier = Modifier
                    .background(
                        color = colorResource(dotUiModel?.statusBackgroundColor ?: 2131099729),
                        shape = RoundedCornerShape(Dimens.infoItemSpacing)
                    )
                    .padding(Dimens.statusLabelPadding)
                    .testTag("flight Status"),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The dot is a filled circle as wide as the item spacing, with the same spacing
                // kept before the status text.
                Box(
                    modifier = Modifier
                        .padding(end = Dimens.itemSpacing)
                        .size(Dimens.itemSpacing)
                        .background(
                            colorResource(dotUiModel?.statusIndicatorColor ?: 2131099789),
                            CircleShape
                        )
                )
                FormText(
                    modifier = Modifier.testTag("flightStatus"),
                    text = TextType.PlainText(statusText ?: ""),
                    style = AppTypography.bodySmall.copy(
                        fontSize = Dimens.captionTextSize,
                        fontWeight = FontWeight.W600,
                        lineHeight = Dimens.captionLineHeight
                    ),
                    color = colorResource(2131100571),
                )
            }
        }
    }
}

/**
 * Draws the departure date at the start and the arrival date at the end, and each side chooses its
 * form on its own. An updated, not cancelled side shows the estimate with the struck-through
 * scheduled date. Any other case shows one plain date, which is grey and struck through when
 * cancelled.
 */
@Composable
fun DepartureArrivalDate(
    model: DOTPresentationModel?,
    isCancelled: Boolean,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = Dimens.itemSpacing),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top,
    ) {
        val noneTextDecoration = TextDecoration.None
        val lineThroughTextDecoration = TextDecoration.LineThrough
        val updateInfo = model?.dotUiModel

        // The model null check short-circuits the rest. isDepartureDateUpdated must be exactly
        // true, so null counts as not updated.
        if (model != null &&
            updateInfo != null &&
            updateInfo.isDepartureDateUpdated == true &&
            !isCancelled)
        {
            FormText(
                modifier = Modifier.testTag("departureDateUpdated"),
                text = TextType.AnnotatedText(
                    buildAnnotatedString {
                        // 1) updated date, struck through only for a cancelled flight
                        val mainDecoration = if (model.flightStatus == FlightStatus.CANCELLED)
                        lineThroughTextDecoration
                        else noneTextDecoration
                        pushStyle(
                            SpanStyle(
                                color           = colorResource(updateInfo.departureDateColor),
                                fontSize        = Dimens.dateTextSize,
                                fontWeight      = FontWeight.Medium,
                                textDecoration  = mainDecoration
                            )
                        )
                        // The estimate and its trailing space are added only when the estimate is
                        // non-empty. Example: estimate "12 Mar" and scheduled "11 Mar" give "12
                        // Mar 11 Mar", with the second part struck through. An empty estimate
                        // leaves only the struck-through scheduled date, with no leading gap.
                        val primary = model.estimatedDepartureDate
                        if (!primary.isNullOrEmpty()) {
                            append(primary)
                            append(" ")
                        }
                        pop()

                        // 2) scheduled date, struck through
                        val strikeFontSize = if (!primary.isNullOrEmpty()) {
                            Dimens.captionTextSize
                        } else {
                            Dimens.dateTextSize
                        }
                        // The struck-through scheduled date shrinks to caption size when an
                        // estimate is shown next to it. When it stands alone it keeps the full
                        // date size.
                        pushStyle(
                            SpanStyle(
                                color = colorResource(2131100504),
                                fontSize = strikeFontSize,
                                fontWeight = FontWeight.Medium,
                                textDecoration = TextDecoration.LineThrough
                            )
                        )
                        val oldStrike = model.departureDate
                        append(oldStrike)
                        pop()
                    }
                ),
                style = AppTypography.bodyMedium.copy(lineHeight = Dimens.dateTextSize),
                color = colorResource(updateInfo.departureDateColor),
                textAlign = TextAlign.Start,
                maxLines = 1
            )
        } else {
            // Fallback order: a non-empty estimate, then the scheduled date, then an empty string.
            // Example: an estimate of "" becomes null through takeIf, so the scheduled date is
            // shown.
            FormText(
                modifier = Modifier
                    .testTag("departureDate")
                    .weight(1f, true),
                text = TextType.PlainText(
                    model?.estimatedDepartureDate?.takeIf { it.isNotEmpty() }
                        ?: model?.departureDate
                        ?: ""
                ),
                style = AppTypography.bodyMedium.copy(
                    fontSize = Dimens.dateTextSize,
                    textDecoration = if (isCancelled) lineThroughTextDecoration
                    else noneTextDecoration
                ),
                color = if (isCancelled) colorResource(2131100504) else colorResource(2131100529),
                maxLines = 1,
            )
        }
        // The arrival side repeats the same checks on its own flag, so departure and arrival can
        // be in different states. Example: only the arrival date updated gives a plain departure
        // date and an annotated arrival date.
        val updateInfo2 = model?.dotUiModel
        if (model != null &&
            updateInfo2 != null &&
            updateInfo2.isArrivalDateUpdated == true &&
            !isCancelled)
        {
            // The order is reversed from the departure side. The struck-through scheduled date
            // comes first and the estimate follows it, so the current value sits at the trailing
            // end. Example: "11 Mar 12 Mar", with the first part struck through.
            FormText(
                modifier = Modifier.testTag("estimatedArrivalDateUpdated"),
                text = TextType.AnnotatedText(
                    buildAnnotatedString {
                        // 1) scheduled date, struck through
                        val strikeFontSize = if (!model.estimatedArrivalDate.isNullOrEmpty()) {
                            Dimens.captionTextSize
                        } else {
                            Dimens.dateTextSize
                        }

                        // As on the departure side, the scheduled date is drawn at caption size
                        // only when a non-empty estimate follows it.
                        pushStyle(
                            SpanStyle(
                                color          = colorResource(2131100504),
                                fontSize       = strikeFontSize,
                                fontWeight     = FontWeight.Medium,
                                textDecoration = TextDecoration.LineThrough
                            )
                        )
                        val oldStrike = model.arrivalDate
                        append(oldStrike)
                        pop()

                        // 2) updated date
                        val mainDecoration = if (isCancelled)
                            lineThroughTextDecoration
                        else noneTextDecoration
                        pushStyle(
                            SpanStyle(
                                color           = colorResource(updateInfo2.arrivalDateColor),
                                fontSize        = Dimens.dateTextSize,
                                fontWeight      = FontWeight.Medium,
                                textDecoration  = mainDecoration
                            )
                        )
                        // The leading space is added only with a non-empty estimate, so a lone
                        // scheduled date has no trailing gap.
                        val primary = model.estimatedArrivalDate
                        if (!primary.isNullOrEmpty()) {
                            append(" ")
                            append(primary)
                        }
                        pop()
                    }
                ),
                textAlign   = TextAlign.End,
                style       = AppTypography.headlineSmall.copy(fontSize = Dimens.dateTextSize),
                color       = colorResource(updateInfo2.arrivalDateColor),
                maxLines    = 1
            )

        } else {
            // Uses the same fallback order as the plain departure date: a non-empty estimate, then
            // the scheduled date, then an empty string.
            FormText(
                modifier = Modifier.testTag("estimatedArrivalDate"),
                text = TextType.PlainText(
                    model?.estimatedArrivalDate?.takeIf { it.isNotEmpty() }
                        ?: model?.arrivalDate
                        ?: ""
                ),
                style = AppTypography.bodyMedium.copy(
                    fontSize = Dimens.dateTextSize,
                    textDecoration = if (isCancelled) lineThroughTextDecoration
                    else noneTextDecoration
                ),
                color = if (isCancelled) colorResource(2131100504) else colorResource(2131100529),
                maxLines = 1,
            )
        }
    }
}

/**
 * Splits a full-width row into three equal weighted thirds: departure time, flight duration and
 * arrival time. Each time follows the same rule as the date row. An updated, not cancelled side
 * shows the estimate and the struck-through scheduled time, and any other case shows one plain
 * time. Unlike the date row, the struck-through time keeps the full time size.
 */
@Composable
fun DepartureArrivalTime(
    model: DOTPresentationModel?,
    isCancelled: Boolean,
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.Top,
    ) {
        val noneTextDecoration = TextDecoration.None
        val lineThroughTextDecoration = TextDecoration.LineThrough

        val updateInfo = model?.dotUiModel

        // isDepartureTimeUpdated must be exactly true, and a cancelled flight always takes the
        // plain branch.
        if (model != null &&
            updateInfo != null &&
            updateInfo.isDepartureTimeUpdated == true &&
            !isCancelled)
        {
            FormText(
                modifier = Modifier
                    .testTag("departureTimeUpdated")
                    .weight(1f, true),
                text = TextType.AnnotatedText(
                    buildAnnotatedString {
                        // The estimate comes first, with a trailing space only when it is
                        // non-empty. Example: "10:40 10:05", with the scheduled "10:05" struck
                        // through.
                        val primary = model.estimatedDepartureTime
                        pushStyle(
                            SpanStyle(
                                color = colorResource(updateInfo.departureTimeColor),
                                fontSize = Dimens.timeTextSize,
                                fontWeight = FontWeight.Normal,
                            )
                        )
                        if (!primary.isNullOrEmpty()) {
                            append(primary)
                            append(" ")
                        }
                        pop()
                        val oldStrike = model.departureTime
                        pushStyle(
                            SpanStyle(
                                color = colorResource(2131100504),
                                fontSize = Dimens.timeTextSize,
                                fontWeight = FontWeight.Medium,
                                textDecoration = TextDecoration.LineThrough,
                            )
                        )
                        append(oldStrike)
                        pop()
                    }
                ),
                style = AppTypography.headlineSmall.copy(
                    fontSize = Dimens.timeTextSize,
                    textDecoration = if (isCancelled) lineThroughTextDecoration else noneTextDecoration,
                ),
                color = colorResource(updateInfo.departureTimeColor),
                maxLines = 1,
            )
        } else {
            // Fallback order: a non-empty estimate, then the scheduled time, then an empty string.
            // The line-through and grey colour apply only when cancelled.
            FormText(
                modifier = Modifier
                    .testTag("departureTime")
                    .weight(1f, true),
                text = TextType.PlainText(
                    model?.estimatedDepartureTime?.takeIf { it.isNotEmpty() }
                        ?: model?.departureTime
                        ?: ""
                ),
                style = AppTypography.headlineSmall.copy(
                    fontSize = Dimens.timeTextSize,
                    textDecoration = if (isCancelled) lineThroughTextDecoration else noneTextDecoration,
                ),
                color = if (isCancelled) colorResource(2131100504) else colorResource(2131100529),
                maxLines = 1,
                textAlign = TextAlign.Start,
            )
        }

        // The duration fills the middle third, centred, with end padding. A null duration shows an
        // empty text that still takes its share of the width.
        FormText(
            modifier = Modifier
                .testTag("flightDuration")
                .weight(1f, true)
                .padding(end = Dimens.durationEndPadding),
            text = TextType.PlainText(
                model?.flightDuration ?: ""
            ),
            style = AppTypography.bodySmall.copy(
                fontSize = Dimens.captionTextSize,
                lineHeight = Dimens.captionLineHeight,
            ),
            color = colorResource(2131099701),
            textAlign = TextAlign.Center,
        )
        val updateInfo2 = model?.dotUiModel

        // The arrival time is checked on its own flag, independent of the departure time.
        if (model != null &&
            updateInfo2 != null &&
            updateInfo2.isArrivalTimeUpdated == true &&
            !isCancelled)
        {
            FormText(
                modifier = Modifier
                    .testTag("arrivalTimeUpdated")
                    .weight(weight = 1f, true),
                text = TextType.AnnotatedText(
                    buildAnnotatedString {
                        // The struck-through scheduled time comes first, and the estimate follows
                        // with a leading space only when it is non-empty. Example: "10:05 10:40",
                        // so the current time ends at the trailing edge.
                        val oldStrike = model.arrivalTime
                        pushStyle(
                            SpanStyle(
                                color = colorResource(2131100504),
                                fontSize = Dimens.timeTextSize,
                                fontWeight = FontWeight.Medium,
                                textDecoration = TextDecoration.LineThrough,
                            )
                        )
                        append(oldStrike)
                        pop()
                        val primary = model.estimatedArrivalTime
                        pushStyle(
                            SpanStyle(
                                color = colorResource(updateInfo2.arrivalTimeColor),
                                fontSize = Dimens.timeTextSize,
                                fontWeight = FontWeight.Normal,
                            )
                        )
                        if (!primary.isNullOrEmpty()) {
                            append(" ")
                            append(primary)
                        }
                        pop()
                    }
                ),

                style = AppTypography.headlineSmall.copy(
                    fontSize = Dimens.bodyTextSize,
                    textDecoration = if (isCancelled) lineThroughTextDecoration else noneTextDecoration,
                ),
                color = colorResource(updateInfo2.arrivalTimeColor),
                textAlign = TextAlign.End,
                maxLines = 1,
            )
        } else {
            // This is end-aligned, so the arrival time lines up with the trailing edge of the
            // card. It uses the same estimate-then-scheduled fallback.
            FormText(
                modifier = Modifier
                    .testTag("arrivalTime")
                    .weight(1f, true),
                text = TextType.PlainText(
                    model?.estimatedArrivalTime?.takeIf { it.isNotEmpty() }
                        ?: model?.arrivalTime
                        ?: ""
                ),
                style = AppTypography.headlineSmall.copy(
                    fontSize = Dimens.timeTextSize,
                    textDecoration = if (isCancelled) lineThroughTextDecoration else noneTextDecoration,
                ),
                color = if (isCancelled) colorResource(2131100504) else colorResource(2131100529),
                textAlign = TextAlign.End,
                maxLines = 1,
            )
        }
    }

}
