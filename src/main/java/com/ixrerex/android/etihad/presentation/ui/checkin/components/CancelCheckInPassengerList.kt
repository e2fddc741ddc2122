/*
 * Shows the cancel check-in screen. On first composition it requests the traveller list with the
 * view state's last name and record locator, and renders that list through ResourceHandler.
 * Pressing the cancel button while a traveller is selected opens a confirmation dialog. Selection
 * is not stored here: each switch sends a traveller id and checked value up through
 * onSectionSelected, and cards are redrawn from the isPassengerSelected flags that come back. The
 * section title works out a select-all or deselect-all label from onToggleAll and sends it back
 * through onSubmitTravellers, so previousTextType and isSelectText in the view state shape the
 * next composition.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.ixrerex.android.etihad.presentation.ui.checkin.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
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
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import com.ey.common.extentions.StringExtensions
import com.ey.model.api.Resource
import com.ey.model.feature.checkin.TravellerSection
import com.ey.resources.ResourceKit
import com.ixrerex.android.etihad.R
import com.ixrerex.android.etihad.data.repository_impl.checkin.DOTCheckInPresentationModel
import com.ixrerex.android.etihad.presentation.ui.ResourceHandler
import com.ixrerex.android.etihad.presentation.ui.checkin.CancelCheckInViewState
import ey.material.components.extensions.circleBackground
import ey.material.components.presentation.EyOutlinedButton
import ey.material.components.presentation.FormSwitch
import ey.material.components.presentation.FormText
import ey.material.components.presentation.TextType
import ey.material.components.presentation.atom.EyAlertDialog
import ey.material.components.presentation.atom.EyCard
import ey.material.components.ui.theme.Dimens
import ey.material.components.ui.theme.typography

@Composable
fun CancelCheckInPassengerList(
    resourceKit: ResourceKit,
    travellerList: Resource<*>,
    cancelCheckInViewState: CancelCheckInViewState,
    onSubmit: (String, String) -> Unit,
    onSelectAll: (Boolean) -> Unit,
    onTravellerSelected: (Boolean) -> Unit,
    onSectionSelected: (String, Boolean) -> Unit,
    onToggleAll: (List<TravellerSection<DOTCheckInPresentationModel>>) -> Pair<Boolean, Boolean>,
    onSubmitTravellers: (TextType) -> Unit,
    onConfirm: () -> Unit
) {
    // The context is read here because ResourceHandler takes it as a parameter.
    val context = LocalContext.current
    // This is the only local state. It is held with remember, not rememberSaveable, so an open
    // dialog closes if this composable leaves composition or the activity is recreated.
    var showDialog by remember { mutableStateOf(false) }

    // The Unit key runs this once each time the screen enters composition. Later changes to
    // lastName or recordLocator do not trigger a new request. Null values are sent as empty
    // strings.
    LaunchedEffect(Unit) {
        onSubmit(cancelCheckInViewState.lastName.orEmpty(), cancelCheckInViewState.recordLocator.orEmpty())
    }
    // The content lambda gets the resource's data as Any? and casts it to a nullable list of
    // sections. A null payload reaches CancelTravellerListContent as null travellers, which then
    // renders no rows and a button that stays inactive.
    ResourceHandler<Any?>(
        resource = travellerList,
        content = {
            CancelTravellerListContent(
                travellers = it as List<TravellerSection<DOTCheckInPresentationModel>>?,
                onCancelCheckInClick = { showDialog = true },
                cancelCheckInViewState = cancelCheckInViewState,
                onSelectAll = onSelectAll,
                onTravellerSelected = onTravellerSelected,
                onSectionSelected = onSectionSelected,
                onToggleAll = onToggleAll,
                onSubmitTravellers = onSubmitTravellers
            )
        },
        context = context
    )
    // The dialog is composed only while showDialog is true. ConfirmDialog checks visible as well,
    // and every close path calls onDismiss, which sets the flag back to false.
    if (showDialog) {
        ConfirmDialog(
            cancelCheckInViewState = cancelCheckInViewState,
            resourceKit = resourceKit,
            onDismiss = { showDialog = false },
            visible = showDialog,
            onConfirm = onConfirm
        )
    }
}

/**
 * Lays out the scrolling traveller list, a divider and a cancel button pinned to the bottom. All
 * selection logic goes through the callbacks passed in; this function only reads flags and
 * view-state text.
 */
