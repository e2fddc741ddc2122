/*
 * Renders a bottom-sheet body that lists cart categories and their passenger entries, followed by
 * a cart total and two action buttons. PreviouslyAddedItemSheetContent always draws the sheet
 * header and a divider; the attention banner (ItemsHeader), the scrolling list, the total and both
 * buttons appear only when items is non-empty. Every visible string is looked up by key in labels
 * and falls back to an empty string when the map or the key is missing. Callbacks pass straight
 * through: back comes from the header, add-to-cart takes no arguments, and no-thanks receives the
 * same list that was rendered.
 */
package com.ixrerex.android.etihad.presentation.ui.checkin.ancillary.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.font.FontWeight

import com.ey.common.extentions.NumberExtension
import com.ey.model.feature.ancillary.Price
import com.ey.model.feature.checkin.ancillary.CartCategory
import com.ixrerex.android.etihad.R
import com.ixrerex.android.etihad.presentation.ui.checkin.ancillary.subComponents.CategoryHeader
import com.ixrerex.android.etihad.presentation.ui.checkin.ancillary.subComponents.PassengerItem
import com.ixrerex.android.etihad.presentation.ui.checkin.seatMap.components.EyBottomSheetHeader

import ey.material.components.presentation.EyFilledButton
import ey.material.components.presentation.FormText
import ey.material.components.presentation.TextType
import ey.material.components.ui.theme.Dimens
import ey.material.components.ui.theme.typography

/**
 * Callbacks default to no-ops, so a caller can omit any of them and the matching control simply
 * does nothing when tapped.
 */
@Composable
fun PreviouslyAddedItemSheetContent (
    labels: Map<String, String>?,
    price: Price,
    items: ArrayList<CartCategory>,
    onBack: () -> Unit = {},
    onAddToCart: () -> Unit = {},
    onNoThanks: (List<CartCategory>) -> Unit = {},
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(color = colorResource(R.color.usx_background_low_contrast), shape = RectangleShape)
            .testTag(tag = "MainColumn"),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Spacer(modifier = Modifier.height(Dimens.dp8))

        // A null labels map or an absent key yields a blank title instead of an error; the same
        // fallback is used for every label below.
        val headerTitle = labels?.get("previously_added_item") ?: ""
        EyBottomSheetHeader(title = headerTitle, onClick = { onBack() })

        Divider(modifier = Modifier.testTag(tag = "Divider"), thickness = Dimens.dp1, color = colorResource(R.color.usx_border))

        // With an empty items list nothing else renders, so the header's back action is the only
        // way out of the sheet.
        if (items.isNotEmpty()) {
            ItemsHeader(labels?.get("still_interested_to_purchase") ?: "")
            // weight(1f) gives the list the height left after the unweighted siblings below it are
            // measured, so the total and buttons stay on screen while the list scrolls.
            LazyColumn(
                modifier = Modifier.fillMaxSize().weight(1f).background(color = Color.Transparent, shape = RectangleShape).padding(Dimens.dp8).testTag(tag = "PassengerList"),
                verticalArrangement = Arrangement.spacedBy(Dimens.dp8)
            ) {
                // Each category adds one header item and then one row per passenger, so a category
                // with three passengers contributes four list items; categories keep the order of
                // items.
                items.forEach { category ->
                    item {
                        CategoryHeader(modifier = Modifier.testTag(tag = "CategoryHeader_${category.name}"), title = category.name, segmentData = labels, type = category.ancillaryMode)
                    }
                    itemsIndexed(category.passengers) { _, itemValue ->
                        PassengerItem(modifier = Modifier.clip(RoundedCornerShape(Dimens.dp8)).background(color = colorResource(R.color.usx_background), shape = RectangleShape).testTag(tag = "PassengerItem_${itemValue.name}"), title = itemValue.name, subtitle = itemValue.subtitle, rightText = itemValue.rightText)
                    }
                }
            }

            Divider(modifier = Modifier.testTag(tag = "Divider"), thickness = Dimens.dp1, color = colorResource(R.color.usx_border))
            // The result is the label, the currency and the formatted amount joined by single
            // spaces; a missing part becomes empty but its space remains. For example, label
            // "Total", currency "AED" and a null total give "Total AED " with a trailing space.
            var totalPrice = labels?.get("cart_total") ?: ""
            val currency = price.currencyCode
            // Formatting runs only when total is non-null, and a null decimalPlaces is treated as
            // 0.
            val total = price.total?.let {
                NumberExtension.formatNumber(number = it, decimalPlaces = price.decimalPlaces ?: 0)
            }
            totalPrice = "${totalPrice} ${currency ?: ""} ${total ?: ""}"
            FormText(
                modifier = Modifier.padding(Dimens.dp16).align(Alignment.CenterHorizontally).testTag(tag = "TotalPrice"), text = TextType.PlainText(text = totalPrice), color = colorResource(R.color.usx_primary_text), style = typography.headlineSmall.copy(fontWeight = FontWeight.Bold, fontSize = Dimens.largeTextSize)
            )

            val addToCartTitle = labels?.get("positive_button_title") ?: ""
            EyFilledButton(modifier = Modifier.fillMaxWidth().padding(horizontal = Dimens.dp16).testTag(tag = "AddToCartBottomViewButton"), text = addToCartTitle, onClick = { onAddToCart() })

            val noThanksTitle = labels?.get("no_thanks") ?: ""
            // The full items list is handed back unchanged; no per-item selection exists on this
            // sheet.
            EyFilledButton(modifier = Modifier.fillMaxWidth().padding(Dimens.dp16).testTag(tag = "NoThanksBottomViewButton"), text = noThanksTitle, onClick = { onNoThanks(items) }, contentColor = colorResource(R.color.usx_border_interactive), disabledContainerColor = Color.Transparent)
        }
    }
}

/**
 * Draws a rounded, bordered banner with an attention icon beside the given text. Modifier order
 * matters: the first padding is an outer margin, the background and border are drawn inside that
 * margin, and the final vertical padding insets the content within the border.
 */
@Composable
fun ItemsHeader(text: String) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = Dimens.dp12, top = Dimens.dp16, end = Dimens.dp12)
            .background(colorResource(R.color.usx_background), shape = RoundedCornerShape(Dimens.dp12))
            .border(width = Dimens.dp1, color = colorResource(R.color.usx_border_feedback_attention), shape = RoundedCornerShape(Dimens.dp12))
            .padding(vertical = Dimens.dp16)
        ,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The empty contentDescription gives this icon no spoken label, so the adjacent text
        // carries the message.
        Icon(imageVector = ImageVector.vectorResource(R.drawable.ic_attention), contentDescription = "", modifier = Modifier.padding(start = Dimens.dp12, end = Dimens.dp8).testTag("Icon"), tint = colorResource(R.color.usx_primary_text))
        FormText(
            modifier = Modifier.padding(end = Dimens.dp8).testTag(tag = "TotalPrice"),
            text = TextType.PlainText(text = text),
            color = colorResource(R.color.usx_primary_text),
            style = typography.bodyMedium.copy(fontSize = Dimens.sp16)
        )

    }
}
