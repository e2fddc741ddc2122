/*
 * Renders recent flight searches as a horizontally scrolling row of tappable cards.
 * RecentSearchList passes each SearchData in its list to RecentSearch, together with one shared
 * ResourceKit and click callback. Each card keeps its passenger labels and its origin and
 * destination city names in remembered state. A launched effect fills that state from the
 * ResourceKit. The card then draws a route line and a second line with the dates and a passenger
 * summary. Tapping a card sends its SearchData back through onClick.
 */
package com.ixrerex.android.etihad.presentation.ui.search.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import com.ey.common.EYDateUtils
import com.ey.model.feature.search.SearchData
import com.ey.model.feature.search.enums.TripType
import com.ey.resources.ResourceKit
import com.ixrerex.android.etihad.R
import com.ixrerex.android.etihad.presentation.ui.search.utils.SearchUtils
import ey.material.components.presentation.FormText
import ey.material.components.presentation.TextType
import ey.material.components.ui.theme.Dimens
import ey.material.components.ui.theme.typography
import java.util.Locale

/**
 * Draws one recent-search card. A null resourceKit is tolerated: every passenger label becomes an
 * empty string and both city names stay null, so the route line shows only the " - " separator.
 */
@Composable
fun RecentSearch(
    searchData: SearchData,
    resourceKit: ResourceKit?,
    onClick: (SearchData) -> Unit
) {
    // Holds the four passenger labels under fixed keys. It is null until the effect runs and is
    // passed as-is to SearchUtils.summarisePassengers, so the first frame summarises with no
    // labels.
    var passengerTypeTexts: MutableState<Map<String, String>?> =
        remember { mutableStateOf(null) }
    // Despite the names, these two hold city names returned by getCityNameByCode, not airport
    // codes.
    var originCode: MutableState<String?> = remember { mutableStateOf(null) }
    var destinationCode: MutableState<String?> = remember { mutableStateOf(null) }
    // Keyed on searchData, so a card that is handed another search looks up its city names again.
    LaunchedEffect(searchData) {
        passengerTypeTexts.value = mapOf(
            "passengers" to resourceKit?.getLabel("passengers").orEmpty(),
            "passenger" to resourceKit?.getLabel("passenger").orEmpty(),
            "passenger_small" to resourceKit?.getLabel("passenger_small").orEmpty(),
            "passengers_small" to resourceKit?.getLabel("passengers_small").orEmpty()
        )
        // A missing airport sends an empty code to the lookup instead of skipping it.
        originCode.value =
            resourceKit?.getCityNameByCode(searchData.originAirport?.airportCode ?: "")
        destinationCode.value =
            resourceKit?.getCityNameByCode(searchData.destinationAirport?.airportCode ?: "")
    }
    // Padding comes before clickable in the modifier chain, so the top gap is not part of the tap
    // target.
    Surface(
        modifier = Modifier
            .padding(top = Dimens.dp8)
            .clickable {
                onClick(searchData)
            },
        shape = RoundedCornerShape(Dimens.dp10),
        color = colorResource(id = R.color.ey_transparent),
    ) {
        Column(
            modifier = Modifier.padding(Dimens.dp12),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The row wraps its content but is capped at 240 dp; long city names are cut by
            // maxLines = 1 below rather than widening the card.
            Row(
                modifier = Modifier
                    .wrapContentWidth()
                    .widthIn(max = Dimens.dp240),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // Fixed 40 by 40 dp icon tile. It is clipped to rounded corners before the
                // background is drawn, so the rectangular background takes the rounded outline.
                Box(
                    modifier = Modifier
                        .size(Dimens.dp40, Dimens.dp40)
                        .align(Alignment.CenterVertically)
                        .clip(RoundedCornerShape(Dimens.dp8))
                        .background(colorResource(id = R.color.ey_waterloo), RectangleShape),
                    contentAlignment = Alignment.TopStart,
                ) {
                    Image(
                        painter = painterResource(id = R.drawable.ic_forward_date),
                        contentDescription = "ForwardIcon",
                        modifier = Modifier.fillMaxSize().testTag("RecentIcon")
                    )
                }
                // A minimum width of 8 dp is the gap between the icon tile and the text column.
                Spacer(modifier = Modifier.widthIn(min = Dimens.dp8))
                Column(
                    modifier = Modifier
                        .padding(end = Dimens.dp12)
                        .align(Alignment.CenterVertically),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    val style = typography.bodyLarge.copy(
                        fontSize = Dimens.sp16,
                        fontWeight = FontWeight.SemiBold
                    )
                    // Until the effect has run, both codes are null, and they are shown as
                    // empty text.
                    FormText(
                        text = TextType.PlainText("${originCode.value.orEmpty()} - ${destinationCode.value.orEmpty()}"),
                        color = colorResource(id = R.color.ey_pickledBluewood),
                        textAlign = TextAlign.Start,
                        style = style,
                        maxLines = 1
                    )
                    // The summary is recomputed on each recomposition, so it picks up the labels
                    // once the effect has stored them.
                    val passengerString = SearchUtils.summarisePassengers(
                        searchData,
                        passengerTypeTexts.value
                    )

                    // Both dates use the device's default locale, so month abbreviations follow
                    // the system language.
                    val departure = EYDateUtils.formatLocalDate(
                        searchData.departureDate,
                        "MMM dd",
                        Locale.getDefault()
                    )
                    val date = EYDateUtils.formatLocalDate(
                        searchData.returnDate,
                        "MMM dd",
                        Locale.getDefault()
                    )
                    // A one-way trip ignores the return date, for example "Mar 05・" followed by
                    // the passenger summary. Other trip types show a range, with a separator
                    // character before the summary.
                    val textDate = when (searchData.tripType) {
                        TripType.ONE_WAY -> {
                            "${departure}\u30fb$passengerString"
                        }

                        else -> {
                            // Same month on both dates: show only the day of the return date
                            if (date.contains(departure.substring(0, 3))) {
                                "$departure - ${date.split(" ")[1]}\u30fb$passengerString"
                            } else {
                                "$departure - $date\u30fb$passengerString"
                            }
                        }
                    }
                    // A smaller 12 sp semi-bold style marks the dates line as secondary to the
                    // route line.
                    val dateStyle = typography.bodyMedium
                        .copy(
                            fontSize = Dimens.sp12,
                            fontWeight = FontWeight.SemiBold
                        )
                    FormText(
                        modifier = Modifier.padding(top = Dimens.dp4),
                        text = TextType.PlainText(textDate),
                        color = colorResource(id = R.color.ey_westar),
                        textAlign = TextAlign.Start,
                        style = dateStyle,
                        maxLines = 1
                    )
                }
            }
        }
    }
}

/**
 * Lays the cards out in a full-width lazy row with 16 dp between them. Unlike RecentSearch, it
 * requires a non-null ResourceKit.
 */
@Composable
fun RecentSearchList(
    data: List<SearchData>,
    resourceKit: ResourceKit,
    onClick: (SearchData) -> Unit
) {
    LazyRow(
        modifier = Modifier.fillMaxWidth(1f),
        horizontalArrangement = Arrangement.spacedBy(Dimens.dp16)
    ) {
        // Items have no explicit keys, so remembered card state follows list position. The
        // LaunchedEffect keyed on searchData reloads names when a position receives a different
        // search.
        items(data) { searchData ->
            RecentSearch(searchData, resourceKit, onClick)
        }
    }
}
