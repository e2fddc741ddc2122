package com.ixrerex.android.etihad.presentation.ui.trips.boardingPass

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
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

@Composable
fun BoardingPassList(
    boardingPassList: List<DOTBoardingPassPresentationModel>,
    onClickDigitalView: (Action, DOTBoardingPassPresentationModel) -> Unit,
    kitLabel: Map<String, String>?,
    status: CheckInStatus?
) {
    LazyColumn {
        // Each pass is registered as its own lazy item without a key, so item identity follows
        // list position.
        boardingPassList.forEachIndexed { index, dotBoardingPassPresentationModel ->
            val hideDivider = index == boardingPassList.size - 1
            item {
                // A null type falls to the else branch with an empty type string. That matches
                // neither DIGITAL nor NOT_CHECKED_IN, so the pass gets the text link and never
                // shows the infant line.
                when (dotBoardingPassPresentationModel.type) {
                    BoardingPassType.COLLECT_AT_AIRPORT -> CollectAtAirportItemView(
                        dotBoardingPassPresentationModel.travellerFullName ?: "",
                        dotBoardingPassPresentationModel.collectAtAirportPrintStatus ?: "",
                        hideDivider,kitLabel
                    )

                    // The description row takes no divider flag, so a NOT_AVAILABLE entry never
                    // shows a divider, even when it is not last.
                    BoardingPassType.NOT_AVAILABLE -> DescriptionItemView(kitLabel?.get(KitPlaceHolder.NOT_AVAILABLE_DESCRIPTION))
                    else -> {
                        DigitalOrNotCheckedInItemView(
                            dotBoardingPassPresentationModel,
                            dotBoardingPassPresentationModel.cta ?: "",
                            hideDivider,
                            dotBoardingPassPresentationModel.type?.value ?: "",
                            kitLabel,
                            status,onClickDigitalView
                        )
                    }
                }
            }
        }
    }
}

