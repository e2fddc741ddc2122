/*
 * Builds the registration screen's lazy list as a function object. Invoking it with a
 * LazyListScope adds two items: the account form, then a consent checkbox whose text and links
 * come from the strings map. Constructor values are held and forwarded as given, so state such as
 * titleState, emailState and the expanded flags stays shared with whoever built this object. The
 * checkbox's checked state comes from request.tAndCAcceptDate, and its changes go through
 * CheckBoxFieldChangeAction and CheckBoxSelectAction.
 */
package com.ixrerex.android.etihad.presentation.ui.registration.components

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource

import com.ey.model.feature.registration.CreateAccountDataRequest
import com.ixrerex.android.etihad.R

import ey.material.components.presentation.molecule.EyCheckBoxWithTextLink
import ey.material.components.ui.theme.Dimens

class CreateAccountListContent(
    private val strings: Map<String, String>?,
    private val titleState: MutableState<String?>,
    private val isEnabled: Boolean,
    private val validator: (String, String) -> Unit,
    private val request: CreateAccountDataRequest,
    private val onFirstNameChange: (String, String) -> Unit,
    private val onLastNameChange: (String, String) -> Unit,
    private val titleExpanded: MutableState<Boolean>,
    private val isGenderVisible: MutableState<Boolean>,
    private val genderExpanded: MutableState<Boolean>,
    private val context: Context,
    private val onDateClick: (String) -> Unit,
    private val emailState: MutableState<String?>,
    private val showConsentAge: Boolean,
    private val onTermsClick: () -> Unit,
    private val onPrivacyClick: () -> Unit,
    private val onFieldChange: (String, String?) -> Unit,
    private val onToggle: (Boolean) -> Unit,
) : (LazyListScope) -> Unit {

    /**
     * with(scope) lets item be called directly on the scope, and items appear in call order, so
     * the form always comes before the consent area.
     */
    override fun invoke(scope: LazyListScope) : Unit = with(scope) {
        item {
            CreateAccountFormItem(
                strings = strings,
                titleState = titleState,
                isEnabled = isEnabled,
                validator = validator,
                request = request,
                onFirstNameChange = onFirstNameChange,
                onLastNameChange = onLastNameChange,
                titleExpanded = titleExpanded,
                isGenderVisible = isGenderVisible,
                genderExpanded = genderExpanded,
                context = context,
                onDateClick = onDateClick,
                emailState = emailState
            )
        }
        // The consent area sits 16 dp below the form on its own background color.
        item {
            Column(Modifier.padding(top = Dimens.dp16)
                .background(colorResource(id = R.color.colorBackLigth), RectangleShape)) {

                // With showConsentAge false, the joining-terms text leads, and with true, the
                // consent-age message leads. Both maps share the TERMS, AND and PRIVACY entries. A
                // null strings map or a missing key yields an empty text through orEmpty.
                val texts = if (!showConsentAge)
                    mapOf(
                        "JOINING_TERMS" to strings?.get("joining_terms").orEmpty(),
                        "TERMS" to strings?.get("terms_and_conditions").orEmpty(),
                        "AND" to strings?.get("and").orEmpty(),
                        "PRIVACY" to strings?.get("privacy_policy").orEmpty(),
                    )
                else mapOf(
                    "CONSENT_AGE_MESSAGE" to strings?.get("consent_age_message").orEmpty(),
                    "TERMS" to strings?.get("terms_and_conditions").orEmpty(),
                    "AND" to strings?.get("and").orEmpty(),
                    "PRIVACY" to strings?.get("privacy_policy").orEmpty()
                )
                // Only the TERMS and PRIVACY keys get link actions, and each one calls its
                // matching callback.
                val links = mapOf("TERMS" to { onTermsClick() }, "PRIVACY" to { onPrivacyClick() })
                // textKeys names both JOINING_TERMS and CONSENT_AGE_MESSAGE, but for a given
                // showConsentAge only one of them is in texts.
                EyCheckBoxWithTextLink(
                    modifier = Modifier.padding(top = Dimens.dp16),
                    isChecked = request.tAndCAcceptDate,
                    textKeys = listOf("JOINING_TERMS", "AND", "CONSENT_AGE_MESSAGE"),
                    onFieldChange = remember(onFieldChange, onToggle, isEnabled) {
                        // Kept across recompositions and rebuilt only when onFieldChange, onToggle
                        // or isEnabled changes, for example when isEnabled flips from true to
                        // false.
                        CheckBoxFieldChangeAction(onFieldChange, onToggle, isEnabled)
                    },
                    texts = texts,
                    isEnabled = isEnabled,
                    linkActions = links,
                    onSelect = remember(onLastNameChange) { CheckBoxSelectAction(onLastNameChange) },
                )
            }
        }
    }
}
