/*
 * Renders one trip as a clickable card made of stacked rows: a header with airline tail fins, the
 * booking reference and a status badge, then city names, airport codes around a trip-type badge,
 * travel dates and an optional info notice. TripCardDetail resolves the localized labels through
 * ResourceKit inside a LaunchedEffect and keeps them in a state map. It hands that map to
 * FlightNamePanel and DepartureAndArrivalAirportCode, which read fixed keys from it and show empty
 * text while it is null. The other rows read only the TripPresentationModel. Tapping an enabled
 * card runs the optional callback and then opens the booking through TripHelper.
 */
package com.ixrerex.android.etihad.presentation.ui.trips.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.ey.common.EYDateUtils
import com.ey.common.extentions.fillPlaceholders
import com.ey.common.extentions.formatForDisplay
import com.ey.common.extentions.isContextValid
import com.ey.model.feature.trips.TripType
import com.ey.resources.ResourceKit
import com.ixrerex.android.etihad.R
import com.ixrerex.android.etihad.data.repository_impl.trips.InfoSection
import com.ixrerex.android.etihad.data.repository_impl.trips.TripPresentationModel
import com.ixrerex.android.etihad.domain.repository.trips.TripHelper
import ey.material.components.extensions.loadPainter
import ey.material.components.presentation.FormText
import ey.material.components.presentation.TextType
import ey.material.components.presentation.atom.EyCard
import ey.material.components.ui.theme.Dimens.airportCodeFontSize
import ey.material.components.ui.theme.Dimens.cityNameFontSize
import ey.material.components.ui.theme.Dimens.dateFontSize
import ey.material.components.ui.theme.Dimens.dp1
import ey.material.components.ui.theme.Dimens.dp10
import ey.material.components.ui.theme.Dimens.dp12
import ey.material.components.ui.theme.Dimens.dp16
import ey.material.components.ui.theme.Dimens.dp2
import ey.material.components.ui.theme.Dimens.dp3
import ey.material.components.ui.theme.Dimens.dp4
import ey.material.components.ui.theme.Dimens.dp6
import ey.material.components.ui.theme.Dimens.dp76
import ey.material.components.ui.theme.Dimens.dp8
import ey.material.components.ui.theme.Dimens.dp90
import ey.material.components.ui.theme.Dimens.sp12
import ey.material.components.ui.theme.Dimens.statusFontSize
import ey.material.components.ui.theme.typography
import java.util.Locale

/**
 * Top-level card. The modifier goes to the outer EyCard, and function is an optional hook that is
 * invoked on a tap just before navigation, only for enabled cards.
 */
