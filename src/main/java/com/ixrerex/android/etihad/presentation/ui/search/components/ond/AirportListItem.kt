/*
 * Renders one clickable location row for an origin/destination search list, optionally followed by
 * a stack of nested rows. ListItem takes every text and image from caller-supplied provider
 * lambdas applied to an untyped item, so the same layout serves any item type. When popularCodes
 * is non-empty it switches to a grouped layout: it hides its own code badge, reads its subtitle
 * from awayTimes, and emits one PopularLocationListItem per code. Each nested row resolves its
 * object from popularAwayTimes, casts it to Airport or Destination, and reports that typed object
 * through the same onClick the parent uses.
 */
package com.ixrerex.android.etihad.presentation.ui.search.components.ond

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.ey.model.routemap.Airport
import com.ey.model.routemap.AirportTag
import com.ey.model.routemap.Destination
import com.ixrerex.android.etihad.R
import ey.material.components.presentation.FormText
import ey.material.components.presentation.TextType
import ey.material.components.ui.theme.Dimens
import ey.material.components.ui.theme.typography

/**
 * Lays out a leading image or blank slot, a centred title and subtitle column, an optional "New"
 * tag and a code badge, with nested rows below in grouped mode. The nullable Boolean flags take
 * effect only when exactly true, so null behaves like false.
 */
