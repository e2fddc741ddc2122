/*
 * Renders a tappable profile card with a leading completion arc or a default account image, a
 * title and subtitle, and a trailing forward arrow. profileStatus picks the leading visual. texts
 * supplies both strings by key, and profileData supplies the completion percent and the navigation
 * payload. A tap first runs the caller's onClick and then navigates through navController to the
 * details destination, carrying profileData in a Bundle. A missing map, key, profile or completion
 * value never fails: it shows an empty string or a 0 percent arc.
 */
package com.ixrerex.android.etihad.presentation.ui.profile.details.components

import android.os.Bundle
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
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
import androidx.navigation.NavController
import com.ey.model.feature.settings.profile.ProfileData
import com.ey.model.profile.enums.ProfileStatus
import com.ixrerex.android.etihad.R
import ey.material.components.presentation.FormText
import ey.material.components.presentation.TextType
import ey.material.components.presentation.atom.EyCard
import ey.material.components.presentation.molecule.EYArcProgressIndicator
import ey.material.components.ui.theme.Dimens
import ey.material.components.ui.theme.typography

@Composable
fun ProfileMyDetailsCard(
    onClick: () -> Unit,
    texts: Map<String, String?>?,
    profileData: ProfileData?,
    navController: NavController,
    profileStatus: ProfileStatus
) {
    // Both values resolve the same color resource id, so the arcColor and endColor passed to the
    // indicator are always identical.
    val progressTrackColorMain = colorResource(2131099719)
    val progressTrackColorSecondary = colorResource(2131099719)
    // The click handler runs the caller's callback before navigating, so any state the callback
    // sets is in place before the destination opens.
    EyCard(
        modifier = Modifier
            .fillMaxWidth()
            .testTag("myDetails"),
        shape = RoundedCornerShape(Dimens.dp12),
        backgroundColor = colorResource(2131100498),
        onClick = {
            onClick()
            val bundle = Bundle().apply {
                // A null profileData is still put under "profile_data" and navigation still
                // happens, so the receiving screen must handle an absent value.
                putParcelable("profile_data", profileData)
            }
            navController.navigate(R.id.action_profileFragment_to_myDetailsFragment, bundle)
        }
    ) {
        Row(
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start
        ) {

            // Only SHOW_DETAILS and INCOMPLETE show the arc; every other ProfileStatus value falls
            // through to the static account image.
            if (profileStatus == ProfileStatus.SHOW_DETAILS || profileStatus == ProfileStatus.INCOMPLETE) {

                val arcModifier = Modifier
                    .padding(Dimens.dp16)
                    .align(Alignment.CenterVertically)
                    .testTag("progressIndicator")

                Box(
                    modifier = arcModifier,
                    contentAlignment = Alignment.TopStart
                ) {

                    // Null at any step of the chain (profileData, profile or profileCompletion)
                    // yields null, which the indicator arguments below turn into 0.
                    val profileCompletion = profileData?.profile?.profileCompletion

                    // progress scales the percent to a fraction, e.g. 75 gives 0.75f and null
                    // gives 0f; nothing clamps it, so 120 gives 1.2f. The label font drops from
                    // sp14 to sp13 at 100 or more, e.g. 99 uses sp14 and 100 uses sp13.
                    EYArcProgressIndicator(
                        progress = (profileCompletion ?: 0).toFloat() / 100f,
                        percent = (profileCompletion ?: 0),
                        size = Dimens.dp48,
                        strokeWidth = Dimens.dp5,
                        trackColor = colorResource(R.color.color_00a2d2),
                        arcColor = progressTrackColorMain,
                        endColor = progressTrackColorSecondary,
                        showLabel = true,
                        animate = true,
                        labelStyle = TextStyle(
                            color = colorResource(R.color.color_232323),
                            fontSize = if ((profileCompletion
                                    ?: 0) >= 100
                            ) Dimens.sp13 else Dimens.sp14,
                            fontWeight = FontWeight.SemiBold,
                            textAlign = TextAlign.Center,
                        )
                    )
                }
            } else {
                Image(
                    painter = painterResource(R.drawable.ic_account_image),
                    contentDescription = "Benefit Icon",
                    modifier = Modifier
                        .align(Alignment.CenterVertically)
                        .padding(Dimens.dp16)
                        .testTag("accountImageIcon")
                )
            }
            // In this Row the leading visual is unweighted and measured first. The remaining width
            // is split 0.8 to this text column and 0.2 to the arrow.
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
                modifier = Modifier
                    .padding(
                        vertical = Dimens.dp16,

                    )
                    .weight(.8f)
            ) {
                // Both text lines are limited to one line, so long translated strings are cut off
                // rather than making the card taller.
                FormText(
                    modifier = Modifier.testTag("profileMyDetailsText"),
                    text = TextType.PlainText(texts?.get("profile_my_details") ?: ""),
                    color = colorResource(R.color.color_232323),
                    textAlign = TextAlign.Start,
                    style = typography.titleMedium.copy(fontSize = Dimens.sp18),
                    maxLines = 1,
                )

                FormText(
                    modifier = Modifier.testTag("profileDetailsSubText"),
                    text = TextType.PlainText(texts?.get("profile_my_details_sub_text") ?: ""),
                    color = colorResource(R.color.color_232323),
                    textAlign = TextAlign.Start,
                    style = typography.bodyMedium.copy(fontSize = Dimens.sp14),
                    maxLines = 1,
                )
            }
            // The Row aligns children to the top, so the top padding is what lowers the arrow
            // toward the text. Its weight of 0.2 gives it a share of the width beside the column's
            // 0.8.
            Image(
                painter = painterResource(R.drawable.ic_arrow_forward),
                contentDescription = "Item icon",
                modifier = Modifier
                    .padding(top = Dimens.dp24)
                    .size(Dimens.dp30)
                    .weight(.2f)
                    .testTag("arrowIcon")
            )
        }
    }
}
