/*
 * Renders two optional US traveller identifier inputs, a redress number and a known traveller
 * number, each in its own card, and reports every edit to the caller. Labels are loaded once from
 * resourceKit into a map, and nothing is drawn until that map exists. The text of each field lives
 * in local state seeded from infoViewState, and each keystroke updates that state within a length
 * cap and then calls onChange with a copy of the current infoViewState carrying the new value.
 * Both fields share one enabled flag, which flips each time infoViewState.triggerValidation
 * changes.
 */
package com.ixrerex.android.etihad.presentation.ui.checkin.checkinUiComponents

import androidx.compose.ui.text.font.FontStyle
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.withStyle
import com.ey.resources.ResourceKit
import com.ixrerex.android.etihad.R
import com.ixrerex.android.etihad.presentation.ui.checkin.passengerInformation.USScenarioViewState
import ey.material.components.extensions.asAppCompatActivity
import ey.material.components.presentation.FormText
import ey.material.components.presentation.TextType
import ey.material.components.presentation.atom.EyOutlinedTextField
import ey.material.components.presentation.atom.ValidationRule
import ey.material.components.presentation.atom.ValidationType
import ey.material.components.presentation.molecule.EyHyperlinkedAnnotatedText
import ey.material.components.ui.theme.Dimens
import ey.material.components.ui.theme.typography

/**
 * Each copy passed to onChange is built from the infoViewState of the current recomposition. Its
 * other fields therefore come from the latest parameter, while the edited number comes from local
 * state.
 */
