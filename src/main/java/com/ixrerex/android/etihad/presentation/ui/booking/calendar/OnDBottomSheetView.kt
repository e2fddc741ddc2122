/*
 * Composable sheet that lets the user pick either an origin airport or a destination, chosen by
 * isForFlyingFrom, and reports the pick through onOriginSelected or onDestinationSelected. A
 * LaunchedEffect keyed on the mode loads candidates from OnDSearchViewModel into local state. For
 * destinations it also builds a popular subset and a new-airport subset from the view model's code
 * lists. The text field and the search list composable below it share the query state, so typing
 * filters the list and list actions can rewrite the query. Labels are fetched once from
 * resourceKit, and the header, the field label and the focused field all follow the mode.
 */
package com.ixrerex.android.etihad.presentation.ui.booking.calendar

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.ey.model.routemap.Airport
import com.ey.model.routemap.AirportTag
import com.ey.model.routemap.Destination
import com.ey.resources.ResourceKit
import com.ixrerex.android.etihad.R
import com.ixrerex.android.etihad.presentation.ui.search.components.ond.DestinationListItem
import com.ixrerex.android.etihad.presentation.ui.search.components.ond.HeaderAirportListItem
import com.ixrerex.android.etihad.presentation.ui.search.components.ond.OriginDestinationField
import com.ixrerex.android.etihad.presentation.ui.search.components.ond.DisplayDestinationSearchList
import com.ixrerex.android.etihad.presentation.ui.search.components.ond.DisplayOriginSearchList
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import com.ixrerex.android.etihad.presentation.viewmodel.search.OnDSearchViewModel

