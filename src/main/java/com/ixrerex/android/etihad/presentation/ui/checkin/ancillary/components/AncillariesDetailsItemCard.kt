/*
 * Renders one traveler's row in an ancillary details list. The left column shows the traveler
 * name, an optional infant line and, when shouldShowStatus is true, either a free label or the
 * individual price. The right side is either an included tag, for complimentary items, or a switch
 * for adding the traveler. All visible labels are read from the language map, and a missing key
 * shows as empty text. AncillariesDetailsItemCard reads the traveler's travellerDetail once and
 * both sides branch on it, so when it is null only the name and infant lines appear.
 * PassengerIndividualPrice builds the price text as one annotated string.
 */
package com.ixrerex.android.etihad.presentation.ui.checkin.ancillary.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle

import com.ey.model.feature.ancillary.TravelerDetail
import com.ixrerex.android.etihad.R
import com.ixrerex.android.etihad.data.repository_impl.checkin.ancillary.AncillaryPresentationModel

import ey.material.components.presentation.FormSwitch
import ey.material.components.presentation.FormText
import ey.material.components.presentation.TextType
import ey.material.components.ui.theme.AppTypography
import ey.material.components.ui.theme.Dimens

/**
 * The card holds no state of its own: onAddTraveler receives the switch's new checked state, and
 * the switch keeps showing isAlreadyAdded until the caller supplies an updated traveler.
 */
@Composable
fun AncillariesDetailsItemCard(
    traveler: AncillaryPresentationModel,
    onAddTraveler: (isChecked: Boolean) -> Unit,
    language: Map<String, String>,
    shouldShowStatus: Boolean,
) {
    val travelerDetail = traveler.travellerDetail
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .testTag("ancillariesDetailsCard")
            .padding(horizontal = Dimens.cardHorizontalPadding, vertical = Dimens.cardVerticalPadding),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1F) gives this column all the width left after the right-side tag or switch is
        // measured, and the one-line limits keep long names from pushing that element off the row.
        Column(
            modifier = Modifier.weight(1F)
        ) {
            FormText(
                modifier = Modifier.testTag("travelerNameText"),
                text = TextType.PlainText(traveler.travellerFullName.orEmpty()),
                style = AppTypography.bodyMedium.copy(fontSize = Dimens.titleFontSize, fontWeight = FontWeight.W600),
                color = colorResource(id = R.color.green_200),
                textAlign = TextAlign.Start,
                maxLines = 1,
            )

            // The infant line appears only for a non-null infantName, and its text is the
            // with_infant label, a space, then the name.
            traveler.infantName?.let { infantName ->
                FormText(
                    modifier = Modifier
                        .padding(top = Dimens.textTopPadding)
                        .testTag("infantNameText"),
                    text = TextType.PlainText("${language["with_infant"].orEmpty()} $infantName"),
                    style = AppTypography.bodyMedium.copy(fontSize = Dimens.secondaryFontSize, fontWeight = FontWeight.W400),
                    color = colorResource(id = R.color.green_50),
                    textAlign = TextAlign.Start,
                    maxLines = 1,
                )
            }

            // The status line needs both a non-null detail and shouldShowStatus; when
            // shouldShowStatus is false neither branch runs and no status line is drawn.
            if (travelerDetail != null) {
                if (travelerDetail.isComplimentary && shouldShowStatus) {
                    FormText(
                        modifier = Modifier
                            .padding(top = Dimens.textTopPadding)
                            .testTag("statusText"),
                        text = TextType.PlainText(
                            language["free"].orEmpty()
                        ),
                        color = colorResource(id = R.color.green_50),
                        style = AppTypography.bodyMedium.copy(fontSize = Dimens.titleFontSize, fontWeight = FontWeight.W400),
                        textAlign = TextAlign.Start,
                        maxLines = 1,
                    )
                } else if (!travelerDetail.isComplimentary && shouldShowStatus) {
                    PassengerIndividualPrice(travelerDetail)
                }
            }
        }

        if (travelerDetail != null) {
            // Complimentary items get the included tag instead of a switch, so they cannot be
            // toggled from this card.
            if (travelerDetail.isComplimentary) {
                Column(
                    modifier = Modifier
                        .padding(start = Dimens.sideColumnStartPadding)
                ) {
                    // The tier tag needs the card's company code to equal "EY" and both tireInfo
                    // and its tierName to be non-null. tireInfo.color is used as a color resource
                    // id for the tag background.
                    if (traveler.frequentFlyerCard?.companyCode == "EY") {
                        traveler.tireInfo?.let { tireInfo ->
                            tireInfo.tierName?.let { name ->
                                FormText(
                                    modifier = Modifier
                                        .background(
                                            color = colorResource(id = tireInfo.color),
                                            shape = RoundedCornerShape(Dimens.tagCornerRadius)
                                        )
                                        .padding(
                                            horizontal = Dimens.tagHorizontalPadding,
                                            vertical = Dimens.tagVerticalPadding
                                        )
                                        .testTag("tierNameText"),
                                    text = TextType.PlainText(name),
                                    style = AppTypography.bodySmall,
                                    color = Color.White,
                                )
                            }
                        }
                    }
                    // The included label is drawn for every complimentary item, whether or not the
                    // tier tag above it is shown, and its start padding reuses the tag corner
                    // radius dimension as spacing.
                    FormText(
                        modifier = Modifier
                            .padding(start = Dimens.tagCornerRadius, top = Dimens.includedTopPadding)
                            .testTag("includedText"),
                        text = TextType.PlainText(language["included"].orEmpty()),
                        style = AppTypography.bodyLarge.copy(fontSize = Dimens.secondaryFontSize, fontWeight = FontWeight.Medium),
                        color = colorResource(id = R.color.included_text),
                        textAlign = TextAlign.Center,
                    )
                }
            } else {
                FormSwitch(
                    modifier = Modifier
                        .wrapContentWidth()
                        .testTag("switchButton"),
                    checked = travelerDetail.isAlreadyAdded,
                    onCheckedChange = onAddTraveler,
                    checkedThumbColor = colorResource(R.color.black),
                    uncheckedThumbColor = colorResource(R.color.disabled_grey),
                    uncheckedTrackColor = colorResource(R.color.black),
                    // Disabled only when already added without a service id or unpaid item service id
                    enabled = when {
                        // The when picks the first matching branch. For example, an item that is
                        // added, with serviceId null and unpaidItemServiceId empty, fails all
                        // three checks and falls to false, so the switch is disabled.
                        !travelerDetail.isAlreadyAdded -> {
                            true
                        }

                        !travelerDetail.serviceId.isNullOrEmpty() -> {
                            true
                        }

                        // This check is reached only for an added item whose serviceId is null or
                        // empty.
                        !travelerDetail.unpaidItemServiceId.isNullOrEmpty() -> {
                            true
                        }

                        else -> {
                            false
                        }
                    },
                )
            }
        }
    }
}

