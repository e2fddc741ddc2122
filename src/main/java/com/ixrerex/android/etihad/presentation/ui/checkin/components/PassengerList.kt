/*
 * Renders the check-in traveller list. TravellerList fires one event with the booking's last name
 * and record locator, then hands the loaded Resource to ResourceHandler, whose content lambda
 * draws TravellerListContent. That content builds, for each TravellerSection, a header from
 * SectionTitleUI, one TravellerCardUI per non-infant item and a spacer, all inside a LazyColumn
 * above a divider and a confirm button. No selection state is held here: cards report switch
 * changes through onSwitchChanged with the traveller id, and the confirm button's look comes from
 * each item's isPassengerSelected. The select-all link text comes from onTravellerTap's pair, or
 * else from checkInViewState.previousTextType. All visible text is read from
 * checkInViewState.texts by key, with an empty string when a key is missing.
 */
package com.ixrerex.android.etihad.presentation.ui.checkin.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview

import com.ey.model.api.Resource
import com.ey.model.feature.checkin.PaxStatus
import com.ey.model.feature.checkin.TravellerSection
import com.ixrerex.android.etihad.R
import com.ixrerex.android.etihad.data.repository_impl.checkin.DOTCheckInPresentationModel
import com.ixrerex.android.etihad.presentation.ui.ResourceHandler
import com.ixrerex.android.etihad.presentation.ui.checkin.CheckInViewState
import com.ixrerex.android.etihad.presentation.ui.checkin.ancillary.components.InfoMessageCard

import ey.material.components.extensions.circleBackground
import ey.material.components.presentation.EyFilledButton
import ey.material.components.presentation.EyOutlineButton
import ey.material.components.presentation.FormSwitch
import ey.material.components.presentation.FormText
import ey.material.components.presentation.TextType
import ey.material.components.presentation.atom.EyCard
import ey.material.components.ui.theme.Dimens
import ey.material.components.ui.theme.EtihadAirwaysTheme
import ey.material.components.ui.theme.typography

/**
 * Draws one section header: a bold title chosen by section status, an agent message for the
 * ineligible section, and a select or deselect link for the not-checked-in section. The traveller
 * argument is the whole list of sections, not just this one, and onTravellerTap is called with it
 * on every composition of the header.
 */
@Composable
fun SectionTitleUI(
    paxStatus: PaxStatus,
    onSelectAll: () -> Unit,
    traveller: List<TravellerSection<DOTCheckInPresentationModel>>,
    checkInViewState: CheckInViewState,
    onTravellerTap: (List<TravellerSection<DOTCheckInPresentationModel>>) -> Pair<Boolean, Boolean>,
    onPassengerItemTap: (Boolean) -> Unit,
    onSelectAllTextClick: (TextType) -> Unit,
) {
    Row(
        modifier = Modifier
            .padding(Dimens.dp16)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Each status reads its own text key; a missing key gives an empty title, not a
            // fallback string.
            val title = when (paxStatus) {
                PaxStatus.CHECKED_IN -> checkInViewState.texts["already_checked_in"] ?: ""
                PaxStatus.NOT_CHECKED_IN -> checkInViewState.texts["not_checked_in"] ?: ""
                PaxStatus.INELIGIBLE -> checkInViewState.texts["Ineligible_for_online_checkin"] ?: ""
            }
            FormText(
                modifier = Modifier
                    .wrapContentWidth(Alignment.Start)
                    .testTag("title"),
                text = TextType.PlainText(title),
                color = colorResource(id = R.color.black),
                textAlign = TextAlign.Start,
                style = typography.bodyLarge.copy(fontSize = Dimens.titleTextSize, fontWeight = FontWeight.Bold)
            )
            // Only the ineligible section gets this card, placed 8dp below its title.
            if (paxStatus == PaxStatus.INELIGIBLE) {
                InfoMessageCard(
                    message = checkInViewState.texts["meet_agent_at_airport_counter"] as? String
                        ?: "",
                    padding = PaddingValues(top = Dimens.dp8)
                )
            }
        }
        // Only the not-checked-in section's items are counted, and infants are not filtered out
        // here. The link appears only when that count is more than 1.
        val isMultipleTravellers =
            (traveller.firstOrNull { it.status == PaxStatus.NOT_CHECKED_IN }?.items?.size ?: 0) > 1
        // The first value is shouldReset and the second is isSelectAll; both are recomputed by the
        // caller on every recomposition.
        val (shouldReset, isSelectAll) = onTravellerTap(traveller)
        // shouldReset is checked first, so (true, true) shows "deselect_all". For (false, false)
        // the text stored from an earlier composition is reused. For example, (false, false) with
        // previousTextType = PlainText("Select all") keeps showing "Select all". If
        // previousTextType is also null, selectionText is null and no link is drawn.
        val selectionText = when {
            shouldReset -> TextType.PlainText(checkInViewState.texts["deselect_all"] ?: "")
            isSelectAll -> TextType.PlainText(checkInViewState.texts["select_all"] ?: "")
            else -> null
        } ?: checkInViewState.previousTextType
        // The link exists only in the not-checked-in header and only when the section list is
        // non-empty.
        if (paxStatus == PaxStatus.NOT_CHECKED_IN && traveller.isNotEmpty()) {
            if (isMultipleTravellers && selectionText != null) {
                // Both callbacks fire after composition when this branch is entered or the text or
                // isSelectText changes. They store the current text and push the current
                // isSelectText back out, even if the user has not tapped anything.
                LaunchedEffect(selectionText, checkInViewState.isSelectText) {
                    onSelectAllTextClick(selectionText)
                    onPassengerItemTap(checkInViewState.isSelectText)
                }
                // Tapping the end-aligned text runs the onSelectAll lambda built by
                // TravellerListContent, which works out whether to select or deselect from the
                // stored text.
                FormText(
                    modifier = Modifier
                        .wrapContentWidth()
                        .clickable { onSelectAll() }
                        .testTag("selectAllText"),
                    text = selectionText,
                    color = colorResource(id = R.color.brand_base),
                    textAlign = TextAlign.End,
                    style = typography.bodyLarge.copy(fontWeight = FontWeight.Medium),
                )
            }
        }
    }
}

