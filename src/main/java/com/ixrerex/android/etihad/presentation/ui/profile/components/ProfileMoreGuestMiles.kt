/*
 * Shows a full-screen scrolling list of six tappable cards for miles actions, each drawn by a
 * shared card composable with an icon, a title, a subtitle and a trailing chevron. Card texts are
 * looked up in the pmm map by fixed keys and fall back to empty text when the map or the key is
 * missing. A tap first runs the card's own callback. The flight card then moves within the app's
 * navigation graph, while the others build a link from a build-config URL and pass it to
 * navigateToUrl.
 */
package com.ixrerex.android.etihad.presentation.ui.profile.components

import android.os.Bundle
import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.navigation.NavController
import com.ey.common.extentions.StringExtensions
import com.ey.common.sharedpreferences.SharedPreferencesUtils
import com.ey.resources.ResourceKit
import com.ixrerex.android.etihad.R
import ey.material.components.extensions.loadPainter
import ey.material.components.presentation.FormText
import ey.material.components.presentation.TextType
import ey.material.components.presentation.atom.EyCard
import ey.material.components.ui.theme.Dimens
import ey.material.components.ui.theme.typography

/**
 * A white rounded card that lays out a start icon, a text column and an end chevron in one
 * vertically centred row. The whole card is the click target, and onClick is forwarded unchanged.
 */
@Composable
fun GuestMilesCardGenericComponent(
    @DrawableRes startIconId: Int,
    title: String,
    subTitle: String,
    onClick: () -> Unit
) {
    // The 6dp vertical padding on every card adds up to a 12dp gap between neighbouring cards in
    // the list.
    EyCard(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = Dimens.dp12, vertical = Dimens.dp6),
        shape = RoundedCornerShape(Dimens.dp12),
        backgroundColor = colorResource(id = R.color.white),
        onClick = { onClick() }
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Padding comes after testTag, so the tagged node covers the icon together with its
            // 16dp padding.
            Image(
                painter = painterResource(id = startIconId),
                contentDescription = "Item icon",
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .testTag("itemsIcons")
                    .padding(Dimens.dp16)
            )

            // weight(1f) gives the text column all the width left over after the icon and chevron,
            // so the chevron stays at the end edge however long the text is.
            Column(
                modifier = Modifier
                    .padding(vertical = Dimens.dp16)
                    .weight(1f)
            ) {
                // The title is capped at five lines, so a very long translated string is cut off
                // rather than growing the card without limit.
                FormText(
                    modifier = Modifier.testTag("itemsTitle"),
                    text = TextType.PlainText(title),
                    style = typography.bodyMedium.copy(fontSize = Dimens.sp16),
                    color = colorResource(id = R.color.etihad_grey),
                    maxLines = 5
                )

                // Keeps a small fixed gap between title and subtitle, even when either text is
                // empty.
                Spacer(Modifier.height(Dimens.dp2))

                // The subtitle is smaller than the title, with the same light grey as the chevron
                // tint.
                FormText(
                    modifier = Modifier.testTag("itemsSubtitle"),
                    text = TextType.PlainText(subTitle),
                    style = typography.bodyMedium.copy(fontSize = Dimens.sp12),
                    color = colorResource(id = R.color.text_light_grey),
                    maxLines = 5
                )
            }

            Icon(
                painter = loadPainter(R.drawable.chevron),
                contentDescription = "icon",
                modifier = Modifier
                    .testTag("chevronIcon")
                    .padding(end = Dimens.dp16),
                tint = colorResource(id = R.color.text_light_grey)
            )
        }
    }
}