@Composable
fun CancelTravellerListContent(
    travellers: List<TravellerSection<DOTCheckInPresentationModel>>?,
    onCancelCheckInClick: () -> Unit,
    cancelCheckInViewState: CancelCheckInViewState,
    onSelectAll: (Boolean) -> Unit,
    onTravellerSelected: (Boolean) -> Unit,
    onSectionSelected: (String, Boolean) -> Unit,
    onToggleAll: (List<TravellerSection<DOTCheckInPresentationModel>>) -> Pair<Boolean, Boolean>,
    onSubmitTravellers: (TextType) -> Unit,

    ) {

    // Every section is checked, not only the displayed ones, and null travellers give false. For
    // example, sections [[p1 unselected], [p2 selected]] give true. This one value sets the button
    // colours and decides whether a click opens the dialog.
    val anySelected = travellers?.flatMap { it.items }
        ?.any { it.isPassengerSelected } ?: false

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White)
    ) {
        Column(modifier = Modifier.fillMaxSize()) {
            // weight(1f) gives the list whatever height remains after the divider and button, so
            // the button stays visible while the list scrolls.
            LazyColumn(modifier = Modifier.weight(1f)) {
                // Only sections flagged isCheckedInTitle are shown. Each one adds a header item,
                // its traveller cards and a trailing spacer. Every header receives the full
                // section list, not just its own section.
                travellers?.filter { it.isCheckedInTitle }?.forEach { section ->
                    item {
                        // A header click turns the current label into plain text. If that text
                        // equals the "select_all" text, it calls onSelectAll(true); otherwise it
                        // calls onSelectAll(false). It then sends the negated isSelectText through
                        // onTravellerSelected.
                        CancelSectionTitleUI(
                            onClick = {
                                val currentText = when (val previous = cancelCheckInViewState.previousTextType) {
                                    is TextType.PlainText -> previous.text
                                    is TextType.AnnotatedText -> previous.text.text
                                    // With no previous label, the empty string is compared against
                                    // the "select_all" text.
                                    null -> ""
                                }
                                onSelectAll(currentText == cancelCheckInViewState.texts["select_all"].orEmpty())
                                onTravellerSelected(!cancelCheckInViewState.isSelectText)
                            },
                            traveller = travellers,
                            cancelCheckInViewState = cancelCheckInViewState,
                            onToggleAll = onToggleAll,
                            onTravellerSelected = onTravellerSelected,
                            onSubmitTravellers = onSubmitTravellers
                        )
                    }
                    // Infants are listed with their accompanying adult, not as separate cards
                    val filtered =
                        section.items.filter { it.traveler?.passengerTypeCode?.uppercase() != "INF" }

                    // Items are indexed by position with no keys, so a card's composition state
                    // follows its position in the filtered list, not the traveller.
                    items(filtered.size) { idx ->
                        val model = filtered[idx]
                        // Switch changes are reported only when the traveller has an id. Because
                        // checked comes from the model, a switch for a traveller without an id
                        // keeps showing its old value.
                        CancelTravellerCardUI(
                            model = model,

                            onCheckedChange = { isChecked ->
                                model.traveler?.id?.let { onSectionSelected(it, isChecked) }
                            },
                            checked = model.isPassengerSelected,
                            cancelCheckInViewState = cancelCheckInViewState
                        )
                    }
                    // This spacer, avatarSize tall, separates one section from the next and ends
                    // the list.
                    item { Spacer(modifier = Modifier.size(Dimens.avatarSize)) }
                }
            }
            Divider(
                modifier = Modifier
                    .fillMaxWidth()
                    .testTag("horizontalDivider"),
                color = colorResource(R.color.divider_btn_grey)
            )
            val normalColor = colorResource(R.color.disabled_btn_grey)
            val selectedColor = colorResource(R.color.etihad_primary)
            val colorDisabled = colorResource(R.color.disabled_btn_border)
            // The same flag sets both the text colour and the border. With nothing selected the
            // button uses the disabled grey and border colours.
            val btnBgColor = if (anySelected) selectedColor else normalColor
            val buttonBorderColor =
                if (anySelected) selectedColor else colorDisabled
            // The button is never disabled. With nothing selected its click is simply ignored, so
            // the dialog can only open when at least one traveller is selected somewhere.
            EyOutlinedButton(
                modifier = Modifier
                    .padding(Dimens.paddingMedium)
                    .height(Dimens.buttonHeight)
                    .fillMaxWidth()
                    .testTag("cancelCheckInButton"),
                textColor = btnBgColor,
                text = cancelCheckInViewState.texts["cancel_check_in_title"].orEmpty(),
                onClick = {
                    if (anySelected) onCancelCheckInClick()
                },
                border = if (anySelected) BorderStroke(Dimens.borderWidth, selectedColor)
                else BorderStroke(Dimens.borderWidth, buttonBorderColor)
            )

        }
    }
}

