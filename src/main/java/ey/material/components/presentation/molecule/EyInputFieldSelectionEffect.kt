package ey.material.components.presentation.molecule

import androidx.compose.runtime.MutableState
import com.ey.model.feature.checkin.response.CountryListData

// Selects the first country once the country list has been loaded.
private fun EyInputFieldSelectionEffect(
    onCountrySelected: ((CountryListData) -> Unit)?,
    countryList: MutableState<List<CountryListData>?>
) {
    if (countryList.value != null) {
        // Runs on every call while the list is non-null; an empty list makes first() throw.
        onCountrySelected?.invoke(countryList.value!!.first())
    }
}
