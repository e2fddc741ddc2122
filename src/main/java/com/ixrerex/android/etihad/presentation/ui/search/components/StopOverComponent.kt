/*
 * Shows a stopover offer card on the search screen and records the user's stopover choices. After
 * the package state has finished loading, the card shows an image, a free-hotel badge (except for
 * F1 packages), a description, a "more info" link that opens a bottom sheet, and a switch that
 * opts into the stopover. Labels are read once into a local map, so every text is empty until that
 * effect has run. The switch writes the opted flag into the view model's search data. The night
 * pickers and ToggleButton then write days and type into that same search data object, and
 * ToggleButton supplies the option list that the night pickers show.
 */
package com.ixrerex.android.etihad.presentation.ui.search.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Switch
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.ey.common.extentions.StringExtensions
import com.ey.common.state.UiState
import com.ey.model.feature.search.StopOverOption
import com.ey.model.feature.search.StopOverRequestInfo
import com.ey.model.feature.search.TravelPackageResponse
import com.ey.model.feature.search.enums.CampaignType
import com.ey.resources.ResourceKit
import com.ixrerex.android.etihad.R
import com.ixrerex.android.etihad.presentation.ui.search.components.stopover.FreeAndPaidNightComponent
import com.ixrerex.android.etihad.presentation.ui.search.components.stopover.FreeAndPaidNightComponentF1
import com.ixrerex.android.etihad.presentation.ui.search.components.stopover.StopOverMoreBottomSheet
import com.ixrerex.android.etihad.presentation.ui.search.components.stopover.ToggleButton
import com.ixrerex.android.etihad.presentation.ui.search.utils.StopOverUtils
import com.ixrerex.android.etihad.presentation.viewmodel.search.OnDSearchViewModel
import ey.material.components.presentation.FormText
import ey.material.components.presentation.TextType
import ey.material.components.ui.theme.Dimens
import ey.material.components.ui.theme.typography
import kotlinx.coroutines.launch

/**
 * `flag` is only passed through to the bottom sheet. `function` receives the new switch value
 * after the search data has already been updated, and it defaults to doing nothing.
 */