@Composable
fun UsScenariosCard(
    resourceKit: ResourceKit,
    infoViewState: USScenarioViewState,
    onChange: (USScenarioViewState) -> Unit,
    modifier: Modifier = Modifier
) {
    val context = LocalContext.current
    val activity = context.asAppCompatActivity()
    // The remember calls have no keys, so these states are seeded only on first composition. A
    // later infoViewState with different numbers does not change what the fields show.
    val redressNumber = remember { mutableStateOf(infoViewState.redressNumber) }
    val knownTravellerNumber = remember { mutableStateOf(infoViewState.knownTravelerNumber) }
    val validate = remember { mutableStateOf(infoViewState.validate) }

    // The state is split into its value and its setter. It starts false and is passed to both text
    // fields as isEnabled.
    val (expanded, onExpendChange) = remember { mutableStateOf(false) }

    // A null value means the labels have not been fetched yet; the let block below draws nothing
    // until then.
    val textsMap = remember { mutableStateOf<Map<String, String>?>(null) }

    // Every change of the trigger flips the flag handed to the text fields
    LaunchedEffect(infoViewState.triggerValidation) {
        // A LaunchedEffect also runs when it first enters composition, so the flag goes from false
        // to true right away. After that, the first change of triggerValidation sets it to false
        // and disables both fields, and the next change enables them again.
        onExpendChange(expanded.not())
    }

    // The Unit key runs this once each time the card enters composition. A missing label maps to
    // an empty string, so every key in the list is present in the map.
    LaunchedEffect(Unit) {
        textsMap.value = listOf(
            "redress_number",
            "known_traveller_number",
            "known_traveller_number_description",
            "optional_with_brackets",
            "save_time_upload_passport_info",
            "tsa_pre_check_website",
            "invalid_redress_number_error",
            "invalid_known_traveller_number_error",
        ).associateWith { resourceKit.getLabel(it) ?: "" }
    }

    // From here on, textMap is the loaded map. Any absent entry still falls back to an empty
    // string.
    textsMap.value?.let { textMap ->
        Card(
            modifier = Modifier
                .padding(bottom = Dimens.dp16)
                .fillMaxWidth()
                .testTag("usScenarioCardRedressNumber"),
            colors = CardDefaults.cardColors(containerColor = colorResource(id = R.color.bg_card)),
            shape = RoundedCornerShape(Dimens.dp12)
        ) {
            Column(
                Modifier
                    .padding(Dimens.dp16)
                    .fillMaxWidth()
                    .testTag("usScenarioCardColumn")
            ) {

                // Redress Number
                val labelAnnotation = buildAnnotatedString {
                    // The title is the label in bold primary colour, a space, then the optional
                    // marker in small secondary text. A missing label leaves only the styled space
                    // and marker.
                    withStyle(
                        style = SpanStyle(
                            color = colorResource(id = R.color.bt_primary),
                            fontSize = Dimens.sp18,
                            fontWeight = FontWeight.Bold
                        )
                    ) {
                        append(textMap["redress_number"] ?: "")
                    }
                    append(" ")
                    withStyle(
                        style = SpanStyle(
                            color = colorResource(id = R.color.text_secondary),
                            fontSize = Dimens.sp12,
                            fontWeight = FontWeight.Normal
                        )
                    ) {
                        append(textMap["optional_with_brackets"] ?: "")
                    }
                }
                FormText(
                    Modifier
                        .padding(top = Dimens.dp6)
                        .testTag("redressNumberDetailTitle"),
                    text = TextType.AnnotatedText(labelAnnotation),
                    color = colorResource(id = R.color.defaultText)
                )

                // This is explanatory body text under the redress title. It has extra bottom
                // padding to separate it from the input.
                FormText(
                    Modifier
                        .padding(top = Dimens.dp6, bottom = Dimens.dp16)
                        .testTag("saveTimeUploadPassportInfoText"),
                    text = TextType.PlainText(textMap["save_time_upload_passport_info"] ?: ""),
                    style = typography.bodyMedium.copy(
                        color = colorResource(id = R.color.text_secondary),
                        fontSize = Dimens.sp16,
                        lineHeight = Dimens.sp21
                    )
                )

                // The field ignores input while expanded is false, so it stays disabled until the
                // first effect run sets the flag.
                EyOutlinedTextField(
                    modifier = Modifier.testTag(("redressNumberTextField")),
                    label = textMap["redress_number"] ?: "",
                    value = redressNumber.value,
                    onValueChange = { input ->
                        if (input.length <= 7) {
                            // Only input of at most 7 characters is stored, but onChange fires
                            // either way with the stored value. For example, if the field holds
                            // "1234567" and an eighth digit is typed, the state stays "1234567"
                            // and onChange receives "1234567" again.
                            redressNumber.value = input
                        }
                        onChange(infoViewState.copy(redressNumber = redressNumber.value))
                    },
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.Number,
                        imeAction = ImeAction.Next
                    ),
                    validationRules = if (redressNumber.value.isNotEmpty()) {
                        // The rule is attached only when the field is not empty, so a blank field
                        // never shows an error. The pattern requires exactly 7 digits and is
                        // checked when focus leaves the field: "12345" fails and "1234567" passes.
                        listOf(
                            ValidationRule(
                                "^\\d{7}$",
                                textsMap.value?.get("invalid_redress_number_error") ?: ""
                            )
                        )
                    } else emptyList(),
                    // Both numbers are optional: an empty field passes.
                    isRequired = false,
                    validationType = ValidationType.OnFocusLost,
                    isEnabled = expanded
                )

            }
        }

        // The second card holds the known traveller number. Unlike the first card, it has no
        // bottom padding.
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .testTag("usScenarioCardKTN"),
            colors = CardDefaults.cardColors(containerColor = colorResource(id = R.color.bg_card)),
            shape = RoundedCornerShape(Dimens.dp12)
        ) {
            Column(
                Modifier
                    .padding(Dimens.dp16)
                    .fillMaxWidth()
                    .testTag("usScenarioCardKTNColumn")
            ) {

                // This builds the same two-part title as the redress card, using the known
                // traveller label.
                val labelAnnotation = buildAnnotatedString {
                    withStyle(
                        style = SpanStyle(
                            color = colorResource(id = R.color.bt_primary),
                            fontSize = Dimens.sp18,
                            fontWeight = FontWeight.Bold
                        )
                    ) {
                        append(textMap["known_traveller_number"] ?: "")
                    }
                    append(" ")
                    withStyle(
                        style = SpanStyle(
                            color = colorResource(id = R.color.text_secondary),
                            fontSize = Dimens.sp12,
                            fontWeight = FontWeight.Normal
                        )
                    ) {
                        append(textMap["optional_with_brackets"] ?: "")
                    }
                }
                FormText(
                    Modifier
                        .padding(top = Dimens.dp6)
                        .testTag("saveTimeUploadPassportInfoText"), text = TextType.AnnotatedText(labelAnnotation),
                    color = colorResource(id = R.color.defaultText)
                )

                // The row holds the description text, with the TSA PreCheck link embedded in it.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = Dimens.dp6, bottom = Dimens.dp16)
                        .testTag("uploadPassportAcknowledgeText"),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The description and link wording both come from the loaded labels. The only
                    // entry in links, under the HYPERLINK key, opens the TSA PreCheck page in
                    // whatever app handles the view intent.
                    EyHyperlinkedAnnotatedText(
                        text = textsMap.value?.get("known_traveller_number_description") ?: "",
                        linkText = textsMap.value?.get("tsa_pre_check_website") ?: "",
                        fontStyle = typography.bodyMedium.fontStyle ?: FontStyle.Normal,
                        fontSize = Dimens.sp16,
                        color = Color.Black,
                        linkColor = colorResource(id = R.color.senary),
                        links = mapOf("HYPERLINK" to {
                            val intent = Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse("https://www.tsa.gov/precheck")
                            )
                            // When the context does not resolve to an activity, activity is null
                            // and tapping the link does nothing.
                            activity?.startActivity(intent)
                        })
                    )
                }

                // This is the known traveller input. It uses the shared enabled flag, and the Done
                // action ends the form.
                EyOutlinedTextField(
                    modifier = Modifier.testTag(("knownTravellerNumberTextField")),
                    label = textMap["known_traveller_number"] ?: "",
                    value = knownTravellerNumber.value,
                    onValueChange = { input ->
                        if (input.length <= 10) {
                            // Input longer than 10 characters is discarded, and onChange still
                            // reports the previously stored value.
                            knownTravellerNumber.value = input
                        }
                        onChange(infoViewState.copy(knownTravelerNumber = knownTravellerNumber.value))
                    },
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.Text,
                        imeAction = ImeAction.Done
                    ),
                    validationRules = if (knownTravellerNumber.value.isNotEmpty()) {
                        // The pattern accepts exactly 10 letters or digits, checked on focus loss,
                        // and only for non-empty text. For example, "AB12345678" passes, while
                        // "AB1234-678" and "AB123" fail.
                        listOf(
                            ValidationRule(
                                "^[a-zA-Z0-9]{10}$",
                                textsMap.value?.get("invalid_known_traveller_number_error")
                                    ?: ""
                            )
                        )
                    } else emptyList(),
                    // Both numbers are optional: an empty field passes.
                    isRequired = false,
                    validationType = ValidationType.OnFocusLost,
                    isEnabled = expanded
                )
            }
        }
    }
}
