package com.ixrerex.android.etihad.presentation.ui.profile.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.input.KeyboardType
import com.ey.model.api.Resource
import com.ey.model.feature.checkin.response.CountryISO2TOISO3TOCountryName
import com.ey.model.resource.Country
import com.ey.resources.ResourceKit
import com.ixrerex.android.etihad.presentation.ui.common.components.countryPhoneComponent.SelectionType
import com.ixrerex.android.etihad.presentation.viewmodel.profile.ProfileViewModel
import ey.material.components.presentation.EyFilledButton
import ey.material.components.presentation.FormText
import ey.material.components.presentation.TextType
import ey.material.components.presentation.atom.EyOutlinedTextField
import ey.material.components.ui.theme.Dimens
import ey.material.components.ui.theme.typography
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/*
 * The sections of the profile's contact form (ProfileContactInformationScreen). The form keeps its
 * values in the profile view model's text states, as loadContactInformation fills them and
 * ProfileValidationAction saves them: greetingText the e-mail, tierNameText / tierStatusText the
 * country of residence (name / ISO3 code), milesText the address, goldReachText the city,
 * flyingTierText / emeraldText the mobile dialling code and number; for the emergency contact
 * tierRetainText / tierMilesText the first and last name, lastUpdatedText the relationship and
 * tierProgressText / totalSpendText the dialling code and number.
 */

/** Fills the picker sheet's list for the kind of selection now open. */
internal fun contactFieldsSync(
    countryList: List<Country>?,
    otherCountryDialCodes: List<Country>?,
    selectionType: MutableState<SelectionType>,
    countries: MutableState<List<Country>>,
) {
    countries.value = when (selectionType.value) {
        SelectionType.COUNTRYLAYOUT -> countryList.orEmpty()
        SelectionType.PHONELAYOUT -> otherCountryDialCodes.orEmpty()
        else -> countries.value
    }
}

/** A choice in the picker sheet: the country of residence, or a dialling code of one of the phones. */
internal fun handleCountrySelection(
    country: Country,
    profileViewModel: ProfileViewModel,
    countryCodeToNameState: Resource<*>,
    selectionType: MutableState<SelectionType>,
    selectedCountry: MutableState<Country>,
    isOtherCountryCode: MutableState<Boolean>,
    otherSelectedCountry: MutableState<Country>,
    selectedCountryLayout: MutableState<Country>,
) {
    when (selectionType.value) {
        SelectionType.COUNTRYLAYOUT -> {
            selectedCountry.value = country
            profileViewModel.tierNameText.value = country.name
            // The profile stores the country of residence by its ISO3 code.
            @Suppress("UNCHECKED_CAST")
            val isoList = countryCodeToNameState.data as? List<CountryISO2TOISO3TOCountryName>
            profileViewModel.tierStatusText.value =
                isoList?.firstOrNull { it.countryCodeIso2 == country.code }?.countryCodeIso3.orEmpty()
        }

        SelectionType.PHONELAYOUT -> {
            val code = country.mobileCode.removePrefix("+")
            if (isOtherCountryCode.value) {
                otherSelectedCountry.value = country
                profileViewModel.tierProgressText.value = code
            } else {
                selectedCountryLayout.value = country
                profileViewModel.flyingTierText.value = code
                profileViewModel.tierRetainStateText.value = country.code
            }
        }

        else -> {}
    }
    selectionType.value = SelectionType.NONE
}

@OptIn(ExperimentalMaterial3Api::class)
private fun openSheet(
    scope: CoroutineScope,
    sheetState: SheetState,
    selectionType: MutableState<SelectionType>,
    type: SelectionType,
) {
    selectionType.value = type
    scope.launch { sheetState.show() }
}

@Composable
private fun ContactField(
    label: String,
    state: MutableState<String>,
    tag: String,
    enabled: Boolean = true,
    keyboardType: KeyboardType = KeyboardType.Text,
    error: String? = null,
    onClick: (() -> Unit)? = null,
) {
    EyOutlinedTextField(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = Dimens.dp16, start = Dimens.dp16, end = Dimens.dp16)
            .testTag(tag)
            .let { if (onClick != null) it.clickable { onClick() } else it },
        label = label,
        value = state.value,
        onValueChange = { state.value = it },
        onClick = onClick,
        readOnly = !enabled || onClick != null,
        singleLine = true,
        keyboardOptions = KeyboardOptions(keyboardType = keyboardType),
    )
    // The field's message once Save found it invalid, drawn as the kit's field draws its errors.
    error?.let { FormText(Modifier.padding(top = Dimens.dp6, start = Dimens.dp32), TextType.PlainText(it), color = Color.Red, style = typography.bodySmall) }
}

