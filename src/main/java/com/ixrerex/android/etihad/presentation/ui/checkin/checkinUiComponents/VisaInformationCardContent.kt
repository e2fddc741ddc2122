/*
 * Renders the visa section of a check-in form: a header with an optional edit button, an optional
 * "provide later" checkbox, an optional upload row, then six required fields (document type,
 * number, applies-in, issue date, expiry date and issuing country). The class keeps no state of
 * its own; it reads values from the State, MutableState and Ref objects it is given and reports
 * every change through its callbacks. Document type is chosen in a list dialog toggled by
 * showDocTypeDialogState. Applies-in and issuing country open bottom sheets through the shared
 * coroutine scope. Both dates use the platform DatePickerDialog, bounded by the supplied min and
 * max calendars.
 */
package com.ixrerex.android.etihad.presentation.ui.checkin.checkinUiComponents

import android.app.DatePickerDialog
import android.content.Context
import android.content.DialogInterface
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.ey.common.EYDateUtils
import com.ixrerex.android.etihad.R
import com.ixrerex.android.etihad.presentation.ui.checkin.passengerInformation.VisaInfoViewState
import ey.material.components.presentation.FormText
import ey.material.components.presentation.TextType
import ey.material.components.presentation.atom.EyCheckbox
import ey.material.components.presentation.atom.EyOutlinedTextField
import ey.material.components.presentation.atom.EyTextButton
import ey.material.components.presentation.atom.ValidationRule
import ey.material.components.presentation.atom.ValidationType
import ey.material.components.presentation.dialogs.EYAlertDialogList
import ey.material.components.ui.theme.Dimens
import ey.material.components.ui.theme.typography
import ey.material.components.utils.DateValidationUtils
import java.util.Calendar
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Every input arrives through the constructor and no field is reassigned. Each per-field read-only
 * flag is OR-ed with isReadOnly, so isReadOnly alone locks every field. The opt-in covers the
 * SheetState parameters, which belong to an experimental Material 3 API.
 */
