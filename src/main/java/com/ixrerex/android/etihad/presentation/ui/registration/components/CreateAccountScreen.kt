package com.ixrerex.android.etihad.presentation.ui.registration.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import com.ey.model.feature.registration.CreateAccountDataRequest
import com.ey.model.settings.GenderDataObject
import com.ey.model.settings.UserTitleObject
import com.ixrerex.android.etihad.R
import ey.material.components.presentation.atom.ValidationRule
import ey.material.components.presentation.dialogs.EYAlertDialogList
import ey.material.components.presentation.molecule.EyCheckBoxWithTextLink
import ey.material.components.ui.theme.Dimens

/**
 * The create-account form: the fields of [CreateAccountScreenItemContent] (title, names, gender
 * when the title leaves it open, date of birth, e-mail), the title and gender pickers, the terms
 * check box and the continue / log in footer of [CreateAccountButtonItem].
 *
 * @param labels Screen texts by key (see loadCreateAccountLabels).
 * @param request The form as entered; [onFieldChange] writes it ("title", "gender", "firstName",
 * "lastName", "dob", "email") and [onSwitchChange] its terms switch ("termsAndCondition").
 * @param validityFlags One flag per checked field (0 first name, 1 last name, 2 e-mail, 3 gender),
 * written through [onValidationChange]; continue sends the form only when all are set.
 * @param emailMessage Shown under the e-mail field (an address the service refused).
 * @param showJoiningTerms The member reaches the consent age: the terms text is the joining one,
 * otherwise the consent-age message.
 */
@Composable
fun CreateAccountScreen(
    labels: Map<String, String>?,
    request: CreateAccountDataRequest,
    titles: MutableState<List<UserTitleObject>>,
    genders: List<GenderDataObject>,
    validityFlags: List<MutableState<Boolean>>,
    isLoading: Boolean,
    emailMessage: MutableState<String?>,
    showJoiningTerms: Boolean,
    getFieldValidationRules: (String, Map<String, String>?) -> List<ValidationRule>,
    onFieldChange: (String, String) -> Unit,
    onSwitchChange: (String, Boolean) -> Unit,
    onValidationChange: (Int, Boolean) -> Unit,
    onDateOfBirthSelected: (String) -> Unit,
    onTermsClick: () -> Unit,
    onPrivacyClick: () -> Unit,
    onRegisterClick: (CreateAccountDataRequest) -> Unit,
    onLoginClick: () -> Unit,
) {
    val titleName = remember { mutableStateOf("") }
    val selectedTitle = remember { mutableStateOf<UserTitleObject?>(null) }
    val titleExpanded = remember { mutableStateOf(false) }
    val isGenderVisible = remember { mutableStateOf(false) }
    val selectedGender = remember { mutableStateOf<GenderDataObject?>(null) }
    val genderExpanded = remember { mutableStateOf(false) }
    val submitted = remember { mutableStateOf(false) }

    // The gender is set by the title (Mr, Mrs, ...) or picked when the title fits both.
    LaunchedEffect(request.gender) {
        onValidationChange(3, !request.gender.isNullOrEmpty())
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(Dimens.dp16)
    ) {
        CreateAccountScreenItemContent(
            onValidate = getFieldValidationRules,
            request = request,
            onFieldChange = { key, value -> onFieldChange(key, value.toString()) },
            onGenderSelection = onValidationChange,
            validators = labels,
            emailState = emailMessage,
            titleState = titleName,
            isDisabled = isLoading,
            isExpanded = titleExpanded,
            isGenderVisible = isGenderVisible,
            isGenderExpanded = genderExpanded,
            context = LocalContext.current,
            onDateSelected = onDateOfBirthSelected,
        )

        // The terms block, 16 dp below the form, as CreateAccountListContent lays it out.
        Column(
            Modifier
                .padding(top = Dimens.dp16)
                .background(colorResource(id = R.color.colorBackLigth), RectangleShape)
        ) {
            val texts = if (showJoiningTerms) {
                linkedMapOf(
                    "JOINING_TERMS" to labels?.get("joining_terms").orEmpty(),
                    "TERMS" to labels?.get("terms_and_conditions").orEmpty(),
                    "AND" to labels?.get("and").orEmpty(),
                    "PRIVACY" to labels?.get("privacy_policy").orEmpty(),
                )
            } else {
                linkedMapOf(
                    "CONSENT_AGE_MESSAGE" to labels?.get("consent_age_message").orEmpty(),
                    "TERMS" to labels?.get("terms_and_conditions").orEmpty(),
                    "AND" to labels?.get("and").orEmpty(),
                    "PRIVACY" to labels?.get("privacy_policy").orEmpty(),
                )
            }
            EyCheckBoxWithTextLink(
                modifier = Modifier.padding(top = Dimens.dp16),
                isChecked = request.tAndCAcceptDate,
                clickableKeys = listOf("TERMS", "PRIVACY"),
                onSelectedChange = { checked, _ -> onSwitchChange("termsAndCondition", checked) },
                linkStrings = texts,
                clickableActions = mapOf("TERMS" to onTermsClick, "PRIVACY" to onPrivacyClick),
            )
        }

        CreateAccountButtonItem(
            strings = labels,
            onBackClick = onLoginClick,
            onEnabledChange = { submitted.value = it },
            isEnabled = submitted.value,
            checkboxStates = validityFlags,
            onSubmit = onRegisterClick,
            request = request,
        )
    }

    if (titleExpanded.value) {
        EYAlertDialogList(
            title = labels?.get("select_title").orEmpty(),
            items = titles.value,
            selected = selectedTitle.value,
            onItemLabel = { TitleNameSelector(it).orEmpty() },
            onItemSelected = CreateAccountTitleSelectedHandler(selectedTitle),
            onCancel = CreateAccountDialogDismissAction(titleExpanded),
            onConfirm = CreateAccountTitleChangeHandler(
                nameState = titleName,
                titleState = selectedTitle,
                isLoading = titleExpanded,
                onFieldChanged = onFieldChange,
                hasBothCodes = isGenderVisible,
            ),
            confirmText = labels?.get("tx_ok").orEmpty(),
            dismissText = labels?.get("cancel").orEmpty(),
        )
    }

    if (genderExpanded.value) {
        EYAlertDialogList(
            title = labels?.get("select_gender").orEmpty(),
            items = genders,
            selected = selectedGender.value,
            onItemLabel = CreateAccountGenderNameSelector,
            onItemSelected = CreateAccountGenderSelectedHandler(selectedGender),
            onCancel = CreateAccountDialogDismissAction(genderExpanded),
            onConfirm = GenderTitleSync(
                genderState = selectedGender,
                titles = titles,
                genderExpanded = genderExpanded,
                titleState = mutableStateOf<String?>(titleName.value),
                onFieldChange = { key, value -> onFieldChange(key, value.orEmpty()) },
            ),
            confirmText = labels?.get("tx_ok").orEmpty(),
            dismissText = labels?.get("cancel").orEmpty(),
        )
    }
}
