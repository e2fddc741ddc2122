/*
 * Builds the check-in confirmation screen. ConfirmationScreen keeps the title, description, error
 * flag and expanded flag in remembered state. It fills them directly from
 * resolveTitleAndDescription when isEnabled is set, or through two LaunchedEffects keyed on the
 * check-in and ancillary responses, and shows a progress dialog while either one is loading. Once
 * expanded, it passes everything to ConfirmationContent, which lays out a scrolling list above a
 * divider and a home button. PaymentRow, PaymentSummary, RetrySection and UnpaidItemsRow render
 * payment lines and unpaid items using the same texts map.
 */
package com.ixrerex.android.etihad.presentation.ui.checkin.confirmation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.font.FontWeight
import com.ey.common.state.UiState
import com.ey.model.feature.ancillary.AncillaryResponse
import com.ey.model.feature.ancillary.ServiceItem
import com.ey.resources.ProgressDialogUtil
import com.ixrerex.android.etihad.R
import ey.material.components.presentation.EyFilledButton
import ey.material.components.presentation.FormText
import ey.material.components.presentation.TextType
import ey.material.components.presentation.atom.EyCard
import ey.material.components.ui.theme.Dimens
import kotlin.Pair

/**
 * Nullable callbacks are wrapped in non-null lambdas before they reach ConfirmationContent, so a
 * null callback makes its click do nothing.
 */
