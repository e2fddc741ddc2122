/*
 * Renders the origin-and-destination airport picker: two input fields on top and, below them,
 * either an origin list or a destination list, depending on which field last took focus.
 * OndSearchScreen keeps the query texts and the loaded airport lists as remembered state. It
 * prefills the origin once, reloads destinations whenever the view model's origin airport changes,
 * and passes both to the two list composables. Each list composable filters and ranks its airports
 * against the current query on every recomposition. It then groups them into headed sections and
 * hands them to GenericSearchList with a selection handler that reports the choice back through
 * the callbacks.
 */
package com.ixrerex.android.etihad.presentation.ui.search.components.ond

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.ey.model.routemap.Airport
import com.ey.model.routemap.Destination
import com.ey.resources.ResourceKit
import com.ixrerex.android.etihad.R
import com.ixrerex.android.etihad.presentation.ui.Divider
import com.ixrerex.android.etihad.presentation.viewmodel.search.OnDSearchViewModel
import ey.material.components.presentation.FormText
import ey.material.components.presentation.TextType
import ey.material.components.ui.theme.Dimens
import ey.material.components.ui.theme.typography
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Builds the destination list from three inputs: the full destination list, the popular list and
 * the new list. Each is filtered and ranked against query unless query is empty or hideResults is
 * set; in that case they pass through unchanged, except that the new ones are sorted by city.
 * Popular and new sections appear only while the query is empty, and the full list appears under
 * its own header whenever it has matches.
 */
