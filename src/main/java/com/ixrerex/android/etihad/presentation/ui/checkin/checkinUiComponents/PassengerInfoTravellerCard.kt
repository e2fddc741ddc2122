/*
 * Renders a check-in card for one passenger with an initials circle, the full name, an optional
 * tier badge and a progress bar. On first composition, a LaunchedEffect fills a map of six tier
 * labels from the resource kit, and nothing is drawn until that map exists.
 * PaxHelper.TireLevel.fromTierName turns the passenger's tier name into a level whose colour
 * resource paints both the initials circle and the badge. That tier styling applies only when the
 * selected frequent-flyer airline code is "EY". Otherwise the circle uses a fixed colour and the
 * badge is left out.
 */
package com.ixrerex.android.etihad.presentation.ui.checkin.checkinUiComponents

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight

import com.ey.model.feature.checkin.CurrentPassengerData
import com.ey.resources.ResourceKit
import com.ixrerex.android.etihad.R
import com.ixrerex.android.etihad.domain.repository.checkIn.PaxHelper
import com.ixrerex.android.etihad.presentation.ui.checkin.passengerInformation.FrequentFlyerViewState

import ey.material.components.extensions.circleBackground
import ey.material.components.presentation.FormText
import ey.material.components.presentation.TextType
import ey.material.components.presentation.atom.EyCard
import ey.material.components.ui.theme.Dimens
import ey.material.components.ui.theme.typography

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The card's content comes from currentPassengerData (initials, fullName, tierName and
 * progressPercentage). From frequentFlyerViewState it uses only the selected airline code.
 */
