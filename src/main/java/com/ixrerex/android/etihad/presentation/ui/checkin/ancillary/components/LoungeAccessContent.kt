/*
 * Lounge-access section of the check-in ancillary screen, built from state holders the caller
 * owns. Calling the instance draws a grey divider above a shared bottom bar. The bar's add action
 * forwards the current item list and the enabled flag to onAction. Its guest line is recomputed
 * from the items' prices each time it is read.
 */
package com.ixrerex.android.etihad.presentation.ui.checkin.ancillary.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource
import com.ey.model.feature.ancillary.ServiceItem
import com.ixrerex.android.etihad.R
import com.ixrerex.android.etihad.data.repository_impl.checkin.ancillary.AncillaryPresentationModel
import ey.material.components.ui.theme.Dimens

/**
 * Holds no state of its own: every value read in invoke comes from the passed-in State objects, so
 * changes made elsewhere show up on recomposition.
 */
class LoungeAccessContent(

    private val onAction: (List<AncillaryPresentationModel>, Boolean) -> Unit,
    private val labels: Map<String, String>,
    private val serviceItem: ServiceItem,
    private val itemsState: MutableState<List<AncillaryPresentationModel>>,
    private val enabledState: State<Boolean>,
    private val summaryState: MutableState<String>,
) {

    @Composable
    operator fun invoke() {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // One-dp full-width divider in the mid-grey colour resource, separating the section
            // from the bar below.
            Spacer(
                modifier = Modifier
                    .height(Dimens.dp1)
                    .fillMaxWidth()
                    .background(
                        colorResource(R.color.ey_grey_mid),
                        RectangleShape
                    )
            )

            // The bar is always enabled; its selected look follows enabledState, and its price
            // text shows summaryState as given.
            AncillariesBottomView(
                onClickAdd = {
                    onAction(itemsState.value, enabledState.value)
                },
                enabled = true,
                labels = labels,
                selected = enabledState.value,
                totalPrice = summaryState.value,
                serviceItem = serviceItem,
                guestTextProvider = {
                    val label = labels["business_lounge"] ?: ""
                    val labelNo = labels["no_lounge_access"] ?: ""
                    var amount = 0.0
                    itemsState.value.forEach {
                        // Items with no traveller detail or price count as 0.0. For example,
                        // totals 50.0 and null sum to 50.0, so the text is "label (2)": the count
                        // is the list size, not only the priced items. When every total is zero or
                        // missing, the no-access label is shown instead, and a missing label key
                        // gives an empty string.
                        amount += it.travellerDetail?.unitPrices?.total ?: 0.0
                    }
                    if (amount > 0) "$label (${itemsState.value.size})" else labelNo
                }
            )
        }
    }
}