@Composable
fun TripCardDetail(
    modifier: Modifier,
    model: TripPresentationModel,
    resourceKit: ResourceKit,
    function: (() -> Unit)?
) {

    // Holds the five resolved labels under the keys "staff", "trip_stop_over", "cities_text",
    // "one_way" and "round_trip". It is remembered so it survives recomposition, and each
    // completed run of the effect replaces it as a whole map.
    var labels by remember { mutableStateOf<Map<String, String>?>(null) }
    // cityCount and title are plain locals rather than state, so they restart at 0 and an empty
    // string on every recomposition. They only matter inside the effect, which writes and reads
    // them in the same run.
    var cityCount = 0
    var title = ""
    val context = LocalContext.current
    // Keyed on the trip type and city count, so a later model that changes either runs it again.
    // Until it first finishes, labels is null,
    // so the children show empty texts and no status badge.
    LaunchedEffect(model.tripType, model.multiCityJourneyCityCount) {
        // Only multi-city trips pick a title key and a count. For other types, title stays empty
        // and cityCount stays 0, so the cities_text lookup below runs with that empty key and a
        // count of 0.
        if (model.tripType == TripType.MultiCity) {
            cityCount = model.multiCityJourneyCityCount
            // A count of exactly 1 picks "single_city", and every other count, including 0 or a
            // negative one, picks "multi-cities". For example, 1 gives "single_city" and 3 gives
            // "multi-cities".
            title = if (cityCount > 0 && cityCount == 1) {
                "single_city"
            } else {
                "multi-cities"
            }
        }
        // Each lookup falls back to an empty string, so once the effect has run, every key in the
        // map holds a non-null value.
        val staffTravel = resourceKit.getLabel("staff") ?: ""
        val hasStopOver = resourceKit.getLabel("trip_stop_over") ?: ""
        // The count is passed with a leading plus sign as the only placeholder value, so a trip
        // with 3 cities fills the chosen label's template with "+3".
        val cities_text = resourceKit.getLabel(title)?.let {
            fillPlaceholders(it, listOf("+$cityCount"))
        }?:""
        val oneWay = resourceKit.getLabel("one_way") ?: ""
        val roundTrip = resourceKit.getLabel("round_trip") ?: ""

        // Update state with the fetched labels
        labels = mapOf(
            "staff" to staffTravel,
            "trip_stop_over" to hasStopOver,
            "cities_text" to cities_text,
            "one_way" to oneWay,
            "round_trip" to roundTrip
        )
    }

    // A card is enabled when it has a non-empty PNR and is not a past trip marked unclickable. For
    // example, a past trip with isPastTripClickable false is disabled whatever its PNR, and an
    // upcoming trip with a null or empty PNR is disabled too. An upcoming trip with PNR "ABC123"
    // is enabled.
    val isEnabled = !(model.isPastTrip && !model.isPastTripClickable) && model.pnr?.isNotEmpty() == true

    val shape = RoundedCornerShape(dp16)
    EyCard(
        modifier = modifier,
        elevation = dp8,
        shape = shape,
        onClick = {
            if(isEnabled) {
                // On a disabled card the click does nothing at all. On an enabled card the
                // callback is invoked before the context check, so it still runs when navigation
                // is skipped.
                function?.invoke()
                if (isContextValid(context)) {
                    // Navigation uses the PNR and last name from the same model that isEnabled was
                    // computed from, so the PNR passed here is non-empty.
                    TripHelper.navigateToSSG(
                        pnr = model.pnr,
                        lastName = model.lastName,
                        resourceKit = resourceKit,
                        context = context
                    )
                }
            }
        }
    ) {
        // All card content is drawn at 70% opacity when the card is disabled, which dims it while
        // it keeps its place in the list.
        Column(
            modifier = Modifier.graphicsLayer(
                alpha = if (isEnabled) 1f else 0.7f
            )
        ) {

            // The rows are stacked top to bottom in this order, and labels is passed only to the
            // two rows that show localized text.
            FlightNamePanel(model, resourceKit, labels)
            DepartureAndArrivalCityName(model)
            DepartureAndArrivalAirportCode(model, labels)
            DepartureAndArrivalDate(model)
            // infoSection is passed both inside model and as its own argument. InfoSectionView
            // reads the title from the model and the icon type from the argument.
            InfoSectionView(model, model.infoSection)

            // Keeps at least 12dp of space below the last row.
            Spacer(Modifier.heightIn(min = dp12))

        }
    }
}
/**
 * Draws a surface in R.color.red with rounded corners, 90dp wide and aligned to the end of a
 * full-width row, with no content inside it.
 */
@Composable
fun BackgroundOfCard_DeleteButton() {
    Row(
        modifier = Modifier.fillMaxWidth()
            .testTag("delete_button_row"),
        horizontalArrangement = Arrangement.End,
        verticalAlignment = Alignment.Top
    ) {
        Surface(
            modifier = Modifier
                .width(dp90)
                .testTag("delete_button_surface"),
            shape = RoundedCornerShape(dp8),
            color = colorResource(id = R.color.red)
        ) {
        }
    }
}

/**
 * Rounded badge on a coloured surface that shows an optional icon followed by one line of text.
 */