@Composable
fun DisplayDestinationSearchList(
    query: String,
    destinationAirports: List<Destination>,
    viewModel: OnDSearchViewModel,
    resourceKit: ResourceKit,
    onDestinationSelection: (Airport?, Destination?) -> Unit,
    hideResults: Boolean,
    popularDestinationAirports: List<Destination>,
    newDestinationAirports: List<Destination>
) {

    // Holds the localized labels keyed by resource key. It stays null until the effect below runs,
    // so the first composition renders every header and message as an empty string, and the list
    // recomposes once the map is assigned.
    val stringDataHolder = remember {
        mutableStateOf<Map<String, String>?>(null)
    }
    // Keyed on Unit, so the labels are fetched once per composition lifetime; a label the kit
    // cannot supply is stored as an empty string rather than left out.
    LaunchedEffect(Unit) {
        stringDataHolder.value = listOf(
                "popular_destinations",
                "new_destinations",
                "all_airports",
                "no_results_found",
                "enter_destination_airport",
                "no_destinations_available",
                "error_loading_airports_login_again"

            ).associateWith { resourceKit.getLabel(it) ?: "" }
    }
    // Splits on runs of whitespace. A query with leading whitespace yields an empty first word,
    // and every string starts with "", so a query of only spaces matches every entry in all three
    // filters.
    fun String.splitWords() = split("\\s+".toRegex())

    // Used only for the whole-phrase prefix test below; the ranking comparators use the raw query
    // with ignoreCase instead.
    val searchQuery = query.lowercase()
    val filteredAirports = if (query.isEmpty() || hideResults) {
        destinationAirports
    } else {
        val searchWords = query.splitWords().map { it.lowercase() }
        // A destination matches when one single field satisfies the query. Either that field's
        // words, rejoined with single spaces, start with the whole lowercased query, or every
        // query word prefixes some word of that same field. "new yo" matches a city "New York"
        // both ways, but "lon uni" fails for a city beginning "Lon" in a country beginning "Uni",
        // because the two words fall in different fields.
        destinationAirports.filter { airport ->
            val fields = listOfNotNull(
                airport.airportCode?.lowercase(),
                airport.cityName?.lowercase(),
                airport.countryName?.lowercase(),
                airport.airportName?.lowercase(),
                airport.customSearchKey?.lowercase()
            )
            val words = fields.map { it.splitWords() }
            // A destination whose five fields are all null has nothing to test and is dropped.
            if (words.isNotEmpty()) {
                words.any { fieldWords ->
                    fieldWords.joinToString(" ").startsWith(searchQuery) || searchWords.isEmpty() || searchWords.all { word ->
                        fieldWords.any { it.startsWith(word) }
                    }
                }
            } else {
                false
            }
        }.sortedWith(compareByDescending<Destination> {
            // Entries with an airport code come first, then those with a city name. Next come four
            // rank keys in turn: code equal 0, contains 1, else 2; then city, country and airport
            // name, each starts-with 0, contains 1, else 2. With query "ca", an entry whose code
            // contains "CA" precedes one with only a city beginning "Ca". sortedWith is stable, so
            // full ties keep source order.
            it.airportCode != null
        }.thenByDescending {
            it.cityName != null
        }.thenBy { airport ->
            when {
                // Equality is tested before contains, so an exact code match ranks 0 even though
                // it also contains the query.
                airport.airportCode?.equals(query, true) == true -> 0
                airport.airportCode?.contains(query, true) == true -> 1
                else -> 2
            }
        }.thenBy { airport ->
            when {
                airport.cityName?.startsWith(query, true) == true -> 0
                airport.cityName?.contains(query, true) == true -> 1
                else -> 2
            }
        }.thenBy { airport ->
            when {
                airport.countryName?.startsWith(query, true) == true -> 0
                airport.countryName?.contains(query, true) == true -> 1
                else -> 2
            }
        }.thenBy {
            when {
                it.airportName?.startsWith(query, true) == true -> 0
                it.airportName?.contains(query, true) == true -> 1
                else -> 2
            }
        })
    }

    val filteredPopularAirports = if (query.isEmpty() || hideResults) {
        popularDestinationAirports
    } else {
        // Looser than the full list: the words of all five fields are pooled, and one query word
        // prefixing any pooled word is enough. "lon uni" keeps both a city beginning "Lon" and any
        // destination in a country beginning "Uni".
        val searchKeywords = query.splitWords().map { it.lowercase() }

        popularDestinationAirports.filter { airport ->
            val allFieldWords = listOfNotNull(
                airport.airportCode?.lowercase(),
                airport.cityName?.lowercase(),
                airport.countryName?.lowercase(),
                airport.airportName?.lowercase(),
                airport.customSearchKey?.lowercase()
            ).flatMap { it.splitWords() }
            searchKeywords.any { keyword -> allFieldWords.any { it.startsWith(keyword) } }
        }.sortedWith(compareByDescending<Destination> {
            it.airportCode != null
        }.thenByDescending {
            it.cityName != null
        }.thenBy { airport ->
            when {
                airport.airportCode?.equals(query, true) == true -> 0
                airport.airportCode?.contains(query, true) == true -> 1
                else -> 2
            }
        }.thenBy { airport ->
            when {
                airport.cityName?.startsWith(query, true) == true -> 0
                airport.cityName?.contains(query, true) == true -> 1
                else -> 2
            }
        }.thenBy { airport ->
            when {
                airport.countryName?.startsWith(query, true) == true -> 0
                airport.countryName?.contains(query, true) == true -> 1
                else -> 2
            }
        }.thenBy {
            when {
                it.airportName?.startsWith(query, true) == true -> 0
                it.airportName?.contains(query, true) == true -> 1
                else -> 2
            }
        })
    }

    // With an empty query or hidden results the new list is only sorted by city, and sortedBy
    // places entries with a null city first.
    val filteredNewAirports = if (query.isEmpty() || hideResults) {
        newDestinationAirports.sortedBy { it.cityName }
    } else {
        val searchKeywords = query.splitWords().map { it.lowercase() }
        // Same pooled any-word match and ranking chain as the popular list.
        newDestinationAirports.filter { airport ->
            val allFieldWords = listOfNotNull(
                airport.airportCode?.lowercase(),
                airport.cityName?.lowercase(),
                airport.countryName?.lowercase(),
                airport.airportName?.lowercase(),
                airport.customSearchKey?.lowercase()
            ).flatMap { it.splitWords() }
            searchKeywords.any { keyword -> allFieldWords.any { it.startsWith(keyword) } }
        }.sortedWith(compareByDescending<Destination> {
            it.airportCode != null
        }.thenByDescending {
            it.cityName != null
        }.thenBy { airport ->
            when {
                airport.airportCode?.equals(query, true) == true -> 0
                airport.airportCode?.contains(query, true) == true -> 1
                else -> 2
            }
        }.thenBy { airport ->
            when {
                airport.cityName?.startsWith(query, true) == true -> 0
                airport.cityName?.contains(query, true) == true -> 1
                else -> 2
            }
        }.thenBy { airport ->
            when {
                airport.countryName?.startsWith(query, true) == true -> 0
                airport.countryName?.contains(query, true) == true -> 1
                else -> 2
            }
        }.thenBy {
            when {
                it.airportName?.startsWith(query, true) == true -> 0
                it.airportName?.contains(query, true) == true -> 1
                else -> 2
            }
        })
    }

    // The empty message needs the full list to be empty, and with an empty query the popular and
    // new lists as well. With an empty query the lists are unfiltered, so it then only appears
    // when the source lists themselves are empty.
    if (filteredAirports.isEmpty() && (query.isNotEmpty() || (filteredPopularAirports.isEmpty() && filteredNewAirports.isEmpty()))) {
        FormText(
            modifier = Modifier.padding(Dimens.dp32),
            text = TextType.PlainText(
                text = stringDataHolder.value?.get("no_results_found") ?: ""
            ),
            color = colorResource(id = R.color.tertiary_3),
            textAlign = TextAlign.Start,
            style = typography.bodyLarge.copy(fontWeight = FontWeight.W500)
        )
    } else {
        // Sections are added in a fixed order (popular, new, all airports), and GenericSearchList
        // receives them in that order.
        val originAirportResults: List<HeaderWithLocations<*>> = buildList {
            // Needs an empty query and a first popular entry with an airport code. Only that first
            // entry is checked, so later entries without a code still appear. The section size is
            // capped by a view-model value, and a null value gives zero entries.
            if (query.isEmpty() && filteredPopularAirports.firstOrNull()?.airportCode != null) {
                add(
                    HeaderWithLocations(
                        header = (stringDataHolder.value?.get("popular_destinations") ?: "").uppercase(),
                        locations = filteredPopularAirports.take(viewModel.passengerSelectionIndex.value ?: 0)
                    )
                )
            }
            // Same rule as the popular section; this header is passed unchanged with
            // isHeaderFormatted set, while the popular header is uppercased here.
            if (query.isEmpty() && filteredNewAirports.firstOrNull()?.airportCode != null) {
                add(
                    HeaderWithLocations(
                        header = stringDataHolder.value?.get("new_destinations") ?: "",
                        isHeaderFormatted = true,
                        locations = filteredNewAirports.take(viewModel.childCount.value ?: 0)
                    )
                )
            }
            // Unlike the other two sections, this one also appears while the user is typing, and
            // it is left out when the filtered list is empty.
            if (filteredAirports.isNotEmpty()) {
                add(
                    HeaderWithLocations(
                        header = stringDataHolder.value?.get("all_airports") ?: "",
                        locations = filteredAirports
                    )
                )
            }
        }

        // The handler receives the unfiltered destination list, not the sectioned results.
        GenericSearchList(
            headersWithLocations = originAirportResults,
            kit = resourceKit,
            onSelected = DestinationSelectionHandler(
                destinations = destinationAirports,
                viewModel = viewModel,
                onSelected = onDestinationSelection
            ),
            isDestinationList = true,
            query = query
        )
    }
}

