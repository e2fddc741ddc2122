/*
 * Shows an empty-cart placeholder: a cart icon, then a bold title and a lighter subtitle, stacked
 * top-down and centered horizontally in a full-width column. The caller supplies both texts. Each
 * element carries a test tag so UI tests can locate it.
 */
package com.ixrerex.android.etihad.presentation.ui.checkin.ancillary.subComponents

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import com.ixrerex.android.etihad.R
import ey.material.components.presentation.FormText
import ey.material.components.presentation.TextType
import ey.material.components.ui.theme.Dimens
import ey.material.components.ui.theme.typography

// The modifier parameter is applied to the root column of the layout.
@Composable
fun EmptyCart(
    modifier: Modifier = Modifier,
    title: String,
    subtitle: String
) {
    // The width, top padding and test tag are chained after the caller's modifier, so they are
    // added to whatever the caller passes rather than replaced by it.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(top = Dimens.dp26)
            .testTag("emptyCartContainer"),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // With a null content description, accessibility services treat the icon as decorative,
        // leaving the title and subtitle to carry the message.
        Image(
            painter = painterResource(id = R.drawable.ic_cart),
            contentDescription = null,
            modifier = Modifier.testTag("cartIcon"),
            contentScale = ContentScale.Crop
        )

        // The first three arguments are passed by position: modifier, text content, then color.
        FormText(
            Modifier
                .padding(top = Dimens.dp16)
                .testTag("cartTitle"),
            TextType.PlainText(title),
            colorResource(id = R.color.black),
            style = typography.bodyLarge.copy(
                fontSize = Dimens.sp18,
                fontWeight = FontWeight.Bold,
            ),
        )

        // The smaller gap, size, weight and gray color set the subtitle visually below the title.
        FormText(
            Modifier
                .padding(top = Dimens.dp8)
                .testTag("cartSubtitle"),
            TextType.PlainText(subtitle),
            colorResource(id = R.color.gray80),
            style = typography.bodyMedium.copy(
                fontSize = Dimens.sp14,
                fontWeight = FontWeight.Normal,
            )
        )
    }
}

/**
 * Renders the component with sample strings and the default modifier.
 */
@Preview
@Composable
fun PreviewEmptyCart() {
    EmptyCart(
        title = "Your cart is empty",
        subtitle = "There is no items in your cart"
    )
}
