/*
 * Shows a bottom sheet where the user picks passenger counts and a cabin class, keeping every edit
 * in a local PassengerDataState until the continue button is pressed. On entry it fills that state
 * from the view model, loads its labels and asks the view model to load cabin data for the current
 * route. Each successful result from destinationAirportsResourceFlow is copied into the view model
 * and the local state. Picking a class normalizes the counts and reloads cabin data for that
 * class. Continue writes everything back to the view model, while the close button only calls
 * onCrossButtonClick, so local edits are dropped.
 */
package com.ixrerex.android.etihad.presentation.ui.search.summary

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import com.ey.model.api.Resource
import com.ey.model.feature.search.PassengerDataState
import com.ey.model.feature.search.PaxClassData
import com.ey.model.feature.search.enums.CabinType
import com.ey.model.feature.search.enums.PaxType
import com.ey.resources.ResourceKit
import com.ixrerex.android.etihad.R
import com.ixrerex.android.etihad.presentation.ui.search.components.ShowPaxClassList
import com.ixrerex.android.etihad.presentation.ui.search.components.ShowPaxList
import com.ixrerex.android.etihad.presentation.ui.search.utils.SearchUtils
import com.ixrerex.android.etihad.presentation.viewmodel.search.OnDSearchViewModel
import ey.material.components.presentation.FormText
import ey.material.components.presentation.TextType
import ey.material.components.presentation.molecule.EySummaryBottomView
import ey.material.components.ui.theme.AppTheme
import ey.material.components.ui.theme.Dimens
import ey.material.components.ui.theme.typography
import kotlinx.coroutines.launch