@OptIn(ExperimentalMaterial3Api::class)
class VisaInformationCardContent(
    private val cardModifier: Modifier,
    private val viewState: VisaInfoViewState,
    private val translations: Map<String, String>,
    private val onUploadVisaClick: (Boolean) -> Unit,
    private val onProvideLaterChange: (Boolean) -> Unit,
    private val selectedDocTypeRef: Ref.ObjectRef<String>,
    private val isReadOnly: Boolean,
    private val isDocTypeLocked: Boolean,
    private val showErrors: Boolean,
    private val isDocNumberReadOnly: Boolean,
    private val isAppliesInReadOnly: Boolean,
    private val isIssueDateReadOnly: Boolean,
    private val isExpiryDateReadOnly: Boolean,
    private val isIssuingCountryReadOnly: Boolean,
    private val dialogItems: List<String>,
    private val dialogSelectionState: MutableState<String>,
    private val isEditable: Boolean,
    private val translationsState: MutableState<Map<String, String>?>,
    private val onEditVisa: (VisaInfoViewState) -> Unit,
    private val showDocTypeDialogState: MutableState<Boolean>,
    private val docNumberState: MutableState<String>,
    private val appliesInState: State<String>,
    private val coroutineScope: CoroutineScope,
    private val appliesInSheetState: SheetState,
    private val issueDateState: State<String>,
    private val issueDateMinCalendar: Calendar,
    private val issueDateMaxCalendar: Calendar,
    private val context: Context,
    private val onIssueDateChange: (Calendar) -> Unit,
    private val expiryDateState: State<String>,
    private val expiryDateMinCalendar: Calendar,
    private val expiryDateMaxCalendar: Calendar?,
    private val onExpiryDateChange: (Calendar) -> Unit,
    private val issuingCountryState: State<String>,
    private val countrySheetState: SheetState,
    private val onDialogSelect: (String) -> Unit
) {
    // As a ColumnScope extension, this can only be called inside a caller's Column. It emits two
    // siblings there: the card column and a trailing spacer.
    @Composable
    fun ColumnScope.Content() {
        // cardModifier is applied first, so the caller's modifiers wrap the card's own padding,
        // fill and test tag.
        Column(
            modifier = cardModifier
                .padding(Dimens.dp16)
                .fillMaxSize()
                .testTag("visaInformationCardColumn")
        ) {
            // The header row is top-aligned, so a title that wraps to several lines keeps the edit
            // button level with its first line.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = Dimens.dp6, bottom = Dimens.dp16)
                    .testTag("visaScreenCard"),
                verticalAlignment = Alignment.Top
            ) {
                // weight(1f) gives the title all the width the edit button leaves, which pushes
                // the button to the row's end.
                FormText(
                    modifier = Modifier
                        .weight(1f)
                        .testTag("saveTimeUploadVisaInfoText"),
                    text = TextType.PlainText(
                        translations["visa_information"].orEmpty()
                    ),
                    color = colorResource(id = R.color.eyColorPrimaryText),
                    style = typography.bodyLarge.copy(
                        color = colorResource(id = R.color.eyColorPrimaryText),
                        fontSize = Dimens.sp18,
                        fontWeight = FontWeight.SemiBold
                    )
                )
                // The edit button appears only when editing is allowed and a scanned document
                // already exists. A tap hands the current viewState to onEditVisa.
                if (isEditable && viewState.scannedDoc != null) {
                    Spacer(modifier = Modifier.width(Dimens.dp24))
                    EyTextButton(
                        modifier = Modifier
                            .align(Alignment.Top)
                            .defaultMinSize(minHeight = Dimens.textButtonMinHeight)
                            .padding(start = Dimens.textButtonStartPadding)
                            .testTag("editButton"),
                        text = translationsState.value?.get("edit").orEmpty(),
                        textColor = colorResource(id = 2131099718),
                        onClick = { onEditVisa(viewState) },
                        textStyle = typography.titleSmall,
                        height = Dimens.textButtonHeight,
                        contentPadding = PaddingValues(0.dp)
                    )
                }
            }
            // Toggling the checkbox first reports the edit with the current viewState, then passes
            // the new checked value to onProvideLaterChange, in that order.
            if (viewState.isVisaSkippingAllowed) {
                EyCheckbox(
                    label = translations["provide_visa_information_later"].orEmpty(),
                    checked = viewState.provideVisaInformationLater,
                    onCheckedChange = { checked ->
                        onEditVisa(viewState)
                        onProvideLaterChange(checked)
                    },
                    modifier = Modifier.padding(top = Dimens.dp16)
                )
            }
            // The flag is compared with true, so a null isVisaScanAvailable hides the row like
            // false. The row also disappears once scannedDoc is set, which is when the header's
            // edit button can show instead.
            if (viewState.isVisaScanAvailable == true && viewState.scannedDoc == null) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(IntrinsicSize.Min)
                        .align(Alignment.CenterHorizontally)
                        .padding(top = Dimens.dp16)
                        .clickable(
                            onClick = remember(onUploadVisaClick, onProvideLaterChange) {
                                {
                                    // One tap requests an upload with true and clears the
                                    // provide-later choice with false. The lambda is remembered
                                    // with both callbacks as keys, so it is rebuilt only when
                                    // either callback instance changes.
                                    onUploadVisaClick(true)
                                    onProvideLaterChange(false)
                                }
                            }
                        )
                        .testTag("uploadVisaCard")
                ) {
                    // SrcIn tinting replaces the drawable's colours with the dark colour while
                    // keeping its shape's alpha.
                    Image(
                        painterResource(R.drawable.ey_ic_camera),
                        contentDescription = null,
                        modifier = Modifier
                            .padding(end = Dimens.dp4)
                            .size(Dimens.dp24)
                            .testTag("uploadImageVisa"),
                        contentScale = ContentScale.Crop,
                        colorFilter = ColorFilter.tint(
                            colorResource(id = R.color.eyColorDark),
                            BlendMode.SrcIn
                        )
                    )
                    FormText(
                        modifier = Modifier.padding(end = Dimens.dp2),
                        text = TextType.PlainText(translations["upload_document"].orEmpty()),
                        color = colorResource(id = R.color.eyColorDark),
                        style = typography.bodyMedium.copy(
                            fontSize = Dimens.sp18,
                            fontWeight = FontWeight.SemiBold
                        )
                    )
                }
            }
            // The value comes from the Ref's element rather than from a Compose state, so the
            // field shows a new type only when this scope recomposes for another reason. The
            // dialog's confirm handler provides that reason by changing showDocTypeDialogState.
            EyOutlinedTextField(
                modifier = Modifier
                    .padding(top = Dimens.dp16)
                    .testTag("dateOfBirthField"),
                label = translations["document_type"].orEmpty(),
                value = selectedDocTypeRef.element,
                onValueChange = {},
                onClick = {
                    if (dialogItems.isNotEmpty()) {
                        // The dialog opens only when there is something to choose. With an empty
                        // dialogItems, taps do nothing and the dropdown icon below is hidden.
                        showDocTypeDialogState.value = true
                    }
                },
                singleLine = true,
                isRequired = true,
                errorMessage = translations["select_doc_type_error"].orEmpty(),
                validationRules = listOf(
                    ValidationRule(
                        regex = "^.+$",
                        errorMessage = translations["select_doc_type_error"].orEmpty()
                    )
                ),
                isEnabled = showErrors,
                validationType = ValidationType.OnFocusLost,
                trailingIcon = {
                    if (dialogItems.isNotEmpty()) {
                        // The icon follows the same check as the click handler, so the field never
                        // advertises a dropdown that cannot open.
                        Icon(Icons.Filled.ArrowDropDown, contentDescription = null)
                    }
                },
                readOnly = isReadOnly || isDocTypeLocked
            )
            // Typed text is written to docNumberState and then reported through onEditVisa, while
            // the displayed value is read from viewState.documentNumber. The regex accepts 5 to 20
            // ASCII letters or digits: "AB1234" (6 characters) passes, "AB12" (4) fails, and
            // "AB-123" fails on the hyphen. The error text comes from translationsState here, but
            // from translations for the field's general errorMessage.
            EyOutlinedTextField(
                modifier = Modifier
                    .padding(top = Dimens.dp16)
                    .testTag("DocumentNumberField"),
                label = translations["document_number"].orEmpty(),
                value = viewState.documentNumber,
                onValueChange = { value ->
                    docNumberState.value = value
                    onEditVisa(viewState)
                },
                singleLine = true,
                isRequired = true,
                errorMessage = translations["invalid_doc_number_error"].orEmpty(),
                validationRules = listOf(
                    ValidationRule(
                        regex = "^[a-zA-Z0-9]{5,20}$",
                        errorMessage = translationsState.value?.get("invalid_doc_number_error").orEmpty()
                    )
                ),
                isEnabled = showErrors,
                validationType = ValidationType.OnFocusLost,
                readOnly = isReadOnly || isDocNumberReadOnly
            )
            // SheetState.show is a suspend function, so the click launches it in coroutineScope
            // rather than calling it directly. The text itself cannot be typed, since
            // onValueChange ignores input.
            EyOutlinedTextField(
                modifier = Modifier
                    .padding(top = Dimens.dp16)
                    .testTag("appliesInText"),
                label = translations["applies_in"].orEmpty(),
                value = appliesInState.value,
                onValueChange = {},
                onClick = { coroutineScope.launch { appliesInSheetState.show() } },
                singleLine = true,
                isRequired = true,
                errorMessage = translations["select_applies_in_error"].orEmpty(),
                validationRules = listOf(
                    ValidationRule(
                        regex = "^.+$",
                        errorMessage = translations["select_applies_in_error"].orEmpty()
                    )
                ),
                isEnabled = showErrors,
                validationType = ValidationType.OnFocusLost,
                trailingIcon = { Icon(Icons.Filled.ArrowDropDown, contentDescription = null) },
                readOnly = isReadOnly || isAppliesInReadOnly
            )
            // The range check only applies once the entered text parses as a date
            val issueDate = EYDateUtils.parseDate(issueDateState.value)
            // A range validator is built only when the shown text parses as a date. Its two
            // messages are passed in the same order as the min and max calendars. A new validator
            // is built on every recomposition from the current text and bounds.
            val issueDateValidator = if (issueDate != null) {
                DateValidationUtils().createDateValidator(
                    translations["issue_date_too_far_in_past"].orEmpty(),
                    translations["issue_date_greater_than_departure_date"].orEmpty(),
                    issueDateMinCalendar,
                    issueDateMaxCalendar,
                    issueDate
                )
            } else {
                // Unparseable or empty text gets no range validator. The "^.+$" rule after it
                // still checks that at least one character is present.
                null
            }
            EyOutlinedTextField(
                modifier = Modifier
                    .padding(top = Dimens.dp16)
                    .testTag("visaCardDocumentIssueDate"),
                label = translations["document_issue_date"].orEmpty(),
                value = issueDateState.value,
                onValueChange = {},
                onClick = {
                    if (!isIssueDateReadOnly) {
                        // The picker opens on the latest allowed issue date, the max calendar. The
                        // callback's zero-based month goes straight into Calendar.set, which also
                        // counts months from zero, so March arrives as 2 and is stored as 2. Only
                        // year, month and day are set, so the hour and minute stay those of the
                        // moment the date was picked.
                        DatePickerDialog(
                            context,
                            { _, year, month, dayOfMonth ->
                                onIssueDateChange(Calendar.getInstance().apply { set(year, month, dayOfMonth) })
                            },
                            issueDateMaxCalendar.get(Calendar.YEAR),
                            issueDateMaxCalendar.get(Calendar.MONTH),
                            issueDateMaxCalendar.get(Calendar.DAY_OF_MONTH)
                        ).apply {
                            // DatePicker bounds are epoch milliseconds, so the calendars'
                            // timeInMillis limits which days can be picked to the min..max range.
                            datePicker.minDate = issueDateMinCalendar.timeInMillis
                            datePicker.maxDate = issueDateMaxCalendar.timeInMillis
                            // Button labels come from translationsState. A missing map or key
                            // gives an empty label rather than a crash.
                            setButton(DialogInterface.BUTTON_POSITIVE, translationsState.value?.get("tx_ok").orEmpty(), this)
                            setButton(DialogInterface.BUTTON_NEGATIVE, translationsState.value?.get("cancel").orEmpty(), this)
                        }.show()
                    }
                },
                singleLine = true,
                isRequired = true,
                errorMessage = translations["invalid_document_issue_date_error"].orEmpty(),
                validationRules = listOf(
                    ValidationRule(validator = issueDateValidator),
                    ValidationRule(
                        regex = "^.+$",
                        errorMessage = translations["invalid_document_issue_date_error"].orEmpty()
                    )
                ),
                isEnabled = showErrors,
                validationType = ValidationType.OnFocusLost,
                trailingIcon = { Icon(Icons.Filled.DateRange, contentDescription = null) },
                readOnly = isReadOnly || isIssueDateReadOnly
            )
            // The range check only applies once the entered text parses as a date
            val expiryDate = EYDateUtils.parseDate(expiryDateState.value)
            // The expiry validator mirrors the issue-date one: the "in past" message pairs with
            // the min calendar and "too far in future" with the max. A null max calendar is passed
            // through unchanged.
            val expiryDateValidator = if (expiryDate != null) {
                DateValidationUtils().createDateValidator(
                    translations["expiry_date_in_past"].orEmpty(),
                    translations["expiry_date_too_far_in_future"].orEmpty(),
                    expiryDateMinCalendar,
                    expiryDateMaxCalendar,
                    expiryDate
                )
            } else {
                null
            }
            EyOutlinedTextField(
                modifier = Modifier
                    .padding(top = Dimens.dp16)
                    .testTag("expiryDateField"),
                label = translations["document_expiry_date"].orEmpty(),
                value = expiryDateState.value,
                onValueChange = {},
                onClick = {
                    if (!isExpiryDateReadOnly) {
                        // Unlike the issue-date picker, this one opens on the earliest allowed
                        // date, the min calendar, because the max calendar may be null.
                        DatePickerDialog(
                            context,
                            { _, year, month, dayOfMonth ->
                                onExpiryDateChange(Calendar.getInstance().apply { set(year, month, dayOfMonth) })
                            },
                            expiryDateMinCalendar.get(Calendar.YEAR),
                            expiryDateMinCalendar.get(Calendar.MONTH),
                            expiryDateMinCalendar.get(Calendar.DAY_OF_MONTH)
                        ).apply {
                            datePicker.minDate = expiryDateMinCalendar.timeInMillis
                            // An upper bound is set only when a max calendar exists. With null,
                            // the picker allows any date from the minimum onward.
                            expiryDateMaxCalendar?.let { datePicker.maxDate = it.timeInMillis }
                            setButton(DialogInterface.BUTTON_POSITIVE, translationsState.value?.get("tx_ok").orEmpty(), this)
                            setButton(DialogInterface.BUTTON_NEGATIVE, translationsState.value?.get("cancel").orEmpty(), this)
                        }.show()
                    }
                },
                singleLine = true,
                isRequired = true,
                errorMessage = translations["invalid_document_expiry_date_error"].orEmpty(),
                validationRules = listOf(
                    ValidationRule(validator = expiryDateValidator),
                    ValidationRule(
                        regex = "^.+$",
                        errorMessage = translations["invalid_document_expiry_date_error"].orEmpty()
                    )
                ),
                isEnabled = showErrors,
                validationType = ValidationType.OnFocusLost,
                trailingIcon = { Icon(Icons.Filled.DateRange, contentDescription = null) },
                readOnly = isReadOnly || isExpiryDateReadOnly
            )
            // Issuing country works like applies-in: the text is not typed, and a tap shows
            // countrySheetState through the coroutine scope.
            EyOutlinedTextField(
                modifier = Modifier
                    .padding(top = Dimens.dp16)
                    .testTag("visaCardIssuingAuthorityField"),
                label = translations["issuing_country"].orEmpty(),
                value = issuingCountryState.value,
                onValueChange = {},
                onClick = { coroutineScope.launch { countrySheetState.show() } },
                singleLine = true,
                isRequired = true,
                errorMessage = translations["select_issuing_country_error"].orEmpty(),
                validationRules = listOf(
                    ValidationRule(
                        regex = "^.+$",
                        errorMessage = translations["select_issuing_country_error"].orEmpty()
                    )
                ),
                isEnabled = showErrors,
                validationType = ValidationType.OnFocusLost,
                trailingIcon = { Icon(Icons.Filled.ArrowDropDown, contentDescription = null) },
                readOnly = isReadOnly || isIssuingCountryReadOnly
            )
            // While the flag is true, the dialog stages choices in dialogSelectionState without
            // touching the field. Cancel only hides the dialog, so a staged but unconfirmed choice
            // is still preselected the next time it opens. The remembered lambdas have no keys and
            // keep the state objects captured on first composition.
            if (showDocTypeDialogState.value) {
                EYAlertDialogList(
                    title = translations["document_type"].orEmpty(),
                    items = dialogItems,
                    selected = dialogSelectionState.value,
                    onItemLabel = { it },
                    onItemSelected = remember { { item: String -> dialogSelectionState.value = item } },
                    onCancel = remember { { showDocTypeDialogState.value = false } },
                    onConfirm = {
                        selectedDocTypeRef.element = dialogSelectionState.value
                        if (!isDocTypeLocked) {
                            // The Ref is updated and the edit reported even when the type is
                            // locked; only the onDialogSelect callback is skipped. Hiding the
                            // dialog comes last, and that state write triggers the recomposition
                            // that rereads the Ref's new value.
                            onDialogSelect(dialogSelectionState.value)
                        }
                        onEditVisa(viewState)
                        showDocTypeDialogState.value = false
                    },
                    confirmText = translationsState.value?.get("tx_ok").orEmpty(),
                    dismissText = translationsState.value?.get("cancel").orEmpty(),
                )
            }
        }
        // The spacer is placed in the caller's column after the card column, so it adds gap below
        // the card rather than padding inside it.
        Spacer(modifier = Modifier.height(Dimens.dp16))
    }
}