@Composable
fun ConfirmationScreen(
    isEnabled: Boolean,
    confirmationViewState: ConfirmationViewState,
    onBack: (() -> Unit)?,
    onBoardingPassClicked: (() -> Unit)?,
    onRetryPayment: (() -> Unit)?,
    onFirstClassLoungeClick: ((ServiceItem?) -> Unit)?,
    onPriorityAccessClick: ((ServiceItem?) -> Unit)?,
    onBusinessClassLoungeClick: ((ServiceItem?) -> Unit)?,
) {
    val context = LocalContext.current

    // Each flag is a remembered MutableState with a delegated var. The raw state objects are kept
    // so updateConfirmationState can write into them from its coroutine, while the delegates here
    // read and write the same value.
    val isErrorState = remember { mutableStateOf(false) }
    var isError by isErrorState
    val titleState = remember { mutableStateOf("") }
    var title by titleState
    val descriptionState = remember { mutableStateOf("") }
    var description by descriptionState
    val isExpandedState = remember { mutableStateOf(false) }
    var isExpanded by isExpandedState
    // Destructured into the current value and its setter. The setter is passed as onUiStateChanged
    // so the effect below can replace the ancillary state.
    val (ancillaryUiState, setAncillaryUiState) =
        remember { mutableStateOf<UiState<AncillaryResponse>>(UiState()) }

    // While isEnabled is true, the content is opened and the title and description are recomputed
    // on every recomposition. They come from the payment branch of resolveTitleAndDescription
    // whenever a payment response is present.
    if (isEnabled) {
        isExpanded = true
        val (newTitle, newDesc) = resolveTitleAndDescription(confirmationViewState, isError, isEnabled)
        title = newTitle
        description = newDesc
    }

    // This restarts only when validateCheckInResponse changes. The states are handed over so the
    // call can write into this composable's remembered state.
    LaunchedEffect(confirmationViewState.validateCheckInResponse) {
        updateConfirmationState(
            confirmationViewState,
            isErrorState,
            titleState,
            descriptionState,
            isExpandedState,
        )
    }

    // Re-runs whenever ancillaryCatalogueState changes, and receives the ancillaryUiState value
    // captured when the effect was launched.
    LaunchedEffect(confirmationViewState.ancillaryCatalogueState) {
        updateAncillaryUiState(
            confirmationViewState,
            onUiStateChanged = setAncillaryUiState,
            ancillaryUiState
        )
    }

    // Overrides the description resolved above, including payment text set under isEnabled. An
    // error without boarding pass eligibility shows check_in_no_bp_available, or an empty string
    // when that key is missing.
    if (isError && !confirmationViewState.isBoardingPassEligible) {
        description = confirmationViewState.texts["check_in_no_bp_available"] ?: ""
    }

    (confirmationViewState.isLoading || ancillaryUiState.isLoading).let {
        // The dialog stays up while either source is loading. For example, a finished confirmation
        // with the ancillary catalogue still loading keeps it shown.
        if (it) ProgressDialogUtil.showProgress(context)
        else ProgressDialogUtil.dismissProgress()
    }

    // Nothing is drawn until isExpanded becomes true, either through isEnabled above or through
    // updateConfirmationState.
    if (isExpanded) {
        ConfirmationContent(
            title,
            description,
            isError,
            isEnabled,
            onBack,
            { onBoardingPassClicked?.invoke() },
            { onRetryPayment?.invoke() },
            confirmationViewState,
            ancillaryUiState,
            { onFirstClassLoungeClick?.invoke(it) },
            { onPriorityAccessClick?.invoke(it) },
            { onBusinessClassLoungeClick?.invoke(it) }
        )
    }

}

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun ConfirmationContent(
    title: String,
    description: String,
    isError: Boolean,
    isEnabled: Boolean,
    onBack: (() -> Unit)?,
    onBoardingPassClicked: () -> Unit,
    onRetryPayment: () -> Unit,
    confirmationViewState: ConfirmationViewState,
    ancillaryUiState: UiState<AncillaryResponse>,
    onFirstClassLoungeClick: (ServiceItem?) -> Unit,
    onPriorityAccessClick: (ServiceItem?) -> Unit,
    onBusinessClassLoungeClick: (ServiceItem?) -> Unit,
) {
    // Seeded once from the contentState present at first composition. Because remember has no key,
    // later values of confirmationViewState.contentState do not replace it here.
    val contentState = remember { mutableStateOf(confirmationViewState.contentState) }
    Column(
        modifier = Modifier
            .background(Color.White)
            .fillMaxSize()
            .semantics { testTagsAsResourceId = true },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // weight(1f) gives the list all height left over inside the Column, so the divider and
        // home button stay at the bottom while the list scrolls.
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = Dimens.dp16, top = Dimens.dp16, end = Dimens.dp16)
                .weight(1f)
        ) {
            // The result header is one lazy item and the extras cards another.
            ConfirmationContentLazyListItems(
                ancillaryUiState,
                isError,
                confirmationViewState,
                isEnabled,
                title,
                description,
                onBoardingPassClicked,
                onRetryPayment,
                contentState,
                onPriorityAccessClick,
                onFirstClassLoungeClick,
                onBusinessClassLoungeClick
            )
        }
        Divider(
            modifier = Modifier
                .fillMaxWidth()
                .testTag("horizontalDivider"),
            color = colorResource(R.color.colorLightGrey),
        )
        // The label falls back to an empty string when the "home" text is missing, and a null
        // onBack makes the tap do nothing.
        EyFilledButton(
            modifier = Modifier
                .padding(Dimens.dp16)
                .height(Dimens.dp48)
                .fillMaxWidth()
                .testTag("homeButton"),
            text = confirmationViewState.texts["home"] ?: "",
            onClick = { onBack?.invoke() }
        )
    }

}


/**
 * Places the label at the left edge and the price at the right edge. isTotal raises both to sp24,
 * and a null label shows as empty text. The trailing 12dp spacer separates consecutive rows.
 */
@Composable
fun PaymentRow(label: String?, price: String, isTotal: Boolean) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        FormText(
            text = TextType.PlainText(label ?: ""),
            fontSize = if (isTotal) Dimens.sp24 else Dimens.textSizeRegular,
            color = colorResource(R.color.colorDarkGrey),
            fontWeight = FontWeight(500)
        )
        FormText(
            text = TextType.PlainText(price),
            fontSize = if (isTotal) Dimens.sp24 else Dimens.textSizeRegular,
            color = colorResource(R.color.colorDarkGrey),
            fontWeight = FontWeight(500)
        )
    }
    Spacer(modifier = Modifier.height(Dimens.dp12))
}

/**
 * Shows the payment_summary heading, then a rounded card whose body is ConfirmationScreenCard
 * built from the same view state. The heading is empty if the key is missing.
 */