/**
 * Travellers card to show all the individual details in the list
 */
@Composable
fun TravellerCardUI(
    checkInViewState: CheckInViewState,
    dotCheckInPresentationModel: DOTCheckInPresentationModel,
    onSwitchChanged: (Boolean) -> Unit,
    isChecked: Boolean,
    onBoardingPassClicked: (String, String, String) -> Unit,
    onCheckedInItemTap: (String) -> Unit,
    checkedInStatus: PaxStatus
) {
    EyCard(
        modifier = Modifier
            .padding(horizontal = Dimens.dp16)
            .fillMaxWidth(),
        shape = RoundedCornerShape(Dimens.dp12),
        backgroundColor = colorResource(id = R.color.gray08and08),
    ) {
        Column(
            modifier = Modifier.padding(Dimens.dp16)
        ) {
            // These flags feed only the name's top padding and the extra lines under the name; the
            // infant and tier lines are independent, so both can appear together.
            val infantName = dotCheckInPresentationModel.infantName
            val hasInfant = !infantName.isNullOrEmpty()
            val tierInfo = dotCheckInPresentationModel.tireInfo
            val tierName = tierInfo?.tierName
            val hasTierName = !tierName.isNullOrEmpty()
            // True only when there is neither a tier name nor an infant name.
            val hasTierAvailable = !(hasTierName || hasInfant)
            val tierNameText = tierInfo?.tierName ?: ""
            // Tier colours are only shown for the airline's own frequent flyer programme
            val showTierName = dotCheckInPresentationModel.frequentFlyerCard?.companyCode == "EY"
            // Colour of the initials circle. It is the tier colour resource only when the card's
            // company code is "EY" and tierInfo has a colour; otherwise it is grey_60. For
            // example, an "EY" card whose tierInfo.color is null gets grey.
            val colorState = if (showTierName) {
                tierInfo?.color?.let { colorResource(id = it) } ?: colorResource(id = R.color.grey_60)
            } else colorResource(id = R.color.grey_60)

            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Row(modifier = Modifier.weight(1f)) {
                    // The initials sit in a 40dp circle; a null initialName leaves the circle
                    // empty.
                    FormText(
                        modifier = Modifier
                            .align(Alignment.CenterVertically)
                            .size(Dimens.dp40)
                            .circleBackground(colorState)
                            .testTag("initialsText"),
                        text = TextType.PlainText(text = dotCheckInPresentationModel.initialName ?: ""),
                        color = Color.White,
                        textAlign = TextAlign.Center,
                        style = ey.material.components.ui.theme.typography.bodyMedium
                    )

                    Spacer(modifier = Modifier.size(Dimens.dp12))

                    Column {
                        // Top padding is 12dp when hasTierAvailable (no tier, no infant) so a lone
                        // name sits lower; with a tier name or an infant line under it the name
                        // moves up to 6dp.
                        FormText(
                            modifier = Modifier
                                .padding(
                                    top = when {
                                        hasTierAvailable -> Dimens.dp12
                                        hasTierName -> Dimens.dp6
                                        else -> Dimens.dp6
                                    },
                                    end = Dimens.dp8
                                )
                                .wrapContentWidth()
                                .testTag("nameText"),
                            text = TextType.PlainText(
                                "${dotCheckInPresentationModel.travellerFullName ?: ""}"
                            ),
                            color = colorResource(id = R.color.grey_50_and_grey_20),
                            textAlign = TextAlign.Start,
                            style = typography.bodyLarge.copy(fontSize = Dimens.titleTextSize, fontWeight = FontWeight.Bold)
                        )
                        // Shows the "with_infant" text, a space and the infant's name, cut to one
                        // line.
                        if (!infantName.isNullOrEmpty()) {
                            FormText(
                                modifier =
                                Modifier
                                    .padding(top = Dimens.borderWidth, end = Dimens.dp8)
                                    .wrapContentWidth()
                                    .testTag("infantNameText"),
                                text = TextType.PlainText("${checkInViewState.texts["with_infant"] ?: ""} $infantName"),
                                color = colorResource(id = R.color.grey_50_and_grey_20_medium),
                                textAlign = TextAlign.Start,
                                style = typography.titleMedium.copy(
                                    fontSize = Dimens.captionTextSize,
                                    fontWeight = FontWeight.Medium
                                ),
                                maxLines = 1
                            )
                        }
                        // Inside run, color is tierInfo's own colour. The badge needs both a
                        // non-empty tier name and showTierName, so cards from other programmes
                        // never show it, even with a tier name.
                        tierInfo?.run {
                            if (tierName.isNullOrEmpty().not()) {
                                if (showTierName) {
                                    val badgeColor = color?.let { colorResource(id = it) }
                                        ?: colorResource(id = R.color.grey_60)
                                    FormText(
                                        modifier = Modifier
                                            .background(badgeColor, RoundedCornerShape(Dimens.smallRadius))
                                            .testTag("tierNameText")
                                            .wrapContentWidth()
                                            .padding(
                                                horizontal = Dimens.dp6,
                                                vertical = Dimens.dp4
                                            ),
                                        text = TextType.PlainText(tierNameText),
                                        color = Color.White,
                                        style = ey.material.components.ui.theme.typography.bodySmall
                                    )

                                }
                            }
                        }
                    }
                }
                // The switch appears only on not-checked-in cards. Its state is whatever isChecked
                // the caller passes, and a toggle only reports the new value through
                // onSwitchChanged, so the switch moves only once the caller's state changes.
                if (checkedInStatus == PaxStatus.NOT_CHECKED_IN) {
                    FormSwitch(
                        checked = isChecked,
                        onCheckedChange = onSwitchChanged,
                        modifier = Modifier
                            .wrapContentWidth()
                            .padding(horizontal = Dimens.dp8, vertical = Dimens.smallSpacing)
                            .align(Alignment.CenterVertically)
                            .testTag("switchButton"),
                        uncheckedThumbColor = colorResource(id = R.color.switch_unchecked),
                        uncheckedTrackColor = colorResource(id = R.color.gray08and08),
                        uncheckedBorderColor = colorResource(id = R.color.switch_unchecked)
                    )
                }
            }
            // For checked-in cards, onCheckedInItemTap is called with the traveller id every time
            // this card composes, not on a tap. After that, bpButtonVisibility is looked up by the
            // same id, and only an entry equal to true shows the boarding pass button.
            if (checkedInStatus == PaxStatus.CHECKED_IN) {
                dotCheckInPresentationModel.traveler?.id?.let { onCheckedInItemTap(it) }
                if (checkInViewState.bpButtonVisibility[dotCheckInPresentationModel.traveler?.id] == true) {
                    EyOutlineButton(
                        modifier = Modifier
                            .padding(
                                start = Dimens.smallSpacing,
                                top = Dimens.largeSpacing,
                                end = Dimens.smallSpacing,
                                bottom = Dimens.smallRadius
                            )
                            .fillMaxWidth()
                            .height(Dimens.dp48)
                            .testTag("boardingPassButton"),
                        text = checkInViewState.texts["boarding_pass"] ?: "",
                        onClick = {
                            val journeyId = dotCheckInPresentationModel.journeyId
                            val travelerId = dotCheckInPresentationModel.traveler?.id
                            if (journeyId != null && travelerId != null) {
                                // The callback runs only when both journeyId and the traveller id
                                // are non-null; the third argument is the frequent flyer company
                                // code, or empty when there is no card.
                                onBoardingPassClicked(
                                    journeyId,
                                    travelerId,
                                    dotCheckInPresentationModel.frequentFlyerCard?.companyCode ?: ""
                                )
                            }
                        },
                        contentColor = colorResource(id = R.color.boarding_pass_outline),
                        containerColor = colorResource(id = R.color.gray08and08),
                        border = BorderStroke(Dimens.borderWidth, colorResource(id = R.color.boarding_pass_outline)),
                        textStyle = typography.titleMedium.copy(
                            fontSize = Dimens.titleTextSize,
                            fontWeight = FontWeight.SemiBold
                        ),
                        shape = RoundedCornerShape(Dimens.buttonCornerRadius)
                    )
                }
            }
        }
    }
    // This spacer sits outside the card, so every card in the list is followed by an 8dp gap.
    Spacer(modifier = Modifier.height(Dimens.dp8))
}

