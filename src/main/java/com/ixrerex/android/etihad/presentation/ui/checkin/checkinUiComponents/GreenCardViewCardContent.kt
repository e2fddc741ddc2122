/*
 * Lays out the green card form as a title followed by six outlined fields (document type, document
 * number, applies in, issue date, expiry date and issuing country), with a document type list
 * dialog below them. Field values come from MutableState holders owned by the caller. Changes flow
 * back through small handler objects that write those holders and hand a copied viewState to
 * onInfoChanged. Document type opens the dialog, the two country fields open bottom sheets, and
 * the two dates open pickers built from context. Labels and rule messages are read from resources,
 * while most shown errors and the dialog button texts are read from errorsState.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.ixrerex.android.etihad.presentation.ui.checkin.checkinUiComponents

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import com.ey.model.feature.checkin.DocumentTypeData
import com.ixrerex.android.etihad.presentation.ui.checkin.passengerInformation.GreenCardInfoViewState
import ey.material.components.presentation.FormText
import ey.material.components.presentation.TextType
import ey.material.components.presentation.atom.EyOutlinedTextField
import ey.material.components.presentation.atom.ValidationRule
import ey.material.components.presentation.atom.ValidationType
import ey.material.components.presentation.dialogs.EYAlertDialogList
import ey.material.components.ui.theme.Dimens
import ey.material.components.ui.theme.textStyles
import kotlinx.coroutines.CoroutineScope

/**
 * Column body for the green card form. Every field reads its MutableState here, so writing any of
 * those states re-runs this body. Each missing key in resources or errorsState becomes "" instead
 * of failing. Each field validates again when isEditable (flipped on every validation request) or
 * its own flag flips, as their xor changes.
 */