@Composable
fun ProfileMoreGuestMiles(
    pmm: Map<String, String>?,
    navController: NavController,
    resourceKit: ResourceKit,
    navigateToUrl: (String) -> Unit,
    onBookFlightClick: () -> Unit,
    onTransferMilesClick: () -> Unit,
    onBuyMilesClick: () -> Unit,
    onBoostMilesClick: () -> Unit,
    onConvertMilesClick: () -> Unit,
    onFamilyAccountClick: () -> Unit,
    onRewardShopClick: () -> Unit,
    sharedPreferencesUtils: SharedPreferencesUtils
) {
    // Holds the most recently opened link.
    var url: String
    // Language and country are read from shared preferences on each composition and captured by
    // the click lambdas below. A missing country becomes an empty string, so language "en" with no
    // country gives the locale segment "en-". Country "AE" gives "en-ae".
    val language = StringExtensions.formatLanguageCode(sharedPreferencesUtils.getLanguage(), false)
    val country = sharedPreferencesUtils.getCountry().orEmpty().lowercase()
    // All six cards sit in a single item, so they are composed together rather than one at a time
    // as they scroll into view.
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(id = R.color.profile_background), RectangleShape)
    ) {
        item {
            // The order matters here. The callback runs first, then the current back-stack entry
            // is popped, and only then does the app navigate to the flights destination with
            // isProfileBacked set to true in the bundle.
            GuestMilesCardGenericComponent(
                startIconId = R.drawable.ico_ticket_slot,
                title = pmm?.get("book_a_flight_title") ?: "",
                subTitle = pmm?.get("book_a_flight_description") ?: "",
                onClick = {
                    onBookFlightClick.invoke()
                    navController.popBackStack()
                    val bundle = Bundle()
                    bundle.putBoolean("isProfileBacked", true)
                    navController.navigate(R.id.action_to_flights, bundle)
                }
            )
            // The TRANSFER_MILES_URL config value is turned into a string, and its placeholders
            // are filled from a one-element list holding the language-country segment.
            GuestMilesCardGenericComponent(
                startIconId = R.drawable.profile_ico_book_flight,
                title = pmm?.get("transfer_miles_title") ?: "",
                subTitle = pmm?.get("transfer_miles_description") ?: "",
                onClick = {
                    onTransferMilesClick.invoke()
                    val link = StringExtensions.replacePlaceholders(
                        resourceKit.getBuildConfigValue("TRANSFER_MILES_URL").toString(),
                        listOf("$language-$country")
                    )
                    url = link
                    navigateToUrl.invoke(link)
                }
            )
            // The buy-miles card reads the BUY_BOOST_MILES_URL config key and fills it with the
            // same locale segment before opening it.
            GuestMilesCardGenericComponent(
                startIconId = R.drawable.ico_buy_miles,
                title = pmm?.get("buy_miles") ?: "",
                subTitle = pmm?.get("buy_miles_subtitle") ?: "",
                onClick = {
                    onBuyMilesClick.invoke()
                    val link = StringExtensions.replacePlaceholders(
                        resourceKit.getBuildConfigValue("BUY_BOOST_MILES_URL").toString(),
                        listOf("$language-$country")
                    )
                    url = link
                    navigateToUrl.invoke(link)
                }
            )
            // Same link pattern as above, filled from CONVERT_MILES_URL.
            GuestMilesCardGenericComponent(
                startIconId = R.drawable.ico_convert_miles,
                title = pmm?.get("convert_miles_title") ?: "",
                subTitle = pmm?.get("convert_miles_description") ?: "",
                onClick = {
                    onConvertMilesClick.invoke()
                    val link = StringExtensions.replacePlaceholders(
                        resourceKit.getBuildConfigValue("CONVERT_MILES_URL").toString(),
                        listOf("$language-$country")
                    )
                    url = link
                    navigateToUrl.invoke(link)
                }
            )
            // Same link pattern, filled from FAMILY_ACCOUNT_URL.
            GuestMilesCardGenericComponent(
                startIconId = R.drawable.family_account,
                title = pmm?.get("family_account_title") ?: "",
                subTitle = pmm?.get("family_account_description") ?: "",
                onClick = {
                    onFamilyAccountClick.invoke()
                    val link = StringExtensions.replacePlaceholders(
                        resourceKit.getBuildConfigValue("FAMILY_ACCOUNT_URL").toString(),
                        listOf("$language-$country")
                    )
                    url = link
                    navigateToUrl.invoke(link)
                }
            )
            // Unlike the other link cards, the reward shop URL is opened exactly as configured,
            // with no locale substitution.
            GuestMilesCardGenericComponent(
                startIconId = R.drawable.ic_ico_rewardshop,
                title = pmm?.get("reward_shop_title") ?: "",
                subTitle = pmm?.get("reward_shop_description") ?: "",
                onClick = {
                    onRewardShopClick.invoke()
                    val link = resourceKit.getBuildConfigValue("REWARD_SHOP_URL").toString()
                    url = link
                    navigateToUrl.invoke(link)
                }
            )
        }
    }
}
