/*
 * Renders the body of a bottom sheet warning about an exit-row seat. All wording is looked up by
 * key in the values map, while the seat number and label are passed in directly. A header and
 * divider sit at the top, and a weighted LazyColumn fills the middle with the seat card, body
 * header, bullets and footer. A divider, consent checkbox row and confirm button sit at the
 * bottom. Bullet texts and the checkbox flag are local remembered state, so both reset whenever
 * the composable leaves composition.
 */
package com.ixrerex.android.etihad.presentation.ui.checkin.seatMap.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight

import com.ixrerex.android.etihad.presentation.ui.Divider

import ey.material.components.presentation.EyFilledButton
import ey.material.components.presentation.FormText
import ey.material.components.presentation.TextType
import ey.material.components.ui.theme.Dimens
import ey.material.components.ui.theme.typography

/**
 * A null values map makes every looked-up text an empty string and leaves the bullet list empty;
 * title is shown upper-cased above the seat card, apart from the header text taken from values.
 */
@Composable
fun SeatMapExitRowWarningBottomSheetContent(
    values: Map<String, String>?,
    title: String,
    seatLabel: String,
    seatNumber: String,
    onClose: () -> Unit,
    onConfirm: () -> Unit
) {
    // Consent flag written by the checkbox and read when computing the confirm button's enabled
    // flag; it starts false on each entry into composition.
    val isChecked = remember { mutableStateOf(false) }
    // Starts empty, so the first frame has no bullets; the effect fills it after the first
    // composition and that write triggers a recomposition.
    val details = remember { mutableStateOf(listOf<String>()) }
    // Collects the bullet texts of the warning body once.
    LaunchedEffect(Unit) {
        values?.let {
            // With non-null values the list always has eight entries in key order; a missing key
            // yields an empty string, which still renders as a dot with blank text.
            details.value = listOf(
                it["exit_warning_body_bullet1"] ?: "",
                it["exit_warning_body_bullet2"] ?: "",
                it["exit_warning_body_bullet3"] ?: "",
                it["exit_warning_body_bullet4"] ?: "",
                it["exit_warning_body_bullet5"] ?: "",
                it["exit_warning_body_bullet6"] ?: "",
                it["exit_warning_body_bullet7"] ?: "",
                it["exit_warning_body_bullet8"] ?: ""
            )
        }
    }
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White, shape = RectangleShape)
            .padding(top = Dimens.dp8),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The header's click callback is wired straight to onClose.
        EyBottomSheetHeader(
            modifier = Modifier
                .padding(horizontal = Dimens.dp16),
            title = values?.get("exit_warning_header") ?: "",
            onClick = onClose
        )
        Divider(
            modifier = Modifier
                .fillMaxWidth()
                .height(Dimens.dp1)
        )
        // weight(1f) gives the list all height left after the header and bottom controls, so only
        // the middle scrolls and the checkbox row and button stay on screen.
        LazyColumn(modifier = Modifier.weight(1f)) {
            item {
                FormText(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            start = Dimens.dp32,
                            end = Dimens.dp32,
                            top = Dimens.dp16,
                            bottom = Dimens.dp6
                        ),
                    text = TextType.PlainText(title.uppercase()),
                    color = colorResource(2131100547),
                    style = typography.bodySmall.copy(
                        lineHeight = Dimens.lineHeightSmall
                    )
                )
            }
            // Seat card, body header, bullets and footer share one item, so they are composed
            // together rather than lazily one by one.
            item {
                // Padding before background insets the rounded card 16dp from the sheet edges; the
                // padding after it keeps the text 16dp horizontally and 18dp vertically inside the
                // fill.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            start = Dimens.dp16,
                            end = Dimens.dp16
                        )
                        .background(
                            colorResource(2131099798),
                            shape = RoundedCornerShape(Dimens.dp12)
                        )
                        .padding(
                            start = Dimens.dp16,
                            end = Dimens.dp16,
                            top = Dimens.dp18,
                            bottom = Dimens.dp18
                        ),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // Joins description and seat number, e.g. "Exit row" and "12A" give "Exit row,
                    // 12A"; a missing key still leaves ", 12A".
                    FormText(
                        text = TextType.PlainText((values?.get("exit_warning_seat_description") ?: "") + ", " + seatNumber),
                        color = colorResource(2131099730),
                        style = typography.bodyMedium.copy(
                            fontWeight = FontWeight.SemiBold,
                            lineHeight = Dimens.lineHeightMedium
                        )
                    )
                    FormText(
                        modifier = Modifier.padding(top = Dimens.dp1),
                        text = TextType.PlainText(seatLabel),
                        color = colorResource(2131099736),
                        style = typography.bodySmall.copy(
                            lineHeight = Dimens.lineHeightSmall
                        )
                    )
                }
                FormText(
                    modifier = Modifier.padding(
                        horizontal = Dimens.dp16,
                        vertical = Dimens.dp24
                    ),
                    text = TextType.PlainText(values?.get("exit_warning_body_header")?:""),
                    color = colorResource(2131099730),
                    style = typography.bodyLarge.copy(
                        fontWeight = FontWeight(350),
                        lineHeight = Dimens.lineHeightLarge
                    )
                )

                // Reads details.value, so this item recomposes when the effect replaces the list.
                details.value.forEach {
                    BulletPoint(it)
                }
                FormText(
                    modifier = Modifier.padding(
                        horizontal = Dimens.dp16,
                        vertical = Dimens.dp24
                    ),
                    text = TextType.PlainText(values?.get("exit_warning_body_footer")?:""),
                    color = colorResource(2131099730),
                    style = typography.bodyLarge.copy(
                        fontWeight = FontWeight(350),
                        lineHeight = Dimens.lineHeightLarge
                    )
                )
            }
        }
        Divider(
            modifier = Modifier
                .fillMaxWidth()
                .height(Dimens.dp1)
        )
        Row(
            modifier = Modifier.padding(
                start = Dimens.dp16,
                end = Dimens.dp16,
                top = Dimens.dp16,
                bottom = Dimens.dp16
            ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The colour passed positionally is CheckboxDefaults.colors' checkedColor; the other
            // checkbox colours keep their defaults.
            Checkbox(
                checked = isChecked.value,
                onCheckedChange = { isChecked.value = it },
                colors = CheckboxDefaults.colors(
                    colorResource(2131100498)
                )
            )
            Spacer(modifier = Modifier.width(Dimens.dp4))
            FormText(
                text = TextType.PlainText(values?.get("exit_warning_terms_privacy_consent")?:""),
                color = colorResource(2131099736),
                style = typography.bodySmall.copy(
                    lineHeight = Dimens.lineHeightSmall
                )
            )
        }
        // Width and 48dp height are set before the horizontal padding, so the button face is inset
        // 16dp per side inside that fixed box.
        EyFilledButton(
            modifier = Modifier
                .fillMaxWidth()
                .height(Dimens.dp48)
                .padding(
                    start = Dimens.dp16,
                    end = Dimens.dp16
                ),
            text = values?.get("exit_warning_confirm_seat")?:"",
            onClick = onConfirm,
            enabled = !isChecked.value,
            containerColor = colorResource(2131100502),
            shape = RoundedCornerShape(Dimens.dp24),
            // The kit's button has no disabled text colour: its text keeps contentColor.
            disabledContainerColor = colorResource(2131100571),
        )
    }
}

/**
 * Draws one bullet row: a middle-dot glyph followed by the text, both in the same weight and line
 * height as the body header and footer.
 */
@Composable
fun BulletPoint(text: String) {
    // The row's 16dp start padding plus the dot's own 16dp indents the dot 32dp, matching the
    // upper-cased title's start inset.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = Dimens.dp16, end = Dimens.dp16, bottom = Dimens.dp4),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        FormText(
            modifier = Modifier.padding(start = Dimens.dp16, end = Dimens.dp8),
            text = TextType.PlainText("·"),
            color = colorResource(2131099730),
            style = typography.bodyLarge.copy(
                fontWeight = FontWeight(350),
                lineHeight = Dimens.lineHeightLarge
            )
        )
        // weight(1f) limits the text to the width left after the dot, so long bullets wrap under
        // their own first line instead of under the dot.
        FormText(
            modifier = Modifier.weight(1f),
            text = TextType.PlainText(text),
            color = colorResource(2131099730),
            style = typography.bodyLarge.copy(
                fontWeight = FontWeight(350),
                lineHeight = Dimens.lineHeightLarge
            )
        )
    }
}