/**
 * Builds the origin list from the origin airports and the view model's nearby list. In nearby mode
 * both are shown unfiltered; with an empty query and an origin already chosen, both shrink to that
 * airport. Otherwise both are filtered against the query. Nearby results form their own section
 * only while the query is empty.
 */
@Composable
fun DisplayOriginSearchList(
    query: String,
    originAirports: List<Airport>,
    viewModel: OnDSearchViewModel,
    onDestinationSelection: (Airport?, Destination?) -> Unit,
    destinationFocusRequester: FocusRequester,
    resourceKit: ResourceKit,
    showAllAirports: Boolean = false,
    onQueryUpdated: (String) -> Unit,
    isNearbyAirports: Boolean
) {

    // Label map loaded once, empty-string labels until it arrives, as in the destination list.
    val stringDataHolder = remember {
        mutableStateOf<Map<String, String>?>(null)
    }
    LaunchedEffect(Unit) {
        stringDataHolder.value = listOf(
                "nearby_airports",
                "all_airports",
                "enter_origin_airport",
                "no_results_found",
                "no_destinations_available",
                "error_loading_airports_login_again"
            ).associateWith { resourceKit.getLabel(it) ?: "" }
    }

    fun String.splitWords() = split("\\s+".toRegex())

    val searchQuery = query.lowercase()
    // An empty query splits to a single empty word, which prefixes every field word, so with no
    // origin chosen an empty query lists every airport.
    val searchWords = searchQuery.splitWords()

    val allAiports: List<Airport> = when {
        // Nearby mode returns the origin airports as given, with no filtering or sorting.
        isNearbyAirports -> {
            originAirports
        }
        // Reached after the origin field regains focus, which clears the query; the list then
        // shows only airports matching the chosen origin's city and code.
        query.isEmpty() && viewModel.getSearchData().originAirport != null -> {
            originAirports.filter {
                it.cityName == viewModel.getSearchData().originAirport?.cityName &&
                    it.airportCode == viewModel.getSearchData().originAirport?.airportCode
            }
        }
        else -> {
            // Unlike the destination list, words from all five fields are pooled and every query
            // word must prefix one of them. So "lon uni" matches an airport whose city begins
            // "Lon" and whose country begins "Uni".
            originAirports.filter { airport ->
                val allFieldWords = listOfNotNull(
                    airport.airportCode?.lowercase(),
                    airport.cityName?.lowercase(),
                    airport.countryName?.lowercase(),
                    airport.airportName?.lowercase(),
                    airport.customSearchKey?.lowercase()
                ).flatMap { it.splitWords() }
                searchWords.isNotEmpty() && searchWords.all { keyword ->
                    allFieldWords.any { word -> word.startsWith(keyword) }
                } || searchWords.isEmpty()
            }.sortedWith(
                compareByDescending<Airport> {
                    // Airports flagged isEyGroup sort ahead of all others, even exact code
                    // matches; the remaining keys follow the destination ranking.
                    it.isEyGroup == true
                }.thenByDescending {
                    it.airportCode != null
                }.thenBy { airport ->
                    when {
                        airport.airportCode?.equals(query, true) == true -> 0
                        airport.airportCode?.contains(query, true) == true -> 1
                        else -> 2
                    }
                }.thenBy { airport ->
                    when {
                        airport.cityName?.startsWith(query, true) == true -> 0
                        airport.cityName?.contains(query, true) == true -> 1
                        else -> 2
                    }
                }.thenBy { airport ->
                    when {
                        airport.countryName?.startsWith(query, true) == true -> 0
                        airport.countryName?.contains(query, true) == true -> 1
                        else -> 2
                    }
                }.thenBy {
                    when {
                        it.airportName?.startsWith(query, true) == true -> 0
                        it.airportName?.contains(query, true) == true -> 1
                        else -> 2
                    }
                }
            )
        }
    }

    // The nearby section uses the same three modes but reads the view model's nearby list. When
    // filtering, it looks for the whole query as one substring of a line built from the airport's
    // fields, not for word prefixes. "lon" matches a city "London", while "london x" needs that
    // exact text in the line.
    val allAirportsRaw = if (isNearbyAirports) {
        viewModel.nearbyAirportList
    } else {
        if (query.isEmpty() && viewModel.getSearchData().originAirport != null) {
            val origin = viewModel.getSearchData().originAirport
            viewModel.nearbyAirportList.filter {
                it.cityName == origin?.cityName && it.airportCode == origin?.airportCode
            }
        } else {
            viewModel.nearbyAirportList.filter {
                val fullLine = "${it.cityName} ${it.airportCode} ${it.customSearchKey} ${it.countryName} ${it.countryName}"
                fullLine.contains(query, ignoreCase = true)
            }
        }
    }

    // Nearby airports that are EY group airports in the filtered list are flagged as such
    val nearbyAirports = allAirportsRaw.map { nearby ->
        val isInOriginGroup = allAiports.any {
            it.airportCode == nearby.airportCode && it.isEyGroup == true
        }
        // copy leaves the view model's list untouched; only the displayed entries carry the flag.
        if (isInOriginGroup) nearby.copy(isEyGroup = true) else nearby
    }

    // The fallback checks the unfiltered nearby list, so once nearby airports exist it never
    // shows. A query matching nothing then renders an all-airports section with no locations.
    if (allAiports.isEmpty() && viewModel.nearbyAirportList.isEmpty()) {
        FormText(
            modifier = Modifier
                .padding(Dimens.dp32)
                .testTag("no_results_found"),
            text = TextType.PlainText(
                text = stringDataHolder.value?.get("no_results_found") ?: ""
            ),
            color = colorResource(id = R.color.tertiary_3),
            textAlign = TextAlign.Start,
            style = typography.bodyLarge.copy(fontWeight = FontWeight.W500)
        )
    } else {

        val originAirportResults: List<HeaderWithLocations<*>> = buildList {
            // Nearby section only while the query is empty; its header is uppercased like the
            // all-airports header.
            if (nearbyAirports.isNotEmpty() && query.isEmpty()) {
                add(
                    HeaderWithLocations(
                        header = (stringDataHolder.value?.get("nearby_airports") ?: "").uppercase(),
                        locations = nearbyAirports,
                        isNearby = true
                    )
                )
            }

            // Always added, even when the filtered list is empty.
            add(
                HeaderWithLocations(
                    header = (stringDataHolder.value?.get("all_airports") ?: "").uppercase(),
                    locations = allAiports
                )
            )
        }

        // The handler gets the full origin list; expanded comes from showAllAirports, which
        // OndSearchScreen leaves at its false default.
        GenericSearchList(
            headersWithLocations = originAirportResults,
            kit = resourceKit,
            isOriginList = true,
            onSelected =  OriginSelectionHandler(
                viewModel = viewModel,
                airports = originAirports,
                expanded = showAllAirports,
                focusRequester = destinationFocusRequester,
                onLabelSelected = onQueryUpdated,
                onAirportSelected = onDestinationSelection
            ),
            query = query
        )
    }
}