/**
 * Draws one traveller's card: an initials circle, the name, an optional infant line, an optional
 * tier chip and a switch. A small spacer follows outside the card.
 */
@Composable
fun CancelTravellerCardUI(
    model: DOTCheckInPresentationModel,
    onCheckedChange: (Boolean) -> Unit,
    checked: Boolean,
    cancelCheckInViewState: CancelCheckInViewState,
) {
    EyCard(
        modifier = Modifier
            .padding(horizontal = Dimens.paddingMedium)
            .fillMaxWidth(),
        shape = RoundedCornerShape(Dimens.spacingRegular),
        backgroundColor = colorResource(R.color.bg_profile_image_cicle),
    ) {
        Column(modifier = Modifier.padding(Dimens.paddingMedium)) {
            // tire may be null. Both colour lookups below then use the default tier colour.
            val tire = model.tireInfo
            // Neither an infant line nor a tier badge is shown below the name
            val hasNoBadges = model.infantName.isNullOrEmpty() && tire?.tierName.isNullOrEmpty()
            Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                Row(modifier = Modifier.weight(1f)) {
                    // tire.color is used as a colour resource id. Without it, the default tier
                    // colour fills the circle.
                    val initialsColor = tire?.color?.let { colorResource(it) }
                        ?: colorResource(R.color.default_tier_color)
                    // The width is fixed before circleBackground is applied, so the circle is
                    // sized by avatarSize and not by the length of the initials.
                    FormText(
                        modifier = (Modifier
                                .align(Alignment.CenterVertically)
                                .width(Dimens.avatarSize)).circleBackground(initialsColor).testTag("initialsText"),
                        text = TextType.PlainText(model.initialName.orEmpty()),
                        style = typography.bodyMedium,
                        textAlign = TextAlign.Center,
                        color = Color.White
                    )

                    Spacer(modifier = Modifier.width(Dimens.spacingRegular))

                    Column {
                        // The name's top padding depends on hasNoBadges: spacingRegular when there
                        // are no lines under the name, paddingCompact when there is an infant line
                        // or a tier chip.
                        FormText(
                            modifier = Modifier
                                .padding(
                                    top = if (hasNoBadges) Dimens.spacingRegular else Dimens.paddingCompact,
                                    end = Dimens.paddingSmall
                                )
                                .wrapContentWidth()
                                .testTag("nameText"),
                            text = TextType.PlainText(model.travellerFullName.orEmpty()),
                            textAlign = TextAlign.Start,
                            style = typography.bodyLarge.copy(
                                fontSize = Dimens.textSizeTitle,
                                fontWeight = FontWeight.Normal
                            ),
                            color = colorResource(R.color.dk_grey),
                        )

                        // The infant line appears only for a non-empty name. It reads as the
                        // "with_infant" text, a space, then the name, and is cut to one line.
                        model.infantName?.let {
                            if (it.isNotEmpty()) FormText(
                                modifier = Modifier
                                    .padding(top = Dimens.borderWidth, end = Dimens.paddingSmall)
                                    .wrapContentWidth()
                                    .testTag("infantNameText"),
                                text = TextType.PlainText(
                                    cancelCheckInViewState.texts["with_infant"].orEmpty() + " ${it}"
                                ),
                                textAlign = TextAlign.Start,
                                maxLines = 1,
                                style = typography.titleMedium.copy(
                                    fontSize = Dimens.textSizeCaption,
                                    fontWeight = FontWeight.Medium
                                ),
                                color = colorResource(R.color.infant_text),
                            )
                        }


                        // Background comes before padding in this chain, so the tier colour fills
                        // the padded chip area around the text. An empty tierName draws nothing.
                        tire?.tierName?.let { tierName ->
                            if (tierName.isNotEmpty()) {
                                val tierColor = tire.color?.let { colorResource(it) }
                                    ?: colorResource(R.color.default_tier_color)
                                FormText(
                                    modifier = Modifier
                                        .background(tierColor, RoundedCornerShape(Dimens.chipCornerRadius))
                                        .testTag("tierNameText")
                                        .wrapContentWidth()
                                        .padding(horizontal = Dimens.paddingCompact, vertical = Dimens.paddingTiny),
                                    text = TextType.PlainText(tierName),
                                    style = typography.bodySmall,
                                    color = Color.White
                                )
                            }
                        }
                    }
                }
                // The switch only reports the change. It moves when the caller updates the
                // selection and passes a new checked value back in.
                FormSwitch(
                    checked = checked,
                    onCheckedChange = onCheckedChange,
                    modifier = Modifier
                        .wrapContentWidth()
                        .padding(horizontal = Dimens.paddingSmall, vertical = Dimens.paddingXSmall)
                        .align(Alignment.CenterVertically)
                        .testTag("switchButton"),
                    checkedTrackColor = colorResource(R.color.switch_track_color),
                    uncheckedThumbColor = colorResource(R.color.bg_profile_image_cicle),
                    uncheckedBorderColor = colorResource(R.color.switch_track_color),
                )
            }
        }
    }
    // This spacer sits in the same lazy item as the card, below it, which gives consecutive cards
    // a paddingSmall gap.
    Spacer(modifier = Modifier.height(Dimens.paddingSmall))
}

