package com.ixrerex.android.etihad.presentation.ui.common.components.countryPhoneComponent

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle

import com.ey.model.resource.Country
import com.ey.resources.ResourceKit
import com.ixrerex.android.etihad.R

import ey.material.components.ui.theme.Dimens

@Composable
fun EySelectionComponent(
    modifier: Modifier,
    searchLabel: String,
    countries: List<Country>,
    selectionType: SelectionType,
    onSelect: (selectedCountry: Country) -> Unit,
    country: Country?,
    resourceKit: ResourceKit,
) {
    // The query starts empty and lives only while this component stays composed. An empty query
    // matches every entry, so the full list shows first.
    var searchKey by remember { mutableStateOf("") }

    // optimizing search
    val filteredCountries =
        remember(searchKey, countries, selectionType) {
            countries.filter {
                when (selectionType) {
                    // The pickers open their sheets as COUNTRYLAYOUT / PHONELAYOUT: the country and dialling-code lists.
                    SelectionType.COUNTRY, SelectionType.COUNTRYLAYOUT ->
                        it.name.contains(
                            searchKey,
                            ignoreCase = true,
                        ) || it.code.contains(searchKey, ignoreCase = true)

                    // Airline search looks only at the name. A typed country code alone finds
                    // nothing here, unlike COUNTRY and PHONE.
                    SelectionType.AIRLINELAYOUT -> it.name.contains(searchKey, ignoreCase = true)

                    // The second mobileCode check compares against the code with every "+"
                    // removed. For example, "+971" is matched by both "+97" and "971".
                    SelectionType.PHONE, SelectionType.PHONELAYOUT ->
                        it.mobileCode.contains(searchKey, ignoreCase = true) ||
                            it.mobileCode.replace("+", "").contains(searchKey, ignoreCase = true) ||
                            it.name.contains(searchKey, ignoreCase = true) ||
                            it.code.contains(searchKey, ignoreCase = true)

                    // LANGUAGE never matches, so the list stays empty for that type whatever the
                    // query is. The row renderer below also draws nothing for it.
                    SelectionType.LANGUAGE -> false
                    // NONE (no sheet open) matches nothing either.
                    else -> false
                }
            }
        }

    Column(
        modifier =
            modifier
                .fillMaxWidth()
                .background(color = Color.White)
                .padding(horizontal = Dimens.dp16),
    ) {
        // Each keystroke replaces searchKey, which re-keys the remembered filter above.
        OutlinedTextField(
            value = searchKey,
            onValueChange = {
                searchKey = it
            },
            modifier =
                Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(Dimens.dp26))
                    .background(color = Color.Transparent),
            textStyle =
                TextStyle(
                    fontSize = Dimens.sp16,
                ),
            label = {
                Text(
                    searchLabel,
                    modifier =
                        Modifier
                            .background(color = Color.Transparent),
                )
            },
            leadingIcon =
                {
                    Icon(
                        modifier = Modifier.size(Dimens.dp15),
                        painter = painterResource(id = R.drawable.ic_search),
                        contentDescription = "",
                        tint = Color(0xFF2E3192),
                    )
                },
            singleLine = true,
            shape = RoundedCornerShape(Dimens.dp26),
            colors =
                TextFieldDefaults.colors(
                    focusedTextColor = colorResource(id = R.color.ey_divider_color),
                    unfocusedTextColor = colorResource(id = R.color.ey_divider_color),
                    cursorColor = colorResource(id = R.color.ey_electric_blue),
                    focusedContainerColor = colorResource(id = R.color.ey_search_background),
                    unfocusedContainerColor = colorResource(id = R.color.ey_search_background),
                    focusedIndicatorColor = Color.Transparent,
                    unfocusedIndicatorColor = Color.Transparent,
                    focusedLabelColor = colorResource(id = R.color.ey_divider_color),
                    unfocusedLabelColor = colorResource(id = R.color.ey_divider_color),
                ),
        )

        LazyColumn(
            modifier =
                Modifier
                    .fillMaxHeight()
                    .padding(top = Dimens.dp10),
        ) {
            // Rows are addressed by index into the current filtered result and have no stable key.
            // A row's position, not its country, identifies it between filter changes.
            items(
                count = filteredCountries.size,
                itemContent = {
                    val mainCountry = filteredCountries[it]
                    when (selectionType) {
                        // `country` is the current selection. It is passed to each row alongside
                        // that row's own entry; `onSelect` reports the tapped entry.
                        SelectionType.COUNTRY, SelectionType.COUNTRYLAYOUT -> {
                            EyCountrySelectionLayout(
                                modifier =
                                    Modifier.clickable(onClick = {
                                        onSelect(mainCountry)
                                    }),
                                mainCountry,
                                country,
                            )
                        }

                        SelectionType.PHONE, SelectionType.PHONELAYOUT -> {
                            EyPhoneSelectionLayout(
                                modifier =
                                    Modifier.clickable(onClick = {
                                        onSelect(mainCountry)
                                    }),
                                mainCountry,
                                country,
                                resourceKit = resourceKit,
                            )
                        }

                        // Airline rows reuse the phone row layout, with both trailing flags passed
                        // as false.
                        SelectionType.AIRLINELAYOUT -> {
                            EyPhoneSelectionLayout(
                                modifier =
                                    Modifier.clickable(onClick = {
                                        onSelect(mainCountry)
                                    }),
                                mainCountry,
                                country,
                                resourceKit = resourceKit,
                                false,
                                false,
                            )
                        }

                        else -> {}
                    }
                },
            )
        }
    }
}
