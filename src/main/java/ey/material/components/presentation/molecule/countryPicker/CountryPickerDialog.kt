/*
 * Shows a bottom sheet in which the user searches a country list and picks one country. The search
 * field writes into searchText, an effect keyed on that text rebuilds filteredCountries, and
 * CountryList shows the filtered result. The sheet opens once on first composition. Picking a
 * country or dismissing the sheet hides it through sheetState and calls onDismiss.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package ey.material.components.presentation.molecule.countryPicker

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.input.TextFieldValue
import com.ey.model.feature.checkin.response.CountryListData
import ey.material.components.R
import kotlinx.coroutines.launch

@Composable
fun CountryPickerModalBottomSheet(
    onDismiss: () -> Unit,
    onCountrySelected: (CountryListData) -> Unit,
    sheetState: SheetState,
    listData: List<CountryListData>
) {

    val searchText = remember {
        mutableStateOf(TextFieldValue(""))
    }
    // Starts as the full list, so the first frame shows every country before the filter effect
    // runs. remember has no key, so later listData changes reach this state only through that
    // effect.
    val filteredCountries: MutableState<List<CountryListData>> = remember { mutableStateOf(listData) }
    val scope = rememberCoroutineScope()

    // Reruns whenever the field value or listData changes, including cursor or selection moves. An empty query
    // restores the full list; otherwise it keeps case-insensitive substring matches, so "ind"
    // matches "India", and a null countryName never matches.
    LaunchedEffect(searchText.value, listData) {
        filteredCountries.value = if (searchText.value.text.isEmpty()) {
            listData
        } else {
            listData.filter { country ->
                country.countryName?.contains(searchText.value.text, ignoreCase = true) == true
            }
        }
    }

    // Keyed on Unit, so the sheet is asked to show only once, when this composable first enters
    // composition.
    LaunchedEffect(key1 = Unit) {
        scope.launch {
            sheetState.show()
        }
    }


    // On an outside tap or back press, onDismiss runs first and the hide animation is then
    // launched on the remembered scope.
    ModalBottomSheet(
        onDismissRequest = {
            onDismiss()
            scope.launch {
                sheetState.hide()
            }
        },
        modifier = Modifier.fillMaxWidth(0.98f),
        sheetState = sheetState,
        containerColor = colorResource(id = R.color.white),
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth(1f)
                .fillMaxHeight(.9f),
            verticalArrangement =  Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            CountryPickerTitleRow(onDismiss, sheetState)
            CountrySearchField(
                searchText = searchText.value,
                onSearchTextChange = { searchText.value = it }
            )
            // onCountrySelected gets the choice first. launch returns at once, so onDismiss runs
            // while the hide animation is still starting, not after it ends.
            CountryList(countries = filteredCountries.value) { selectedCountry ->
                onCountrySelected(selectedCountry)
                scope.launch {
                    sheetState.hide()
                }
                onDismiss()
            }
        }
    }
}