@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun ListItem(
    item: Any,
    onClick: (Any) -> Unit,
    primaryTextProvider: (Any) -> String?,
    cityAndCountryProvider: (Any) -> String,
    subtitleProvider: (Any) -> String,
    codeProvider: (Any) -> String,
    secondaryTextProvider: (Any) -> String?,
    showTailImage: Boolean? = false,
    awayTimes: Map<String, String>? = emptyMap(),
    popularCodes: List<String> = emptyList(),
    popularAwayTimes: Map<String, Any?> = emptyMap(),
    showPlaceIcon: Boolean? = false,
    showAirportIcon: Boolean? = false,
    tag: AirportTag? = null
) {
    // The click area spans the whole column, including any nested rows, and always passes back the
    // unmodified item.
    Column(
        modifier =
            Modifier
                .padding(Dimens.dp16)
                .clickable { onClick(item) }
                .testTag("locationItem"),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Keyed on item, so the providers run again only when item changes by equality. If the
            // provider lambdas change while item stays equal, the cached strings are kept.
            val primaryText = remember(item) { primaryTextProvider(item) }
            val secondaryText = remember(item) { secondaryTextProvider(item) }

            // The first matching branch wins. For example, with popularCodes empty, showTailImage
            // true and secondaryText "", the tail drawable is chosen. With secondaryText "x" and
            // primaryText null, the model is the string "x". The result goes to Glide as its
            // model, so it can be either a drawable id or a string.
            val imageUrl = when {
                popularCodes.isNotEmpty() -> R.drawable.ic_com_cp
                showTailImage == true && secondaryText.isNullOrEmpty() -> R.drawable.ic_urdu
                !primaryText.isNullOrEmpty() -> primaryText
                !secondaryText.isNullOrEmpty() -> secondaryText
                showPlaceIcon == true -> R.drawable.ic_baseline_place_18
                showAirportIcon == true -> R.drawable.ic_airport_with_wings
                else -> null
            }

            // A null model still reserves a 30dp slot, so the text column lines up across rows
            // with and without an image.
            if (imageUrl != null) {
                GlideImage(
                    model = imageUrl,
                    contentDescription = "Location Image",
                    modifier =
                        Modifier
                            .size(Dimens.dp30)
                            .testTag("flightTailImage")
                            .then(
                                if (showTailImage == true && secondaryText.isNullOrEmpty()) {
                                    // This repeats the second branch's test but does not check
                                    // popularCodes. In grouped mode with showTailImage true and no
                                    // secondary text, the first branch's drawable is also clipped
                                    // to a circle.
                                    Modifier.clip(CircleShape)
                                } else Modifier
                            )
                )
            } else {
                Spacer(modifier = Modifier.size(Dimens.dp30))
            }
            // weight(1f) gives this column the width left between the image and the trailing tag
            // and badge. Long text is then cut by maxLines = 1 instead of pushing the badge out of
            // the row.
            Column(
                modifier =
                    Modifier
                        .padding(start = Dimens.dp12)
                        .weight(1f),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally, // Align text in the center
            ) {
                FormText(
                    modifier =
                        Modifier
                            .padding(bottom = Dimens.dp2)
                            .testTag("cityAndCountryName"),
                    text = TextType.PlainText(cityAndCountryProvider(item)),
                    color = colorResource(id = R.color.charade),
                    style = typography.labelMedium.copy(fontSize = Dimens.titleTextSize),
                    maxLines = 1,
                )
                // In grouped mode the subtitle is the "available_options" entry. A null map or a
                // missing key gives an empty string, and subtitleProvider is not called.
                val subtitle = when {
                    popularCodes.isNotEmpty() -> {
                        awayTimes?.get("available_options") ?: ""
                    }
                    else -> subtitleProvider(item)
                }
                FormText(
                    modifier = Modifier.testTag("subtitleText"),
                    text = TextType.PlainText(subtitle),
                    color = colorResource(id = R.color.steel_gray),
                    style =
                        typography.labelMedium.copy(
                            fontSize = Dimens.bodyTextSize,
                            fontWeight = FontWeight.Medium,
                        ),
                    maxLines = 1,
                )
            }
            // Only NEW_AIRPORT shows the label; a null tag or any other tag shows nothing.
            if (tag==AirportTag.NEW_AIRPORT) {
                Surface(
                    shape = RoundedCornerShape(Dimens.dp6),
                    color = colorResource(id = R.color.brilliant_flat_blue),
                    modifier = Modifier.padding(end = Dimens.dp6)
                ) {
                    FormText(
                        modifier =
                            Modifier
                                .weight(1f)
                                .padding(horizontal = Dimens.dp4, vertical = Dimens.dp2)
                                .testTag("airportTag"),
                        text = TextType.PlainText("New"),
                        color = colorResource(id = R.color.white),
                        style = typography.displaySmall.copy(fontSize = Dimens.tagTextSize),
                        textAlign = TextAlign.Center
                    )
                }
            }
            // The badge appears only in the ungrouped layout. In grouped mode each nested row
            // shows its own code instead.
            if (popularCodes.isEmpty()){
                Surface(
                    modifier = Modifier.width(Dimens.dp60).height(height = Dimens.dp30),
                    shape = RoundedCornerShape(Dimens.dp12),
                    color = colorResource(id = R.color.bright_blue),
                ) {
                    FormText(
                        modifier =
                            Modifier
                                .weight(1f)
                                .padding(all = Dimens.dp8)
                                .testTag("airportCode"),
                        text = TextType.PlainText(codeProvider(item)),
                        color = colorResource(id = R.color.white),
                        style = typography.labelMedium.copy(fontSize = Dimens.sp13),
                        textAlign = TextAlign.Center
                    )
                }
            }
        }

        if (popularCodes.isNotEmpty()) {
            Spacer(modifier = Modifier.height(Dimens.dp10))
            // Each code looks up its object in popularAwayTimes. A code absent from that map
            // yields a null item, which renders a row with empty texts whose tap does nothing.
            // Duplicate codes render duplicate rows.
            popularCodes.forEachIndexed { index, code ->
                PopularLocationListItem(
                    item = popularAwayTimes[code],
                    awayTimes = awayTimes,
                    onClick = onClick,
                    code = codeProvider(item),
                )
                // Spacers go only between rows: three codes give two spacers, and a single code
                // gives none.
                if (index != popularCodes.lastIndex) {
                    Spacer(modifier = Modifier.height(Dimens.dp8))
                }
            }
        }
    }
}


/**
 * Renders one nested row whose texts all come from item after a type check. The tap passes the
 * typed Airport or Destination, not the raw item.
 */