@Composable
fun CenterImageDesign(imageResId: Int = 0, text: String) {
    Surface(
        modifier = Modifier.wrapContentSize(),
        shape = RoundedCornerShape(dp16),
        color = colorResource(id = R.color.royalBlue)
    ) {
        Row(
            modifier = Modifier.padding(horizontal = dp8, vertical = dp4),
            verticalAlignment = Alignment.CenterVertically
        ) {// Icon at the start
            // An imageResId of 0, which is the default, means no icon is drawn. This is how the
            // multi-city badge shows only its text.
            if (imageResId != 0) {
                Image(
                    painter = loadPainter(imageResId),
                    contentDescription = "Center Image",
                    modifier = Modifier
                        .padding(end = dp2)
                        .testTag("TripImage")
                        .align(Alignment.CenterVertically)
                )
            }

            // The text is limited to one line with visible overflow, so a long label is not cut
            // with an ellipsis and may draw past the badge edge.
            FormText(
                modifier = Modifier
                    .testTag("TripType")
                    .align(Alignment.CenterVertically),
                text = TextType.PlainText(text),
                color = colorResource(id = R.color.vulcan),
                style = typography.bodyMedium.copy(
                    fontSize = sp12,
                    fontWeight = FontWeight.Medium,
                    textAlign = TextAlign.Center
                ),
                overflow = TextOverflow.Visible,
                maxLines = 1
            )
        }
    }
}

/**
 * Middle row of the card, with the departure code on the left and the arrival code on the right.
 * Between them is a trip-type graphic made of two dotted-line images around a CenterImageDesign
 * badge.
 */
@Composable
fun DepartureAndArrivalAirportCode(model: TripPresentationModel, labels: Map<String, String?>?) {
    // Matching is done on the raw value of the trip type, so every branch below compares against
    // TripType's value rather than the enum constant itself.
    val tripType = model.tripType.value
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White, RectangleShape)
            .padding(start = dp16, end = dp16, top = dp10)
            .testTag("departureAndArrivalAirportCode"),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Departure Airport Code
        FormText(
            modifier = Modifier.testTag("departure_airport_code"),
            text = TextType.PlainText(model.departureAirportCode),
            color = colorResource(id = R.color.vulcan),
            style = typography.bodyMedium.copy(
                fontSize = airportCodeFontSize,
            ),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )

        Row(
            modifier = Modifier.testTag("trip_type"),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically // Center vertically in the row
        ) {
            // The left and right images are chosen as matching pairs for each type. Any value
            // other than one-way or round-trip gets the multi-city pair, both through its own
            // branch and through else.
            val leftImage = when (tripType) {
                TripType.OneWay.value ->
                    loadPainter(R.drawable.dotted_line_scren_one_way_top)

                TripType.RoundTrip.value ->
                    loadPainter(R.drawable.dotted_line_scren_two_way_left_half)

                TripType.MultiCity.value ->
                    loadPainter(R.drawable.dotted_line_scren_miltiple_city_top)

                else -> loadPainter(R.drawable.dotted_line_scren_miltiple_city_top)
            }

            val rightImage = when (tripType) {
                TripType.OneWay.value ->
                    loadPainter(R.drawable.dotted_line_scren_one_way_bottom)

                TripType.RoundTrip.value ->
                    loadPainter(R.drawable.dotted_line_scren_two_way_right_half)

                TripType.MultiCity.value ->
                    loadPainter(R.drawable.dotted_line_scren_miltiple_city_bottom)

                else -> loadPainter(R.drawable.dotted_line_scren_miltiple_city_bottom)
            }

            Image(
                painter = leftImage,
                contentDescription = "Left Dotted Line",
                modifier = Modifier.testTag("left_dotted_line")
            )

            Spacer(modifier = Modifier.width(dp4))

            // One-way and round-trip badges get an icon plus their label, while every other value
            // shows only the cities_text label. While labels is still null, every badge text is
            // empty.
            when (tripType) {
                TripType.OneWay.value ->
                    CenterImageDesign(
                        imageResId = R.drawable.one_way_icon, text =
                            labels?.get("one_way") ?: ""
                    )

                TripType.RoundTrip.value ->
                    CenterImageDesign(
                        imageResId = R.drawable.two_way_icon, text =
                            labels?.get("round_trip") ?: ""
                    )

                TripType.MultiCity.value ->
                    CenterImageDesign(text = labels?.get("cities_text") ?: "")

                else -> CenterImageDesign(text = labels?.get("cities_text") ?: "")
            }

            // The same 4dp gap on both sides of the badge keeps it centred between the two dotted
            // lines.
            Spacer(modifier = Modifier.width(dp4))

            Image(
                painter = rightImage,
                contentDescription = "Right Dotted Line",
                modifier = Modifier.testTag("right_dotted_line")
            )
        }

        // Arrival Airport Code
        FormText(
            modifier = Modifier.testTag("arrivalAirportCode"),
            text = TextType.PlainText(model.arrivalAirportCode),
            color = colorResource(id = R.color.vulcan),
            style = typography.bodyMedium.copy(
                fontSize = airportCodeFontSize,
            ),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }
}


