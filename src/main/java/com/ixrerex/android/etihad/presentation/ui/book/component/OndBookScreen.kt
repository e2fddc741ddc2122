/*
 * Builds the flight search screen and decides whether to show a stop-over offer. A scrolling
 * column shows the search card, an optional recent-search list, the promo code row and, when the
 * travel package data qualifies, a stop-over component. A search button aligned to the bottom and
 * three modal bottom sheets are layered over the column. All of them share remembered states such
 * as `localeTokens`, `doublePair`, `isOpenSheet` and the travel package response, which are handed
 * to the action helpers wired to each sheet. Three effects handle loading: one runs once, one
 * reacts to stop-over state and one runs when the origin airport changes. `sendSearchAnalytics`
 * asks the stop-over view model for data once a round-trip search is complete.
 */
package com.ixrerex.android.etihad.presentation.ui.book.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.rememberCoroutineScope

import com.ey.common.EYDateUtils
import com.ey.common.RemoteConfigManager
import com.ey.common.state.UiState
import com.ey.model.feature.search.SearchData
import com.ey.model.routemap.Airport
import com.ey.model.routemap.Destination
import com.ey.model.feature.search.TravelPackageResponse
import com.ey.model.feature.search.enums.CampaignType
import com.ey.model.feature.search.enums.TripType
import com.ey.resources.ResourceKit
import com.ixrerex.android.etihad.R
import com.ixrerex.android.etihad.domain.repository.trips.TripHelper
import com.ixrerex.android.etihad.presentation.ui.calender.components.CalendarBottomSheet
import com.ixrerex.android.etihad.presentation.ui.common.components.OnDBottomSheetComponent
import com.ixrerex.android.etihad.presentation.ui.search.components.PaxBottomSheetComponent
import com.ixrerex.android.etihad.presentation.ui.search.components.PromoCode
import com.ixrerex.android.etihad.presentation.ui.search.components.RecentSearchList
import com.ixrerex.android.etihad.presentation.ui.search.components.StopOverComponent
import com.ixrerex.android.etihad.presentation.ui.search.utils.StopOverUtils
import com.ixrerex.android.etihad.presentation.viewmodel.search.OnDSearchViewModel
import com.ixrerex.android.etihad.presentation.viewmodel.search.StopOverSearchViewModel

import ey.material.components.presentation.EyFilledButton
import ey.material.components.presentation.FormText
import ey.material.components.presentation.TextType
import ey.material.components.presentation.atom.EyCard
import ey.material.components.ui.theme.Dimens
import ey.material.components.ui.theme.typography

