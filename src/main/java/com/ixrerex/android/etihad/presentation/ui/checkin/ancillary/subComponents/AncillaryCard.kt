/*
 * Renders a card offering one ancillary service: an image on top, then a white row with the title
 * and prices on the left and an add or change button on the right. Prices and the button's state
 * come from the optional ServiceItem. The "From" prefix and the button text are looked up in the
 * labels map under the keys "from", "change" and "add", and a missing map or key gives empty text.
 * The card keeps no state; onClick goes straight to the button.
 */
package com.ixrerex.android.etihad.presentation.ui.checkin.ancillary.subComponents

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import com.ey.common.extentions.formatAmount
import com.ey.model.feature.ancillary.ServiceItem
import com.ixrerex.android.etihad.R
import ey.material.components.presentation.EyFilledButton
import ey.material.components.presentation.FormText
import ey.material.components.presentation.TextType
import ey.material.components.presentation.atom.EyCard
import ey.material.components.presentation.atom.EyCutOverlayImage
import ey.material.components.ui.theme.Dimens
import ey.material.components.ui.theme.typography

/**
 * The caller's modifier applies only to the outer card, with full width added after it;
 * serviceItem and labels may both be null.
 */
@Composable
fun AncillaryCard(
    modifier: Modifier,
    labels: Map<String, String>?,
    title: String,
    imageUrl: String,
    serviceItem: ServiceItem?,
    onClick: () -> Unit
) {

    ey.material.components.presentation.atom.EyCard(
        modifier = modifier
            .fillMaxWidth(1f),
    ) {
        // Stacks the image above the info row, so the image spans the card's full width.
        Column {
            EyCutOverlayImage(
                imageUrl = imageUrl,
                size = Dimens.dp184
            )
            // The white background and 16dp padding cover only the text and button row, not the
            // image.
            Row(
                modifier = Modifier
                    .fillMaxWidth(1f)
                    .background(
                        color = colorResource(id = R.color.white),
                        shape = RectangleShape
                    )
                    .padding(Dimens.dp16),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // This is the only weighted child in the Row, so it takes all the width left after
                // the button is measured; the 0.65 value matters only if another weighted child is
                // added.
                Column(
                    modifier = Modifier
                        .weight(0.65f)
                ) {
                    FormText(
                        modifier = Modifier
                            .padding(bottom = Dimens.dp6),
                        text = TextType.PlainText(
                            title
                        ),
                        color = Color.Unspecified,
                        style = typography.bodyMedium.copy(
                            fontSize = Dimens.sp20,
                            fontWeight = FontWeight.Normal
                        )
                    )


                    // A null serviceItem or a null discountedAmount counts as 0.0, so the
                    // struck-through line is skipped; for example, a discountedAmount of 120.0
                    // shows the line and 0.0 hides it.
                    if ((serviceItem?.discountedAmount ?: 0.0) > 0) {
                        val buildBlackLine = buildAnnotatedString {
                            withStyle(
                                style = SpanStyle(
                                    color = colorResource(id = R.color.workflow_info),
                                    fontSize = Dimens.sp16,
                                    fontWeight = FontWeight.Bold
                                )
                            ) {
                                // Capitalises only the first character of the label and appends a
                                // space, so "from" becomes "From "; an empty or missing label
                                // leaves just the space.
                                append("${(labels?.get("from") ?: "").replaceFirstChar { it.uppercaseChar() }} ")
                            }

                            // Strike-through text
                            withStyle(
                                style = SpanStyle(
                                    color = colorResource(id = R.color.grayscale_500),
                                    fontSize = Dimens.sp12,
                                    fontWeight = FontWeight.Bold,
                                    textDecoration = TextDecoration.LineThrough
                                )
                            ) {
                                // This struck-through span shows discountedAmount, and the plain
                                // line below shows totalAmount; both use grouped formatting with
                                // the currency before the amount.
                                append("${serviceItem?.currency}  ${
                                    serviceItem?.discountedAmount?.formatAmount(grouped = true)
                                }")
                            }
                        }
                        FormText(
                            text = TextType.AnnotatedText(
                                buildBlackLine
                            ),
                            color = Color.Unspecified,
                            style = typography.titleMedium.copy(
                                fontSize = Dimens.sp16,
                                fontWeight = FontWeight.Bold
                            ),
                        )
                    }
                    // This line is drawn whether or not the discount line above appears.
                    FormText(
                        modifier = Modifier.padding(top = Dimens.dp2),
                        text = TextType.PlainText(
                            "${serviceItem?.currency} ${serviceItem?.totalAmount?.formatAmount(grouped = true)}"
                        ),
                        color = Color.Unspecified,
                        style = typography.bodyMedium.copy(
                            fontSize = Dimens.sp16,
                            fontWeight = FontWeight.Normal
                        )
                    )
                }
                // A null serviceItem or a null flag gives false, which selects the "add" text and
                // the white container.
                val isDeSelection = serviceItem?.isUnpaidItemAvailable == true

                // Both colours and the text switch on the same flag: true gives the "change" label
                // with an unspecified container colour, and false gives the "add" label on white.
                EyFilledButton(
                    modifier = Modifier
                        .padding(top = Dimens.dp12)
                        .height(Dimens.dp35),
                    onClick = onClick,
                    text = if (isDeSelection) labels?.get("change") ?: ""
                    else labels?.get("add") ?: "",
                    textStyle = typography.titleMedium.copy(
                        fontSize = Dimens.sp15,
                        fontWeight = FontWeight.SemiBold
                    ),
                    containerColor = if (isDeSelection) Color.Unspecified else colorResource(id = R.color.white),
                    disabledContainerColor = if (isDeSelection) colorResource(id = R.color.workflow_danger)
                    else Color.Unspecified
                )
            }
        }
    }
}
