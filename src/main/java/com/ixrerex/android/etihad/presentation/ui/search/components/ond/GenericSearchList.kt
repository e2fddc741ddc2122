/*
 * Turns sections of searchable locations into one lazy, scrolling list. Each section adds a header
 * item and then one row per location, in list order. Each row is drawn by the shared ListItem
 * through provider lambdas. Those lambdas cast the untyped item back to SearchableLocation, so
 * every location passed in must be of that type. The query parameter is accepted but not read
 * here.
 */
package com.ixrerex.android.etihad.presentation.ui.search.components.ond

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import com.ey.model.routemap.SearchableLocation
import com.ey.resources.ResourceKit
import com.ixrerex.android.etihad.R
import ey.material.components.presentation.FormText
import ey.material.components.presentation.TextType
import ey.material.components.ui.theme.Dimens
import ey.material.components.ui.theme.typography

/**
 * The airport search results: one header per section followed by its locations, in the order of
 * [headersWithLocations]. A tapped row hands its location to [onSelected]. Nearby sections show
 * the place icon, the others the airport icon; destination rows carry their tag (e.g. "New").
 */
@Composable
fun GenericSearchList(
    headersWithLocations: List<HeaderWithLocations<*>>,
    kit: ResourceKit,
    onSelected: (SearchableLocation) -> Unit,
    isOriginList: Boolean = false,
    isDestinationList: Boolean = false,
    query: String,
) {
    // The tag is "originList" only when isOriginList is set. Any other call gets
    // "destinationList", including one with both flags false.
    LazyColumn(modifier = Modifier.fillMaxWidth().testTag(if (isOriginList) "originList" else "destinationList")) {
        // Headers are plain lazy items, not sticky headers, so they scroll away with their
        // section.
        headersWithLocations.forEach { section ->
            item {
                FormText(
                    modifier = Modifier
                        .padding(start = Dimens.dp16, top = Dimens.dp16, end = Dimens.dp16)
                        .testTag("sectionHeader"),
                    text = TextType.PlainText(section.header),
                    color = colorResource(id = R.color.tertiary_3),
                    style = typography.bodyLarge.copy(fontWeight = FontWeight.W500),
                )
            }
            // Primary and secondary texts are null, so ListItem never loads an image from text.
            // The two icon flags are complementary, so each row shows exactly one icon. A null
            // isNearby counts as not nearby and gets the airport icon. City and country are joined
            // without nulls: city "Paris" with a null country gives "Paris", and both null give
            // "". Origin lists pass no tag, so the "New" badge cannot appear there.
            items(section.locations) { location ->
                ListItem(
                    item = location,
                    onClick = { onSelected(it as SearchableLocation) },
                    primaryTextProvider = { null },
                    cityAndCountryProvider = {
                        val place = it as SearchableLocation
                        listOfNotNull(place.cityName, place.countryName).joinToString(", ")
                    },
                    subtitleProvider = { (it as SearchableLocation).airportName.orEmpty() },
                    codeProvider = { (it as SearchableLocation).airportCode.orEmpty() },
                    secondaryTextProvider = { null },
                    showPlaceIcon = section.isNearby == true,
                    showAirportIcon = section.isNearby != true,
                    tag = if (isDestinationList) location.airportTag else null,
                )
            }
        }
    }
}