/**
 * Draws a section header with the "checked_in" title and, when the section has enough travellers,
 * a clickable select-all or deselect-all label whose text is synced back into the view state.
 */
@Composable
fun CancelSectionTitleUI(
    onClick: () -> Unit,
    traveller: List<TravellerSection<DOTCheckInPresentationModel>>,
    cancelCheckInViewState: CancelCheckInViewState,
    onToggleAll: (List<TravellerSection<DOTCheckInPresentationModel>>) -> Pair<Boolean, Boolean>,
    onTravellerSelected: (Boolean) -> Unit,
    onSubmitTravellers: (TextType) -> Unit
) {
    val isCheckedIn = cancelCheckInViewState.texts["checked_in"].orEmpty()
    Row(
        modifier = Modifier
            .padding(Dimens.paddingMedium)
            .fillMaxWidth(), verticalAlignment = Alignment.CenterVertically
    ) {
        FormText(
            modifier = Modifier
                .weight(1f)
                .wrapContentWidth(Alignment.Start)
                .testTag("title"),
            text = TextType.PlainText(isCheckedIn),
            color = colorResource(R.color.personNameText),
            textAlign = TextAlign.Start,
            style = typography.bodyLarge.copy(
                fontSize = Dimens.textSizeTitle,
                fontWeight = FontWeight.Normal
            ),
        )

        // The count covers the raw items of the first isCheckedInTitle section, infants included.
        // So two items show the label and one item hides it.
        val travellerItems = traveller.find { it.isCheckedInTitle }
        val hasItems = (travellerItems?.items?.size ?: 0) > 1
        // onToggleAll runs on every recomposition of the header. Its pair is read as (any
        // selected, all deselected).
        val (isAnySelected, areAllDeselected) = onToggleAll(traveller)
        if (traveller.isNotEmpty() && hasItems) {
            // If anything is selected, the label is "deselect_all". Otherwise, if all are
            // deselected, it is "select_all". If neither flag is true, the when gives null and the
            // elvis falls back to previousTextType. If that is null too, no label is drawn.
            val text: TextType? = when {
                isAnySelected -> TextType.PlainText(cancelCheckInViewState.texts["deselect_all"].orEmpty())
                areAllDeselected -> TextType.PlainText(cancelCheckInViewState.texts["select_all"].orEmpty())
                else -> null
            } ?: cancelCheckInViewState.previousTextType

            text?.let {
                // Both callbacks run after composition when the label or isSelectText changes.
                LaunchedEffect(text, cancelCheckInViewState.isSelectText) {
                    // Sending the label back updates previousTextType, which the header click in
                    // CancelTravellerListContent compares against the "select_all" text.
                    onSubmitTravellers(text)
                    // This sends the current isSelectText back unchanged. It runs when the label
                    // or that flag changes.
                    onTravellerSelected(cancelCheckInViewState.isSelectText)
                }
                // Clicking the label runs the onClick given by CancelTravellerListContent, not
                // onToggleAll.
                FormText(
                    modifier = Modifier
                        .wrapContentWidth()
                        .clickable(onClick = onClick)
                        .testTag("selectAllText"),
                    text = it,
                    color = colorResource(R.color.etihad_accent1),
                    textAlign = TextAlign.End,
                    style = typography.bodyLarge.copy(
                        fontWeight = FontWeight.Medium
                    ),
                )
            }
        }
    }
}