/**
 * Screen root. It keeps both query texts, the loaded airport lists and the choice of visible list
 * as remembered state, so they survive recomposition but reset when the screen leaves composition.
 */
@Composable
fun OndSearchScreen(
    resourceKit: ResourceKit,
    query: String,
    viewModel: OnDSearchViewModel,
    onSelected: (Airport?, Destination?) -> Unit,
    nearbyAirports: List<Airport>?
) {
    val originSearchQuery = remember { mutableStateOf("") }
    val destinationSearchQuery = remember { mutableStateOf("") }
    // True shows the origin list, false the destination list; only the two field focus callbacks
    // change it.
    val isOriginList = remember { mutableStateOf(true) }
    val isFromWithinEtihad = remember { mutableStateOf(false) }
    // Filled by prefillOriginAirport; it stays empty until that effect has loaded the origin
    // airports.
    val originAirports = remember { mutableStateOf<List<Airport>>(emptyList()) }
    // Filled by fetchAllDestinations once an origin is set, together with the popular and new
    // lists below.
    val allDestinationAirports = remember { mutableStateOf<List<Destination>>(emptyList()) }

    val popularDestinationAirports = remember { mutableStateOf<List<Destination>>(emptyList()) }
    val newDestinationAirports = remember { mutableStateOf<List<Destination>>(emptyList()) }
    // Tied to this screen; coroutines launched in it are cancelled only when the screen leaves
    // composition.
    val coroutineScope = rememberCoroutineScope()
    val focusRequester = remember { FocusRequester() }
    val destinationFocusRequester = remember { FocusRequester() }
    val screenWidthData = remember { mutableStateOf<Dp?>(null) }
    val density = LocalDensity.current
    val isNearbyAirports = remember { mutableStateOf(false) }
    val flyingFrom = remember { mutableStateOf("") }
    val flyingTo = remember { mutableStateOf("") }


    // Runs once for the lifetime of this composition. The query (the airport code to preselect)
    // and nearbyAirports captured here are not re-read if they change later.
    LaunchedEffect(Unit) {
        prefillOriginAirport(
            viewModel, query, nearbyAirports, originAirports,
            originSearchQuery, flyingFrom, flyingTo
        )
    }
    // Re-runs each time the view model's origin airport changes and loads destinations for it. The
    // load runs in the remembered scope, so it is not cancelled when the origin changes again.
    // With no origin nothing is loaded and the destination lists keep their previous contents.
    LaunchedEffect(viewModel.getSearchData().originAirport) {
        viewModel.getSearchData().originAirport?.let {
            fetchAllDestinations(
                viewModel, allDestinationAirports, coroutineScope,
                popularDestinationAirports, newDestinationAirports
            )
        }
    }
    // Runs on first composition and again whenever the date picker's open flag changes, handing
    // the destination query holder to the reset helper.
    LaunchedEffect(viewModel.isDatePickerOpen.value) {
        OndSearchScreenQueryReset(viewModel, resourceKit, destinationSearchQuery).invoke()
    }

    Column(
        modifier = Modifier
            .background(colorResource(id = R.color.white_1))
            .fillMaxWidth()
            .animateContentSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Box(
            modifier = Modifier.background(colorResource(id = R.color.white_1))
        ) {
            Surface(
                modifier = Modifier
                    .fillMaxWidth(1f)
                    .wrapContentHeight()
                    .onGloballyPositioned { coordinates ->
                        screenWidthData.value = with(density) { coordinates.size.width.toDp() }
                    },
                shape = RoundedCornerShape(bottomEnd = Dimens.cornerRadius, bottomStart = Dimens.cornerRadius),
                color = colorResource(id = R.color.white_2),
            ) {
                // Arguments are positional: the two query-change lambdas write typed text into
                // state, then come the origin and destination focus callbacks, and the nearby flag
                // is passed as isEnabled.
                OriginDestinationFields(
                    originSearchQuery.value,
                    destinationSearchQuery.value,
                    focusRequester, destinationFocusRequester,
                    viewModel,
                    {
                        originSearchQuery.value = it
                    },
                    {
                        destinationSearchQuery.value = it
                    },
                    {
                        // Returning to the origin field clears both queries and the flag that
                        // hides destination filtering. With an origin already chosen, the origin
                        // list then shows only that airport.
                        isOriginList.value = true
                        isFromWithinEtihad.value = false
                        destinationSearchQuery.value = ""
                        originSearchQuery.value = ""
                    },
                    {
                        // Only switches lists; the destination query keeps its text.
                        isOriginList.value = false
                    },
                    resourceKit, isNearbyAirports.value
                )
            }
        }
        Spacer(
            modifier = Modifier.size(16.dp)
        )
        if (isOriginList.value) {
            // A pick from the origin list writes its label into the origin query, leaves nearby
            // mode and records the text in flyingFrom.
            DisplayOriginSearchList(
                originSearchQuery.value,
                originAirports.value,
                viewModel,
                onSelected,
                destinationFocusRequester,
                resourceKit = resourceKit,
                onQueryUpdated = { originQuery ->
                    originSearchQuery.value = originQuery
                    isNearbyAirports.value = false
                    flyingFrom.value = originQuery
                },
                isNearbyAirports = isNearbyAirports.value
            )
        } else {
            // After each destination choice, the city name (empty when missing) is kept in
            // flyingTo and the flag passed as hideResults is cleared; then the choice is
            // forwarded.
            DisplayDestinationSearchList(
                destinationSearchQuery.value,
                allDestinationAirports.value,
                viewModel, resourceKit,
                { origin, destination ->
                    flyingTo.value = destination?.cityName.orEmpty()
                    isFromWithinEtihad.value = false
                    onSelected(origin, destination)
                },
                isFromWithinEtihad.value, popularDestinationAirports.value,
                newDestinationAirports.value
            )
        }
    }
}

