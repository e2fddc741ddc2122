/*
 * Shows the screen that follows account creation: a success image, a headline and a subtitle with
 * subtitleArg filled in, two buttons, and a loyalty card bottom sheet. On first composition a
 * one-time effect reads greeting labels from resourceKit and stores a salutation plus first name
 * in fullName, which then feeds the card's TierProgressState. A second effect, keyed on
 * walletAccountResponse, hands a successful non-null body to WalletUtils.savePassFile. The button
 * row and the bottom sheet share sheetState and the remembered coroutine scope.
 */
package com.ixrerex.android.etihad.presentation.ui.registration.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import com.ey.common.WalletUtils
import com.ey.model.api.Resource
import com.ey.model.feature.registration.CreateAccountDataRequest
import com.ey.resources.ResourceKit
import com.ixrerex.android.etihad.R
import com.ixrerex.android.etihad.presentation.ui.common.components.loyaltyCard.EyLoyaltyCardBottomSheet
import com.ixrerex.android.etihad.presentation.ui.profile.TierProgressState
import com.ixrerex.android.etihad.presentation.ui.profile.getTierColorRes
import ey.material.components.presentation.EyFilledButton
import ey.material.components.presentation.FormText
import ey.material.components.presentation.TextType
import ey.material.components.ui.theme.Dimens
import ey.material.components.ui.theme.typography
import kotlinx.coroutines.launch
import okhttp3.ResponseBody