import kotlinx.coroutines.async
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun OndBookScreen(
    bookingViewModel: OnDSearchViewModel,
    model : StopOverSearchViewModel,
    showRecentSearches : Boolean,
    recentSearchList : List<SearchData>,
    resourceKit : ResourceKit,
    searchTitle: String,
    onSearchClick : () -> Unit,
    onRecentSelected : (SearchData) -> Unit,
    onPromoClick : () -> Unit,
    onSecondAction : () -> Unit,
    onThirdAction : () -> Unit,
    onFourthAction : () -> Unit,
    onFifthAction : () -> Unit,
    onSixthAction : () -> Unit,
    onSeventhAction : () -> Unit
) {

    // The stop-over state collected below comes from this Hilt-provided instance, and the same
    // instance is passed to every helper that needs a stop-over view model.
    val stopOverViewModel: StopOverSearchViewModel = hiltViewModel()

    // Stays null until the tokens are loaded. Every text lookup uses `?.get(...).orEmpty()`, so
    // labels show as empty strings until then.
    val localeTokens = remember { mutableStateOf<Map<String, String>?>(null) }
    // Starts as true. It is passed both to the class sheet as its first argument and to the search
    // button's action, so those two share one flag.
    val doublePair = remember { mutableStateOf(true) }
    // Shared by the search button action, the class sheet's dismiss action and the calendar
    // sheet's hide action, so it carries state from one sheet step to the next.
    val isOpenSheet = remember { mutableStateOf(false) }
    val scope = rememberCoroutineScope()
    val scrollValue = rememberScrollState()
    val btnText = remember { mutableStateOf("") }
    // With `skipPartiallyExpanded = true`, each of these Material 3 sheets opens straight to its
    // fully expanded state.
    val paxSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val classSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val calendarSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val calendarDataState = remember { mutableStateOf(emptyList<Airport>()) }
    val headerText = remember { mutableStateOf("") }

    val originAirportList = remember { mutableStateOf(emptyList<Destination>()) }
    val minToDPackage = remember { mutableStateOf(emptyList<Destination>()) }
    val minToDPackageBannerMessage = remember { mutableStateOf(emptyList<Destination>()) }

    val stopOverUIState = stopOverViewModel.stopOverState.collectAsState()
    val (travelPackageResp, setTravelPackageResp) = remember { mutableStateOf<UiState<*>>(UiState<TravelPackageResponse>()) }

    // Keyed on `Unit`, so the initial load runs only once while the screen stays in composition.
    LaunchedEffect(Unit) {
        loadOndBookScreenData(
            resourceKit,
            scope,
            localeTokens,
            bookingViewModel,
            calendarDataState,
            searchTitle,
            btnText,
            headerText
        )
    }

    // Restarts every time the collected stop-over state emits a new value, so the travel package
    // response can be updated from it.
    LaunchedEffect(key1 = stopOverUIState.value) {
        handleResourceState(
            setTravelPackageResp,
            travelPackageResp,
            stopOverUIState
        )
    }

    // The key is the origin airport read during composition. The effect restarts only when a
    // recomposition sees a different airport than before.
    LaunchedEffect(key1 = bookingViewModel.getSearchData().originAirport) {
        refreshDestinations(
            bookingViewModel,
            originAirportList,
            scope,
            minToDPackage,
            minToDPackageBannerMessage,
            resourceKit,
            stopOverViewModel,
            localeTokens
        )
    }

        // The Box layers its children: the scrolling column first, then the button aligned to the
        // bottom, then the sheets drawn on top.
        Box(modifier = Modifier
            .fillMaxWidth()
            .background(
                color = colorResource(id = R.color.gray29),
                RectangleShape
            )) {
            // The bottom padding adds space after the scrolled content, in the area where the
            // bottom-aligned button is drawn.
            Column(
                modifier = Modifier
                    .padding(bottom = Dimens.dp50)
                    .fillMaxSize()
                    .verticalScroll(scrollValue),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                EyCard(
                    elevation = Dimens.dp8,
                    shape = RoundedCornerShape(Dimens.dp0),
                    backgroundColor = colorResource(id = R.color.white),
                    content = {
                        OndBookSearchSheetContent(
                            bookingViewModel,
                            resourceKit,
                            scope,
                            setTravelPackageResp,
                            travelPackageResp,
                            classSheetState,
                            stopOverViewModel,
                            localeTokens,
                            onPromoClick,
                            doublePair,
                            onSecondAction,
                            onThirdAction,
                            paxSheetState,
                            onFourthAction,
                            calendarSheetState
                        )()
                    }
                )
                // The recent section appears only when the list has entries and the caller allows
                // it. An empty list hides it even when `showRecentSearches` is true.
                if (recentSearchList.isNotEmpty() && showRecentSearches) {
                    Column(
                        modifier = Modifier.padding(top = Dimens.dp16),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        Column(
                            modifier = Modifier.padding(start =  Dimens.dp16),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                        ) {
                            FormText(
                                modifier = Modifier
                                    .padding(start =  Dimens.dp16, top = Dimens.dp12)
                                    .testTag("nameText"),
                                text = TextType.PlainText(localeTokens.value?.get("previously_searched").orEmpty().uppercase()),
                                color = colorResource(id = R.color.light_black2),
                                textAlign = TextAlign.Start,
                                style = typography.bodyLarge.copy(fontSize = Dimens.sp13, fontWeight = FontWeight.Bold)
                            )
                            RecentSearchList(recentSearchList, resourceKit, onRecentSelected)
                        }

                    }
                }

                Column(
                    modifier = Modifier.padding(Dimens.dp12),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {

                    PromoCode(bookingViewModel, resourceKit, null , onFifthAction, onSixthAction, onSeventhAction)
                    (travelPackageResp.data as? TravelPackageResponse)?.let {
                        // This runs during composition, so the campaign type is set again on every
                        // recomposition. A null campaign is mapped from an empty string here.
                        bookingViewModel.setCampaignType(CampaignType.getCampaignType(it.campaign ?: ""))


                    // The offer is considered only if either leg allows at least one stop-over
                    // day, with a null result counted as 0. For example, departure 3 and return
                    // null gives 3 > 0, so the check passes.
                    if ((StopOverUtils.maxEligibleStopOverDay(it.departure)
                            ?: 0) > 0 || (StopOverUtils.maxEligibleStopOverDay(it.`return`)
                            ?: 0) > 0
                    ) {

                        // Searches made with miles never show the stop-over component, whatever
                        // the package data says.
                        if(!bookingViewModel.getSearchData().isBookWithMilesEnabled) {

                            val campaignType =
                                CampaignType.getCampaignType(it.campaign ?: CampaignType.STOP_OVER.campaignValue)
                            // A stop-over campaign always qualifies. An F1 package qualifies only
                            // when the remote config flag `showF1Stopover` is true. Any other
                            // campaign type shows nothing.
                            if ((campaignType == CampaignType.F1_PACKAGE && RemoteConfigManager.getBoolean(
                                    RemoteConfigManager.RemoteConfigKeys.showF1Stopover
                                )) || (campaignType == CampaignType.STOP_OVER)
                            ) {
                                // The package is wrapped in a new `UiState`. The boolean is true
                                // only for the exact campaign text "F1+HOTEL". A null campaign is
                                // interpolated as "null", so it gives false.
                                StopOverComponent(
                                    modifier = Modifier.padding(
                                        top = Dimens.dp20

                                    ),
                                    resourceKit,
                                    bookingViewModel,
                                    UiState(data = it),
                                    "${it.campaign}" == "F1+HOTEL",
                                    campaignType,
                                    function = {
                                        scope.launch {
                                            // The callback scrolls the column back to the top. The
                                            // `async`/`await` pair inside `launch` waits for that
                                            // scroll to finish.
                                            async { scrollValue.scrollTo(0) }.await()
                                        }
                                    }
                                )
                            }
                        }
                    }
                    } ?: bookingViewModel.setCampaignType(CampaignType.getCampaignType(""))
                }
            }

            // The click handler is the object built by `ShowSheetsAction`, which receives both
            // sheet states, the caller's search callback and the two shared flags.
            EyFilledButton(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .padding(all = Dimens.dp16)
                    .fillMaxWidth()
                    .testTag("searchFlights"),
                text = localeTokens.value?.get("search_flights").orEmpty(),
                onClick = ShowSheetsAction(
                        scope,
                        bookingViewModel,
                        classSheetState,
                        calendarSheetState,
                        onSearchClick,
                        isOpenSheet,
                        doublePair
                    ),
            )

            // `doublePair.value` is read here, so a change to it recomposes this sheet. Its
            // dismiss handler gets the calendar state and the stop-over dependencies, so closing
            // this sheet can lead to the next step.
            OnDBottomSheetComponent(doublePair.value, classSheetState,
                onDismiss = OpenStopOverSheetAction(
                            scope,
                            classSheetState,
                            bookingViewModel,
                            calendarSheetState,
                            setTravelPackageResp,
                            travelPackageResp,
                            localeTokens,
                            resourceKit,
                            stopOverViewModel,
                            isOpenSheet
                        ),
                resourceKit, bookingViewModel)
            // The passenger sheet's dismiss handler only needs its own sheet state and the scope.
            PaxBottomSheetComponent(paxSheetState, HideSheetAction(paxSheetState, scope), resourceKit, bookingViewModel)
            // The calendar sheet gets two actions: one resets `isOpenSheet` and hides the sheet,
            // the other handles picked dates with the stop-over view model and the travel package
            // setter.
            CalendarBottomSheet(calendarSheetState,
                ResetFlagAndHideSheetAction(
                    calendarSheetState,
                    isOpenSheet,
                    scope
                ), resourceKit, bookingViewModel, onDatesSelected = SelectDatesAction(
                    calendarSheetState,
                    localeTokens,
                    travelPackageResp,
                    resourceKit,
                    bookingViewModel,
                    stopOverViewModel,
                    setTravelPackageResp,
                    scope
                ))
        }

    }


// Only complete round-trip searches outside non-metal routes are sent.
fun sendSearchAnalytics(
    kit: ResourceKit,
    bookingViewModel: OnDSearchViewModel,
    stopOverViewModel: StopOverSearchViewModel,
    localeTokens: MutableState<Map<String, String>?>
) {
    // The route check looks at the current origin and destination. The whole request is skipped
    // for routes the helper reports as non-metal.
    if(!TripHelper.isNonMetalRoutes(kit,
            bookingViewModel.getSearchData().originAirport,
            bookingViewModel.getSearchData().destinationAirport)) {
        if (bookingViewModel.getSearchData().tripType == TripType.ROUND_TRIP) {
            // Inside `with`, the fields refer to the single `SearchData` returned by this call
            // rather than to a new call each time.
            with(bookingViewModel.getSearchData()) {
                // Nothing is sent until the tokens are loaded, both airports and a departure date
                // are set, and the cabin type has a non-empty name.
                if (!localeTokens.value.isNullOrEmpty() && originAirport != null && destinationAirport != null && departureDate != null && cabinType.name.isNotEmpty()) {
                    // The stored country code has a null default, so a missing preference blocks
                    // the request below in the same way an empty one does.
                    val country = kit.sharedPreferencesUtils.getString(
                        "GEO_COUNTRY_CODE", null
                    )
                    // At this point the trip type is already round trip, so this check comes down
                    // to requiring a return date.
                    if (!country.isNullOrEmpty() && (tripType != TripType.ROUND_TRIP || returnDate != null)) {

                        // The arguments, in order, are: base URL from the tokens (empty if
                        // absent), cabin name, departure date as `yyyy-MM-dd`, destination code,
                        // trip label, origin code, return date in the same format, and the country
                        // code read again from preferences.
                        stopOverViewModel.fetchStopOver(
                            localeTokens.value?.get("baseUrl").orEmpty(),
                            cabinType.name,
                            EYDateUtils.formatLocalDateEnglish(
                                departureDate, "yyyy-MM-dd"
                            ),
                            destinationAirport?.airportCode.orEmpty(),
                            if (tripType == TripType.ROUND_TRIP)
                                "return"
                            else
                                "oneway",
                            originAirport?.airportCode.orEmpty(),
                            EYDateUtils.formatLocalDateEnglish(
                                returnDate, "yyyy-MM-dd"
                            ),
                            kit.sharedPreferencesUtils.getString(
                                "GEO_COUNTRY_CODE", null
                            ).orEmpty()
                        )
                    }
                }
            }
        }

    }
}