/**
 * Top text row with the departure city on the left and the arrival city on the right. Each name is
 * passed through formatForDisplay and cut with an ellipsis after one line.
 */
@Composable
fun DepartureAndArrivalCityName(model: TripPresentationModel) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White, RectangleShape)
            .padding(start = dp16, end = dp16, top = dp10)
            .testTag("departure_arrival_city_name"),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {

        FormText(
            modifier = Modifier.testTag("departure_city_name"),
            text = TextType.PlainText(model.departureCity.formatForDisplay()),
            color = colorResource(id = R.color.bastile),
            style = typography.bodyMedium.copy(
                fontSize = cityNameFontSize,
            ),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
        FormText(
            modifier = Modifier.testTag("arrival_city_name"),
            text = TextType.PlainText(model.arrivalCity.formatForDisplay()),
            color = colorResource(id = R.color.bastile),
            textAlign = TextAlign.Start,
            style = typography.bodyMedium.copy(
                fontSize = cityNameFontSize,
            ),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }
}

/**
 * Date row. Both dates are read in the "yyyy-MM-dd" pattern and shown as a two-digit day with a
 * short month name, in the device's default locale.
 */
@Composable
fun DepartureAndArrivalDate(
    model: TripPresentationModel,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White, RectangleShape)
            .padding(start = dp16, end = dp16, top = dp10)
            .testTag("departure_and_arrival_date"),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        FormText(
            modifier = Modifier
                .padding(top = dp2)
                .testTag("departureDate"),
            text = TextType.PlainText(
                with(EYDateUtils) {
                    // A null departure date becomes an empty string before reformatting, so the
                    // formatter always receives a non-null string.
                    model.departureDate.orEmpty().reformatDateWithLocale("yyyy-MM-dd", "dd MMM", Locale.getDefault())
                }
            ),
            color = colorResource(id = R.color.bastile),
            style = typography.bodyMedium.copy(
                fontSize = dateFontSize,
            ),
            overflow = TextOverflow.Ellipsis
        )
        // One-way trips show only the departure date, and every other trip type also shows the
        // arrival date on the right.
        if (model.tripType.value != TripType.OneWay.value) {
            FormText(
                modifier = Modifier
                    .padding(top = dp2)
                    .testTag("arrivalDate"),
                text = TextType.PlainText(
                    with(EYDateUtils) {
                        model.arrivalDate.orEmpty().reformatDateWithLocale("yyyy-MM-dd", "dd MMM", Locale.getDefault())
                    }
                ),
                color = colorResource(id = R.color.bastile),
                style = typography.bodyMedium.copy(
                    fontSize = dateFontSize,
                ),
                overflow = TextOverflow.Ellipsis
            )
        }
    }
}

/**
 * Header row on a coloured background. It holds a circle per airline code with its tail-fin image,
 * then the PNR, and at the far end an optional status badge.
 */