/**
 * Stacks the origin and destination input fields with a divider between them. Each field's
 * location comes from the view model's current search data, so it shows the last selection. Clear
 * and blur callbacks do nothing, and focus is reported upward through the two click callbacks.
 */
@Composable
fun OriginDestinationFields(
    originSearchQuery: String,
    destinationSearchQuery: String,
    originFocusRequester: FocusRequester,
    destinationFocusRequester: FocusRequester,
    viewModel: OnDSearchViewModel,
    onOriginQueryChanged: (String) -> Unit,
    onDestinationQueryChanged: (String) -> Unit,
    onOriginFieldClicked: () -> Unit,
    onDestinationFieldClicked: () -> Unit,
    resourceKit: ResourceKit,
    isEnabled: Boolean?
) {
    val searchDataStringMap = remember { mutableStateOf<Map<String, String>?>(null) }

    // Labels load once; until then both field labels are empty strings.
    LaunchedEffect(Unit) {
        searchDataStringMap.value = listOf("flying_from", "flying_to").associateWith { resourceKit.getLabel(it) ?: "" }
    }

    Column(
        modifier = Modifier.fillMaxWidth(1f),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        OriginDestinationField(
            query = originSearchQuery,
            label = searchDataStringMap.value?.get("flying_from") ?: "",
            location = viewModel.getSearchData().originAirport,
            onQueryChanged = onOriginQueryChanged,
            onClearQuery = {},
            onFocus = onOriginFieldClicked,
            onBlur = {},
            focusRequester = originFocusRequester,
            color = colorResource(id = R.color.black_1),
            textStyle = typography.bodyLarge.copy(fontSize = 16.sp,
                fontWeight = FontWeight.W500),
            testTag = "flyingFrom"
        )
        Divider()

        OriginDestinationField(
            query = destinationSearchQuery,
            label = searchDataStringMap.value?.get("flying_to") ?: "",
            location = viewModel.getSearchData().destinationAirport,
            onQueryChanged = onDestinationQueryChanged,
            onClearQuery = {},
            onFocus = onDestinationFieldClicked,
            onBlur = {},
            focusRequester = destinationFocusRequester,
            color = colorResource(id = R.color.black_1),
            textStyle = typography.bodyLarge.copy(fontSize = 16.sp,
                fontWeight = FontWeight.W500),
            leadingIconRes = R.drawable.ic_search,
            testTag = "flyingTo"
        )
    }
}