/**
 * Bottom sheet listing boarding passes, grouped by reservation id. It appears on start and
 * whenever rid changes, and onSheetClosed is passed to the dismiss step.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ShowBoardingPassBottomSheet(
    kit: ResourceKit,
    boardingPassList: List<DOTBoardingPassPresentationModel>,
    resetModel: BoardingPassData,
    onClickDigitalView: (Action, DOTBoardingPassPresentationModel) -> Unit,
    rid: Long,
    status: CheckInStatus?,
    onSheetClosed: () -> Unit
) {
    val modalBottomSheetState = rememberModalBottomSheetState()
    val scope = rememberCoroutineScope()
    val kitLabels = remember {
        mutableStateOf<Map<String, String>?>(null)
    }

    // Back is intercepted only while the sheet is visible, so a back press closes the sheet first.
    // Once the sheet is hidden, back reaches the screen again.
    BackHandler(enabled = modalBottomSheetState.isVisible) {
        hideSheet(modalBottomSheetState, scope)
    }

    // This is keyed on rid, so a new reservation id runs the start step again. Recomposition with
    // the same rid does not.
    LaunchedEffect(rid) {
        showSheetOnStart(modalBottomSheetState)
    }

    // Labels are loaded once per entry into composition. Until then kitLabels is null, and every
    // label-driven text, including the sheet title, renders as an empty string.
    LaunchedEffect(Unit) {
        loadSheetLabels(kit, kitLabels)
    }

    // Nothing is drawn while the sheet state is not visible. When the list is empty, nothing is
    // drawn even while it is visible.
    if (modalBottomSheetState.isVisible) {
        if (boardingPassList.isNotEmpty()) {
            // The sheet title is empty until labels load or when the "boarding_pass" key is
            // absent.
            val sheetTitle = kitLabels.value?.get("boarding_pass") ?:""
            // Both the container and the scrim use the same colour resource.
            EyModalBottomSheet(
                modifier = Modifier
                    .background(colorResource(R.color.grey_100_ffffff), RectangleShape)
                    .padding(
                        start = Dimens.dp16,
                        top = Dimens.dp16,
                        end = Dimens.dp16
                    )
                    .fillMaxHeight(),
                title = sheetTitle,
                onDismiss = { sheetDismiss(modalBottomSheetState, onSheetClosed, scope) },
                content = {
                    LazyColumn {
                        // Passes are grouped per reservation; a title is shown only when there are several groups
                        val groupedByRid = boardingPassList.groupBy { it.rid }
                        groupedByRid.forEach {
                            if (groupedByRid.count() > 1) {
                                item {
                                    // The number put into the placeholder is the position of the
                                    // group's first pass in the whole list plus one, not the
                                    // group's ordinal. For passes with rids [r1, r1, r2], the
                                    // titles read 1 and 3. Only the first occurrence of the
                                    // placeholder is replaced.
                                    val title = kitLabels.value?.get(KitPlaceHolder.KEY_BOARDING_PASS)?.replaceFirst(
                                        KitPlaceHolder.RID_PLACEHOLDER, "${boardingPassList.indexOf(it.value.first()) + 1}"
                                    ) ?:""

                                    TitleItemView(title)
                                }
                            }
                            val groupPasses = it.value
                            groupPasses.forEachIndexed { index, dotBoardingPassPresentationModel ->
                                val hideDivider = index == groupPasses.size - 1
                                item {
                                    when (dotBoardingPassPresentationModel.type) {
                                        BoardingPassType.COLLECT_AT_AIRPORT -> CollectAtAirportItemView(
                                            dotBoardingPassPresentationModel.travellerFullName ?: "",
                                            dotBoardingPassPresentationModel.collectAtAirportPrintStatus ?: "",
                                            hideDivider,kitLabels.value
                                        )

                                        BoardingPassType.NOT_AVAILABLE -> DescriptionItemView(kitLabels.value?.get(KitPlaceHolder.NOT_AVAILABLE_DESCRIPTION))
                                        else -> {
                                            DigitalOrNotCheckedInItemView(
                                                dotBoardingPassPresentationModel,
                                                dotBoardingPassPresentationModel.cta ?: "",
                                                hideDivider,
                                                dotBoardingPassPresentationModel.type?.value ?: "",
                                                kitLabels.value,
                                                status,onClickDigitalView
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                },
                modalBottomSheetState = modalBottomSheetState,
                containerColor = colorResource(id = R.color.grey_100_ffffff),
                scrimColor = colorResource(id = R.color.grey_100_ffffff),
            )
        }
    }
}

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
            textType = TextType.PlainText((title ?: "").uppercase()),
            textColor = colorResource(id = R.color.grey_700_1c4441),
            style = typography.n.copy(fontWeight = FontWeight.u)
        )
    }
}

@Composable
fun Divider() {
    // Padding comes before background, so the line is inset by dp16 on each side. The horizontal
    // padding does not change the fixed divider height.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(Dimens.dividerThickness)
            .padding(horizontal = Dimens.dp16)
            .background(colorResource(R.color.grey_100_f4f5f7), RectangleShape)
            .testTag("Divider")
    )
}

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
            textType = TextType.PlainText(description ?: ""),
            textColor = colorResource(id = R.color.grey_700_1c4441),
            style = typography.j.copy(fontSize = Dimens.bodyTextSize, fontWeight = FontWeight.u)
        )
    }
}

/**
 * Row for a digital or not-checked-in pass. boardingPassType is compared as a raw string against
 * the enum values.
 */