@Composable
fun PopularLocationListItem(item: Any?, awayTimes: Map<String, String>?, onClick: (Any) -> Unit, code: String) {

    // Safe casts: a value that is neither type, including null, leaves both locals null and every
    // derived text empty. Airport is checked first in each fallback below.
    val airport =  item as? Airport
    val destination =  item as? Destination

    val airportName = airport?.airportName ?: destination?.airportName ?: ""
    val cityAndCountry = when {
        // The middle template is just a literal comma and space, so city "A" and country "B" give
        // "A, B".
        airport != null -> "${airport.cityName}${", "}${airport.countryName}"
        destination != null -> "${destination.cityName}${", "}${destination.countryName}"
        else -> ""
    }
    val airportCode = airport?.airportCode ?: destination?.airportCode ?: ""

    // Both lookups give null when awayTimes is null or the key is missing.
    val airportAwayTime85Min= awayTimes?.get("airport_away_time_85_min")
    val airportAwayTime50Min= awayTimes?.get("airport_away_time_50_min")

    // Only the two listed codes can get an away time. Any other airportCode is not a key here, so
    // the lookup returns null and no time span is drawn.
    val airportCodeMap = mapOf(
        "ZVH" to airportAwayTime85Min,
        "XNB" to airportAwayTime50Min
    )

    Card (
        shape = RoundedCornerShape(Dimens.dp8),
    ){
        // clickable comes before padding, so the whole padded row responds to taps, not just the
        // inner content.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable {
                    // No else branch: when item matched neither type, the tap is ignored and
                    // onClick is not called.
                    when  {
                        airport!=null ->onClick(airport)
                        destination!=null -> onClick(destination)
                    }
                }
                .background(
                    shape = RectangleShape,
                    color = colorResource(id = R.color.alabaster_white)
                )
                .padding(Dimens.dp10)
                .testTag("popularLocationItem"),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ){
            // weight(1f) lets the text take the width not used by the fixed 60dp code badge.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                FormText(
                    modifier = Modifier.padding(bottom = Dimens.dp2).testTag("cityAndCountryName"),
                    text = TextType.PlainText(cityAndCountry),
                    color = colorResource(id = R.color.charade),
                    style = typography.labelMedium.copy(fontSize = Dimens.titleTextSize)
                )
                // An annotated string mixes styles within one line: name, separator and time each
                // get their own span style. maxLines = 1 truncates the combined text.
                FormText(
                    modifier = Modifier.testTag("formTextAirportNameAndDistanceTime"),
                    text = TextType.AnnotatedText(
                        buildAnnotatedString {
                            withStyle(
                                SpanStyle(
                                    color = colorResource(id = R.color.steel_gray),
                                    fontSize = Dimens.bodyTextSize,
                                    fontWeight = FontWeight.Medium
                                )
                            ) {
                                // The name span is always added, even when the name is empty, so a
                                // row with an away time but no name starts with the separator.
                                append(airportName)
                            }
                            // The separator and away-time span are shown only when this row's code has an away time.
                            if (airportCodeMap[airportCode] != null) {
                                withStyle(
                                    SpanStyle(
                                        color = colorResource(id = R.color.steel_gray),
                                        fontSize = Dimens.separatorTextSize,
                                        fontWeight = FontWeight.Medium
                                    )
                                ) {
                                    // The separator uses separatorTextSize rather than
                                    // bodyTextSize, so its size can differ from the text on either
                                    // side.
                                    append("・")
                                }
                                withStyle(
                                    SpanStyle(
                                        color = colorResource(id = R.color.tundora),
                                        fontSize = Dimens.bodyTextSize,
                                        fontWeight = FontWeight.Medium
                                    )
                                ) {
                                    // The lookup uses this row's airportCode.
                                    append(airportCodeMap[airportCode].orEmpty())
                                }
                            }
                        }
                    ),
                    maxLines = 1
                )
            }
            // A white badge with grey text, the reverse of the parent's blue badge, shows this
            // row's own code; it is empty when item matched neither type.
            Surface(
                modifier = Modifier.width(Dimens.dp60).height(height = Dimens.dp30),
                shape = RoundedCornerShape(Dimens.dp12),
                color = colorResource(id = R.color.white),
            ) {
                FormText(
                    modifier =
                    Modifier
                        .weight(1f)
                        .padding(all = Dimens.dp8)
                        .testTag("airportCode"),
                    text = TextType.PlainText(airportCode),
                    color = colorResource(id = R.color.steel_gray),
                    style = typography.labelMedium.copy(fontSize = Dimens.sp13),
                    textAlign = TextAlign.Center
                )
            }
        }
    }
}