/**
 * Returns true when the route map lists the current destination's code among the destinations of
 * the current origin's code. It returns false when the provider returns null or has no matching
 * entry; missing codes become empty strings before the lookup.
 */
suspend fun isDestinationExistsForThisOrigin(
    kit: ResourceKit,
    viewModel: OnDSearchViewModel
): Boolean {
    val originAirport = viewModel.getSearchData().originAirport?.airportCode ?: ""

     return kit.airportRouteMapProvider.getDestinationListByAirportCode(originAirport)?.any {
        it.code == (viewModel.getSearchData().destinationAirport?.airportCode ?: "")
    } ?: false
}

/**
 * Non-suspending wrapper: it launches the four-argument suspend overload in the given scope and
 * returns at once, so the state holders are filled later.
 */
fun fetchAllDestinations(
    viewModel: OnDSearchViewModel,
    destinationAirports: MutableState<List<Destination>>,
    coroutineScope: CoroutineScope,
    popularDestinationAirports: MutableState<List<Destination>>,
    newDestinationAirports: MutableState<List<Destination>>
) {
    coroutineScope.launch {
        fetchAllDestinations(viewModel, destinationAirports, popularDestinationAirports, newDestinationAirports)
    }
}

/**
 * Loads the origin airports and preselects the one whose code is [airportCode] (AUH when none is
 * given), looked up first among the nearby airports and then in the origin list, and fills the
 * origin field with "<city> <code>" (and the destination label when one is already chosen).
 */
