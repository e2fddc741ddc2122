/*
 * Draws a bottom bar with a divider and a row split between two buttons. The left button shows the
 * unpaid total in its currency. Tapping it starts a coroutine, through OpenSheetLauncher, that
 * shows the sheet and passes a page name to onPageSelected. The right button shows the "continue"
 * label from buttonTexts and calls onContinue through a remembered InvokeCallback. Both buttons
 * read the same uiState, so a new unpaid result updates the price and the continue state together.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.ixrerex.android.etihad.presentation.ui.checkin.ancillary.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.vectorResource
import com.ey.common.extentions.NumberExtension
import com.ey.common.state.UiState
import com.ey.model.feature.ancillary.AncillaryResponse
import ey.material.components.presentation.EyFilledButton
import ey.material.components.ui.theme.Dimens
import kotlinx.coroutines.CoroutineScope

@Composable
internal fun AncillaryBottomBarContent(
    uiState: UiState<AncillaryResponse>,
    buttonTexts: Map<String, String>?,
    requiresServices: Boolean,
    onContinue: Function0<Unit>,
    currencyState: MutableState<String>,
    scope: CoroutineScope,
    sheetState: SheetState,
    onPageSelected: (String) -> Unit
) {
    HorizontalDivider(thickness = Dimens.dp1, color = colorResource(2131100506))
    Row(
        modifier = Modifier.background(Color.White, RectangleShape).padding(Dimens.dp18),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Both buttons use weight 0.5 with fill set to true, so they split the row width equally.
        val priceModifier = Modifier.weight(0.5f, true)
        val icon = ImageVector.vectorResource(2131231093)
        val iconColor = colorResource(2131100537)
        // Total of the unpaid services, formatted with the currency's decimal places
        val priceText = uiState.data?.unpaid?.let { unpaid ->
            val total = unpaid.data?.total
            // If total or its currency code is missing, the code falls back to currencyState, so
            // the label still shows a currency.
            val currencyCode = total?.currencyCode ?: currencyState.value
            // Decimal places are looked up by the total's currency code. A missing dictionary or
            // entry gives 0 decimal places.
            val decimalPlaces = unpaid.dictionaries?.currency?.get(total?.currencyCode)?.decimalPlaces ?: 0
            // A missing total value gives "0": with currencyState "X", the label reads "X 0". If
            // unpaid itself is null, the whole label is just "0", with no currency.
            val amount = total?.value?.let { NumberExtension.formatAmount(it, decimalPlaces, true, true) } ?: "0"
            "$currencyCode $amount"
        } ?: "0"
        // A new OpenSheetLauncher is built on each recomposition. Each tap launches its own
        // coroutine in scope, so repeated taps can start overlapping sheet calls.
        EyFilledButton(
            modifier = priceModifier,
            text = priceText,
            onClick = OpenSheetLauncher(scope, sheetState, onPageSelected),
            containerColor = Color.White,
            icon = icon,
            contentColor = colorResource(2131100537),
            iconTint = iconColor
        )
        val continueModifier = Modifier.weight(0.5f, true).padding(horizontal = Dimens.horizontalSpacing)
        // A null map or a missing "continue" key leaves the button label empty.
        val continueText = buttonTexts?.get("continue") ?: ""
        // Enabled only when the flag is set and no unpaid services remain
        val continueEnabled = requiresServices && uiState.data?.unpaid?.data?.services.isNullOrEmpty()
        // Keyed on onContinue, so the wrapper is rebuilt only when a different callback is passed
        // in.
        val onContinueClick = remember(onContinue) { InvokeCallback(onContinue) }
        EyFilledButton(
            modifier = continueModifier,
            text = continueText,
            onClick = onContinueClick,
            enabled = continueEnabled
        )
    }
}