/**
 * Shows the confirm-cancellation alert when visible is true. Title, description and button labels
 * come from the view state's texts map, with empty strings for missing keys.
 */
@Composable
fun ConfirmDialog(
    cancelCheckInViewState: CancelCheckInViewState,
    resourceKit: ResourceKit,
    onDismiss: () -> Unit,
    visible: Boolean,
    onConfirm: () -> Unit
) {
    if (visible) {
        val texts = cancelCheckInViewState.texts
        val title = texts["cancel_check_in_title"].orEmpty()
        val originCity = cancelCheckInViewState.departureCity
        val destinationCity = cancelCheckInViewState.arrivalCity

        // The template's placeholders are filled with the departure city first, then the arrival
        // city, and null cities become empty strings. A missing template gives an empty
        // description without calling formatPlaceholders.
        val description = texts["cancel_check_in_dialog_description"]?.let { template ->
            val replacements = listOf(originCity.orEmpty(), destinationCity.orEmpty())
            StringExtensions.formatPlaceholders(template, replacements)
        }.orEmpty()

        val cancel = texts["tx_cancel"].orEmpty()
        val confirm = texts["confirm"].orEmpty()
        // Confirming calls onDismiss before onConfirm, so the dialog flag is cleared before the
        // cancellation action runs. Cancel and a dismiss request only close the dialog.
        EyAlertDialog(
            resourceKit = resourceKit,
            title = title,
            message = description,
            onConfirm = {
                onDismiss()
                onConfirm()
            },
            onDismissRequest = onDismiss,
            confirmText = confirm,
            cancelText = cancel,
            onCancel = onDismiss
        )
    }
}