@Composable
fun PassengerInfoTravellerCard(
    currentPassengerData: CurrentPassengerData,
    resourceKit: ResourceKit,
    modifier: Modifier = Modifier,
    frequentFlyerViewState: FrequentFlyerViewState
) {
    // Null means the labels have not been loaded yet. It is the only gate that decides whether the
    // card renders at all.
    val tierLabels = remember { mutableStateOf<Map<String, String>?>(null) }
    val flow = MutableStateFlow(currentPassengerData)
    val currentPassenger = flow.collectAsState()
    val tier = remember(currentPassenger.value.tierName) {
        // Worked out again whenever the tier name changes, and kept across other
        // recompositions.
        mutableStateOf(currentPassenger.value.tierName.let { PaxHelper.TireLevel.fromTierName(it) })
    }
    // This one flag picks the initials circle colour and also decides whether the tier badge can
    // appear.
    val isEtihadFfp = frequentFlyerViewState.selectedAirlineCode.code == "EY"

    // Keyed on Unit, so it runs once when the composable enters composition. A later change to
    // resourceKit does not reload the labels.
    LaunchedEffect(Unit) {
        // Each key is also the label name passed to getLabel. A missing label becomes an empty
        // string, so the finished map always holds all six keys.
        val labelMap = mutableListOf<Pair<String, String>>()
        labelMap.add(Pair("profile_tier_silver", resourceKit.getLabel("profile_tier_silver") ?: ""))
        labelMap.add(Pair("profile_tier_emerald", resourceKit.getLabel("profile_tier_emerald") ?: ""))
        labelMap.add(Pair("profile_tier_gold", resourceKit.getLabel("profile_tier_gold") ?: ""))
        labelMap.add(Pair("profile_tier_platinum", resourceKit.getLabel("profile_tier_platinum") ?: ""))
        labelMap.add(Pair("profile_tier_bronze", resourceKit.getLabel("profile_tier_bronze") ?: ""))
        labelMap.add(Pair("profile_tier_exclusive", resourceKit.getLabel("profile_tier_exclusive") ?: ""))
        // Setting the state triggers a recomposition that passes the null check below and draws
        // the card.
        tierLabels.value = labelMap.toMap()
    }
    // Until the effect has run, this composable emits nothing, so the card takes no space on the
    // first frame.
    if (tierLabels.value != null) {
        EyCard(
            modifier = Modifier
                .fillMaxSize()
                .testTag("personalInfoTravellerCard")
                .border(
                    Dimens.dp1,
                    colorResource(id = R.color.gray_36),
                    RoundedCornerShape(Dimens.dp12)
                ),
            shape = RoundedCornerShape(Dimens.dp12),
            backgroundColor = colorResource(id = R.color.minBlue),
        ) {
            Column(
                modifier = Modifier
                    .padding(Dimens.dp16)
                    .fillMaxSize()
                    .testTag("PersonalInfoColumn"),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Row(
                    modifier = Modifier
                        .fillMaxSize()
                        .testTag("personalInfoTravellerCardRow"),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top

                ) {
                    // weight(1f) gives this inner row all the width left after the tier badge is
                    // measured, which keeps the badge at the row's end.
                    Row(
                        modifier = Modifier
                            .fillMaxSize()
                            .weight(1f),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top

                    ) {
                        // The circle uses the tier's colour resource when isEtihadFfp is true,
                        // otherwise logoBlue. The text is the initials in upper case, for example
                        // "ab" shows as "AB".
                        FormText(
                            modifier = (Modifier
                                    .align(Alignment.CenterVertically)
                                    .size(Dimens.dp42)).circleBackground(if (isEtihadFfp) {
                                    colorResource(
                                        id = tier.value.color
                                    )
                                } else {
                                    colorResource(id = R.color.logoBlue)
                                })
                                .testTag("initialsText"),
                            text = TextType.PlainText(
                                currentPassenger.value.initials.uppercase()
                            ),
                            color = Color.White,
                            style = typography.bodyMedium.copy(fontWeight = FontWeight.SemiBold),
                            maxLines = 3
                        )
                        // widthIn(min) guarantees at least an 8 dp gap between the circle and the
                        // name.
                        Spacer(modifier = Modifier.widthIn(min = Dimens.dp8))
                        FormText(
                            modifier = Modifier
                                .align(Alignment.CenterVertically)
                                .testTag("nameText"),
                            text = TextType.PlainText(
                                currentPassenger.value.fullName
                            ),
                            maxLines = 5,
                            style = typography.bodyLarge.copy(fontWeight = FontWeight.Bold),
                            color = colorResource(id = R.color.black100)
                        )
                    }

                    // An empty tier name hides the badge even for "EY" members. A non-empty tier
                    // name under another airline also hides it.
                    if (currentPassenger.value.tierName.isNotEmpty() && isEtihadFfp) {
                        // The label key is "profile_tier_" plus the lower-cased tier name, so
                        // "Gold" looks up "profile_tier_gold". A tier name outside the six loaded
                        // keys, such as "Diamond", finds no entry and shows empty text on a badge
                        // still coloured by the tier level.
                        FormText(
                            modifier = Modifier
                                .background(
                                    color = colorResource(
                                        id = tier.value.color
                                    ),
                                    shape = RoundedCornerShape(Dimens.dp5)
                                )
                                .testTag("tierText")
                                .wrapContentSize()
                                .padding(
                                    horizontal = Dimens.dp6,
                                    vertical = Dimens.dp2
                                )
                                .align(Alignment.CenterVertically),
                            text = TextType.PlainText(
                                tierLabels.value?.get(
                                    "profile_tier_"
                                        .plus(currentPassenger.value.tierName.lowercase())
                                )
                                    ?: ""
                            ),
                            color = Color.White,
                            style = typography.bodySmall
                        )
                    }
                }

                // The lambda overload reads progressPercentage each time the bar draws. The lambda
                // is remembered against the currentPassenger state object, so it is rebuilt only
                // when that object changes. Material3 treats progress as a fraction, where 1 fills
                // the track.
                LinearProgressIndicator(
                    progress = remember<() -> Float>(currentPassenger) {
                        {
                            currentPassenger.value.progressPercentage
                        }
                    },
                    modifier = Modifier
                        .padding(top = Dimens.dp10)
                        .fillMaxSize()
                        .padding(vertical = Dimens.dp4)
                        .testTag("progressIndicator"),
                    color = colorResource(id = R.color.settingsGreen),
                    trackColor = colorResource(id = R.color.bgColor)
                )
            }
        }
    }
}
