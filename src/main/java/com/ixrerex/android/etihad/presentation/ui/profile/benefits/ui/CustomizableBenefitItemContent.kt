/*
 * Draws one benefit row: icon, HTML title and description, then either a selection switch or a
 * chevron. A tap on the row writes to the caller's modal flag, and toggling the switch reports the
 * new value through the caller's callback.
 */
package com.ixrerex.android.etihad.presentation.ui.profile.benefits.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import com.ey.model.eygbenefits.Benefits
import com.ixrerex.android.etihad.R
import ey.material.components.extensions.loadPainter
import ey.material.components.presentation.FormSwitch
import ey.material.components.presentation.HtmlText
import ey.material.components.ui.theme.Dimens

/**
 * The switch shows benefits.selected; this function never changes that value itself, so the caller
 * must update it for the switch to move.
 */
@Composable
internal fun CustomizableBenefitItemContent(
    benefits: Benefits,
    modalState: MutableState<Boolean>,
    isUnlocked: Boolean,
    isLocked: Boolean,
    onSelectedChange: (Boolean) -> Unit,
    enabled: Boolean,
) {
    // The outer row owns the click, so a tap anywhere, including on the icon or text, reaches the
    // modal handler.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(
            ) {
                // Writes true when the benefit has modal data and false when it is null, so the
                // flag always reflects the last tapped item.
                modalState.value = benefits.benefitModalData != null
            },
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The inner row adds the 16dp padding inside the clickable area, so the whole padded
        // region responds to taps.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(Dimens.dp16)
        ) {
            BenefitIcon(imageUrl = benefits.benefitIcon)

            Spacer(modifier = Modifier.width(Dimens.dp16))

            // weight(1f) lets the text take all width left after the icon and the trailing
            // control, which pushes the switch or chevron to the far edge.
            Column(
                modifier = Modifier
                    .weight(1f)
            ) {
                // A null title or description is shown as an empty string rather than being
                // skipped, so the column keeps both text slots.
                HtmlText(
                    text = benefits.benefitTitle.orEmpty(),
                    modifier = Modifier.testTag("benefitTitle"),
                    // font resource
                    fontRes = 2131296258
                )
                HtmlText(
                    text = benefits.benefitDescription.orEmpty(),
                    modifier = Modifier.testTag("benefitDescription")
                )
            }

            // Both the locked and the unlocked states show the switch. Whether it can be toggled
            // depends only on enabled.
            if (isUnlocked || isLocked) {
                // The switch passes the new checked value to onSelectedChange and does not write
                // benefits.selected itself.
                FormSwitch(
                    checked = benefits.selected,
                    onCheckedChange = { onSelectedChange(it) },
                    enabled = enabled,
                    modifier = Modifier
                        .wrapContentSize()
                        .align(Alignment.CenterVertically)
                        .testTag("switchButton"),
                    checkedBorderColor = colorResource(id = R.color.tertiaryColor),
                    uncheckedBorderColor = colorResource(id = R.color.primaryColor),
                    checkedThumbColor = colorResource(id = R.color.tertiaryColor)
                )
            } else {
                // The chevron appears only when the modal data has a non-empty description or
                // accordion list. The tap at the top, though, opens the modal whenever the data
                // object exists.
                if (
                    benefits.benefitModalData?.description.isNullOrEmpty().not() ||
                    benefits.benefitModalData?.accordionItems.isNullOrEmpty().not()
                ) {
                    Icon(
                        painter = loadPainter(R.drawable.ic_chevron_right),
                        contentDescription = "icon",
                        modifier = Modifier
                            .testTag("chevronIcon")
                            .align(Alignment.CenterVertically),
                        tint = colorResource(id = R.color.onSurface)
                    )
                }
            }
        }
    }
}
