@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.ixrerex.android.etihad.presentation.ui.checkin.checkinUiComponents

import android.content.Context
import androidx.activity.a_2
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Applier
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SnapshotStateKt
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.TestTagKt
import androidx.compose.ui.res.ColorResources_androidKt
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.fragment.app.e
import com.ixrerex.android.etihad.presentation.ui.checkin.passengerInformation.GreenCardInfoViewState
import ey.material.components.presentation.FormText
import ey.material.components.presentation.TextType
import ey.material.components.presentation.atom.EyOutlinedTextField
import ey.material.components.presentation.atom.ValidationRule
import ey.material.components.presentation.atom.ValidationType
import ey.material.components.presentation.dialogs.EYAlertDialogList
import ey.material.components.ui.theme.Dimens
import ey.material.components.ui.theme.textStyles
import kotlinx.coroutines.internal.ContextScope

/**
 * Column body for the green card form. Every field reads its MutableState here, so writing any of
 * those states re-runs this body. Each missing key in resources or errorsState becomes "" instead
 * of failing.
 */
internal class GreenCardViewCardContent(val modifier: Modifier, val resources: Map<String, String>, val enabledState: MutableState<Boolean>, val isEditable: Boolean, val isNotEditable: Boolean, val isDocNumberLocked: Boolean, val isAppliesInLocked: Boolean, val isIssueDateLocked: Boolean, val expiryDateState: MutableState<String>, val isExpiryDateLocked: Boolean, val isIssuingCountryLocked: Boolean, val dialogItems: List<String>, val documentTypeState: MutableState<String>, val errorsState: MutableState<Map<String, String>?>, val dialogVisibleState: MutableState<Boolean>, val documentNumberState: MutableState<String>, val onInfoChanged: (value: GreenCardInfoViewState) -> Unit, val viewState: GreenCardInfoViewState, val appliesInState: MutableState<String>, val scope: ContextScope, val appliesInSheetState: SheetState, val issueDateState: MutableState<String>, val context: Context, val onIssueDateChanged: (Boolean) -> Unit, val onExpiryDateChanged: (Boolean) -> Unit, val issuingCountryState: MutableState<String>, val issuingCountrySheetState: SheetState, val onDocTypeChanged: (Boolean) -> Unit) : (ColumnScope, Composer, Int) -> Unit {
    override fun invoke(columnScope: ColumnScope, composer: Composer, changed: Int) {
        if ((changed and 0x51) == 16 && composer.s()) {
            composer.x()
        } else {
            val spacing = Dimens.contentSpacing
            val columnModifier = TestTagKt.a(PaddingKt.f(modifier, spacing).M(SizeKt.c), "greenCardViewCardColumn")
            // Column layout node
            val measurePolicy = ColumnKt.a(Arrangement.Top, Alignment.Companion.m, composer, 0)
            val compositeKeyHash = composer.G()
            val localMap = composer.B()
            val materializedModifier = ComposedModifierKt.d(composer, columnModifier)
            val nodeFactory = ComposeUiNode.Companion.b
            if (composer.u() !is Applier<*>) {
                ComposablesKt.b()
            }
            composer.r()
            if (composer.m()) {
                composer.v(nodeFactory)
            } else {
                composer.C()
            }
            Updater.b(composer, measurePolicy, ComposeUiNode.Companion.g)
            Updater.b(composer, localMap, ComposeUiNode.Companion.f)
            val setCompositeKeyHash = ComposeUiNode.Companion.j
            if (composer.m() || composer.f() != compositeKeyHash) {
                a_2.z(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }
            Updater.b(composer, materializedModifier, ComposeUiNode.Companion.d)

            val titleStyle = TextStyle.a(
                textStyles.title, ColorResources_androidKt.a(composer, 2131099730), Dimens.titleTextSize, FontWeight.SemiBold,
                null, 0L, null, 0, 0L, null, null, 16777208
            )
            // A missing "green_card" entry shows an empty title rather than hiding the text.
            val greenCardText = TextType.PlainText(resources["green_card"] ?: "")
            val textColor = ColorResources_androidKt.a(composer, 2131099730)
            val baseModifier = Modifier.Companion.c
            FormText(
                TestTagKt.a(baseModifier, "greenCardText"), greenCardText, textColor, 0, titleStyle, 0, 0, 0L, null,
                0L, null, composer, 6, 0, 2024
            )
            //
            val docTypeLabel = resources["document_type"] ?: ""
            val documentType = documentTypeState.value
            // enabledState alone controls whether every field shows its error. All six fields read
            // the same value, so they show or hide errors together.
            val showDocTypeError = enabledState.value
            // The shown error text comes from errorsState, but the rule message below comes from
            // resources. A null errorsState shows no error text for this field.
            val docTypeError = errorsState.value?.get("select_doc_type_error") ?: ""
            val docTypeModifier = TestTagKt.a(PaddingKt.j(baseModifier, 0.0f, spacing, 0.0f, 0.0f, 13), "docTypeField")
            val validationType = ValidationType.OnFocusLost
            // "^.+$" needs at least one character, so an empty selection fails on focus loss.
            val docTypeRules = listOf(ValidationRule("^.+$", resources["select_doc_type_error"] ?: ""))
            // The lock flag is true only when exactly one flag is true. For example, true xor true
            // gives false and true xor false gives true.
            val docTypeLocked = isEditable xor isNotEditable
            val ignoreDocTypeInput = `GreenCardViewCardKt$GreenCardViewCard$10$2$1$1`.c
            // The click handler is built only when the stored value is the empty marker, then
            // stored. Later passes reuse that same instance, so the dialogVisibleState it captured
            // at creation is the one it toggles.
            composer.M(1848483657)
            var openDialog = composer.f()
            val empty = Composer.Companion.a
            if (openDialog === empty) {
                openDialog = `GreenCardViewCardKt$GreenCardViewCard$10$2$1$2$1`(dialogVisibleState)
                composer.F(openDialog)
            }
            val onDocTypeClick = openDialog as Function0<*>
            composer.E()
            EyOutlinedTextField(
                docTypeModifier, docTypeLabel, null, 0L, 0L, 0L, documentType, null, ignoreDocTypeInput, onDocTypeClick,
                true, null, true, null, docTypeError, docTypeRules, showDocTypeError, validationType,
                `ComposableSingletons$GreenCardViewCardKt`.a, null, null, docTypeLocked, null, false, 0L, null, composer,
                905969664, 113246598, 0, 64497852
            )
            //
            val docNumberLabel = resources["document_number"] ?: ""
            val docNumberRuleMessage = errorsState.value?.get("invalid_doc_number_error") ?: ""
            // Only ASCII letters and digits, 5 to 20 of them. "AB123" passes, "AB-123" fails on
            // the hyphen, and "A1B2" fails with only four characters.
            val docNumberRules = listOf(ValidationRule("^[a-zA-Z0-9]{5,20}$", docNumberRuleMessage))
            val showDocNumberError = enabledState.value
            val documentNumber = documentNumberState.value
            val docNumberModifier = TestTagKt.a(PaddingKt.j(baseModifier, 0.0f, spacing, 0.0f, 0.0f, 13), "DocumentNumberField")
            // For this field the roles are swapped: the rule message comes from errorsState and
            // the shown error from resources.
            val docNumberError = resources["invalid_doc_number_error"] ?: ""
            val docNumberLocked = isEditable xor isDocNumberLocked
            EyOutlinedTextField(
                docNumberModifier, docNumberLabel, null, 0L, 0L, 0L, documentNumber, null,
                `GreenCardViewCardKt$GreenCardViewCard$10$2$1$3`(onInfoChanged, viewState, documentNumberState), null,
                true, null, true, null, docNumberError, docNumberRules, showDocNumberError, validationType, null, null,
                null, docNumberLocked, null, false, 0L, null, composer, 0, 12583302, 0, 64760508
            )
            //
            val appliesInLabel = resources["applies_in"] ?: ""
            val showAppliesInError = enabledState.value
            val appliesIn = appliesInState.value
            val appliesInModifier = TestTagKt.a(PaddingKt.j(baseModifier, 0.0f, spacing, 0.0f, 0.0f, 13), "appliesInText")
            val appliesInError = errorsState.value?.get("select_applies_in_error") ?: ""
            val appliesInRules = listOf(ValidationRule("^.+$", resources["select_applies_in_error"] ?: ""))
            val appliesInLocked = isEditable xor isAppliesInLocked
            // This is a new instance on every pass. It captures the current viewState, so each
            // change is reported against the latest state.
            val onAppliesInChanged = `GreenCardViewCardKt$GreenCardViewCard$10$2$1$4`(onInfoChanged, viewState, appliesInState)
            EyOutlinedTextField(
                appliesInModifier, appliesInLabel, null, 0L, 0L, 0L, appliesIn, null, onAppliesInChanged,
                `GreenCardViewCardKt$GreenCardViewCard$10$2$1$5`(appliesInSheetState, scope), true, null, true, null,
                appliesInError, appliesInRules, showAppliesInError, validationType,
                `ComposableSingletons$GreenCardViewCardKt`.b, null, null, appliesInLocked, null, false, 0L, null,
                composer, 0, 113246598, 0, 64497852
            )
            //
            val issueDateLabel = resources["issue_date"] ?: ""
            val issueDate = issueDateState.value
            val showIssueDateError = enabledState.value
            val issueDateModifier = TestTagKt.a(PaddingKt.j(baseModifier, 0.0f, spacing, 0.0f, 0.0f, 13), "greenCardDocumentIssueDate")
            val issueDateError = errorsState.value?.get("invalid_document_issue_date_error") ?: ""
            val issueDateRules = listOf(ValidationRule("^.+$", resources["invalid_document_issue_date_error"] ?: ""))
            // The date field's second lambda receives the raw isIssueDateLocked, while the field
            // itself gets the xor with isEditable.
            EyOutlinedTextField(
                issueDateModifier, issueDateLabel, null, 0L, 0L, 0L, issueDate, null,
                `GreenCardViewCardKt$GreenCardViewCard$10$2$1$6`.c,
                `GreenCardViewCardKt$GreenCardViewCard$10$2$1$7`(
                    context, errorsState, issueDateState, viewState, onInfoChanged, onIssueDateChanged, isIssueDateLocked
                ),
                true, null, true, null, issueDateError, issueDateRules, showIssueDateError, validationType,
                `ComposableSingletons$GreenCardViewCardKt`.c, null, null, isEditable xor isIssueDateLocked, null, false,
                0L, null, composer, 100663296, 113246598, 0, 64497852
            )
            //
            val expiryDateLabel = resources["expiry_date"] ?: ""
            val expiryDate = expiryDateState.value
            val showExpiryDateError = enabledState.value
            val expiryDateModifier = TestTagKt.a(PaddingKt.j(baseModifier, 0.0f, spacing, 0.0f, 0.0f, 13), "expiryDateField")
            val expiryDateError = errorsState.value?.get("invalid_document_expiry_date_error") ?: ""
            val expiryDateRules = listOf(ValidationRule("^.+$", resources["invalid_document_expiry_date_error"] ?: ""))
            // This follows the issue date field: the lambda gets the raw isExpiryDateLocked and
            // the field gets the xor.
            EyOutlinedTextField(
                expiryDateModifier, expiryDateLabel, null, 0L, 0L, 0L, expiryDate, null,
                `GreenCardViewCardKt$GreenCardViewCard$10$2$1$8`.c,
                `GreenCardViewCardKt$GreenCardViewCard$10$2$1$9`(
                    context, errorsState, expiryDateState, viewState, onInfoChanged, onExpiryDateChanged, isExpiryDateLocked
                ),
                true, null, true, null, expiryDateError, expiryDateRules, showExpiryDateError, validationType,
                `ComposableSingletons$GreenCardViewCardKt`.d, null, null, isEditable xor isExpiryDateLocked, null, false,
                0L, null, composer, 100663296, 113246598, 0, 64497852
            )
            //
            val issuingCountry = issuingCountryState.value
            val showIssuingCountryError = enabledState.value
            val issuingCountryLabel = resources["issuing_country"] ?: ""
            val issuingCountryModifier = TestTagKt.a(PaddingKt.j(baseModifier, 0.0f, spacing, 0.0f, 0.0f, 13), "visaCardIssuingAuthorityField")
            val issuingCountryError = errorsState.value?.get("select_issuing_country_error") ?: ""
            val issuingCountryRules = listOf(ValidationRule("^.+$", resources["select_issuing_country_error"] ?: ""))
            val issuingCountryLocked = isEditable xor isIssuingCountryLocked
            EyOutlinedTextField(
                issuingCountryModifier, issuingCountryLabel, null, 0L, 0L, 0L, issuingCountry, null,
                `GreenCardViewCardKt$GreenCardViewCard$10$2$1$10`.c,
                `GreenCardViewCardKt$GreenCardViewCard$10$2$1$11`(issuingCountrySheetState, scope), true, null, true,
                null, issuingCountryError, issuingCountryRules, showIssuingCountryError, validationType,
                `ComposableSingletons$GreenCardViewCardKt`.e, null, null, issuingCountryLocked, null, false, 0L, null,
                composer, 100663296, 113246598, 0, 64497852
            )
            //
            composer.M(1848830607)
            // The dialog is composed only while dialogVisibleState is true. It gets the same
            // dialogItems list and state holders each time it opens.
            if (dialogVisibleState.value) {
                // Remembered holder for the dialog's current selection
                composer.M(1848831413)
                var selectionHolder = composer.f()
                if (selectionHolder === empty) {
                    // The holder starts as null, so the dialog opens with no item selected until
                    // onItemSelected stores one.
                    selectionHolder = SnapshotStateKt.g(null)
                    composer.F(selectionHolder)
                }
                val selectedDocType = selectionHolder as MutableState<*>
                composer.E()
                val dialogTitle = resources["document_type"] ?: ""
                val selectedItem = selectedDocType.value
                val itemLabel = `GreenCardViewCardKt$GreenCardViewCard$10$2$1$12`.c
                composer.M(1848842933)
                var selectAction = composer.f()
                if (selectAction === empty) {
                    selectAction = `GreenCardViewCardKt$GreenCardViewCard$10$2$1$13$1`(selectedDocType)
                    composer.F(selectAction)
                }
                val onItemSelected = selectAction as Function1<*, *>
                // The dismiss handler uses the same build-once-then-store check as the others, so
                // it keeps toggling the dialogVisibleState it first captured.
                var dismissAction = e.p(composer, 1848846802)
                if (dismissAction === empty) {
                    dismissAction = `GreenCardViewCardKt$GreenCardViewCard$10$2$1$14$1`(dialogVisibleState)
                    composer.F(dismissAction)
                }
                val onDismiss = dismissAction as Function0<*>
                composer.E()
                // onConfirm is not stored and is rebuilt on every pass. It captures the current
                // viewState, isNotEditable and the selection holder.
                val onConfirm = `GreenCardViewCardKt$GreenCardViewCard$10$2$1$15`(
                    selectedDocType, onInfoChanged, viewState, onDocTypeChanged, isNotEditable, dialogVisibleState,
                    documentTypeState
                )
                // The button labels come from errorsState, not resources. A null errors map gives
                // both buttons empty labels.
                val acceptText = errorsState.value?.get("tx_ok") ?: ""
                val dismissText = errorsState.value?.get("cancel") ?: ""
                EYAlertDialogList(
                    dialogTitle, dialogItems, selectedItem, itemLabel, onItemSelected, onDismiss, onConfirm, acceptText,
                    dismissText, composer, 224832
                )
            }
            // This matches the composer.M call made before the dialog check. It must run whether
            // or not the branch above ran.
            composer.E()
            composer.K()
        }
    }
}
