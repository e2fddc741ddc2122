/*
 * Draws one tappable row of a profile-details list, showing the item's title, an optional status
 * button and one line of detail text, with a chevron on the right. The caller supplies position
 * flags and the overall profile status. The position flags set the chevron's top offset and decide
 * whether a divider follows the row. The status decides whether the status button can appear at
 * all.
 */
package com.ixrerex.android.etihad.presentation.ui.profile.details.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign

import com.ey.model.profile.ProfileDetails
import com.ey.model.profile.enums.ProfileStatus
import com.ixrerex.android.etihad.R

import ey.material.components.presentation.EyOutlineButton
import ey.material.components.presentation.FormText
import ey.material.components.presentation.TextType
import ey.material.components.ui.theme.Dimens
import ey.material.components.ui.theme.typography

/**
 * Emits two siblings, the row and an optional divider, so the caller's layout stacks them.
 */
@Composable
fun ProfileDetailsItem(
    profileDetails: ProfileDetails,
    isLast: Boolean,
    isFirst: Boolean,
    profileStatus: ProfileStatus,
    onItemClick: (ProfileDetails) -> Unit,
) {
    // The click handler sits on the outer row, so the whole padded area is tappable and returns
    // the same ProfileDetails instance. The test tag is the destination's name, so two items with
    // the same destination share a tag.
    Row(modifier = Modifier.fillMaxWidth().wrapContentHeight().clickable { onItemClick(profileDetails) }.testTag(profileDetails.destination.name))  {
        // The 16dp padding is applied inside the clickable row, so it enlarges the touch target
        // rather than shrinking it.
        Row(modifier = Modifier.fillMaxSize().padding(horizontal = Dimens.dp16, vertical = Dimens.dp16)) {
            // Weights 0.9 and 0.1 split the inner row's width 9:1 between the text column and the
            // chevron.
            Column(modifier = Modifier.weight(0.9f)) {
                // The title takes weight 1f, so it fills whatever width the status button leaves
                // and is cut to one line.
                Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                    // A null title renders as an empty string, which keeps the row height stable.
                    FormText(
                        text = TextType.PlainText(profileDetails.title ?: ""),
                        color = colorResource(id = R.color.header_text_color),
                        textAlign = TextAlign.Start,
                        style = typography.bodyMedium.copy(
                            fontWeight = FontWeight.Bold, fontSize = Dimens.sp16
                        ),
                        maxLines = 1,
                        modifier = Modifier
                            .padding(end = Dimens.dp8)
                            .weight(1f)
                            .testTag("headerText")
                    )

                    // Status button is only shown while the profile is incomplete
                    if (profileStatus == ProfileStatus.INCOMPLETE) {
                        // The property is copied to a local so the null check below can smart-cast
                        // it to a non-null value.
                        val btnStatus = profileDetails.btnStatus
                        // With a null btnStatus, an incomplete profile still shows no button.
                        if (btnStatus != null) {
                            // The isButtonStatus flag picks one colour for both text and border.
                            // True gives secondary_200 and false gives primary_200, always on a
                            // white fill.
                            EyOutlineButton(
                                modifier = Modifier.height(Dimens.dp30).testTag("statusButton"),
                                text = btnStatus,
                                onClick = {},
                                contentColor = if (profileDetails.isButtonStatus) colorResource(id = R.color.secondary_200) else colorResource(
                                    id = R.color.primary_200
                                ),
                                containerColor = colorResource(id = R.color.base_white),
                                border = BorderStroke(
                                    Dimens.dp2,
                                    if (profileDetails.isButtonStatus) colorResource(id = R.color.secondary_200) else colorResource(
                                        id = R.color.primary_200
                                    )
                                ),
                                shape = RoundedCornerShape(Dimens.dp8),
                                textStyle = TextStyle(
                                    fontSize = Dimens.sp14,
                                    textAlign = TextAlign.Center
                                ),
                                contentPadding = PaddingValues(
                                    horizontal = Dimens.dp16
                                )
                            )
                        }
                    }
                }

                // The detail line sits 4dp below the title row, is limited to one line, and shows
                // empty text when detailsText is null.
                FormText(
                    text = TextType.PlainText(profileDetails.detailsText ?: ""),
                    color = colorResource(id = R.color.base_black),
                    textAlign = TextAlign.Start,
                    style = typography.bodyMedium.copy(fontSize = Dimens.sp16),
                    maxLines = 1,
                    modifier = Modifier
                        .padding(top = Dimens.dp4)
                        .testTag("subHeaderText")
                )
            }
            // The first item's chevron is offset 6dp from the top, while every other item's is
            // offset 18dp.
            Image(
                painter = painterResource(id = R.drawable.chevron_right),
                contentDescription = "Item icon",
                modifier = Modifier
                    .padding(top =if(isFirst) Dimens.dp6 else Dimens.dp18)
                    .size(Dimens.dp30)
                    .weight(0.1f)
                    .testTag("arrowIcon")
            )


        }
    }
    // Padding comes before background, so the grey line starts 16dp in from the start edge. No
    // divider follows the last item.
    if (!isLast) Box(
        Modifier
            .fillMaxWidth()
            .height(Dimens.dividerHeight)
            .padding(start = Dimens.dp16)
            .background(colorResource(id = R.color.grey_divider_color))
    )
}
