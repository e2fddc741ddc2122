/*
 * Renders the profile's miles section: an uppercased label and a card showing the guest-miles
 * balance or a no-miles message, a button that fires two callbacks, and an expiry notice built
 * from the first expiry entry. It can also show a modal bottom sheet. The caller controls the
 * sheet through showGuestMilesSheet, and a LaunchedEffect keyed on that flag drives the sheet
 * state to match. The sheet's seven option callbacks and URL callback pass straight through to
 * ProfileMoreGuestMiles, and dismissal is reported back so the caller can clear the flag.
 */
package com.ixrerex.android.etihad.presentation.ui.profile.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.navigation.NavController
import com.ey.common.sharedpreferences.SharedPreferencesUtils
import com.ey.model.feature.settings.profile.GuestMilesExpiry
import com.ey.resources.ResourceKit
import com.ixrerex.android.etihad.R
import ey.material.components.presentation.EyFilledButton
import ey.material.components.presentation.FormText
import ey.material.components.presentation.TextType
import ey.material.components.presentation.atom.EyCard
import ey.material.components.presentation.atom.EyModalBottomSheet
import ey.material.components.ui.theme.Dimens
import ey.material.components.ui.theme.typography
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.ParsePosition
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ProfileYourMilesCard(
    translations: Map<String, String>?,
    navController: NavController,
    milesText: String,
    expiries: List<GuestMilesExpiry>,
    showGuestMilesSheet: Boolean,
    resourceKit: ResourceKit,
    onValueChange: (String) -> Unit,
    onInfoClick: () -> Unit,
    onDismiss: () -> Unit,
    onOption1: () -> Unit,
    onOption2: () -> Unit,
    onOption3: () -> Unit,
    onOption4: () -> Unit,
    onOption5: () -> Unit,
    onOption6: () -> Unit,
    onOption7: () -> Unit,
    onMoreClick: () -> Unit,
    sharedPreferencesUtils: SharedPreferencesUtils
) {
    // With skipPartiallyExpanded set, show() opens the sheet fully expanded and never stops at a
    // half-height state.
    val modalBottomSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val coroutineScope = rememberCoroutineScope()

    // Every non-digit is stripped before parsing, so "12,500" becomes 12500 and counts as having
    // miles. A minus sign is dropped too, so "-500" reads as 500. Empty text, text with no digits,
    // or more digits than an Int holds all fall back to 0, which shows the no-miles message.
    val hasMiles = (milesText.filter { it.isDigit() }.toIntOrNull() ?: 0) > 0
    // Only the first expiry entry is used. An empty list gives null, and that hides the expiry row
    // below.
    val milesExpiry = expiries.getOrNull(0)

    // The effect restarts each time the flag changes, which cancels any show or hide animation
    // still running. The sheet state therefore always ends up following the latest flag value.
    LaunchedEffect(showGuestMilesSheet) {
        if (showGuestMilesSheet) {
            modalBottomSheetState.show()
        } else {
            modalBottomSheetState.hide()
        }
    }
    if (showGuestMilesSheet) {
        // The sheet is composed only while the flag is true. onDismiss is launched on the
        // remembered scope, so it runs on a later dispatch rather than inside the sheet's own
        // dismiss call.
        EyModalBottomSheet(
            title = translations?.get("profile_guest_miles_title") ?: "",
            sheetState = modalBottomSheetState,
            onDismiss = {
                coroutineScope.launch { onDismiss.invoke() }
            },
            content = {
                ProfileMoreGuestMiles(
                    translations,
                    navController,
                    resourceKit,
                    navigateToUrl = { onValueChange.invoke(it) },
                    onBookFlightClick = { onOption1.invoke() },
                    onTransferMilesClick = { onOption2.invoke() },
                    onBuyMilesClick = { onOption3.invoke() },
                    onBoostMilesClick = { onOption4.invoke() },
                    onConvertMilesClick = { onOption5.invoke() },
                    onFamilyAccountClick = { onOption6.invoke() },
                    onRewardShopClick = { onOption7.invoke() },
                    sharedPreferencesUtils
                )
            }
        )
    }

    // A missing "your_miles" key gives an empty label; uppercase() is applied to the translated
    // text.
    FormText(
        modifier = Modifier
            .padding(horizontal = Dimens.horizontalPadding, vertical = Dimens.sectionSpacing)
            .testTag("yourMilesLabel"),
        text = TextType.PlainText((translations?.get("your_miles") ?: "").uppercase()),
        color = colorResource(R.color.secondaryText),
        maxLines = 5,
        style = typography.bodyMedium.copy(fontSize = Dimens.labelTextSize)
    )
    EyCard(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(Dimens.cornerRadius),
        backgroundColor = colorResource(R.color.backgroundNeutral)
    ) {
        Row(
            modifier = Modifier
                .padding(start = Dimens.cardPadding, end = Dimens.cardPadding, top = Dimens.cardPadding, bottom = Dimens.sectionSpacing)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Column(
                modifier = Modifier,
            ) {
                FormText(
                    modifier = Modifier.testTag("guestMilesHeader"),
                    text = TextType.PlainText(translations?.get("profile_guest_miles_title") ?: ""),
                    color = colorResource(R.color.secondaryText),
                    maxLines = 5,
                    style = typography.titleMedium.copy(fontSize = Dimens.titleTextSize)
                )
                Spacer(modifier = Modifier.height(Dimens.itemSpacing))
                // The raw milesText is shown unchanged when hasMiles is true, at headline size.
                // Otherwise the translated no-miles message is shown at body size, or an empty
                // string if that key is missing.
                FormText(
                    modifier = Modifier.testTag("guestMilesValue"),
                    text = TextType.PlainText(if (hasMiles) milesText else translations?.get("no_miles_to_display") ?: ""),
                    color = colorResource(R.color.secondaryText),
                    maxLines = 5,
                    style = if (hasMiles) typography.titleMedium.copy(fontSize = Dimens.headlineTextSize) else typography.bodyMedium.copy(fontSize = Dimens.bodyTextSize)
                )
            }
            // The weighted spacer takes all the leftover width, which pushes the button to the
            // row's end next to the text column.
            Spacer(modifier = Modifier.weight(1f))
            // A click calls onMoreClick first and then onInfoClick, in that order.
            EyFilledButton(
                modifier = Modifier
                    .height(Dimens.buttonHeight)
                    .padding(horizontal = Dimens.itemSpacing)
                    .testTag("moreButton"),
                text = translations?.get("more") ?:"",
                onClick = { onMoreClick.invoke();onInfoClick.invoke() },
                contentColor = colorResource(R.color.secondaryText),
                shape = RoundedCornerShape(Dimens.buttonCornerRadius),
                // The kit's button draws disabledContainerColor while enabled is false (clickable).
                disabledContainerColor = colorResource(R.color.primaryContent),
                textStyle = typography.bodyMedium.copy(
                    fontSize = Dimens.bodyTextSize,
                    fontWeight = FontWeight.W700,
                )
            )
        }
        // The expiry notice needs both a positive balance and at least one expiry entry. In every
        // other case a plain spacer keeps the card's bottom gap.
        if (hasMiles && milesExpiry != null) {
            // The background is painted with the rounded shape before clipping. The final padding
            // uses the corner-radius dimension as inner spacing around the icon and text.
            Row(
                modifier = Modifier
                    .padding(Dimens.cardPadding, Dimens.sectionSpacing, Dimens.cardPadding, Dimens.cardPadding)
                    .fillMaxWidth()
                    .background(color = colorResource(id = R.color.primaryContent), RoundedCornerShape(Dimens.cornerRadius))
                    .clip(RoundedCornerShape(Dimens.cornerRadius))
                    .padding(Dimens.cornerRadius),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    painter = painterResource(id = R.drawable.eythn_ic_info),
                    contentDescription = "guestMilesInfo",
                    modifier = Modifier
                        .size(Dimens.iconSize)
                        .testTag("guest_miles_info_con"),
                    tint = Color.Unspecified
                )
                Spacer(modifier = Modifier.width(Dimens.sectionSpacing))

                // The translated template takes the formatted balance at {0} and the reformatted
                // date at {1}. A missing key leaves an empty string, so nothing is shown. A
                // balance with no comma goes through toLong(), so a value such as "12 500" or an
                // empty string throws NumberFormatException.
                val expiryDate = (translations?.get("miles_will_expire_on") ?: "").replace(
                    "{0}", milesExpiry.balance.let { balanceStr ->
                        if (!balanceStr.contains(",")) {
                            // English symbols force comma grouping on any device locale, so
                            // "12500" becomes "12,500". A balance that already contains a comma is
                            // kept as is.
                            DecimalFormat("#,###", DecimalFormatSymbols(Locale.ENGLISH))
                                .format(balanceStr.toLong())
                        } else {
                            balanceStr
                        }
                    }
                ).replace(
                    "{1}",
                    milesExpiry.expiryDate.let { dateStr ->
                        val inputFormat = SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH)
                        // Both formats use Locale.ENGLISH, so month abbreviations do not follow
                        // the device language.
                        val outputFormat = SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH)
                        // Parsing with a ParsePosition returns null on failure instead of
                        // throwing, and the original string is then shown unchanged.
                        // SimpleDateFormat is lenient by default and ignores trailing text after
                        // the pattern, so out-of-range days roll over instead of failing.
                        inputFormat.parse(dateStr, ParsePosition(0))?.let { date ->
                            outputFormat.format(date)
                        } ?: dateStr
                    }
                )

                FormText(modifier = Modifier
                    .testTag("guest_miles_info")
                    .fillMaxWidth(),
                    text = TextType.PlainText(expiryDate),
                    color = colorResource(R.color.secondaryText),
                    maxLines = 5,
                    style = typography.bodyMedium.copy(fontSize = Dimens.bodyTextSize)
                )
            }
        } else {
            // This matches the gap the expiry row's top padding would have given.
            Spacer(modifier = Modifier.height(Dimens.sectionSpacing))
        }
    }
    // This adds spacing below the card and before whatever the parent lays out next.
    Spacer(modifier = Modifier.height(Dimens.sectionSpacing))
}
