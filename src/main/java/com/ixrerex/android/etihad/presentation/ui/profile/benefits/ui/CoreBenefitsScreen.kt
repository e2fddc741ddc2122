/*
 * Renders a scrollable list of benefit cards and, for benefits with modal details, a details
 * bottom sheet opened by tapping the card. CoreBenefitsScreen hands each list element to
 * BenefitItem along with the optional onClick callback. Each BenefitItem keeps its own
 * showAccordion flag: the card's click handler sets it and the sheet's close callback clears it.
 * While the flag is set, the sheet is composed and the details page name is reported with true
 * through onClick. A null list shows a fixed message instead, while an empty list gives an empty
 * LazyColumn.
 */
package com.ixrerex.android.etihad.presentation.ui.profile.benefits.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.ey.adobe.model.AdobePageName
import com.ey.model.eygbenefits.Benefits
import com.ixrerex.android.etihad.R
import ey.material.components.extensions.loadPainter
import ey.material.components.presentation.HtmlText
import ey.material.components.presentation.atom.EyCard
import ey.material.components.ui.theme.Dimens

/**
 * Shows the image at imageUrl through Glide in a square of Dimens.dp30 per side. The opt-in is
 * required because GlideImage is marked experimental.
 */
@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun BenefitIcon(imageUrl: String?) {
    GlideImage(
        model = imageUrl,
        contentDescription = "Benefit Image",
        modifier = Modifier
            .size(Dimens.dp30)
            .testTag("benefitImage")
    )
}

@Composable
fun BenefitItem(benefit: Benefits, onClick: ((String, Boolean) -> Unit)?) {
    // The flag is held with remember, not saved state, so it is lost once the item leaves
    // composition.
    var showAccordion by remember { mutableStateOf(false) }


    // Details sheet is shown once a card with details was tapped
    if (showAccordion) {
        // This call runs once each time this branch enters composition, so it reports the details
        // page name with true once per opening of the sheet.
        LaunchedEffect(Unit) { onClick?.invoke(AdobePageName.TIER_BENEFITS_DETAILS.pageName, true) }
        // Closing the sheet clears the flag, which removes both the sheet and the effect above. A
        // later tap enters the branch again and reports the page once more.
        BenefitDetailsBottomSheet(
            benefit = benefit,
            onSheetClosed = { showAccordion = false })
    }

    EyCard(
        shape = RoundedCornerShape(Dimens.dp16),
        backgroundColor = colorResource(id = R.color.simmer_medium),
        content = {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable {
                        // A tap opens the sheet only when the modal data has a non-empty
                        // description or, failing that, non-empty accordion items. With null modal
                        // data or both fields empty, the tap changes nothing, though the row still
                        // shows click feedback.
                        if (!benefit.benefitModalData?.description.isNullOrEmpty()) {
                            showAccordion = true // Show accordion on click
                        } else if (!benefit.benefitModalData?.accordionItems.isNullOrEmpty()) {
                            showAccordion = true // Show accordion on click
                        }
                    },
                verticalAlignment = Alignment.CenterVertically
            ) {
                Row(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(Dimens.dp16)
                ) {
                    BenefitIcon(imageUrl = benefit.benefitIcon)
                    Spacer(modifier = Modifier.width(Dimens.dp16))
                    // Weight 1f gives the text column whatever width is left after the icon,
                    // spacer and chevron, so long text wraps instead of pushing the chevron out.
                    Column(modifier = Modifier.weight(1f)) {
                        // A null title or description is shown as empty text through orEmpty.
                        HtmlText(
                            text = benefit.benefitTitle.orEmpty(),
                            modifier = Modifier.testTag("benefitTitle"),
                            fontRes = 2131296258
                        )


                        HtmlText(
                            text = benefit.benefitDescription.orEmpty(),
                            modifier = Modifier.testTag("benefitDescription")
                        )
                    }
                    // Show chevron only if we have a description

                    if (!benefit.benefitModalData?.description.isNullOrEmpty()) {
                        Icon(
                            painter = loadPainter(R.drawable.ic_chevron),
                            contentDescription = "icon",
                            modifier = Modifier
                                .testTag("chevronIcon")
                                .align(Alignment.CenterVertically),
                            tint = colorResource(id = R.color.primary_highlight)
                        )
                    }else if (!benefit.benefitModalData?.accordionItems.isNullOrEmpty()) {
                        // Show chevron if we have accordion items
                        Icon(
                            painter = loadPainter(R.drawable.ic_chevron),
                            contentDescription = "icon",
                            modifier = Modifier
                                .testTag("chevronIcon")
                                .align(Alignment.CenterVertically),
                            tint = colorResource(id = R.color.primary_highlight)
                        )
                    }
                }
            }

        })
}

@Composable
fun CoreBenefitsScreen(benefits: List<Benefits>?, onClick: ((String, Boolean) -> Unit)?) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(id = R.color.white), RectangleShape)
    ) {
        if (benefits != null) {
            // The bottom content padding adds dp64 after the last card only, while spacedBy puts
            // dp12 between neighbouring cards.
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(Dimens.dp16),
                contentPadding = PaddingValues(bottom = Dimens.dp64),
                verticalArrangement = Arrangement.spacedBy(Dimens.dp12),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Items are created by count and index with no key, so per-item state such as an
                // open sheet follows the position rather than the benefit if the list is
                // reordered.
                items(benefits.size) { index ->
                    val benefit = benefits[index]
                    BenefitItem(benefit = benefit, onClick)
                }
            }
        } else {
            // Only a null list reaches this branch; an empty list takes the branch above and shows
            // no cards and no message.
            Text(text = "No benefits available", style = MaterialTheme.typography.bodyLarge)
        }
    }
}