import ey.material.components.presentation.FormText
import ey.material.components.presentation.TextType
import ey.material.components.ui.theme.Dimens
import ey.material.components.ui.theme.typography

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Composable
fun OnDBottomSheetView(
    keepFlyingToFlyingFromState: Boolean,
    isForFlyingFrom : Boolean,
    viewModel: OnDSearchViewModel,
    resourceKit: ResourceKit,
    originAirport: Airport?,
    destinationAirport: Destination?,
    onOriginSelected: (Airport) -> Unit,
    onDestinationSelected: (Destination) -> Unit,
    onCloseAutoSuggestListButtonClick: () -> Unit,

    ) {

    // this flag is to keep the source and destination airport which were selected in the previous search
    if(!keepFlyingToFlyingFromState) {
        // This sits in the composable body, not in an effect, so it runs on every recomposition
        // while the flag is false; the fields below then read null from getSearchData() as their
        // location.
        viewModel.getSearchData().originAirport = null
        viewModel.getSearchData().destinationAirport = null
    }

    // The mode effect launches into this scope rather than its own, so that loading is not
    // cancelled when isForFlyingFrom changes, only when this composable leaves composition.
    val scope = rememberCoroutineScope()
    val flyingFromText = remember { mutableStateOf("") }
    // The initial query comes from the passed destination, e.g. city "Paris" with code "CDG" gives
    // "Paris CDG"; remember keeps that first value for later compositions.
    val flyingToText = destinationAirport?.let {
        remember { mutableStateOf("${it.cityName} ${it.code}") }
    } ?: remember { mutableStateOf("") }
    // Filled by the mode effect and handed to the matching search list; it stays empty until
    // loading finishes.
    var flyingFromResults by  remember { mutableStateOf(emptyList<Airport>()) }
    var flyingToResults by remember { mutableStateOf(emptyList<Destination>()) }
    // Destinations whose trimmed code is in viewModel.airportSearchResults; they are passed to the
    // destination list as its popular airports.
    val originDestinationList  = remember { mutableStateOf(emptyList<Destination>()) }
    // Destinations whose trimmed code is in viewModel.originAirportOptions, with the tag cleared;
    // they are passed to the destination list as its new airports.
    val originDestinationsForOriginList  = remember { mutableStateOf(emptyList<Destination>()) }
    // True hides destination results; it is set from the typed text's emptiness.
    val isDestinationInputEmpty = remember { mutableStateOf(true) }
    // True makes the origin list show nearby airports; it is true when the text is empty or equals
    // searchData.
    val isOriginInputEmpty = remember { mutableStateOf(true) }

    // Holds the last query set by the origin list or copied from the origin field. Origin text
    // that equals it counts as empty input.
    val searchData = remember { mutableStateOf("") }

    val focusRequester = remember { FocusRequester() }
    // Stays null until the Unit effect fills it, so every label read falls back to an empty string
    // in the meantime.
    val labels = remember { mutableStateOf<Map<String?, String?>?>(null) }

    // Runs on first composition and whenever originAirport changes. The one focusRequester is
    // attached to whichever field is shown, so the delayed request focuses the origin or the
    // destination field according to the mode.
    LaunchedEffect(originAirport) {
        if(originAirport != null){
            flyingFromText.value = ""
        }
        delay(300)
        focusRequester.requestFocus()
    }

    // Clears the destination query whenever a non-null destination is passed, including on the
    // first run of this effect.
    LaunchedEffect(destinationAirport) {
        if(destinationAirport != null){
            flyingToText.value = ""
        }
    }

    LaunchedEffect(isForFlyingFrom) {
        scope.launch {
            if(!isForFlyingFrom){
                if(destinationAirport != null){
                    // The preset destination is pushed into the view model before destinations are
                    // loaded for the origin.
                    viewModel.setDestinationAirport(destinationAirport!!)
                }
                // Without an origin, an empty code is passed to the lookup.
                val destinations = viewModel.getDestinationAirports(originAirport?.airportCode ?: "")
                // Only DestinationItem entries are kept. A destination whose trimmed code is in
                // originAirportOptions gets the NEW_AIRPORT tag, e.g. " AUH" trims to "AUH" and is
                // tagged if that code is listed.
                flyingToResults = destinations.filterIsInstance<DestinationListItem.DestinationItem>()
                    .map {
                        val destination = it.destination
                        if(destination.airportCode != null &&
                            viewModel.originAirportOptions.contains(destination.airportCode?.trim())) {
                            destination.copy(tag = AirportTag.NEW_AIRPORT)
                        } else {
                            destination
                        }
                    }
                // The popular list is replaced only when the view model has codes; otherwise it
                // keeps its earlier value, an empty list at first.
                if(viewModel.airportSearchResults.isNotEmpty()) {
                    originDestinationList.value = flyingToResults.filter {
                        val code = it.airportCode
                        code != null && code.trim() in viewModel.airportSearchResults
                    }.toMutableList()
                }
                if(viewModel.originAirportOptions.isNotEmpty()) {
                    originDestinationsForOriginList.value = flyingToResults.filter {
                        val code = it.airportCode
                        code != null && code.trim() in viewModel.originAirportOptions
                    }.map { it.copy(tag = null) }.toMutableList()
                }
            }else{
                if(originAirport != null) {
                    viewModel.setOriginAirport(originAirport!!)
                    // Copying the current text into searchData makes an unchanged origin query
                    // count as empty, which switches the list to nearby airports.
                    searchData.value = flyingFromText.value
                }
                val origins = viewModel.getOriginAirports()
                // Only AirportItem entries are kept, unwrapped to their Airport.
                flyingFromResults = origins.filterIsInstance<HeaderAirportListItem.AirportItem>().map { it.airport }
            }
        }
    }

    LaunchedEffect(Unit) {
        // The keys differ from the resource keys. The header reads "text_from"/"text_to", which
        // hold the origin/destination labels, while the field labels read
        // "flying_from"/"flying_to", which hold the from/to labels.
        labels.value = mapOf(
            "flying_to" to (resourceKit.getLabel("text_to") ?: ""),
            "flying_from" to (resourceKit.getLabel("text_from") ?: ""),
            "text_from" to (resourceKit.getLabel("origin") ?: ""),
            "text_to" to (resourceKit.getLabel("destination") ?: "")
        )
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(id = R.color.white), RectangleShape)
            .padding(6.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 24.dp, vertical = 8.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The header title follows the mode: origin label when picking where to fly from,
            // destination label otherwise.
            FormText(
                modifier = Modifier.testTag("from_to_text"),
                text = TextType.PlainText(text= if(isForFlyingFrom) labels.value?.get("text_from")?: "" else labels.value?.get("text_to")?:""), style = typography.titleMedium.copy(fontSize = Dimens.sp16))
            IconButton(
                onClick = onCloseAutoSuggestListButtonClick,
                modifier = Modifier.testTag("closeButton")
            ) {
                Icon(
                    imageVector = Icons.Default.Close,
                    contentDescription = "Close icon"
                )
            }
        }
        if(isForFlyingFrom) {
            // Typed text equal to searchData counts as empty. For example, with searchData "Abu",
            // typing "Abu" sets isOriginInputEmpty to true and typing "Abud" sets it to false.
            OriginDestinationField(
                query = flyingFromText.value,
                label = labels.value?.get("flying_from")?: "",
                location = viewModel.getSearchData().originAirport,
                onQueryChanged = { newText ->
                    isOriginInputEmpty.value = newText.contentEquals(searchData.value) || newText.isEmpty()
                    flyingFromText.value = newText
                },
                onClearQuery = {
                    flyingFromText.value = ""
                    isOriginInputEmpty.value = true
                },
                onFocus = {},
                onBlur = {},
                focusRequester = focusRequester,
                modifier = Modifier
                    .padding(8.dp)
                    .background(
                        colorResource(id = R.color.white),
                        RoundedCornerShape(16.dp)
                    ),
                color = colorResource(id = R.color.col_easygo),
                textStyle = typography.bodyLarge.copy(fontSize = Dimens.sp16, fontWeight = FontWeight.SemiBold)
            )

            Spacer(modifier = Modifier.height(8.dp))

            val flyingFromTextStr = flyingFromText.value
            // The selection callback ignores its second argument and skips a null airport. Keying
            // remember on onOriginSelected keeps the same lambda until the caller passes a new
            // one.
            DisplayOriginSearchList(
                query = flyingFromTextStr,
                originAirports = flyingFromResults,
                viewModel = viewModel,
                onDestinationSelection = remember(onOriginSelected) { { airport, _ -> airport?.let(onOriginSelected) } },
                destinationFocusRequester = focusRequester,
                resourceKit = resourceKit,
                showAllAirports = true,
                onQueryUpdated = {
                    flyingFromText.value = it
                    searchData.value = it
                },
                isNearbyAirports = isOriginInputEmpty.value,
            )
        }else{
            // Typing sets isDestinationInputEmpty from whether the new text is empty, which
            // controls hideResults in the list below. Both lambdas are remembered against the
            // flyingToText state holder.
            OriginDestinationField(
                query = flyingToText.value,
                label = labels.value?.get("flying_to")?: "",
                location = viewModel.getSearchData().destinationAirport,
                onQueryChanged = remember(flyingToText) { { newText -> flyingToText.value = newText
                    isDestinationInputEmpty.value = newText.isEmpty()
                                       } },
                onClearQuery = remember(flyingToText) { { flyingToText.value = "" } },
                onFocus = {},
                onBlur = {},
                focusRequester = focusRequester,
                modifier = Modifier
                    .padding(8.dp)
                    .background(
                        colorResource(id = R.color.white),
                        RoundedCornerShape(16.dp)
                    ),
                color = colorResource(id = R.color.col_easygo),
                textStyle = typography.bodyLarge.copy(fontSize = Dimens.sp16, fontWeight = FontWeight.SemiBold),
                leadingIconRes = 2131231015
            )

            Spacer(modifier = Modifier.height(8.dp))

            val flyingToTextStr = flyingToText.value

            // The list gets the full loaded destinations plus the popular and new subsets. Its
            // selection callback ignores the first argument and skips a null destination.
            DisplayDestinationSearchList(
                query = flyingToTextStr,
                destinationAirports = flyingToResults,
                viewModel = viewModel,
                resourceKit =resourceKit,
                onDestinationSelection = remember(onDestinationSelected) { { _, destination -> destination?.let(onDestinationSelected) } },
                hideResults = isDestinationInputEmpty.value,
                popularDestinationAirports = originDestinationList.value,
                newDestinationAirports = originDestinationsForOriginList.value,
            )
        }

    }
}
