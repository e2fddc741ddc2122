/*
 * Draws a gold, rounded badge with an icon and a discount text taken from the first flight of a
 * service item. When there is no discount it returns early and draws nothing. The text is the
 * percentage, a "%" sign, a space and then the "off" label.
 */
package com.ixrerex.android.etihad.presentation.ui.checkin.ancillary.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp

import com.ey.model.feature.ancillary.ServiceItem
import com.ixrerex.android.etihad.R

import ey.material.components.presentation.FormText
import ey.material.components.presentation.TextType
import ey.material.components.ui.theme.Dimens
import ey.material.components.ui.theme.typography

/**
 * For example, a discount of 15 with labels["off"] = "OFF" shows "15% OFF". If the key is missing,
 * orEmpty() shows "15% " with a trailing space.
 */
@Composable
fun DiscountBadge(labels: Map<String, String>, item: ServiceItem?) {

    // Only the first flight's discount is shown. If the item, its flights or the discount is null,
    // no badge is shown.
    val discount = item?.flights?.firstOrNull()?.discountPercentage ?: return
    // The order of the modifiers matters. The first padding is an outer margin, so it stays
    // outside the gold background. The second padding is inner spacing between the background edge
    // and the icon and text.
    Row(
        modifier = Modifier
            .padding(start = Dimens.dp16, top = Dimens.dp24, end = 0.dp, bottom = Dimens.dp4)
            .background(
                colorResource(R.color.colorGoldTextColor),
                shape = RoundedCornerShape(Dimens.dp5)
            )
            .padding(horizontal = Dimens.dp8, vertical = Dimens.dp4)
            .testTag("tierNameText"),
        verticalAlignment = Alignment.CenterVertically
    ) {

        // Color.Unspecified as the tint keeps the drawable's own colours instead of tinting it
        // with the content colour.
        Icon(
            painterResource(R.drawable.ic_gold_icon),
            modifier = Modifier.size(Dimens.dp20),
            contentDescription = "Platinum Tier Icon",
            tint = Color.Unspecified

        )
        // The start padding puts a gap between the icon and the discount text, because the Row has
        // no spacing arrangement.
        FormText(
            modifier = Modifier.padding(start = Dimens.dp5),
            text = TextType.PlainText("$discount% ${labels["off"].orEmpty()}"),
            color = Color.Unspecified,
            style = typography.bodyMedium
        )
    }
}
