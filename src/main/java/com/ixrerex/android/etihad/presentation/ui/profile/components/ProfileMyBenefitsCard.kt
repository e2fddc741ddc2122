/*
 * Renders the profile section: an uppercase translated heading, the details card, a spacer and a
 * tappable benefits card showing a star image, a translated title and subtitle, and a chevron. All
 * text comes from the translations map, and a null map, a missing key or a null value each fall
 * back to an empty string. Tapping the benefits card first calls onBenefitsClick and then
 * navigates with the profile data packed in a bundle. The details card gets its own callback, the
 * same map and the same nav controller.
 */
package com.ixrerex.android.etihad.presentation.ui.profile.components

import android.os.Bundle
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.navigation.NavController
import com.ey.model.feature.settings.profile.ProfileData
import com.ey.model.profile.enums.ProfileStatus
import com.ixrerex.android.etihad.R
import com.ixrerex.android.etihad.presentation.ui.profile.details.components.ProfileMyDetailsCard
import ey.material.components.extensions.loadPainter
import ey.material.components.presentation.FormText
import ey.material.components.presentation.TextType
import ey.material.components.presentation.atom.EyCard
import ey.material.components.ui.theme.Dimens
import ey.material.components.ui.theme.typography

@Composable
fun ProfileMyBenefitsCard(
    onDetailsClick :() -> Unit,
    onBenefitsClick: () -> Unit,
    translations: Map<String, String?>?,
    profileData: ProfileData?,
    navController: NavController,
    profileStatus: ProfileStatus
) {
    // The heading key is looked up once per composition and uppercased at render time, so a map
    // entry of "Your profile" displays as "YOUR PROFILE".
    val profile = translations?.get("your_profile") ?: ""

    FormText(
        modifier = Modifier.padding(horizontal = Dimens.screenHorizontalPadding, vertical = Dimens.sectionSpacing).testTag("profileText"),
        text = TextType.PlainText(profile.uppercase()),
        color = colorResource(R.color.styleGuide_sideNavBackgroundMid),
        maxLines = 5,
        style = typography.bodyMedium.copy(fontSize = Dimens.sectionHeaderFontSize),
    )

    // The details card receives the full translations map and its own click callback. Any
    // navigation it performs happens inside that component, not here.
    ProfileMyDetailsCard(
        onClick = {
            onDetailsClick()
        },
        texts = translations,
        profileData = profileData,
        navController = navController,
        profileStatus = profileStatus
    )

    // Keeps a fixed gap between the details card above and the benefits card below.
    Spacer(modifier = Modifier.height(Dimens.sectionSpacing))

    // onClick runs onBenefitsClick before navigating, so the caller's side effect always happens
    // first. profileData is nullable, and the bundle stores it under "profile_data" even when it
    // is null, so the destination must handle a null value.
    EyCard(
        modifier = Modifier
            .fillMaxWidth()
            .testTag("userBenefits"),
        shape = RoundedCornerShape(Dimens.cardCornerRadius),
        backgroundColor = colorResource(R.color.styleGuide_pureWhite),
        onClick = {
            onBenefitsClick()
            val bundle = Bundle()
            bundle.putParcelable("profile_data", profileData)
            navController.navigate(R.id.action_loyaltyFragment_to_editProfileMyDetailsFragment, bundle)
        },
        content = {
            Row(
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Fixed, untranslated content description, unlike the text below it, which comes
                // from the map.
                Image(
                    painter = painterResource(id = R.drawable.golden_star),
                    contentDescription = "Benefit Icon",
                    modifier = Modifier
                        .align(Alignment.CenterVertically)
                        .padding(Dimens.cardContentPadding)
                        .testTag("benefitsIcon"),
                )

                // weight(1f) gives this column all the row width left after the image and chevron,
                // which pushes the chevron to the trailing edge.
                Column(
                    modifier = Modifier
                        .padding(vertical = Dimens.cardContentPadding)
                        .weight(1f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // The title and subtitle use the same empty-string fallback as the heading, so
                    // a missing key shows a blank line rather than failing.
                    val myBenefitsTitle = translations?.get("myBenefitsTitle") ?: ""
                    FormText(
                        modifier = Modifier.testTag("benefitsTitle"),
                        text = TextType.PlainText(
                            text = myBenefitsTitle
                        ),
                        color = colorResource(R.color.styleGuide_sideNavBackgroundMid),
                        maxLines = 5,
                        style = typography.titleMedium.copy(fontSize = Dimens.titleFontSize),
                    )
                    val myBenefitsSubtitle = translations?.get("myBenefitsSubtitle") ?: ""
                    FormText(
                        modifier = Modifier.testTag("benefitsSubtitle"),
                        text = TextType.PlainText(
                            text = myBenefitsSubtitle
                        ),
                        color = colorResource(R.color.styleGuide_sideNavBackgroundMid),
                        maxLines = 5,
                        style = typography.bodyMedium.copy(fontSize = Dimens.bodyFontSize),
                    )
                }

                // Padded only at the end and tinted with the text colour, so it sits flush against
                // the column on its leading side.
                Icon(
                    painter = loadPainter(R.drawable.ic_chevron_right),
                    contentDescription = "icon",
                    modifier = Modifier
                        .testTag("chevronIcon")
                        .padding(end = Dimens.cardContentPadding),
                    tint = colorResource(R.color.styleGuide_sideNavBackgroundMid)
                )
            }
        }
    )
}