/**
 * Travellers List
 */
@Composable
fun TravellerList(
    travellerList: Resource<List<TravellerSection<DOTCheckInPresentationModel>>?>,
    checkInViewState: CheckInViewState,
    onEventAction: (String, String) -> Unit,
    onSelectAllClick: (Boolean) -> Unit,
    onPassengerItemTap: (Boolean) -> Unit,
    onSwitchChanged: (String, Boolean) -> Unit,
    onTravellerTap: (List<TravellerSection<DOTCheckInPresentationModel>>) -> Pair<Boolean, Boolean>,
    onSelectAllTextClick: (TextType) -> Unit,
    onBoardingPass: (String, String, String) -> Unit,
    onPrimaryAction: () -> Unit,
    onCheckedInItemTap: (String) -> Unit
) {
    // Captured here because ResourceHandler takes a Context as an argument.
    val context = LocalContext.current
    // Keyed on Unit, so it runs once when this composable enters composition. Later changes to
    // lastName or recordLocator in the view state do not send the event again; null values are
    // sent as empty strings.
    LaunchedEffect(Unit) {
        val lastName = checkInViewState.lastName ?: ""
        val recordLocator = checkInViewState.recordLocator ?: ""
        onEventAction(lastName, recordLocator)
    }
    // ResourceHandler gets the Resource and the context; the content lambda receives the possibly
    // null section list and passes every callback through unchanged.
    ResourceHandler(travellerList, content = { travellers ->
        TravellerListContent(
            travellers = travellers,
            onPrimaryAction = onPrimaryAction,
            onBoardingPass = onBoardingPass,
            checkInViewState = checkInViewState,
            onSelectAllClick = onSelectAllClick,
            onPassengerItemTap = onPassengerItemTap,
            onSwitchChanged = onSwitchChanged,
            onTravellerTap = onTravellerTap,
            onSelectAllTextClick = onSelectAllTextClick,
            onCheckedInItemTap = onCheckedInItemTap
        )
    }, context = context, null)
}

