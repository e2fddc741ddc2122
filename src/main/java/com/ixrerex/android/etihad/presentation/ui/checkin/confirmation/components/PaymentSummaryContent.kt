/*
 * Draws the payment summary card, with one row per ancillary in the check-in payment response
 * followed by a total row flagged isTotal.
 */
package com.ixrerex.android.etihad.presentation.ui.checkin.confirmation.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.ixrerex.android.etihad.presentation.ui.checkin.ancillary.util.ServiceTypeMapper
import ey.material.components.ui.theme.Dimens

@Composable
internal fun ConfirmationScreenCard(
    state: ConfirmationViewState
) {
    Column(
        modifier = Modifier
            .padding(Dimens.dp16),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Spacer(Modifier.height(Dimens.dp8))
        // With a null response or null ancillaries no item rows appear; each label is
        // ServiceTypeMapper's lookup of the item's event in the texts map, and the amount is
        // currency and total joined by one space.
        state.checkInPaymentResponse?.ancillaries?.forEach { items ->
            UnpaidItemsRow(ServiceTypeMapper.resolveServiceKey(items.event, state.texts), "${items.currency} ${items.total}")
        }
        // The total row is drawn even without a response, and a missing cart_total key gives an
        // empty label.
        PaymentRow(
            state.texts["cart_total"].orEmpty(),
            "${state.checkInPaymentResponse?.currency} ${state.checkInPaymentResponse?.amount}",
            isTotal = true
        )
    }
}
