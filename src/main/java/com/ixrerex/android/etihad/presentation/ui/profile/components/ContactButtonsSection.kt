/*
 * Draws a one-dp divider line and then the contact buttons below it, in a column. The click
 * handler comes from contactButtonClickHandler, which is given the view model, the country list,
 * the selection callback, the primary flag and the shared selected-country state.
 * ContactButtonContainer receives that handler together with contactMap.
 */
package com.ixrerex.android.etihad.presentation.ui.profile.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource
import com.ey.model.resource.Country
import com.ixrerex.android.etihad.R
import com.ixrerex.android.etihad.presentation.ui.profile.subComponents.ContactButtonContainer
import com.ixrerex.android.etihad.presentation.viewmodel.profile.ProfileViewModel
import ey.material.components.ui.theme.Dimens

/**
 * selectedCountry is passed on as the MutableState holder itself, not as its value, so the handler
 * works on the same holder the caller owns.
 */
@Composable
fun ContactButtonsSection( contactMap : Map<ContactType, String>, viewModel: ProfileViewModel, items: List<CountryDataModel>, onCountrySelected: (Country) -> Unit, isPrimary: Boolean, selectedCountry: MutableState<Country?>) {
    Column {
        // Divider line above the contact buttons
        Spacer(
            Modifier
                .height(Dimens.dp1)
                .fillMaxWidth(1f)
                .background(
                    color = colorResource(id = R.color.navy_blue_f2010),
                    shape = RectangleShape
                )
        )
        // The handler is built again on every recomposition of this section, because nothing here
        // remembers it.
        ContactButtonContainer(
            contactButtonClickHandler(viewModel, items, onCountrySelected, isPrimary, selectedCountry),
            contactMap
        )
    }
}
