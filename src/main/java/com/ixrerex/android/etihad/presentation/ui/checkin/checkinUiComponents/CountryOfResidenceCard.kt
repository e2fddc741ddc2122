/*
 * Renders a check-in card where the passenger picks a country of residence from a searchable
 * bottom sheet, and reports each change upward as a copied view state. Local name, code and
 * read-only state are seeded once from the incoming view state. A one-time effect then loads the
 * labels and the country list, and the card appears only after the labels arrive. Tapping the text
 * field opens the modal sheet, and a pick there updates local state and sends both name and code
 * through onViewStateChange.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.ixrerex.android.etihad.presentation.ui.checkin.checkinUiComponents

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.ey.model.resource.Country
import com.ey.resources.ResourceKit
import com.ixrerex.android.etihad.R
import com.ixrerex.android.etihad.presentation.ui.checkin.passengerInformation.CountryOfResidenceViewState
import com.ixrerex.android.etihad.presentation.ui.common.components.countryPhoneComponent.EyCountryPhoneBottomSheet
import com.ixrerex.android.etihad.presentation.ui.common.components.countryPhoneComponent.SelectionType
import ey.material.components.extensions.applyContextExtension
import ey.material.components.presentation.FormText
import ey.material.components.presentation.TextType
import ey.material.components.presentation.atom.EyCard
import ey.material.components.presentation.atom.EyOutlinedTextField
import ey.material.components.presentation.atom.ValidationRule
import ey.material.components.presentation.atom.ValidationType
import ey.material.components.ui.theme.Dimens
import ey.material.components.ui.theme.typography
import kotlinx.coroutines.launch

@Composable
fun CountryOfResidenceCard(
    resourceKit: ResourceKit,
    countryOfResidenceViewState: CountryOfResidenceViewState,
    onViewStateChange: (CountryOfResidenceViewState) -> Unit,
    modifier: Modifier
) {
    val context = LocalContext.current
    context.applyContextExtension()
    // remember has no key, so these values are read from the view state only on first composition.
    // Later changes to countryOfResidence, countryOfResidenceCode or readOnly in the parameter do
    // not reach the field; the local state is what is shown.
    val countryOfResidence = remember { mutableStateOf(countryOfResidenceViewState.countryOfResidence) }
    val countryOfResidenceCode = remember { mutableStateOf(countryOfResidenceViewState.countryOfResidenceCode) }
    val readOnly = remember {
        mutableStateOf(countryOfResidenceViewState.readOnly)
    }
    val labels = remember { mutableStateOf<Map<String, String>?>(null) }
    val coroutineScope = rememberCoroutineScope()
    // Starts as a one-element list and is replaced by the resource kit's list in the load effect
    // below.
    val countryList = remember { mutableStateOf(listOf(Country("", "", ""))) }
    val isoCountryCodeList = remember { mutableStateOf(listOf(Country("", "", ""))) }
    // skipPartiallyExpanded = true makes the sheet open straight to its fully expanded state, with
    // no half-height stop.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    val (isChildValid, setChildValid) = remember { mutableStateOf(false) }
    // isEnabled on the text field is true exactly when these two flags differ. Flipping either one
    // flips the field's enabled state. For example, child true and sheet false gives enabled; a
    // selection then flips sheet to true and gives disabled.
    val (isBottomSheetVisible, setBottomSheetVisibility) = remember { mutableStateOf(false) }

    // Toggle validation whenever a new validation is requested
    LaunchedEffect(countryOfResidenceViewState.triggerValidation) {
        // The effect also runs on first composition, so the flag becomes true right away. After
        // that it flips on every new triggerValidation value.
        setChildValid(!isChildValid)
    }

    // Load all the text labels
    LaunchedEffect(Unit) {
        // Runs once per entry into composition and clears countryIdsAtTop in the parent's state
        // before the sheet reads it.
        onViewStateChange(
            countryOfResidenceViewState.copy(countryIdsAtTop = emptyList()),
        )
        // A missing label becomes an empty string, so the lookups below never see null for these
        // five keys.
        labels.value = listOf(

            "country_of_residence_caps_r" to (resourceKit.getLabel("country_of_residence_caps_r") ?: ""),

            "search_country" to (resourceKit.getLabel("search_country") ?: ""),

            "only_alphabetic_error" to (resourceKit.getLabel("only_alphabetic_error") ?: ""),

            "country" to (resourceKit.getLabel("country") ?: ""),

            "select_residence_country_error" to (resourceKit.getLabel("select_residence_country_error") ?: ""),

        ).toMap()
        countryList.value = resourceKit.getCountryNameCodeList()
        isoCountryCodeList.value = resourceKit.getIso3CountryCodeToNameMap() ?: emptyList()
    }

    // Until the load effect sets labels, nothing is drawn here, though the bottom sheet below is
    // still composed.
    labels.value?.let {
        EyCard(
            modifier = modifier
                .fillMaxWidth()
                .testTag("countryOfResidenceViewCard"),
            elevation = 0.dp,
            shape = RoundedCornerShape(Dimens.dp12),
            backgroundColor = colorResource(id = R.color.white),
            border = null,

            ) {
            Column(
                modifier = modifier
                    .padding(
                        Dimens.dp16,
                    ).fillMaxWidth()
                    .testTag("countryOfResidenceViewColumn"),
            ) {
                FormText(
                    modifier = Modifier.testTag("countryOfResidenceLabelText"),
                    text = TextType.PlainText(it["country_of_residence_caps_r"] ?: ""),
                    color = colorResource(id = R.color.primaryColor),
                    style = typography.bodyMedium.copy(
                        color = colorResource(id = R.color.primaryColor),
                        fontWeight = FontWeight.SemiBold,
                        fontSize = Dimens.sp18,
                    ),
                )

                // The regex needs at least one character, so an empty value fails and "France"
                // passes. The check runs when focus leaves the field.
                EyOutlinedTextField(
                    modifier = Modifier
                        .padding(top = Dimens.dp16)
                        .testTag("countryText"),

                    label = it["country"] ?: "",
                    value = countryOfResidence.value,
                    onValueChange = { newValue ->
                        countryOfResidence.value = newValue
                        onViewStateChange(
                            countryOfResidenceViewState.copy(
                                countryOfResidence = newValue,
                            ),
                        )
                    },
                    onClick = { coroutineScope.launch { sheetState.show() } },
                    errorMessage = it["select_residence_country_error"] ?: "",
                    validationRules =
                        listOf(
                            ValidationRule(
                                regex = "^.+$",
                                errorMessage = it["select_residence_country_error"] ?: "",
                            ),
                        ),
                    readOnly = readOnly.value,
                    validationType = ValidationType.OnFocusLost,
                    leadingIcon = {},
                    isEnabled = isChildValid != isBottomSheetVisible,
                )
            }
        }
    }

    // The sheet is always in composition; sheetState alone decides whether it is on screen.
    // onDismiss hides it through the same scope.
    EyCountryPhoneBottomSheet(
        labels.value?.get("country_of_residence_caps_r") ?: "",
        labels.value?.get("search_country") ?: "",
        SelectionType.COUNTRYLAYOUT,
        countryList.value,
        countryOfResidenceViewState.countryIdsAtTop,
        {
            // The name and code are kept locally. Both name and code go out through a copy of
            // the view state captured in this composition.
            countryOfResidence.value = it.name
            countryOfResidenceCode.value = it.code
            onViewStateChange(
                countryOfResidenceViewState.copy(
                    countryOfResidence = it.name,
                    countryOfResidenceCode = it.code,
                ),
            )
            // This flips the visibility flag and so toggles the text field's enabled state through
            // the comparison with isChildValid. The flag itself does not move sheetState.
            setBottomSheetVisibility(!isBottomSheetVisible)
        },
        country = Country(
            countryOfResidenceCode.value,
            countryOfResidence.value,
            "",
        ),
        sheetState = sheetState,
        onDismiss = { coroutineScope.launch { sheetState.hide() } },
        resourceKit = resourceKit,
    )
}