@Composable
fun DigitalOrNotCheckedInItemView(
    dotBoardingPassPresentationModel: DOTBoardingPassPresentationModel,
    buttonTitle: String,
    hideDivider:Boolean,
    boardingPassType: String,
    kitLabels: Map<String, String>?,
    status: CheckInStatus? = null,
    onClickDigitalView: (Action, DOTBoardingPassPresentationModel) -> Unit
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
            // Weight 1 lets the name column take the remaining width, which keeps the CTA at the
            // end of the fixed-height row.
            Column(
                modifier = Modifier.weight(1f)
            ) {
                FormText(
                    modifier = Modifier.testTag("TravellerFullName"),
                    textType = TextType.PlainText(dotBoardingPassPresentationModel.travellerFullName?.toDisplayName() ?:""),
                    textColor = colorResource(id = R.color.text_primary),
                    style = typography.k.copy(fontSize = Dimens.headingTextSize, fontWeight = FontWeight.v)
                )
                // The infant line appears only for NOT_CHECKED_IN passes with a non-empty infant
                // name. If the "with_infant" label is missing, the text starts with a space.
                if (boardingPassType == BoardingPassType.NOT_CHECKED_IN.value && ((dotBoardingPassPresentationModel.infantName?.length ?: 0) > 0)) {
                    FormText(
                        modifier = Modifier.testTag("InfantFullName"),
                        textType = TextType.PlainText((kitLabels?.get("with_infant") ?: "") + " " + dotBoardingPassPresentationModel.infantName?.toDisplayName()),
                        textColor = colorResource(id = R.color.primary_500_4d9f72),
                        style = typography.b.copy(fontSize = Dimens.bodyTextSize, fontWeight = FontWeight.u)
                    )
                }
            }
            // The CTA is hidden only for Closed and PartialClosed. A null status, which is also
            // the parameter default, keeps the CTA visible.
            if (!listOf(CheckInStatus.Closed,CheckInStatus.PartialClosed).contains(status)) {
              // Only DIGITAL gets the filled button. Every other type string, including an empty
              // one, gets the text link with the arrow, and both call the same click handler.
              if (boardingPassType == BoardingPassType.DIGITAL.value){
                  EyFilledButton(
                      onClick = { digitalOrNotCheckedInClick(onClickDigitalView,boardingPassType,dotBoardingPassPresentationModel)},
                      modifier = Modifier
                          .padding(end = Dimens.sectionSpacing)
                          .testTag("digitalCTA"),
                      title = buttonTitle,
                      backgroundColor = colorResource(id = R.color.brand_500_4d9f72),
                      textStyle = typography.l.copy(
                          fontWeight = FontWeight.w,
                          fontSize = Dimens.bodyTextSize
                      )
                  )
              }else{
                  Row(
                      modifier = Modifier
                          .padding(end = Dimens.dp16)
                          .clickable { digitalOrNotCheckedInClick(onClickDigitalView,boardingPassType,dotBoardingPassPresentationModel)},
                      verticalAlignment = Alignment.CenterVertically,
                  ) {
                      FormText(
                          modifier = Modifier.testTag("notCheckedInCTA"),
                          textType = TextType.PlainText(buttonTitle),
                          textColor = colorResource(id = R.color.primary_500_4d9f72),
                          style = typography.l.copy(fontSize = Dimens.labelTextSize, fontWeight = FontWeight.u)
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
        if (!hideDivider) { Divider() }
    }
}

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
                textType = TextType.PlainText(collectAtAirportPassModel.toDisplayName()),
                textColor = colorResource(id = R.color.text_primary),
                style = typography.k.copy(fontSize = Dimens.headingTextSize, fontWeight = FontWeight.v)
            )
            // Status text sits at the row end, opposite the name, because the row uses
            // SpaceBetween.
            FormText(
                modifier = Modifier
                    .padding(end = Dimens.dp16)
                    .testTag("Status"),
                textType = TextType.PlainText(
                    when (collectAtAirportPrintStatus){
                        // Known print statuses are swapped for their labels, or an empty string if
                        // the label is absent. Any other value is shown raw. Only COLLECTED is
                        // coloured green.
                        CollectAtAirportStatus.COLLECTED.value -> kitLabels?.get("collected")?:""
                        CollectAtAirportStatus.NOT_COLLECTED.value -> kitLabels?.get("not_collected")?:""
                        else -> collectAtAirportPrintStatus
                    }),
                textColor = if (collectAtAirportPrintStatus == CollectAtAirportStatus.COLLECTED.value) {
                    colorResource(id = R.color.success_500)
                } else {
                    colorResource(id = R.color.grey_700_1c4441)
                },
                style = typography.l.copy(fontSize = Dimens.labelTextSize, fontWeight = FontWeight.u)
            )
        }
        if (!hideDivider) { Divider() }

    }
}
