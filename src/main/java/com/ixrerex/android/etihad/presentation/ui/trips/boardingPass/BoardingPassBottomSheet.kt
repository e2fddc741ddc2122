/*
 * Builds the boarding-pass bottom sheet and the rows shown inside it. ShowBoardingPassBottomSheet
 * keeps the modal sheet state, a coroutine scope and a label map held in Compose state. It shows
 * the sheet whenever rid changes and loads the labels once. It draws the sheet only while the
 * sheet is visible and the section list is not empty. Back press and the sheet's own dismiss each
 * get a dismiss action built from the same scope, callback and sheet state. The row composables
 * take their text from that label map, fall back to an empty string when a key is missing, and
 * share Divider below each row unless hideDivider is set.
 */
package com.ixrerex.android.etihad.presentation.ui.trips.boardingPass

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight

import com.ey.common.extentions.toDisplayName
import com.ey.model.feature.checkin.BoardingPassData
import com.ey.model.feature.trip.checkin.rules.BoardingPassSection
import com.ey.model.feature.trip.checkin.rules.BoardingPassType
import com.ey.model.feature.trip.checkin.rules.CheckInStatus
import com.ey.model.feature.trip.checkin.rules.CollectAtAirportStatus
import com.ey.model.feature.trips.DOTBoardingPassPresentationModel
import com.ey.resources.ResourceKit
import com.ixrerex.android.etihad.R

import ey.material.components.presentation.EyFilledButton
import ey.material.components.presentation.FormText
import ey.material.components.presentation.TextType
import ey.material.components.presentation.atom.EyModalBottomSheet
import ey.material.components.ui.theme.Dimens
import ey.material.components.ui.theme.typography

/**
 * Shows the same sections as a plain lazy list with no sheet around them. kitLabel may be null and
 * is passed on unchanged.
 */
@Composable
fun BoardingPassList(
    boardingPassList: List<BoardingPassSection<DOTBoardingPassPresentationModel>>,
    onClickDigitalView: (String, DOTBoardingPassPresentationModel) -> Unit,
    kitLabel: Map<String, String>?,
    status: CheckInStatus?
) {
    // Each section gives a title row followed by its passes (BoardingPassListContent).
    LazyColumn(
        content = BoardingPassListContent(boardingPassList, kitLabel, onClickDigitalView, status)
    )
}

/**
 * Bottom sheet listing the boarding passes of a booking, one section per kind of pass (digital,
 * collect at the airport, not checked in). It appears on start and whenever rid changes, and
 * onSheetClosed is passed to the dismiss step.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ShowBoardingPassBottomSheet(
    kit: ResourceKit,
    boardingPassList: List<BoardingPassSection<DOTBoardingPassPresentationModel>>,
    resetModel: BoardingPassData?,
    onClickDigitalView: (String, DOTBoardingPassPresentationModel) -> Unit,
    rid: Long,
    status: CheckInStatus?,
    onSheetClosed: () -> Unit
) {
    // Remembered across recompositions. Its isVisible value controls both back handling and
    // whether anything is drawn below.
    val modalBottomSheetState = rememberModalBottomSheetState()
    val scope = rememberCoroutineScope()
    // Held in MutableState so that writing the loaded map recomposes every reader. It starts as an
    // empty map, so each lookup returns null and falls back to "".
    val kitLabels = remember {
        mutableStateOf<Map<String, String>>(emptyMap())
    }

    // Back is intercepted only while the sheet is visible. Once it is hidden, back presses go to
    // the enclosing handlers.
    BackHandler(enabled = modalBottomSheetState.isVisible, onBack = DismissSheetAction(scope, onSheetClosed, modalBottomSheetState))

    // Keyed on rid, so the effect restarts when rid changes. A new rid therefore brings back a
    // sheet the user had dismissed, while recompositions with the same rid do not.
    LaunchedEffect(rid) {
        showSheetIfHidden(modalBottomSheetState)
    }

    // Labels are loaded once per entry into composition. Until then every label-driven text,
    // including the sheet title, renders as an empty string.
    LaunchedEffect(Unit) {
        loadBoardingPassLabels(kit, kitLabels)
    }

    // When the list is empty, nothing is drawn even if the state reports visible. The back handler
    // above still stays enabled in that case.
    if (modalBottomSheetState.isVisible) {
        if (boardingPassList.isNotEmpty()) {
            // A missing "boarding_pass" key gives an empty title rather than a key name.
            val sheetTitle = kitLabels.value["boarding_pass"] ?: ""
            // Both the container and the background use the same colour resource.
            EyModalBottomSheet(
                modifier = Modifier
                    .background(colorResource(R.color.grey_100_ffffff), RectangleShape)
                    .padding(
                        start = Dimens.dp16,
                        top = Dimens.dp16,
                        end = Dimens.dp16
                    ),
                title = sheetTitle,
                onDismiss = DismissSheetAction(scope, onSheetClosed, modalBottomSheetState),
                content = ShowBoardingPassBottomSheetContent(boardingPassList, onClickDigitalView, status, kitLabels),
                sheetState = modalBottomSheetState,
                containerColor = colorResource(id = R.color.grey_100_ffffff),
                backgroundColor = colorResource(id = R.color.grey_100_ffffff),
            )
        }
    }
}

/**
 * Section header row. A null title becomes empty, and uppercase() is locale-independent, so
 * "digital" always renders as "DIGITAL".
 */