private suspend fun prefillOriginAirport(
    viewModel: OnDSearchViewModel,
    airportCode: String?,
    nearbyAirports: List<Airport>?,
    originAirports: MutableState<List<Airport>>,
    originSearchQuery: MutableState<String>,
    flyingFrom: MutableState<String>,
    flyingTo: MutableState<String>
) {
    // A null or empty argument leaves whatever nearby list the view model already holds.
    if (!nearbyAirports.isNullOrEmpty()) {
        viewModel.nearbyAirportList = nearbyAirports.toMutableList()
    }
    // Only AirportItem entries are kept; header rows in the same list are dropped.
    originAirports.value = viewModel.getOriginAirports()
        .filterIsInstance<HeaderAirportListItem.AirportItem>()
        .map { it.airport }
    val preferredCode = airportCode ?: "AUH"
    // The nearby list is searched first, so when both lists contain the code, the nearby entry
    // becomes the origin.
    val preSelectedAirport = viewModel.nearbyAirportList.firstOrNull { it.airportCode == preferredCode }
        ?: originAirports.value.firstOrNull { it.airportCode == preferredCode }
    // When no airport carries the code, nothing is set and the origin field stays empty.
    preSelectedAirport?.let { selectedAirport ->
        viewModel.setOriginAirport(selectedAirport)
        // A non-empty query makes the origin list filter on these two words instead of collapsing
        // to the selected origin. Both words prefix the selected airport's own city and code, so
        // it stays listed.
        originSearchQuery.value = "${selectedAirport.cityName} ${selectedAirport.airportCode}"
        flyingFrom.value = originSearchQuery.value
        viewModel.getSearchData().destinationAirport?.let {
            flyingTo.value = it.cityName.orEmpty()
        }
    }
}