@Composable
fun PaymentSummary(confirmationViewState: ConfirmationViewState) {
    FormText(
        modifier = Modifier
            .padding(start = Dimens.dp16)
            .fillMaxWidth()
            .testTag("PaymentSummaryTitle"),
        text = TextType.PlainText(
            confirmationViewState.texts["payment_summary"] ?: ""
        ),
        color = colorResource(R.color.colorBlack),
        fontSize = Dimens.textSizeRegular,
        maxLines = 5
    )
    Spacer(modifier = Modifier.height(Dimens.dp8))
    EyCard(shape = RoundedCornerShape(Dimens.dp12),
        backgroundColor = colorResource(R.color.colorCardViewItem),
        content = { ConfirmationScreenCard(confirmationViewState) })
}

/**
 * Same layout as PaymentSummary, but with the unpaid_items heading and
 * ConfirmationScreenRetryCard. The retry card's click is forwarded to onRetryPayment.
 */
@Composable
fun RetrySection(confirmationViewState: ConfirmationViewState, onRetryPayment: () -> Unit) {
    FormText(
        modifier = Modifier
            .padding(start = Dimens.dp16)
            .fillMaxWidth()
            .testTag("RetrySectionTitle"),
        text = TextType.PlainText(
            confirmationViewState.texts["unpaid_items"] ?: ""
        ),
        color = colorResource(R.color.colorBlack),
        fontSize = Dimens.textSizeRegular,
        maxLines = 5
    )
    Spacer(modifier = Modifier.height(Dimens.dp8))
    EyCard(shape = RoundedCornerShape(Dimens.dp12),
        backgroundColor = colorResource(R.color.colorCardViewItem),
        content = {
            ConfirmationScreenRetryCard(confirmationViewState) {
                onRetryPayment()
            }
        })
}

/**
 * Differs from PaymentRow in three ways: it has a fixed regular text size, its label cannot be
 * null, and each text has a test tag. It is also followed by a larger 16dp spacer.
 */
@Composable
fun UnpaidItemsRow(label: String, price: String) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        FormText(
            modifier = Modifier.testTag("UnpaidItemsRowLabel"),
            text = TextType.PlainText(label),
            fontSize = Dimens.textSizeRegular,
            color = colorResource(R.color.colorDarkGrey),
            fontWeight = FontWeight(500)
        )
        FormText(
            modifier = Modifier.testTag("UnpaidItemsRowPrice"),
            text = TextType.PlainText(price),
            fontSize = Dimens.textSizeRegular,
            color = colorResource(R.color.colorDarkGrey),
            fontWeight = FontWeight(500)
        )
    }
    Spacer(modifier = Modifier.height(Dimens.dp16))
}

/**
 * Returns a title and description pair looked up in state.texts, where any missing key yields an
 * empty string. The first matching branch wins: payment result, then standby, then the fallback.
 * isEnabled is nullable, and only true selects the payment branch.
 */
fun resolveTitleAndDescription(
    state: ConfirmationViewState,
    isError: Boolean,
    isEnabled: Boolean?
): Pair<String, String> {
    return when {
        isEnabled == true && state.checkInPaymentResponse != null -> {
            val paymentSuccessResponse = state.checkInPaymentResponse
            val texts = state.texts
            // Compared ignoring case, so "Success" or "SUCCESS" gives purchase_complete and
            // checkin_payment_success. Any other status gives the purchase_incomplete pair.
            if (paymentSuccessResponse.status.equals("success", ignoreCase = true)) {
                (texts["purchase_complete"] ?: "") to (texts["checkin_payment_success"] ?: "")
            } else {
                (texts["purchase_incomplete"]
                    ?: "") to (texts["checkin_payment_unsuccess"] ?: "")
            }
        }

        // Reached when isEnabled is not true or no payment response exists. If any traveler is on
        // standby, the waitlisted texts replace the usual check-in texts.
        state.isAnyTravelerStandBy -> {
            val texts = state.texts
            (texts["check_in_waitlisted_title"] ?: "") to
                    (texts["check_in_waitlisted_desc"] ?: "")
        }

        else -> {
            // With isError true the keys are check_in_success_title and check_in_success_desc.
            // With isError false they are check_in_at_airport_title and check_in_at_airport_desc.
            val goodTitle = if (isError) "check_in_success_title" else "check_in_at_airport_title"
            val goodDesc = if (isError) "check_in_success_desc" else "check_in_at_airport_desc"
            val texts = state.texts
            (texts[goodTitle] ?: "") to (texts[goodDesc] ?: "")
        }
    }
}
