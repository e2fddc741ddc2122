/*
 * Renders a white rounded card with two tappable rows: the origin airport on top and the
 * destination below, separated by a thin divider. Each row reads the current airport from the view
 * model's searchData value. It shows the city name in grey followed by the airport code in black,
 * or a localized placeholder label when no city name is present. The placeholder labels are loaded
 * once into local state after the first composition, so they are blank until that effect has run.
 * Taps are not acted on here; they are passed to the three callbacks the caller supplies.
 */
package com.ixrerex.android.etihad.presentation.ui.common.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle

import com.ey.resources.ResourceKit
import com.ixrerex.android.etihad.R
import com.ixrerex.android.etihad.presentation.viewmodel.search.OnDSearchViewModel

import ey.material.components.extensions.loadPainter
import ey.material.components.presentation.FormText
import ey.material.components.presentation.TextType
import ey.material.components.ui.theme.Dimens

@Composable
fun AirportCode(
    modifier: Modifier,
    viewModel: OnDSearchViewModel,
    onSwapClick: () -> Unit,
    onOriginClick: () -> Unit,
    onDestinationClick: () -> Unit,
    resourceKit: ResourceKit
) {
    // Holds the two placeholder labels keyed by "text_from" and "text_to". It starts as null, and
    // every read goes through label?.get(...) ?: "", so the first frame shows empty placeholders
    // instead of failing.
    var label by remember { mutableStateOf<Map<String, String>?>(null) }

    // Keyed on Unit, so the labels are read only once while this composable stays in composition.
    // A later change to resourceKit is not picked up. A missing label is stored as an empty
    // string.
    LaunchedEffect(Unit) {
        label = mapOf(
            "text_from" to (resourceKit.getLabel("text_from") ?: ""),
            "text_to" to (resourceKit.getLabel("text_to") ?: "")
        )
    }
    Column(
        horizontalAlignment = Alignment.Start,
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(Dimens.dp8))
            .background(color = colorResource(id = R.color.white))
            .padding(Dimens.dp20)
            .testTag("columnAirportCode")
    ) {
        // Flying From section
        Row(
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = Dimens.dp10)
                .testTag("rowAirportCode")
        ) {
            // Weight 0.9f pairs with the swap icon's 0.1f, splitting the row width 90/10 when both
            // are present. Without a destination the swap icon is absent, so this row takes the
            // whole width. Only this inner row opens the origin picker; the swap icon keeps its
            // own click.
            Row(
                horizontalArrangement = Arrangement.Start,
                modifier = Modifier
                    .weight(0.9f)
                    .testTag("rowIconAndText")
                    .clickable { onOriginClick.invoke() }
            ) {
                Icon(
                    painter = loadPainter(R.drawable.baseline_flight_takeoff),
                    contentDescription = "icon",
                    tint = colorResource(R.color.blue),
                    modifier = Modifier
                        .padding(end = Dimens.dp16)
                        .testTag("iconAirportCode")
                )
                // Chooses between two texts. A non-empty cityName such as "Paris" with code "CDG"
                // gives "Paris CDG", with the city in grey and the code in black. A null airport,
                // a null city or an empty city all fall through to the placeholder branch below.
                val borderedText: AnnotatedString = viewModel.searchData.value.originAirport?.cityName
                    ?.takeIf { it.isNotEmpty() }
                    ?.let { cityName ->
                        buildAnnotatedString {
                            withStyle(
                                style = SpanStyle(
                                    color = colorResource(id = R.color.grey1),
                                    fontSize = Dimens.sp16,
                                    fontWeight = FontWeight.SemiBold
                                )
                            ) {
                                append(cityName)
                            }
                            // Separator between the city and the code. If airportCode is null, the
                            // text ends with this trailing space.
                            append(" ")
                            withStyle(
                                style = SpanStyle(
                                    color = colorResource(id = R.color.black),
                                    fontSize = Dimens.sp16,
                                    fontWeight = FontWeight.SemiBold
                                )
                            ) {
                                // Reads originAirport again rather than using the airport checked
                                // above, and treats a null code as empty.
                                append(viewModel.searchData.value.originAirport?.airportCode ?: "")
                            }
                        }
                    } ?: buildAnnotatedString {
                    // Placeholder branch: a single black run holding the "text_from" label.
                    withStyle(
                        style = SpanStyle(
                            color = colorResource(id = R.color.black),
                            fontSize = Dimens.sp16,
                            fontWeight = FontWeight.SemiBold
                        )
                    ) {
                        append(label?.get("text_from") ?: "")
                    }
                }
                FormText(
                    text = TextType.AnnotatedText(borderedText),
                    modifier = Modifier.testTag("flyingFrom")
                )

            }

            // The swap icon appears only once a destination is set. The origin is not checked, so
            // the icon can show while no origin is chosen.
            if(viewModel.searchData.value.destinationAirport != null) {
                Icon(
                    painter = loadPainter(R.drawable.ic_swap),
                    contentDescription = "swap icon",
                    tint = colorResource(R.color.blue),
                    modifier = Modifier
                        .weight(0.1f)
                        .testTag("swapIcon")
                        .clickable {
                            // Swapping is left to the caller; this composable never changes the
                            // airports itself, it only shows whatever searchData holds after
                            // recomposition.
                            onSwapClick.invoke()
                        }
                )
            }
        }
        // Acts as a divider line. Padding is applied before height and background, so the colored
        // strip is Dimens.dp1 thick with a Dimens.dp6 gap above and below it. The total height is
        // Dimens.dp1 + 2 × Dimens.dp6.
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = Dimens.dp6)
                .height(Dimens.dp1)
                .background(color = colorResource(id = R.color.beigeish))
                .testTag("spacerAirportCode")
        )
        // Flying To section
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = Dimens.dp10)
                .testTag("rowDestinationAirport")
                .clickable {
                    // Here the whole destination row, including the icon and any empty space, is
                    // the tap target. On the origin side only the weighted inner row is clickable.
                    onDestinationClick.invoke()
                }
        ) {
            Icon(
                painter = loadPainter(R.drawable.baseline_flight_land),
                contentDescription = "icon",
                tint = colorResource(R.color.blue),
                modifier = Modifier
                    .padding(end = Dimens.dp20)
                    .testTag("iconDestinationAirport")
            )

            // Same selection as the origin text, but using destinationAirport and the "text_to"
            // placeholder. For example, a destination with an empty cityName shows the "text_to"
            // label even if it has an airport code.
            val borderedText: AnnotatedString = viewModel.searchData.value.destinationAirport?.cityName
                ?.takeIf { it.isNotEmpty() }
                ?.let { cityName ->
                    buildAnnotatedString {
                        withStyle(
                            style = SpanStyle(
                                color = colorResource(id = R.color.grey1),
                                fontSize = Dimens.sp16,
                                fontWeight = FontWeight.SemiBold
                            )
                        ) {
                            append(cityName)
                        }
                        append(" ")
                        withStyle(
                            style = SpanStyle(
                                color = colorResource(id = R.color.black),
                                fontSize = Dimens.sp16,
                                fontWeight = FontWeight.SemiBold
                            )
                        ) {
                            // The airport code is read again from destinationAirport and falls
                            // back to an empty string, which leaves only the city name and a
                            // trailing space.
                            append(viewModel.searchData.value.destinationAirport?.airportCode ?: "")
                        }
                    }
                } ?: buildAnnotatedString {
                withStyle(
                    style = SpanStyle(
                        color = colorResource(id = R.color.black),
                        fontSize = Dimens.sp16,
                        fontWeight = FontWeight.SemiBold
                    )
                ) {
                    // Shown while no destination city is set, and left blank until the label
                    // effect has filled the map.
                    append(label?.get("text_to") ?: "")
                }
            }

            FormText(
                text = TextType.AnnotatedText(borderedText),
                modifier = Modifier.testTag("flyingTo")
            )
        }
    }
}