@Composable
internal fun GreenCardViewCardContent(modifier: Modifier, resources: Map<String, String>, enabledState: MutableState<Boolean>, isEditable: Boolean, isNotEditable: Boolean, isDocNumberLocked: Boolean, isAppliesInLocked: Boolean, isIssueDateLocked: Boolean, expiryDateState: MutableState<String>, isExpiryDateLocked: Boolean, isIssuingCountryLocked: Boolean, dialogItems: List<DocumentTypeData>, documentTypeState: MutableState<String>, errorsState: MutableState<Map<String, String>?>, dialogVisibleState: MutableState<Boolean>, documentNumberState: MutableState<String>, onInfoChanged: (value: GreenCardInfoViewState) -> Unit, viewState: GreenCardInfoViewState, appliesInState: MutableState<String>, scope: CoroutineScope, appliesInSheetState: SheetState, issueDateState: MutableState<String>, context: Context, onIssueDateChanged: (Boolean) -> Unit, onExpiryDateChanged: (Boolean) -> Unit, issuingCountryState: MutableState<String>, issuingCountrySheetState: SheetState, onDocTypeChanged: (Boolean) -> Unit) {
    // Dimens.contentSpacing pads the column on every side and is also each field's top gap, so
    // changing it moves both the outer margin and the space between fields.
    val spacing = Dimens.contentSpacing
    Column(
        modifier = modifier.padding(spacing).fillMaxSize().testTag("greenCardViewCardColumn"),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The theme title style is copied with its colour, size and weight overridden. The
        // FormText color argument below reads the same colour resource id, so the style colour and
        // the explicit colour always agree.
        val titleStyle = textStyles.title.copy(
            color = colorResource(2131099730), fontSize = Dimens.titleTextSize, fontWeight = FontWeight.SemiBold
        )
        val greenCardText = TextType.PlainText(resources["green_card"] ?: "")
        val textColor = colorResource(2131099730)
        // baseModifier is the empty Modifier, so each field's chain starts fresh and does not
        // inherit the padding, fill or tag of the caller's modifier, which is applied only to the
        // Column.
        val baseModifier = Modifier
        FormText(
            modifier = baseModifier.testTag("greenCardText"), text = greenCardText, color = textColor, style = titleStyle
        )
        //
        val docTypeLabel = resources["document_type"] ?: ""
        val documentType = documentTypeState.value
        // enabledState alone controls whether every field is read-only. All six fields read
        // the same value.
        val showDocTypeError = enabledState.value
        // The error shown under this field is looked up in errorsState, but the message inside its
        // validation rule is looked up in resources under the same key.
        val docTypeError = errorsState.value?.get("select_doc_type_error") ?: ""
        val docTypeModifier = baseModifier.padding(top = spacing).testTag("docTypeField")
        // All six fields share this one validationType value, so changing it changes when every
        // field in the form validates.
        val validationType = ValidationType.OnFocusLost
        // The pattern ^.+$ needs at least one character: an empty document type such as "" fails,
        // while any selected value such as "P" passes.
        val docTypeRules = listOf(ValidationRule("^.+$", resources["select_doc_type_error"] ?: ""))
        // The trigger flips when exactly one of the two flags flips. For example, true xor true
        // gives false and true xor false gives true.
        val docTypeLocked = isEditable xor isNotEditable
        // The same GreenCardIgnoredInput object is passed as onValueChange here and to the issue
        // date and issuing country fields, so the text shown comes only from documentTypeState.
        val ignoreDocTypeInput = GreenCardIgnoredInput
        // The click handler is built once and stored, so the dialogVisibleState it captured at
        // creation is the one it toggles.
        val onDocTypeClick = remember { GreenCardDocumentTypeClickAction(dialogVisibleState) }
        EyOutlinedTextField(
            modifier = docTypeModifier, label = docTypeLabel, value = documentType, onValueChange = ignoreDocTypeInput,
            onClick = onDocTypeClick, singleLine = true, isRequired = true, errorMessage = docTypeError,
            validationRules = docTypeRules, readOnly = showDocTypeError, validationType = validationType,
            trailingIcon = ComposableSingletonsGreenCardViewCard.docTypeLeadingIcon, isEnabled = docTypeLocked
        )
        //
        val docNumberLabel = resources["document_number"] ?: ""
        // The sources are the reverse of the other fields: the rule message comes from errorsState
        // and the shown errorMessage comes from resources, both under invalid_doc_number_error.
        val docNumberRuleMessage = errorsState.value?.get("invalid_doc_number_error") ?: ""
        // Only 5 to 20 ASCII letters or digits match. For example, "AB123" passes, "AB12" is one
        // character short, and "AB-123" fails on the hyphen.
        val docNumberRules = listOf(ValidationRule("^[a-zA-Z0-9]{5,20}$", docNumberRuleMessage))
        val showDocNumberError = enabledState.value
        val documentNumber = documentNumberState.value
        val docNumberModifier = baseModifier.padding(top = spacing).testTag("DocumentNumberField")
        val docNumberError = resources["invalid_doc_number_error"] ?: ""
        // Document type pairs isEditable with isNotEditable, while this field pairs it with its
        // own isDocNumberLocked, so each field can be toggled on its own.
        val docNumberLocked = isEditable xor isDocNumberLocked
        // GreenCardDocumentNumberChange is not remembered, so a new one is built on every pass,
        // and typed text is handled with the viewState and documentNumberState of the latest
        // composition.
        EyOutlinedTextField(
            modifier = docNumberModifier, label = docNumberLabel, value = documentNumber,
            onValueChange = GreenCardDocumentNumberChange(onInfoChanged, viewState, documentNumberState),
            singleLine = true, isRequired = true, errorMessage = docNumberError, validationRules = docNumberRules,
            readOnly = showDocNumberError, validationType = validationType, isEnabled = docNumberLocked
        )
        //
        val appliesInLabel = resources["applies_in"] ?: ""
        val showAppliesInError = enabledState.value
        val appliesIn = appliesInState.value
        val appliesInModifier = baseModifier.padding(top = spacing).testTag("appliesInText")
        val appliesInError = errorsState.value?.get("select_applies_in_error") ?: ""
        val appliesInRules = listOf(ValidationRule("^.+$", resources["select_applies_in_error"] ?: ""))
        val appliesInLocked = isEditable xor isAppliesInLocked
        // This handler is also rebuilt on each pass, so a change always starts from the newest
        // viewState the caller passed in.
        val onAppliesInChanged = GreenCardAppliesInChange(onInfoChanged, viewState, appliesInState)
        // The applies in and issuing country fields both use GreenCardShowSheetAction, each with
        // its own SheetState and the one shared scope.
        EyOutlinedTextField(
            modifier = appliesInModifier, label = appliesInLabel, value = appliesIn, onValueChange = onAppliesInChanged,
            onClick = GreenCardShowSheetAction(appliesInSheetState, scope), singleLine = true,
            isRequired = true, errorMessage = appliesInError, validationRules = appliesInRules,
            readOnly = showAppliesInError, validationType = validationType,
            trailingIcon = ComposableSingletonsGreenCardViewCard.appliesLeadingIcon, isEnabled = appliesInLocked
        )
        //
        val issueDateLabel = resources["issue_date"] ?: ""
        val issueDate = issueDateState.value
        val showIssueDateError = enabledState.value
        val issueDateModifier = baseModifier.padding(top = spacing).testTag("greenCardDocumentIssueDate")
        val issueDateError = errorsState.value?.get("invalid_document_issue_date_error") ?: ""
        // This rule checks only that the issue date is non-empty. Date format and order against
        // the expiry date are not part of it.
        val issueDateRules = listOf(ValidationRule("^.+$", resources["invalid_document_issue_date_error"] ?: ""))
        // The date field's picker receives the raw isIssueDateLocked, while the field
        // itself gets the xor with isEditable.
        EyOutlinedTextField(
            modifier = issueDateModifier, label = issueDateLabel, value = issueDate,
            onValueChange = GreenCardIgnoredInput,
            onClick = GreenCardIssueDatePickerAction(
                context, errorsState, issueDateState, viewState, onInfoChanged, onIssueDateChanged, isIssueDateLocked
            ),
            singleLine = true, isRequired = true, errorMessage = issueDateError, validationRules = issueDateRules,
            readOnly = showIssueDateError, validationType = validationType,
            trailingIcon = ComposableSingletonsGreenCardViewCard.visaCardDocumentIssueDateLeadingIcon,
            isEnabled = isEditable xor isIssueDateLocked
        )
        //
        val expiryDateLabel = resources["expiry_date"] ?: ""
        val expiryDate = expiryDateState.value
        val showExpiryDateError = enabledState.value
        val expiryDateModifier = baseModifier.padding(top = spacing).testTag("expiryDateField")
        val expiryDateError = errorsState.value?.get("invalid_document_expiry_date_error") ?: ""
        // As with the issue date, only non-empty is required. This field passes
        // GreenCardExpiryDateIgnoredInput as onValueChange rather than the GreenCardIgnoredInput
        // used by the other picker-driven fields.
        val expiryDateRules = listOf(ValidationRule("^.+$", resources["invalid_document_expiry_date_error"] ?: ""))
        // This follows the issue date field: the picker gets the raw isExpiryDateLocked and
        // the field gets the xor.
        EyOutlinedTextField(
            modifier = expiryDateModifier, label = expiryDateLabel, value = expiryDate,
            onValueChange = GreenCardExpiryDateIgnoredInput,
            onClick = GreenCardExpiryDatePickerAction(
                context, errorsState, expiryDateState, viewState, onInfoChanged, onExpiryDateChanged, isExpiryDateLocked
            ),
            singleLine = true, isRequired = true, errorMessage = expiryDateError, validationRules = expiryDateRules,
            readOnly = showExpiryDateError, validationType = validationType,
            trailingIcon = ComposableSingletonsGreenCardViewCard.visaCardExpiryLeadingIcon,
            isEnabled = isEditable xor isExpiryDateLocked
        )
        //
        val issuingCountry = issuingCountryState.value
        val showIssuingCountryError = enabledState.value
        val issuingCountryLabel = resources["issuing_country"] ?: ""
        // Each testTag string identifies its node for Compose UI test lookups, so renaming a tag,
        // including this one, changes what those lookups match.
        val issuingCountryModifier = baseModifier.padding(top = spacing).testTag("visaCardIssuingAuthorityField")
        val issuingCountryError = errorsState.value?.get("select_issuing_country_error") ?: ""
        val issuingCountryRules = listOf(ValidationRule("^.+$", resources["select_issuing_country_error"] ?: ""))
        val issuingCountryLocked = isEditable xor isIssuingCountryLocked
        EyOutlinedTextField(
            modifier = issuingCountryModifier, label = issuingCountryLabel, value = issuingCountry,
            onValueChange = GreenCardIgnoredInput,
            onClick = GreenCardShowSheetAction(issuingCountrySheetState, scope),
            singleLine = true, isRequired = true, errorMessage = issuingCountryError,
            validationRules = issuingCountryRules, readOnly = showIssuingCountryError, validationType = validationType,
            trailingIcon = ComposableSingletonsGreenCardViewCard.visaCardIssuingCountryLeadingIcon,
            isEnabled = issuingCountryLocked
        )
        // selectedDocType is remembered inside this branch, so it is forgotten when
        // dialogVisibleState turns false. Each new opening therefore starts with no item selected.
        if (dialogVisibleState.value) {
            val selectedDocType = remember { mutableStateOf<DocumentTypeData?>(null) }
            val dialogTitle = resources["document_type"] ?: ""
            // Reading selectedDocType.value here subscribes this branch to it, so picking a row
            // recomposes the dialog with the new selection.
            val selectedItem = selectedDocType.value
            // onConfirm is rebuilt on every pass. It captures the current viewState,
            // isNotEditable and the selection holder.
            val onConfirm = GreenCardDocumentTypeConfirmAction(
                selectedDocType, onInfoChanged, viewState, onDocTypeChanged, isNotEditable, dialogVisibleState,
                documentTypeState
            )
            // The OK and cancel texts come from errorsState rather than resources, so they follow
            // whatever map the caller last stored there.
            val acceptText = errorsState.value?.get("tx_ok") ?: ""
            val dismissText = errorsState.value?.get("cancel") ?: ""
            // Arguments are positional. item.value is each row's text, picking a row only stores
            // it in selectedDocType, and dismissing only hides the dialog. onConfirm is the one
            // argument handed onInfoChanged. The two remembered lambdas are built once per opening
            // and keep the holders they captured at that time.
            EYAlertDialogList(
                dialogTitle, dialogItems, selectedItem, { item: DocumentTypeData -> item.value },
                remember { { item: DocumentTypeData -> selectedDocType.value = item } },
                remember { { dialogVisibleState.value = false } }, onConfirm, acceptText, dismissText
            )
        }
    }
}