@Composable
fun TitleItemView(title: String?) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = Dimens.dp16,
                top = Dimens.sectionSpacing,
                bottom = Dimens.itemSpacing
            )) {

        FormText(
            modifier = Modifier.testTag("Title"),
            text = TextType.PlainText((title ?: "").uppercase()),
            color = colorResource(id = R.color.grey_700_1c4441),
            style = typography.labelMedium.copy(fontWeight = FontWeight.Medium)
        )
    }
}

/**
 * Modifier order matters here: height is fixed first, then padding, then background. The coloured
 * line is therefore inset by dp16 on both sides inside the full-width box.
 */
@Composable
fun Divider() {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(Dimens.dividerThickness)
            .padding(horizontal = Dimens.dp16)
            .background(colorResource(R.color.grey_100_f4f5f7), RectangleShape)
            .testTag("Divider")
    )
}

/**
 * Description row with start padding only. A null description renders as empty text.
 */
@Composable
fun DescriptionItemView(description: String?) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = Dimens.itemSpacing),
        horizontalArrangement = Arrangement.SpaceBetween) {

        FormText(
            modifier = Modifier
                .padding(start = Dimens.dp16)
                .testTag("DescriptionTitle"),
            text = TextType.PlainText(description ?: ""),
            color = colorResource(id = R.color.grey_700_1c4441),
            style = typography.bodyLarge.copy(fontSize = Dimens.bodyTextSize, fontWeight = FontWeight.Medium)
        )
    }
}

/**
 * One traveller row: the name, an optional infant line and a call to action chosen by
 * boardingPassType. status defaults to null, and null is not a closed status, so the action shows
 * by default.
 */