@OptIn(ExperimentalMaterial3Api::class, ExperimentalGlideComposeApi::class)
@Composable
fun StopOverComponent(
    modifier: Modifier,
    resourceKit: ResourceKit,
    viewModel: OnDSearchViewModel,
    stopOverState: UiState<TravelPackageResponse>,
    flag: Boolean,
    campaignType: CampaignType,
    function: (Boolean) -> Unit= {},
) {
    // With the partially expanded state skipped, `expand()` opens the sheet straight to full
    // height.
    val sheetState =  rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // `expand` and `hide` are suspend functions, so the click and dismiss handlers launch them in
    // this composition-bound scope.
    val coroutineScope = rememberCoroutineScope()
    // This stays null until the LaunchedEffect below fills it. Every read uses `?.get(...) ?: ""`,
    // so the first frame renders empty texts and an empty image URL rather than failing.
    var stopOverMap by remember { mutableStateOf<Map<String, String>?>(null) }
    // This is filled only through ToggleButton's list callback. Until that callback runs, the
    // night components receive an empty list.
    var listOfPairs by remember { mutableStateOf<List<StopOverOption>>(emptyList()) }
    // This starts from the search data's opted flag each time the component enters composition.
    var checked by remember { mutableStateOf(viewModel.getSearchData().isAuhStopoverOpted) }
    // Keyed on Unit, this runs once per entry into composition, so a later change of
    // `campaignType` does not reload the labels. The description and title keys get the campaign's
    // `imageUrlName()` suffix, and any missing label becomes "".
    LaunchedEffect(Unit) {
        stopOverMap = mapOf(
            "free" to (resourceKit.getLabel("free") ?: ""),
            "free_hotel_up_to_x_nights" to (resourceKit.getLabel("free_hotel_up_to_x_nights") ?: ""),
            "stopover_widget_description" to (resourceKit.getLabel("stopover_widget_description_${campaignType.imageUrlName()}") ?: ""),
            "more_info" to (resourceKit.getLabel("more_info") ?: ""),
            "stopover_widget_title" to (resourceKit.getLabel("stopover_widget_title_${campaignType.imageUrlName()}") ?: ""),
            "number_of_nights" to (resourceKit.getLabel("number_of_nights") ?: ""),
            "when" to (resourceKit.getLabel("when") ?: ""),
            "departure" to (resourceKit.getLabel("departure") ?: ""),
            "return" to (resourceKit.getLabel("return") ?: ""),
            "stop_over_image_url" to (resourceKit.getBuildConfigValue("STOP_OVER_IMAGE_URL")?.let {
                // The build config value is treated as a template and formatted with the
                // campaign's `imageUrlName()` as its argument. If that config value is absent, the
                // URL is "".
                StringExtensions.formatWithArgs(it, listOf(campaignType.imageUrlName()))
            } ?: "")
        )
    }

    Box {
        // While loading, the whole card is left out. The bottom sheet below is still composed
        // regardless.
        if (!stopOverState.isLoading) {
            Column(
                modifier = modifier
                    .clip(RoundedCornerShape(Dimens.dp12))
                    .background(Color.White)
                    .fillMaxWidth(1f)
                    .padding(Dimens.dp16)
                    .testTag("StopOverColumn")
            ) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth(1f)
                        .padding(bottom = Dimens.dp16)
                        .testTag("StopOverImageRow")
                ) {
                    // If the labels have not loaded yet, Glide is handed an empty string as its
                    // model.
                    val url = stopOverMap?.get("stop_over_image_url") ?: ""
                    GlideImage(
                        model = url,
                        contentDescription = "Airline Image",
                        modifier = Modifier
                            .size(Dimens.dp100)
                            .clip(RoundedCornerShape(Dimens.dp10))
                            .testTag("StopOverImage"),
                        contentScale = ContentScale.Crop
                    )
                    Spacer(modifier = Modifier.width(Dimens.dp8))
                    // The 0.6 weight together with a minimum height matching the image lets
                    // SpaceBetween spread the three texts down the image's height.
                    Column(
                        modifier = Modifier
                            .weight(0.6f)
                            .heightIn(min = Dimens.dp100),
                        verticalArrangement = Arrangement.SpaceBetween
                    ) {
                        // F1 packages show no badge, and this spacer fills that slot so the
                        // SpaceBetween layout keeps three children.
                        if (campaignType == CampaignType.F1_PACKAGE) {
                            Spacer(modifier = Modifier.height(Dimens.dp10))
                        } else {
                            // The badge text replaces the literal "{0}" with the larger of the two
                            // legs' maximum free days. For example, departure 2 and return 3 gives
                            // "3".
                            FormText(
                                modifier = Modifier
                                    .clip(RoundedCornerShape(Dimens.dp6))
                                    .background(colorResource(R.color.etihad_button_yellow_bg))
                                    .padding(horizontal = Dimens.dp10, vertical = Dimens.dp4)
                                    .testTag("FreeHotelText"),
                                text = TextType.PlainText(
                                    stopOverMap?.get("free_hotel_up_to_x_nights")?.replace(
                                        "{0}",
                                        maxOf(
                                            StopOverUtils.maxFreeStopOverDay(stopOverState.data?.departure),
                                            StopOverUtils.maxFreeStopOverDay(stopOverState.data?.`return`)
                                        ).toString()
                                    ) ?: ""
                                ),
                                color = colorResource(R.color.etihad_et_white),
                                style = typography.bodySmall.copy(
                                    fontWeight = FontWeight.Bold,
                                    fontSize = Dimens.sp11
                                )
                            )
                        }
                        FormText(
                            modifier = Modifier.testTag("FreeStopoverText"),
                            text = TextType.PlainText(
                                stopOverMap?.get("stopover_widget_description") ?: ""
                            ),
                            color = colorResource(R.color.etihad_blue),
                            style = typography.bodyMedium.copy(
                                fontWeight = FontWeight.Bold,
                                fontSize = Dimens.sp14
                            )
                        )
                        // Clicking expands the sheet asynchronously. Hiding happens through the
                        // sheet's `onDismiss` below.
                        FormText(
                            modifier = Modifier
                                .clickable {
                                    coroutineScope.launch { sheetState.expand() }
                                }
                                .testTag("MoreInfoText"),
                            text = TextType.PlainText(
                                stopOverMap?.get("more_info") ?: ""
                            ),
                            color = colorResource(R.color.etihad_et_steel),
                            style = typography.bodyMedium.copy(
                                fontWeight = FontWeight.Bold,
                                fontSize = Dimens.sp14
                            )
                        )
                    }
                }
                Row(
                    modifier = Modifier
                        .fillMaxWidth(1f)
                        .testTag("StopOverSwitchRow"),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    FormText(
                        modifier = Modifier.weight(1f),
                        text = TextType.PlainText(
                            stopOverMap?.get(
                                "stopover_widget_title"
                            ) ?: ""
                        ),
                        color = colorResource(R.color.etihad_despana),
                        style = typography.bodyMedium.copy(
                            fontWeight = FontWeight.Bold,
                            fontSize = Dimens.sp16,
                            lineHeight = Dimens.sp21
                        )
                    )
                    // The handler sets the local state first, then the search data, then calls
                    // `function`, so the callback always sees updated search data. Switching off
                    // discards any stopover request info, while switching on keeps whatever info
                    // was already there, which may be null.
                    Switch(
                        modifier = Modifier
                            .align(Alignment.CenterVertically)
                            .testTag("StopOverSwitch"),
                        checked = checked,
                        onCheckedChange = {
                            checked = it
                            val searchData = viewModel.getSearchData()
                            searchData.isAuhStopoverOpted = checked
                            searchData.stopOverRequestInfo = if (checked) searchData.stopOverRequestInfo else null
                            function(checked)
                        },
                        colors = SwitchDefaults.colors(
                            checkedThumbColor = Color.White,
                            checkedTrackColor = colorResource(R.color.etihad_blue),
                            uncheckedThumbColor = colorResource(R.color.etihad_blue),
                            uncheckedTrackColor = colorResource(R.color.etihad_et_white),
                            uncheckedBorderColor = colorResource(R.color.etihad_blue)
                        )
                    )
                }

                // The night pickers and the departure/return toggle exist only while the switch is
                // on, so their callbacks only run for an opted-in search.
                if (checked) {
                    if(campaignType == CampaignType.F1_PACKAGE) {
                        // Both branches share the same update rule. If the user has opted in, the
                        // days are copied into the existing request info, or a new one is created
                        // with only the days set; otherwise the info becomes null.
                        FreeAndPaidNightComponentF1(
                            resources = stopOverMap,
                            stopOverOptions = ArrayList(listOfPairs.filter{it.eligible==true}),
                            onNightsChanged = { days ->
                                val searchData = viewModel.getSearchData()
                                searchData.stopOverRequestInfo = if (viewModel.getSearchData().isAuhStopoverOpted) {
                                    // `copy` keeps any stopover type already chosen. For example,
                                    // existing info with a chosen type and 2 days becomes the same
                                    // type with `days`.
                                    viewModel.getSearchData().stopOverRequestInfo?.copy(stopOverDays = days)
                                        ?: StopOverRequestInfo(stopOverDays = days)
                                } else {
                                    // This branch is reached only if the search data's flag is off
                                    // while the local `checked` is still on.
                                    null
                                }
                            }
                        )
                    }else {
                        // Non-F1 campaigns also pass `type`, which lets the component vary by
                        // campaign.
                        FreeAndPaidNightComponent(
                            type = campaignType,
                            labels = stopOverMap,
                            stopOverOptions = ArrayList(listOfPairs.filter{it.eligible==true}),
                            onOptionChange = { days ->
                                val searchData = viewModel.getSearchData()
                                searchData.stopOverRequestInfo = if (viewModel.getSearchData().isAuhStopoverOpted) {
                                    // This follows the same copy-or-create rule as the F1 branch,
                                    // so an existing stopover type survives a change of nights.
                                    viewModel.getSearchData().stopOverRequestInfo?.copy(stopOverDays = days)
                                        ?: StopOverRequestInfo(stopOverDays = days)
                                } else {
                                    null
                                }
                            }
                        )
                    }
                    // A one-pixel-high grey divider separates the night picker from the timing
                    // row.
                    Spacer(modifier = Modifier
                        .fillMaxWidth(1f)
                        .height(Dimens.dp1)
                        .background(Color.LightGray))

                    Row(
                        modifier = Modifier
                            .fillMaxWidth(1f)
                            .padding(top = Dimens.dp8)
                            .testTag("StopOverToggleRow"),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The "when" label takes 20% of the row width and ToggleButton takes the
                        // remaining 80%.
                        FormText(
                            modifier = Modifier.weight(0.2f),
                            text = TextType.PlainText(stopOverMap?.get("when") ?:""),
                            textAlign = TextAlign.Center,
                        )
                        // The positional arguments are departure data, return data, the
                        // option-list callback, the type callback, and the labels. The list
                        // callback is remembered so that it keeps the same identity across
                        // recompositions. A null list is ignored, which leaves the previous
                        // options in place.
                        ToggleButton(
                            modifier = Modifier.weight(0.8f),
                            stopOverState.data?.departure,
                            stopOverState.data?.`return`,
                            remember { { list: List<StopOverOption>? -> if (list != null) listOfPairs = list } },
                            { type ->
                                if (viewModel.getSearchData().isAuhStopoverOpted) {
                                    // The type is recorded only while the search data says the
                                    // user has opted in; otherwise the selection is dropped.
                                    val searchData = viewModel.getSearchData()
                                    // When no request info exists yet, a new one is created with
                                    // `stopOverDays` set to 0. So choosing the type before the
                                    // nights yields 0 days until a night picker updates it.
                                    searchData.stopOverRequestInfo =
                                        viewModel.getSearchData().stopOverRequestInfo?.copy(stopOverType = type)
                                            ?: StopOverRequestInfo(stopOverType = type, stopOverDays = 0)
                                }
                            },
                            stopOverMap
                        )
                    }
                }
            }
        }

        // Bottom sheet shown on "more info" click
        StopOverMoreBottomSheet(
            sheetState = sheetState,
            onDismiss = { coroutineScope.launch { sheetState.hide() }},
            resourceKit = resourceKit,
            flag = flag,
            type = campaignType
        )
    }
}