@Composable
fun PaxBottomComponent(
    modifier: Modifier,
    resourceKit: ResourceKit,
    onCrossButtonClick: () -> Unit,
    searchViewModel: OnDSearchViewModel
) {
    // Bound to this composition, so work launched from the click handlers below runs only while
    // the sheet is shown.
    val coroutineScope = rememberCoroutineScope()
    // Stays null until the first LaunchedEffect fills it, so every label read below falls back to
    // an empty string on the first frames.
    val lables = remember { mutableStateOf<Map<String, String>?>(null) }
    // Each new value recomposes the sheet and restarts the LaunchedEffect keyed on it.
    val resourceResult by searchViewModel.destinationAirportsResourceFlow.collectAsState()
    // A snapshot taken once, when the sheet enters composition. Later changes to the view model's
    // text and count fields do not reach it.
    val paxDataState = remember {
        mutableStateOf(
            PassengerDataState(
                paxClass = searchViewModel.paxSummaryText.value,
                passengerCount = searchViewModel.paxCountText.value,
                paxCounts = searchViewModel.getPaxLangKeys(),
                paxClassesList = searchViewModel.paxClassData.value,
                // The class shown as chosen is the one of the search's cabin type.
                selectedCabinClass = searchViewModel.paxClassData.value.cabinClasses.firstOrNull {
                    // Example: if the search's cabin type is BUSINESS, this picks the first class
                    // whose code maps to BUSINESS. If none matches, it is null and the result
                    // handler below may fill it.
                    CabinType.fromCode(it.code) == searchViewModel.getSearchData().cabinType
                }
            )
        )
    }

    // Local copy of the flag, written back to the view model only on continue.
    val isPaxSelectionOpen = remember { mutableStateOf(searchViewModel.isPaxSelectionOpen.value) }


    // Loads the sheet's labels, then the cabin data for the current route
    LaunchedEffect(Unit) {
        // These keys are the only ones put in lables; each is read by key further down.
        val keys = listOf(
            "cabin_class",
            "passengers",
            "passengers_and_cabin",
            "continue",
            "passenger_in_class",
            "passengers_in_class"
        )
        // A label that getLabel does not find becomes an empty string rather than a missing entry.
        val map = keys.associateWith { resourceKit.getLabel(it) ?: "" }
        lables.value = map
        val selectedCabinType = searchViewModel.getSearchData().cabinType
        val selectedDestinationAirport =
            searchViewModel.getSearchData().destinationAirport
        val selectedOriginAirport = searchViewModel.getSearchData().originAirport
        // A null origin or destination airport passes a null country code through.
        searchViewModel.loadFlightData(
            cabinType = selectedCabinType,
            originCountryCode = selectedOriginAirport?.countryCode,
            destinationCountryCode = selectedDestinationAirport?.countryCode,
        )
    }


    // Takes over the cabin data of each successful result
    LaunchedEffect(resourceResult) {
        when (val result = resourceResult) {
            is Resource.Success -> {
                // A success with null data is ignored, and so is any state other than Success.
                val data = result.data as PaxClassData?
                if (data != null) {
                    // The shared class data is replaced, and ShowPaxClassList reads its cabin
                    // classes from here, not from paxDataState.
                    searchViewModel.paxClassData.value = data
                    // On the sheet's first open the classes arrive only now: the class shown as chosen
                    // is then the one of the search's cabin type (not the list's last, First).
                    paxDataState.value = paxDataState.value.copy(
                        paxClassesList = data,
                        selectedCabinClass = paxDataState.value.selectedCabinClass ?: data.cabinClasses.firstOrNull {
                            // Only reached while no class is chosen, so a user's pick survives the
                            // reload that picking it starts.
                            CabinType.fromCode(it.code) == searchViewModel.getSearchData().cabinType
                        }
                    )
                }
            }

            else -> Unit
        }
    }

    AppTheme(false, false) {
        // The sheet fills 93% of the available height, and its children are drawn from the
        // top-left.
        Box(
            modifier = modifier
                .fillMaxHeight(0.93f)
                .background(colorResource(id = R.color.white), shape = RectangleShape),
            contentAlignment = Alignment.TopStart
        ) {

            // The bottom padding leaves room under the scrolled content for the summary bar, which
            // the Box lays over the Column's bottom edge.
            Column(
                modifier = Modifier
                    .verticalScroll(rememberScrollState())
                    .fillMaxWidth()
                    .background(colorResource(id = R.color.white), shape = RectangleShape)
                    .padding(bottom = Dimens.dp76),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                val lablesValue = lables.value
                Row(
                    modifier = Modifier
                        .fillMaxWidth(1f)
                        .padding(horizontal = Dimens.dp20, vertical = Dimens.dp10),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    FormText(
                        text = TextType.PlainText(
                            text = lablesValue?.get("passengers_and_cabin") ?: ""
                        ),
                        color = colorResource(id = R.color.less_dark_blue),
                        style = typography.titleLarge
                    )
                    IconButton(
                        modifier = Modifier.testTag("toolbarCloseArrowIconBox"),
                        onClick = {
                            onCrossButtonClick()
                        }) {
                        closeIconLambda()
                    }
                }


                // The loaded data's passenger type and the current counts feed the passenger list.
                val defaultPaxType = paxDataState.value.paxClassesList.paxType
                val rawPaxCounts = paxDataState.value.paxCounts

                // The callbacks are positional. The first tracks the open flag and the second
                // replaces the counts. For example, {"lang_key_adt": 2, "lang_key_chd": 1} gives
                // passengerCount "3".
                ShowPaxList(
                    rawPaxCounts,
                    defaultPaxType,
                    resourceKit,
                    { expanded ->
                        isPaxSelectionOpen.value = expanded
                    },
                    { updatedCounts ->
                        paxDataState.value = paxDataState.value.copy(
                            passengerCount = updatedCounts.values.sum().toString(),
                            paxCounts = updatedCounts
                        )
                    },
                    { totalPax ->
                        paxDataState.value.passengerCount = totalPax.toString()
                    }
                )

                // A pick is stored at once so the list shows it. The label, count and reload work
                // then runs in a coroutine.
                ShowPaxClassList(
                    cabinClasses = searchViewModel.paxClassData.value.cabinClasses,
                    resourceKit = resourceKit,
                    selectedCabinClass = paxDataState.value.selectedCabinClass,
                    onCabinClassSelected = { cabinClass ->
                        paxDataState.value = paxDataState.value.copy(
                            selectedCabinClass = cabinClass
                        )
                        coroutineScope.launch {
                            // The cabin label is looked up from the chosen class's languageKey. An
                            // unknown key or a null class gives an empty string.
                            paxDataState.value = paxDataState.value.copy(
                                paxClass = resourceKit.getLabel(
                                    key = paxDataState.value.selectedCabinClass?.languageKey.orEmpty()
                                ) ?: ""
                            )

                            // normalizePaxCounts works on a fresh mutable copy of the counts. It
                            // returns the adjusted map and the total, which is stored as
                            // passengerCount.
                            val (updatedMap, total) = SearchUtils.normalizePaxCounts(
                                cabinClassCode = cabinClass.code,
                                paxCounts = paxDataState.value.paxCounts.toMutableMap()
                            )

                            paxDataState.value = paxDataState.value.copy(
                                passengerCount = total,
                                paxCounts = updatedMap.toMutableMap()
                            )
                            val selectCabinType =
                                CabinType.fromCode(cabinClass.code)
                            val selectDestinationAirport =
                                searchViewModel.getSearchData().destinationAirport
                            val selectOriginAirport =
                                searchViewModel.getSearchData().originAirport
                            searchViewModel.loadFlightData(
                                cabinType = selectCabinType,
                                originCountryCode = selectOriginAirport?.countryCode,
                                destinationCountryCode = selectDestinationAirport?.countryCode,
                            )
                        }
                    },
                    onPassengersChanged = { defaultCabinClass ->
                        paxDataState.value = paxDataState.value.copy(
                            selectedCabinClass = defaultCabinClass
                        )
                        coroutineScope.launch {
                            // Only the label is refreshed here. Counts are left as they are and no
                            // reload is started.
                            paxDataState.value = paxDataState.value.copy(
                                paxClass = resourceKit.getLabel(
                                    key = paxDataState.value.selectedCabinClass?.languageKey.orEmpty()
                                ) ?: ""
                            )
                        }
                    }
                )
            }

            // The title is built from the current total, the class label and the labels map, so it
            // follows each local edit.
            EySummaryBottomView(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .fillMaxWidth(1f)
                    .testTag("eySummaryBottomView"),
                buttonText = lables.value?.get("continue") ?: "",
                title = SearchUtils.formatPassengersInClass(
                    paxDataState.value.passengerCount,
                    paxDataState.value.paxClass, lables.value
                ),
                onClick = {

                    val rawPaxCounts = paxDataState.value.passengerCount


                    searchViewModel.setPaxCountText(rawPaxCounts)

                    val paxLangKeys = paxDataState.value.paxCounts
                        .filterValues { it != 0 }
                        .toMap()

                    searchViewModel.setPaxLangKeys(paxLangKeys)

                    searchViewModel.isPaxSelectionOpen.value = isPaxSelectionOpen.value

                    var currentSearchData = searchViewModel.getSearchData()

                    val selectedCabinType = when (paxDataState.value.selectedCabinClass?.languageKey) {
                        "lang_key_first" -> CabinType.FIRST
                        "lang_key_business" -> CabinType.BUSINESS
                        "lang_key_economy" -> CabinType.ECONOMY
                        else -> searchViewModel.getSearchData().cabinType
                    }

                    // Only known passenger types with a count above zero are kept
                    val paxTypesMap = paxDataState.value.paxCounts.mapNotNull { (key, value) ->
                        val paxTypeEnum = when (key) {
                            "lang_key_adt" -> PaxType.ADT
                            "lang_key_chd" -> PaxType.CHD
                            "lang_key_inf" -> PaxType.INF
                            "lang_key_ofw" -> PaxType.OFW
                            "lang_key_ins" -> PaxType.INS
                            "lang_key_b15" -> PaxType.B15
                            else -> null
                        }
                        // Example: {"lang_key_adt": 2, "lang_key_chd": 0, "lang_key_xyz": 1}
                        // becomes {ADT: 2}. The zero count and the unknown key are both dropped.
                        paxTypeEnum?.takeIf { value > 0 }?.let { it to value }
                    }.toMap()

                    currentSearchData = currentSearchData.copy(
                        paxData = paxTypesMap,
                        cabinType = selectedCabinType
                    )

                    searchViewModel.setSearchData(currentSearchData)

                    coroutineScope.launch {
                        // The summary text is set inside a launched coroutine, so it may be
                        // written after onCrossButtonClick below has already run.
                        val cabinClass = paxDataState.value.selectedCabinClass
                        val text = resourceKit.getLabel(cabinClass?.languageKey.orEmpty())
                        searchViewModel.paxSummaryText.value =
                            text ?: ""
                    }
                    onCrossButtonClick()
                }
            )
        }

    }
}