/**
 * Fixed bottom confirm button is only enabled when at least one traveller is selected
 */
@Composable
fun TravellerListContent(
    travellers: List<TravellerSection<DOTCheckInPresentationModel>>?,
    onPrimaryAction: () -> Unit,
    onBoardingPass: (String, String, String) -> Unit,
    checkInViewState: CheckInViewState,
    onSelectAllClick: (Boolean) -> Unit,
    onPassengerItemTap: (Boolean) -> Unit,
    onSwitchChanged: (String, Boolean) -> Unit,
    onTravellerTap: (List<TravellerSection<DOTCheckInPresentationModel>>) -> Pair<Boolean, Boolean>,
    onSelectAllTextClick: (TextType) -> Unit,
    onCheckedInItemTap: (String) -> Unit
) {
    // True when any item in any section has isPassengerSelected. This includes checked-in and
    // ineligible sections and infant items that get no card. Null travellers or null items count
    // as no selection. Example: sections [NOT_CHECKED_IN: A unselected, B selected] give true.
    val buttonEnabled = travellers?.flatMap { it.items ?: emptyList() }
        ?.any { it.isPassengerSelected } ?: false

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White)
    ) {
        Column(modifier = Modifier.fillMaxSize()) {
            LazyColumn(
                modifier = Modifier.weight(1f),
            ) {
                // Each section adds three kinds of entry to the lazy list: one header, one card
                // per non-infant item, and a trailing spacer. Each header receives the full
                // travellers list.
                travellers?.forEach { travellerSection ->
                    item {
                        // onSelectAll compares the text of the stored previousTextType with the
                        // "select_all" text. A match calls onSelectAllClick(true), any other text
                        // calls it with false. It then reports the inverse of isSelectText as read
                        // at the time of the tap.
                        SectionTitleUI(
                            travellerSection.status,
                            onSelectAll = {
                                val previousText = when (val textType = checkInViewState.previousTextType) {
                                    is TextType.PlainText -> textType.text
                                    is TextType.AnnotatedText -> textType.text.text
                                    // With no stored text the comparison string is empty.
                                    null -> ""
                                }
                                onSelectAllClick(previousText == (checkInViewState.texts["select_all"] ?: ""))
                                onPassengerItemTap(!checkInViewState.isSelectText)
                            },
                            travellers,
                            checkInViewState = checkInViewState,
                            onTravellerTap = onTravellerTap,
                            onPassengerItemTap = onPassengerItemTap,
                            onSelectAllTextClick = onSelectAllTextClick
                        )
                    }
                    // Infants travel with an adult and get no card of their own
                    val travellerList =
                        travellerSection.items?.filter { it.traveler?.passengerTypeCode?.uppercase() != "INF" }
                            ?: emptyList()
                    // A card whose traveller has no id still shows its switch, but toggling it
                    // reports nothing because the lambda needs the id. The section status is
                    // passed last to decide between the switch and the boarding pass button.
                    items(travellerList) { travellerItem ->
                        TravellerCardUI(
                            checkInViewState,
                            travellerItem,
                            onSwitchChanged = { checked ->
                                travellerItem.traveler?.id?.let { onSwitchChanged(it, checked) }
                            },
                            isChecked = travellerItem.isPassengerSelected,
                            onBoardingPassClicked = onBoardingPass,
                            onCheckedInItemTap = onCheckedInItemTap,
                            travellerSection.status
                        )
                    }
                    // Added after every section, even one whose items were all filtered out.
                    item { Spacer(modifier = Modifier.height(Dimens.dp12)) }
                }
            }
            // Separates the scrolling list, which takes all remaining height through weight(1f),
            // from the fixed confirm button below it.
            Divider(
                modifier = Modifier
                    .fillMaxWidth()
                    .testTag("horizontalDivider"),
                color = colorResource(id = R.color.grey_00)
            )
            // Enabled and disabled looks both come from buttonEnabled, so the colours follow
            // selection changes on the next recomposition.
            val containerColor = if (buttonEnabled) {
                colorResource(id = R.color.confirm_button_enabled)
            } else {
                colorResource(id = R.color.confirm_button_disabled)
            }
            // Text colour follows the same buttonEnabled flag as the container colour above.
            val contentColor = if (buttonEnabled) {
                colorResource(id = R.color.confirm_text_enabled)
            } else {
                colorResource(id = R.color.confirm_text_disabled)
            }
            // The button is drawn in disabled colours but is never disabled itself. The click
            // handler checks buttonEnabled, so a tap does nothing until at least one traveller is
            // selected.
            EyFilledButton(
                modifier = Modifier
                    .padding(Dimens.dp16)
                    .height(Dimens.dp48)
                    .fillMaxWidth()
                    .testTag("ConfirmButton"),
                text = (checkInViewState.texts["confirm"] as? String) ?: "",
                onClick = { if (buttonEnabled) onPrimaryAction() },
                containerColor = containerColor,
                contentColor = contentColor
            )
        }
    }
}

/**
 * Preview Composable
 */
@Composable
@Preview
private fun PassengerListPreview() {
    // With null travellers the list is empty, so the preview shows only the divider and the
    // confirm button in its disabled colours.
    EtihadAirwaysTheme(false, false) {
        TravellerListContent(
            travellers = null,
            onPrimaryAction = {},
            onBoardingPass = { _, _, _ -> },
            checkInViewState = CheckInViewState.initial,
            onSelectAllClick = {},
            onPassengerItemTap = {},
            onSwitchChanged = { _, _ -> },
            onTravellerTap = { Pair(false, false) },
            onSelectAllTextClick = {},
            onCheckedInItemTap = {}
        )
    }
}
