/*
 * Shows the countries as a lazily composed vertical list, one CountryRow each, forwarding each
 * row's selection to onSelect.
 */
package ey.material.components.presentation.molecule.countryPicker

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import com.ey.model.feature.checkin.response.CountryListData

@Composable
fun CountryList(countries: List<CountryListData>, onSelect: (CountryListData) -> Unit) {
    LazyColumn {
        // An empty list composes no rows.
        items(countries) { country ->
            CountryRow(country, { onSelect(it) })
        }
    }
}