/** The member's own contact details: e-mail (not editable here), country, address, city, mobile. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun contactInformationFields(
    map: Map<String, String>?,
    onAction: ((String, Any) -> Unit)?,
    profileViewModel: ProfileViewModel,
    isSaveClicked: Boolean,
    focusStates: List<MutableState<Boolean>>,
    scope: CoroutineScope,
    sheetState: SheetState,
    selectionType: MutableState<SelectionType>,
    resourceKit: ResourceKit,
    isOtherCountryCode: MutableState<Boolean>,
    invalidEmailError: MutableState<Boolean>,
) {
    // A field's label once Save was tapped and ProfileValidationAction found its slot of focusStates invalid.
    val errorOf = { slot: Int, key: String -> map?.get(key).takeIf { isSaveClicked && !focusStates[slot].value } }
    Column(modifier = Modifier.padding(bottom = Dimens.dp16)) {
        ContactField(map?.get("emailAddress").orEmpty(), profileViewModel.greetingText, "emailField", enabled = false, error = errorOf(0, "enter_valid_email"))
        ContactField(map?.get("countryOfResidence").orEmpty(), profileViewModel.tierNameText, "countryField", error = errorOf(1, "field_cannot_be_empty")) {
            openSheet(scope, sheetState, selectionType, SelectionType.COUNTRYLAYOUT)
        }
        ContactField(map?.get("addressLine1").orEmpty(), profileViewModel.milesText, "addressField", error = errorOf(2, "field_cannot_be_empty"))
        ContactField(map?.get("city").orEmpty(), profileViewModel.goldReachText, "cityField", error = errorOf(3, "field_cannot_be_empty"))
        ContactField(map?.get("country_code").orEmpty(), profileViewModel.flyingTierText, "mobileCodeField") {
            isOtherCountryCode.value = false
            openSheet(scope, sheetState, selectionType, SelectionType.PHONELAYOUT)
        }
        ContactField(map?.get("phoneNumber").orEmpty(), profileViewModel.emeraldText, "mobileField", keyboardType = KeyboardType.Number, error = errorOf(4, "enter_valid_phone"))
    }
}

/** The emergency contact: first and last name, relationship (from a list) and phone. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun emergencyContactFields(
    profileViewModel: ProfileViewModel,
    onAction: ((String, Any) -> Unit)?,
    map: Map<String, String>?,
    isSaveClicked: Boolean,
    focusStates: List<MutableState<Boolean>>,
    resourceKit: ResourceKit,
    scope: CoroutineScope,
    sheetState: SheetState,
    invalidEmailError: MutableState<Boolean>,
    isOtherCountryCode: MutableState<Boolean>,
    selectionType: MutableState<SelectionType>,
    relationshipDialog: MutableState<Boolean>,
) {
    val errorOf = { slot: Int, key: String -> map?.get(key).takeIf { isSaveClicked && !focusStates[slot].value } }
    Column(modifier = Modifier.padding(bottom = Dimens.dp16)) {
        ContactField(map?.get("first_name").orEmpty(), profileViewModel.tierRetainText, "emergencyFirstName")
        ContactField(map?.get("last_name").orEmpty(), profileViewModel.tierMilesText, "emergencyLastName")
        ContactField(map?.get("relationship").orEmpty(), profileViewModel.milesDateText, "relationshipField") {
            relationshipDialog.value = true
        }
        ContactField(map?.get("country_code").orEmpty(), profileViewModel.tierProgressText, "emergencyCodeField") {
            isOtherCountryCode.value = true
            openSheet(scope, sheetState, selectionType, SelectionType.PHONELAYOUT)
        }
        ContactField(map?.get("phoneNumber").orEmpty(), profileViewModel.totalSpendText, "emergencyPhoneField", keyboardType = KeyboardType.Number, error = errorOf(7, "enter_valid_phone"))
    }
}

/** The save bar: the form is checked and, when valid, saved through the profile view model. */
@Composable
internal fun summaryContent(
    map: Map<String, String>?,
    profileViewModel: ProfileViewModel,
    focusStates: List<MutableState<Boolean>>,
    setSaveClicked: (Boolean) -> Unit,
    isSaveClicked: Boolean,
    dataObserved: State<Resource<*>>,
) {
    EyFilledButton(
        modifier = Modifier
            .fillMaxWidth()
            .padding(Dimens.dp16)
            .testTag("saveContactInformation"),
        text = map?.get("save").orEmpty(),
        onClick = ProfileValidationAction(
            viewModel = profileViewModel,
            // The fields read the results from the shared focusStates once isSaveClicked is set.
            validationStates = focusStates,
            onValidationResult = setSaveClicked,
            allowEmpty = false,
            profileResourceState = dataObserved,
        ),
    )
}