@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun FlightNamePanel(
    model: TripPresentationModel,
    resourceKit: ResourceKit,
    labels: Map<String, String?>?
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(colorResource(id = R.color.concrete), RectangleShape)
            .padding(start = dp4)
            .testTag("flight_name_panel_row"),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Row(
            modifier = Modifier
                .padding(dp6)
                .testTag("flight_name_panel_row_in"),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // One 76dp white circle is drawn for each entry of airlineCodes, in list order. An
            // empty list draws none, and the PNR text then follows straight after the padding.
            model.airlineCodes.forEach {
                Box(
                    modifier = Modifier
                        .size(dp76)
                        .padding(start = dp3)
                        .background(
                            color = Color.White,
                            shape = CircleShape
                        )
                        .padding(
                            dp2
                        )
                        .testTag("airline_image_box")
                ) {
                    // The tail-fin URL template is read from build config, and the airline code is
                    // filled in as its only placeholder, with a null code filled in as an empty
                    // string. If the template is absent, url stays null and that null is handed to
                    // GlideImage as it is.
                    val url = resourceKit.getBuildConfigValue("TAIL_FIN_URL_LINK")?.let { tailFinUrl ->
                        fillPlaceholders(tailFinUrl, listOf(it ?: ""))
                    }
                    GlideImage(
                        model =  url,
                        contentDescription = "Airline Image",
                        modifier = Modifier
                            .fillMaxSize()
                            .clip(CircleShape)
                            .testTag("airline_image")
                    )
                }
            }

            // The PNR is the header text, and a null PNR shows as empty.
            FormText(
                modifier = Modifier
                    .padding(start = dp3).testTag("flight_name"),
                text = TextType.PlainText(model.pnr ?: ""),
                color = colorResource(id = R.color.bastile),
                style = typography.labelLarge.copy(
                    fontSize = cityNameFontSize,
                )
            )
        }

        // Staff travel takes precedence over a stopover, so a trip with both flags shows only the
        // staff label. The result is null, and no badge is drawn, while labels is still null or
        // when neither flag is set.
        val textStatus = labels?.let { label ->
            when {
                model.isStaffTravel -> label["staff"] ?: ""
                model.hasStopOver -> label["trip_stop_over"] ?: ""
                else -> null
            }
        }
        // A non-null status is drawn even when it is empty. The clip placed before the background
        // gives the badge rounded ends.
        textStatus?.let { status ->
            FormText(
                modifier = Modifier
                    .padding(horizontal = dp16, vertical = dp2)
                    .clip(CircleShape)
                    .background(colorResource(id = R.color.pistachioPearl), RectangleShape)
                    .padding(horizontal = dp8, vertical = dp3)
                    .testTag("status_text"),
                text = TextType.PlainText(status),
                color = colorResource(id = R.color.vulcan),
                style = typography.bodySmall.copy(
                    fontSize = statusFontSize
                )
            )
        }
    }
}

/**
 * Draws a bordered notice row with an icon and text, but only when model.infoSection has a
 * non-null title; otherwise it emits nothing.
 */
@Composable
fun InfoSectionView(model: TripPresentationModel, infoSection: InfoSection?) {
    model.infoSection?.title?.let { value ->
        // The icon is chosen by the position of the InfoType constant
        val imageResId = when (infoSection?.type?.ordinal) {
            // Ordinals 0 and 2 each get their own icon. Ordinal 1, any higher ordinal and a null
            // type all fall through to the alert icon.
            0 ->
                R.drawable.info_section_icon

            2 ->
                R.drawable.pinned_7f0800dc

            else ->
                R.drawable.an_alert_exclamation_mark
        }
        // Outer padding comes before the border and inner padding after it, so the border sits
        // 16dp in from the card sides and keeps 10dp of space around its content.
        Row(
            modifier = Modifier
                .padding(start = dp16, end = dp16, top = dp10)
                .border(
                    dp1, // Border thickness
                    colorResource(id = R.color.pistachioPearl),
                    shape = RoundedCornerShape(dp6)
                )
                .fillMaxWidth()
                .padding(dp10)
                .testTag("infoSectionRow"),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The icon is fixed at 16dp wide and sits 10dp before the text.
            Image(
                painter = loadPainter(imageResId),
                contentDescription = "Info icon",
                modifier = Modifier
                    .padding(end = dp10)
                    .width(dp16)
                    .testTag("infoSectionInfoIcon")
            )
            FormText(
                modifier = Modifier.testTag("infoSectionText"),
                text = TextType.PlainText(value),
                color = colorResource(id = R.color.bastile),
                textAlign = TextAlign.Start,
                style = typography.bodyMedium.copy(
                    fontSize = sp12,
                )
            )
        }
    }
}