/**
 * The opt-in is required because rememberModalBottomSheetState is experimental Material3 API.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SuccessScreen(
    resourceKit: ResourceKit,
    subtitleArg: String?,
    onLoyaltyCardClick:()->Unit,
    strings: Map<String, String?>?,
    onGetStarted: () -> Unit,
    onViewCard: () -> Unit,
    walletAccountResponse: Resource<ResponseBody?>,
    successState: CreateAccountDataRequest
) {
    // With skipPartiallyExpanded set, the sheet is either hidden or fully expanded, with no
    // half-open state.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // Coroutines started from the button's click run in this scope, which is cancelled when the
    // screen leaves composition.
    val scope = rememberCoroutineScope()
    val context = LocalContext.current
    // Stays null until the first effect runs, so on the first frame the card's firstName is empty.
    val fullName = remember { mutableStateOf<String?>(null) }
    // Held as state, but it is only read inside the effect below, right after it is assigned.
    var translations by remember { mutableStateOf<Map<String, String>?>(null) }

    // Keyed on Unit, so this runs once per entry into composition and does not rerun if
    // successState changes later. A null label becomes "", so every map value is non-null.
    LaunchedEffect(Unit) {
        val translationMap = mapOf(
            "hi_with_comma" to (resourceKit.getLabel("hi_with_comma") ?: ""),
            "his_highness" to (resourceKit.getLabel("his_highness") ?: ""),
            "his_excellency" to (resourceKit.getLabel("his_excellency") ?: ""),
            "his_royal_highness" to (resourceKit.getLabel("his_royal_highness") ?: ""),
            "her_highness" to (resourceKit.getLabel("her_highness") ?: ""),
            "her_excellency" to (resourceKit.getLabel("her_excellency") ?: ""),
            "her_royal_highness" to (resourceKit.getLabel("her_royal_highness") ?: ""),
            "sheikh" to (resourceKit.getLabel("sheikh") ?: ""),
            "sheikha" to (resourceKit.getLabel("sheikha") ?: "")
        )

        // Must be assigned before the fallback lookup below, which reads from this map.
        translations = translationMap

        // Salutation for the title code, falling back to the plain greeting
        val salutation = resourceKit.getSalutationByTitleCode(successState.title.orEmpty()).takeIf { it.isNotEmpty() }
            ?: translations?.get("hi_with_comma") ?: ""

        // If the salutation were "Hi," and firstName "Sam", the result is "Hi, Sam". With an empty
        // salutation the name stands alone, so there is no leading space. A null firstName gives
        // either the salutation with a trailing space or "".
        fullName.value = if (salutation.isNotEmpty()) {
            "$salutation ${successState.firstName ?: ""}"
        } else {
            successState.firstName ?: ""
        }
    }


    // Reruns whenever a different walletAccountResponse is passed in. Any state other than
    // Resource.Success is ignored.
    LaunchedEffect(walletAccountResponse) {
        if (walletAccountResponse is Resource.Success) {
            val responseBody = walletAccountResponse.data
            if (responseBody != null) {
                // Receives the raw body together with the current Android context.
                WalletUtils.savePassFile(context, responseBody)
            }
        }
    }


    // Stacks three layers: the upper content column, the bottom-aligned buttons, and the bottom
    // sheet.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(Dimens.dp16)
            ) {
        // Limited to half the box height, with its content centred inside that half.
        Column(
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier = Modifier
                .fillMaxHeight(0.5f)
        ) {
            Image(
                painter = painterResource(id = R.drawable.eygsuccess),
                contentDescription = null,
                modifier =Modifier
                    .fillMaxWidth(),
                contentScale = ContentScale.Fit
            )
            // A missing strings map or key shows empty text instead of failing.
            FormText(
                text = TextType.PlainText(strings?.get("account_created") ?: ""),
                color = colorResource(R.color.textColor),
                modifier = Modifier
                    .padding(top = Dimens.dp24),
                style = typography.headlineMedium.copy(
                    fontSize = Dimens.sp24,
                    fontWeight = FontWeight(510)
                )
            )
            // The "{0}" placeholder becomes subtitleArg, or "" when it is null, so "No. {0}" with
            // "123" shows "No. 123". The text is capped at three lines.
            FormText(
                text = TextType.PlainText(strings?.get("account_created_sub_title_android")?.replace("{0}",subtitleArg.orEmpty()) ?: ""),
                color = colorResource(R.color.textColor),
                modifier = Modifier
                    .padding(top = Dimens.dp24),
                maxLines = 3,
                style = typography.bodyMedium.copy(
                    fontSize = Dimens.sp17,
                    fontWeight = FontWeight.Normal
                )
            )
        }




        // Pinned to the bottom centre of the box, independent of the upper column.
        Column (modifier = Modifier.align(Alignment.BottomCenter)){
            EyFilledButton(
                text = strings?.get("get_started") ?: "", modifier = Modifier
                    .padding(
                        horizontal = Dimens.dp10,
                        vertical = Dimens.dp4
                    )
                    .fillMaxWidth()
                    .testTag("eyPasswordButton"),
                onClick = onGetStarted
            )

            // Hides the shared sheet first, and only then calls onViewCard.
            EyFilledButton(
                text = strings?.get("view_my_card") ?: "", modifier = Modifier
                    .padding(
                        horizontal = Dimens.dp10,
                        vertical = Dimens.dp4
                    )
                    .fillMaxWidth()
                    .testTag("eyPasswordButton"),
                onClick = {
                    scope.launch {
                        // This suspends until the hide finishes. If the scope is cancelled
                        // meanwhile, onViewCard never runs.
                        sheetState.hide()
                        onViewCard()
                    }
                },
                // The kit's button draws disabledContainerColor while enabled is false (clickable).
                disabledContainerColor = colorResource(R.color.black),
            )
        }

        // Loyalty Card Bottom Sheet
        val tierProgressState = TierProgressState(
            currentTier = "Bronze",
            currentTierColorCode = getTierColorRes("Bronze"),
            firstName = fullName.value ?: "",
            lastName = successState.lastName ?: "",
            tierEYGNumber = subtitleArg ?: ""
        )
        // Uses the same sheetState the button hides. The card always shows the fixed "Bronze"
        // tier, takes subtitleArg as its number, and uses fullName, salutation included, as its
        // first name. Dismissing does nothing, and add-to-wallet forwards to onLoyaltyCardClick.
        EyLoyaltyCardBottomSheet(
            resourceKit = resourceKit,
            privlegesItemState = tierProgressState,
            sheetState = sheetState,
            onDismiss = { },
            onAddToWallet = onLoyaltyCardClick
        )
    }


}