@Composable
fun DigitalOrNotCheckedInItemView(
    dotBoardingPassPresentationModel: DOTBoardingPassPresentationModel,
    buttonTitle: String,
    hideDivider:Boolean,
    boardingPassType: String,
    kitLabels: Map<String, String>?,
    status: CheckInStatus? = null,
    onClickDigitalView: (String, DOTBoardingPassPresentationModel) -> Unit
) {
    Column(
        modifier = Modifier.fillMaxWidth()
    ) {
        Row(
            modifier = Modifier
                .padding(start = Dimens.dp16)
                .height(Dimens.dp72)
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Column(
                modifier = Modifier.weight(1f)
            ) {
                FormText(
                    modifier = Modifier.testTag("TravellerFullName"),
                    text = TextType.PlainText(dotBoardingPassPresentationModel.travellerFullName?.toDisplayName() ?:""),
                    color = colorResource(id = R.color.text_primary),
                    style = typography.bodyMedium.copy(fontSize = Dimens.headingTextSize, fontWeight = FontWeight.SemiBold)
                )
                // The infant line appears only for NOT_CHECKED_IN and a non-empty infant name. For
                // example, a null name gives 0 and an empty name also gives 0, so the line stays
                // hidden in both cases.
                if (boardingPassType == BoardingPassType.NOT_CHECKED_IN.value && ((dotBoardingPassPresentationModel.infantName?.length ?: 0) > 0)) {
                    // The label and the name are joined by a single space. If "with_infant" is
                    // missing, the text begins with that space.
                    FormText(
                        modifier = Modifier.testTag("InfantFullName"),
                        text = TextType.PlainText((kitLabels?.get("with_infant") ?: "") + " " + dotBoardingPassPresentationModel.infantName?.toDisplayName()),
                        color = colorResource(id = R.color.primary_500_4d9f72),
                        style = typography.displayMedium.copy(fontSize = Dimens.bodyTextSize, fontWeight = FontWeight.Medium)
                    )
                }
            }
            // No action is shown when status is Closed or PartialClosed. Every other status,
            // including null, keeps it.
            if (!listOf(CheckInStatus.Closed,CheckInStatus.PartialClosed).contains(status)) {
              // The type is compared as a raw string. Any value other than DIGITAL, not only
              // NOT_CHECKED_IN, falls to the text-link branch.
              if (boardingPassType == BoardingPassType.DIGITAL.value){
                  // Filled button for digital passes. Its click action is built from the callback,
                  // the type string and this row's model.
                  EyFilledButton(
                      onClick = DigitalClickAction(onClickDigitalView, boardingPassType, dotBoardingPassPresentationModel),
                      modifier = Modifier
                          .padding(end = Dimens.sectionSpacing)
                          .testTag("digitalCTA"),
                      text = buttonTitle,
                      disabledContainerColor = colorResource(id = R.color.brand_500_4d9f72),
                      textStyle = typography.bodySmall.copy(
                          fontWeight = FontWeight.W500,
                          fontSize = Dimens.bodyTextSize
                      )
                  )
              }else{
                  // Text link with an arrow. The whole inner row is clickable, and its click
                  // action is built from the same three inputs as the digital button.
                  Row(
                      modifier = Modifier
                          .padding(end = Dimens.dp16)
                          .clickable(onClick = NotCheckedInClickAction(onClickDigitalView, boardingPassType, dotBoardingPassPresentationModel)),
                      verticalAlignment = Alignment.CenterVertically,
                  ) {
                      FormText(
                          modifier = Modifier.testTag("notCheckedInCTA"),
                          text = TextType.PlainText(buttonTitle),
                          color = colorResource(id = R.color.primary_500_4d9f72),
                          style = typography.bodySmall.copy(fontSize = Dimens.labelTextSize, fontWeight = FontWeight.Medium)
                      )
                      Image(
                          painter = painterResource(id = R.drawable.ic_right_arrow),
                          contentDescription = "ForwardIcon",
                          modifier = Modifier
                              .size(Dimens.dp16)
                              .testTag("CTAIcon")
                      )
                  }
              }

            }
        }
        // The caller decides per row whether a divider follows it.
        if (!hideDivider) { Divider() }
    }
}

/**
 * Collect-at-airport row: the traveller name is on the left and the print status on the right,
 * spread apart by SpaceBetween. Unlike the other row, it takes a plain name string, not a model.
 */
@Composable
fun CollectAtAirportItemView(
    collectAtAirportPassModel: String,
    collectAtAirportPrintStatus: String,
    hideDivider:Boolean,
    kitLabels: Map<String, String>?
) {
    Column {
        Row(
            modifier = Modifier
                .height(Dimens.dp72)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically) {

            FormText(
                modifier = Modifier
                    .padding(start = Dimens.dp16)
                    .testTag("TravellerFullName"),
                text = TextType.PlainText(collectAtAirportPassModel.toDisplayName()),
                color = colorResource(id = R.color.text_primary),
                style = typography.bodyMedium.copy(fontSize = Dimens.headingTextSize, fontWeight = FontWeight.SemiBold)
            )
            // Known status strings are mapped to labels. Any other status is shown exactly as
            // received.
            FormText(
                modifier = Modifier
                    .padding(end = Dimens.dp16)
                    .testTag("Status"),
                text = TextType.PlainText(
                    when (collectAtAirportPrintStatus){
                        // If the "collected" label is missing, the status text is empty rather
                        // than falling back to the raw value.
                        CollectAtAirportStatus.COLLECTED.value -> kitLabels?.get("collected")?:""
                        CollectAtAirportStatus.NOT_COLLECTED.value -> kitLabels?.get("not_collected")?:""
                        else -> collectAtAirportPrintStatus
                    }),
                color = if (collectAtAirportPrintStatus == CollectAtAirportStatus.COLLECTED.value) {
                    // Only COLLECTED gets the success colour. NOT_COLLECTED and unknown statuses
                    // share the grey text colour.
                    colorResource(id = R.color.success_500)
                } else {
                    colorResource(id = R.color.grey_700_1c4441)
                },
                style = typography.bodySmall.copy(fontSize = Dimens.labelTextSize, fontWeight = FontWeight.Medium)
            )
        }
        // Same divider rule as the digital and not-checked-in rows.
        if (!hideDivider) { Divider() }

    }
}
