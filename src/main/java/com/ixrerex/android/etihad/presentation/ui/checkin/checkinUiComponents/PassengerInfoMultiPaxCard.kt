/*
 * Renders a summary card for passengers whose check-in details are already provided: an avatar
 * circle with a tick badge, a title, a details line and a tappable review label. The three labels
 * are fetched from resourceKit in a one-off effect and stored in labelMap, and nothing is composed
 * until that map is set. passengerCount picks between a group view (count badge and passengers
 * label) and a single-passenger view (initials and full name from previousPassengerData). Taps on
 * the review label are passed to onClick.
 */
package com.ixrerex.android.etihad.presentation.ui.checkin.checkinUiComponents

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import com.ey.model.feature.checkin.PreviousPassengerData
import com.ey.resources.ResourceKit
import com.ixrerex.android.etihad.R
import ey.material.components.extensions.circleBackground
import ey.material.components.presentation.FormText
import ey.material.components.presentation.TextType
import ey.material.components.presentation.atom.EyCard
import ey.material.components.ui.theme.Dimens
import ey.material.components.ui.theme.typography
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * previousPassengerData is read only when passengerCount is below 2. The modifier is applied to
 * the outer card, and onClick fires only from the review surface, not from the whole card.
 */
@Composable
fun PassengerInfoMultiPaxCard(
    previousPassengerData: PreviousPassengerData,
    passengerCount: Int,
    onClick: () -> Unit,
    resourceKit: ResourceKit,
    modifier: Modifier = Modifier
) {

    // Starts as null. remember keeps the value across recompositions, and setting it from the
    // effect below triggers the recomposition that first draws the card.
    val labelMap = remember { mutableStateOf<Map<String, String>?>(null) }

    // Wraps the parameter in a state flow and collects it, so initials and fullName are read
    // through passengerInfo.value as Compose state.
    val passengerInfo = MutableStateFlow(previousPassengerData).collectAsState()

    // Load the localized labels; the card is shown once they are available.
    LaunchedEffect(Unit) {
        // The effect is keyed on Unit, so labels load once when the card enters composition and
        // are not reloaded if resourceKit changes. A missing label becomes an empty string, so the
        // card still appears but shows blank text.
        val passengersLabel = resourceKit.getLabel("passengers") ?: ""
        val reviewLabel = resourceKit.getLabel("review") ?: ""
        val detailsProvidedLabel = resourceKit.getLabel("details_provided") ?: ""
        // All three lookups finish before this single assignment, so the card never shows with
        // only some labels loaded.
        labelMap.value = mapOf(
            "passengers" to passengersLabel,
            "review" to reviewLabel,
            "details_provided" to detailsProvidedLabel
        )
    }

    // While labels is null, this block composes nothing, so the card takes no space on screen.
    labelMap.value?.let { labels ->

    EyCard(
        modifier = modifier
            .fillMaxWidth()
            .testTag("personalInfoTravellerCard"),
        shape = RoundedCornerShape(Dimens.dp12),
        backgroundColor = colorResource(id = R.color.ic_sky)
    )
    {

        Column(
            modifier = Modifier
                .padding(Dimens.dp16)
                .fillMaxWidth()
                .testTag("PersonalInfoColumn"),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The review surface is unweighted and is measured first. The weighted inner row then
            // takes the width that is left.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .testTag("personalInfoTravellerCardRow"),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {

                // weight(1f) lets the avatar and text share the remaining width without squeezing
                // the review label.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {

                    // The 45dp box holds a 42dp circle, leaving a small margin so the tick at the
                    // top end can sit over the circle's edge.
                    Box(
                        modifier = Modifier
                            .align(Alignment.CenterVertically)
                            .size(Dimens.dp45),
                        contentAlignment = Alignment.TopStart
                    ) {

                        // For example, a passengerCount of 3 shows "3x", while a count of 1 or 0
                        // shows the initials uppercased, so "ab" becomes "AB".
                        FormText(
                            modifier = (Modifier.size(Dimens.dp42)).circleBackground(colorResource(id = R.color.ic_sky_blue_header))
                                .testTag("initialsText"),
                            text = TextType.PlainText(
                                if (passengerCount >= 2) {
                                    "${passengerCount}x"
                                } else {
                                    passengerInfo.value.initials.uppercase()
                                }
                            ),
                            color = Color.White,
                            textAlign = TextAlign.Center,
                            style = typography.bodyMedium.copy(fontWeight = FontWeight.Bold),
                        )

                        // requiredSize fixes the tick at 16dp, and the end and bottom padding
                        // inside that size shrink the drawn icon toward the top end corner.
                        Image(
                            painter = painterResource(id = R.drawable.ic_tick_in_circle),
                            contentDescription = "Green Tick",
                            modifier = Modifier
                                .testTag("greenTick")
                                .align(Alignment.TopEnd)
                                .requiredSize(Dimens.dp16)
                                .padding(end = Dimens.dp4, bottom = Dimens.dp4)
                        )
                    }

                    // Gives a gap of at least 8dp between the avatar and the text column.
                    Spacer(modifier = Modifier.widthIn(min = Dimens.dp8))

                    Column(
                        modifier = Modifier.align(Alignment.CenterVertically),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,

                        ) {

                        // The same threshold of 2 as the avatar keeps the badge and title
                        // consistent: "3x" appears with the passengers label, and initials appear
                        // with the full name.
                        FormText(
                            modifier = Modifier.testTag("nameText"),
                            text = TextType.PlainText(
                                if (passengerCount >= 2) {
                                    // labelMap.value is non-null here because this block runs only
                                    // inside the let, so this reads the same map as labels.
                                    labelMap.value?.get("passengers") ?: ""
                                } else {
                                    passengerInfo.value.fullName
                                }
                            ),
                            color = colorResource(id = R.color.ic_black),
                            textAlign = TextAlign.Start,
                            style = typography.bodyLarge.copy(fontWeight = FontWeight.Bold),
                        )

                        // Shown for both single and group views. An empty label still takes a line
                        // of layout.
                        FormText(
                            modifier = Modifier.testTag("nameText"),
                            text = TextType.PlainText(
                                labels["details_provided"] ?: ""
                            ),
                            color = colorResource(id = R.color.ic_black),
                            textAlign = TextAlign.Start,
                            style = typography.bodyMedium.copy(fontWeight = FontWeight.Normal),
                        )
                    }
                }

                // Surface makes only the review label clickable and forwards the tap to onClick
                // without arguments.
                Surface(onClick = onClick) {
                    // The background is drawn before the wrap-content modifiers, so the colored
                    // rectangle covers only the text's own size.
                    FormText(
                        modifier = Modifier
                            .testTag("reviewText")
                            .background(
                                color = colorResource(id = R.color.pinned_7f060027),
                                shape = RectangleShape
                            )
                            .wrapContentWidth()
                            .align(Alignment.CenterVertically)
                            .wrapContentSize(Alignment.CenterEnd),
                        text = TextType.PlainText(labels["review"] ?: ""),
                        color = colorResource(id = R.color.pinned_7f060382),
                        style = typography.titleSmall,
                    )
                }
            }
        }
    }
    }
}