@Composable
fun PassengerIndividualPrice(travelerDetail: TravelerDetail) {
    // A null unitPrices or a null discountedAmount counts as zero, so only a non-zero
    // discountedAmount turns on the struck-through part.
    val isDiscount = (travelerDetail.unitPrices?.discountedAmount ?: 0) != 0
    FormText(
        modifier = Modifier
            .padding(top = Dimens.textTopPadding)
            .testTag("individualPaxText"),
        text = TextType.AnnotatedText(
            buildAnnotatedString {
                if (isDiscount) {
                    withStyle(
                        style = SpanStyle(
                            color = colorResource(id = R.color.green_100),
                            fontSize = Dimens.secondaryFontSize,
                            fontWeight = FontWeight.Medium,
                            textDecoration = TextDecoration.LineThrough
                        )
                    ) {
                        // The struck-through part ends with a space, which separates it from the
                        // total that follows in the same string.
                        append("${travelerDetail.unitPrices?.currencyCode} ${travelerDetail.unitPrices?.discountedAmount} ")
                    }
                }
                withStyle(
                    style = SpanStyle(
                        color = colorResource(id = R.color.green_55),
                        fontSize = Dimens.secondaryFontSize,
                        fontWeight = FontWeight.Normal,
                    )
                ) {
                    // The total is always appended in the regular style. For example, currency
                    // USD, discountedAmount 120 and total 90 render as a struck "USD 120 "
                    // followed by "USD 90", while a zero discount renders only "USD 90".
                    append("${travelerDetail.unitPrices?.currencyCode} ${travelerDetail.unitPrices?.total}")
                }
            }
        ),
    )
}
