/*
 * Shows tier status as two tabs, one for keeping the current tier and one for reaching the next.
 * ProfileTierStatusTabs builds the tab titles and picks the page for each tab. RetainSection and
 * ReachSection parse ProfileData string fields to integers and derive remaining amounts, progress
 * ratios and translated sentences filled at {0} and {1}. They pass these to RetainReachGoldUI,
 * which stacks one or two ProgressInfoRow blocks with arc indicators plus a dates box. What
 * appears depends on how its isEmerald and isRetaining flags pair up. nextTierCode supplies a next
 * tier code when the profile has none.
 */
package com.ixrerex.android.etihad.presentation.ui.profile.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle

import com.ey.common.extentions.StringExtensions
import com.ey.common.extentions.formatDate
import com.ey.common.extentions.formatNumber
import com.ey.common.extentions.normalizeNumber
import com.ey.model.feature.settings.profile.ProfileData
import com.ixrerex.android.etihad.R
import com.ixrerex.android.etihad.presentation.ui.profile.getTierNameFromCode

import ey.material.components.presentation.FormText
import ey.material.components.presentation.TextType
import ey.material.components.presentation.atom.EyTab
import ey.material.components.presentation.atom.TabInfo
import ey.material.components.presentation.molecule.EYArcProgressIndicator
import ey.material.components.ui.theme.Dimens
import ey.material.components.ui.theme.typography

/**
 * Recomputes titles and pages on every composition from translations and profileData. A null
 * profile or missing keys give empty titles rather than an error. Only the retain page receives
 * onDialogStateChange.
 */
@Composable
fun ProfileTierStatusTabs(
    translations: Map<String, String>?,
    profileData: ProfileData?,
    onDialogStateChange: (isOpen: Boolean) -> Unit = { }
) {
    // Remembered across compositions, but overwritten below with a fresh two-entry list each time,
    // so it always mirrors the current translations.
    var tabData by remember { mutableStateOf<List<TabInfo>>(emptyList()) }

    val currentLevel = getTierNameFromCode(profileData?.profile?.eliteTierCode)

    // A non-blank nextTierLevel is mapped by getTierNameFromCode. Otherwise the name comes from a
    // fixed table keyed by the current code, e.g. eliteTierCode "2" gives "Gold". Any code outside
    // "1".."5", or null, gives an empty string.
    val nextLevel = if (!profileData?.profile?.nextTierLevel.isNullOrBlank()) {
        getTierNameFromCode(profileData?.profile?.nextTierLevel)
    } else {
        when (profileData?.profile?.eliteTierCode) {
            "1" -> "Silver"
            "2" -> "Gold"
            "3" -> "Platinum"
            "4" -> "Emerald"
            "5" -> "Exclusive"
            else -> ""
        }
    }

    // {0} in the template is replaced with the translation found under profile_tier_ plus the
    // lowercased level name, e.g. a level named Gold looks up profile_tier_gold. A missing
    // template leaves the title empty.
    val retainTextTemplate = translations?.get("profileTierRetain") ?: ""
    val retainLevelName =
        translations?.get("profile_tier_${currentLevel.lowercase()}") ?: ""
    val retainTitle = retainTextTemplate.replace("{0}", retainLevelName)

    val reachTextTemplate = translations?.get("profileTierReach") ?: ""
    val reachLevelName =
        translations?.get("profile_tier_${nextLevel.lowercase()}") ?: ""
    val reachTitle = reachTextTemplate.replace("{0}", reachLevelName)

    // Entries are listed in the same order as pages below: retain first, then reach.
    tabData = listOf(
        TabInfo(retainTitle, 0, 0),
        TabInfo(reachTitle, 1, 0)
    )

    // Next tier code used to choose the reach page. It falls back to nextTierCode of the current
    // code only when nextTierLevel is null or empty, whereas the title above also treats a
    // whitespace-only value as missing.
    var tempNextTierLevel = profileData?.profile?.nextTierLevel
    if (tempNextTierLevel.isNullOrEmpty()) {
        tempNextTierLevel = profileData?.profile?.eliteTierCode?.let { nextTierCode(it) }
    }
    val nextTierName = getTierNameFromCode(tempNextTierLevel)

    // Page 0 shows retain progress for the current tier and forwards dialog state changes. Page 1
    // depends on the next tier's name.
    val pages = listOf<@Composable () -> Unit>(
        {
            RetainSection(
                translations,
                profileData,
                onRetainReachClick = onDialogStateChange
            )
        },
        {
            // When the next tier is Emerald, the reach page reuses RetainSection with isEmerald
            // and isRetainReach set, which switches it to the spend-based upgrade figures. Every
            // other tier gets the miles-based ReachSection.
            if (nextTierName == "Emerald") {
                RetainSection(
                    translations,
                    profileData,
                    true,
                    true,

                    )
            } else {
                ReachSection(
                    translations,
                    profileData
                )
            }
        }
    )

    Column {
        // pageCount is taken from pages, so it stays equal to the two entries in tabData.
        EyTab(
            tabs = tabData,
            pageContents = pages,
            onTabSelected = {},
            verticalAlignment = Alignment.Top,
            backgroundColor = colorResource(R.color.ey_color_white),
            selectedColor = colorResource(R.color.ey_color_text_header_1),
            indicatorColor = colorResource(R.color.ey_color_text_header_1),
            unselectedColor = colorResource(R.color.ey_color_text_header_1),
            indicatorPadding = PaddingValues(horizontal = Dimens.dp0),
            rowPadding = PaddingValues(horizontal = Dimens.dp0),
            pageCount = pages.size
        )
    }
}

/**
 * One progress block: an optional bold headline, then either a row with icon, label, amount line,
 * note and arc indicator, or a single note line drawn in place of that row.
 */
@Composable
fun ProgressInfoRow(
    tierName: String,
    progress: Float,
    colors: List<Color>,
    progressText: String,
    additionalText: String,
    retainReachMoreText: String,
    iconRes: Int,
    isRetaining: Boolean = false,
    retainText: String = "",
    hideRetainText: Boolean = false,
    isEmerald: Boolean,
    emeraldText: String,
    onRetainReachClick: (isOpen: Boolean) -> Unit = { }
) {

    // The headline appears only when isRetaining is set, retainText is non-empty and
    // hideRetainText is off.
    if (isRetaining && retainText.isNotEmpty() && !hideRetainText) {
        FormText(
            modifier = Modifier.testTag("retainingEmerald"),
            text = TextType.PlainText(retainText),
            style = typography.bodyMedium.copy(
                fontSize = Dimens.sp18,
                fontWeight = FontWeight.Bold
            ),
            maxLines = 5,
            color = colorResource(R.color.ey_color_text_header_1)

        )
    }


    // The arc row is shown when isRetaining and isEmerald agree, whether both true or both false.
    // When they differ, only emeraldText is drawn, with no arc.
    if ((isRetaining && isEmerald) || (!isRetaining && !isEmerald)) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            verticalAlignment = Alignment.Top
        ) {
            // weight(3f) lets the text column take the width that the fixed-size arc indicator
            // leaves.
            Column(
                modifier = Modifier
                    .weight(3f)
                    .wrapContentHeight(),
                verticalArrangement = Arrangement.Top
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Image(
                        painter = painterResource(iconRes),
                        contentDescription = "Info icon",
                        modifier = Modifier
                            .padding(end = Dimens.spacingSmall)
                            .width(Dimens.dp16)
                            .testTag("infoIcon")
                    )
                    FormText(
                        modifier = Modifier.testTag("infoLabel"),
                        text = TextType.PlainText(tierName),
                        style = typography.bodyMedium.copy(
                            fontSize = Dimens.sp18,
                            fontWeight = FontWeight.Bold
                        ),
                        maxLines = 5,
                        color = colorResource(R.color.ey_color_primary)

                    )
                }
                // The amount line uses two styles: progressText bold at 20sp, a space, then
                // retainReachMoreText in normal weight at 16sp. With the callers' strings it reads
                // as the formatted current value, a slash, then the formatted target.
                val annotatedText = buildAnnotatedString {
                    withStyle(
                        style = SpanStyle(
                            color = colorResource(id = R.color.ey_color_text_header_1),
                            fontSize = Dimens.sp20,
                            fontWeight = FontWeight.Bold
                        )
                    ) {
                        append(progressText)
                    }
                    append(" ")
                    withStyle(
                        style = SpanStyle(
                            color = colorResource(id = R.color.ey_color_text_neutral_default),
                            fontSize = Dimens.sp16,
                            fontWeight = FontWeight.Normal
                        )
                    ) {
                        append(retainReachMoreText)
                    }
                }
                FormText(
                    modifier = Modifier
                        .padding(top = Dimens.spacingSmall)
                        .testTag("progressText"),
                    text = TextType.AnnotatedText(annotatedText),
                    style = typography.bodyMedium.copy(
                        fontSize = Dimens.sp16,
                        fontWeight = FontWeight.Bold
                    ),
                    maxLines = 5,
                    color = colorResource(R.color.ey_color_text_header_1)
                )

                FormText(
                    modifier = Modifier
                        .padding(top = Dimens.spacingSmall)
                        .testTag("additionalText"),
                    text = TextType.PlainText(additionalText),
                    style = typography.bodyMedium.copy(
                        fontSize = Dimens.sp16
                    ),
                    maxLines = 5,
                    color = colorResource(R.color.ey_color_text_neutral_default)


                )
            }
            // colors must hold at least two entries: index 0 starts the arc and index 1 ends it.
            // The arc is drawn at twice dp76.
            EYArcProgressIndicator(
                progress = progress,
                size = Dimens.dp76 * 2,
                arcColor = colors[0],
                endColor = colors[1],
                animate = true,
                // Reports whether the target was reached once the arc has been drawn.
                onFinished = { isOpen ->
                    onRetainReachClick(isOpen)
                }
            )


        }

    }else{
        FormText(
            modifier = Modifier.testTag("emeraldText"),
            text = TextType.PlainText(emeraldText),
            style = typography.bodyMedium.copy(
                fontSize = Dimens.sp14
            ),
            maxLines = 5,
            color = colorResource(R.color.ey_color_text_neutral_default)




        )

    }

}

/**
 * Miles-based reach page. It compares tier miles and miles from flying against the upgrade
 * targets, and renders nothing when profileData is null.
 */
@Composable
fun ReachSection(
    translations: Map<String, String>?,
    profileData: ProfileData?
) {

    // Each count is normalized and then parsed with toIntOrNull, so a null field or text that
    // still does not parse becomes 0.
    val currentTierMiles =
        profileData?.profile?.tierMiles?.normalizeNumber()?.toIntOrNull() ?: 0
    val totalTierMilesRequired =
        profileData?.profile?.tierMilesToUpgrade?.normalizeNumber()?.toIntOrNull()
            ?: 0
    val airMilesTotal =
        profileData?.profile?.airtierMiles?.normalizeNumber()?.toIntOrNull() ?: 0
    val airMilesTarget =
        profileData?.profile?.airtierMilestoUpgrade?.normalizeNumber()?.toIntOrNull()
            ?: 0
    // Remaining amounts go negative once a target is passed. They are only shown in the
    // below-target branches further down.
    val remainingTierMiles = totalTierMilesRequired - currentTierMiles
    val remainingAirMiles = airMilesTarget - airMilesTotal

    // The target tier is nextTierLevel, or, when that is null or empty, the current code plus one
    // via nextTierCode. isEmerald is set when it resolves to Emerald, which drops the second row
    // and the dates box in RetainReachGoldUI.
    var nextTierLevel = profileData?.profile?.nextTierLevel
    if (nextTierLevel.isNullOrEmpty()) {
        nextTierLevel = profileData?.profile?.eliteTierCode?.let { nextTierCode(it) }
    }
    val tierKey = getTierNameFromCode(nextTierLevel)
    val isEmerald = tierKey == "Emerald"

    val startDate = profileData?.profile?.startDateUpgrade
        ?: ""
    val endDate = profileData?.profile?.endDateUpgrade
        ?: ""

    val targetReachedLabel = translations?.get("total") ?: ""
    val guestFlyingMilesLabel = translations?.get("profileTierFromFlying") ?: ""
    var reachGoalText = translations?.get("targetReached") ?: ""

    // The target counts as met when current >= required, which includes a required value of 0 from
    // a missing field. Otherwise, e.g. 12000 of 25000, the template gets 13000 formatted as {0}
    // and the next tier's translated name as {1}. The flying text below follows the same rule.
    val reachTextRaw =
        if (currentTierMiles >= totalTierMilesRequired) {
            reachGoalText
        } else {
            translations?.get("profileTierMoreToReach")
                ?.replace("{0}", remainingTierMiles.formatNumber())
                ?.replace("{1}", translations?.get("profile_tier_${tierKey.lowercase()}") ?: "")
                ?: ""
        }
    val reachTextMiles =
        if (airMilesTotal >= airMilesTarget) {
            reachGoalText
        } else {
            translations?.get("profileTierMoreToReach")
                ?.replace("{0}", remainingAirMiles.formatNumber())
                ?.replace("{1}", translations?.get("profile_tier_${tierKey.lowercase()}") ?: "")
                ?: ""
        }
    // Dates go through formatDate here. A missing template gives empty box text.
    val detailsDatesRaw = translations?.get("profileTierMilesDetailsDates")
        ?.replace("{0}", startDate.formatDate())
        ?.replace("{1}", endDate.formatDate())
        ?: ""

    // Ratios are not clamped, so 30000 of 25000 gives 1.2, which is handed to the indicator as is.
    // A zero or missing target gives 0f instead of a division.
    val progress =
        if (totalTierMilesRequired > 0) currentTierMiles.toFloat() / totalTierMilesRequired else 0f
    val progressMiles =
        if (airMilesTarget > 0) airMilesTotal.toFloat() / airMilesTarget else 0f

    if (profileData != null) {
        // totalText ends with two spaces and a slash, followed in the row by totalMilesCount. The
        // first row uses the tier-miles figures, the second the flying figures.
        RetainReachGoldUI(
            tierName = targetReachedLabel,
            progress = progress,
            totalText = "${currentTierMiles.formatNumber()}  / ",
            subText = reachTextRaw,
            emeraldText = guestFlyingMilesLabel,
            progress2 = progressMiles,
            fromFlyingText = "${airMilesTotal.formatNumber()}  / ",
            upgradeText = reachTextMiles,
            detailsDates = detailsDatesRaw,
            totalCountLabel = airMilesTarget.formatNumber(),
            totalMilesCount = totalTierMilesRequired.formatNumber(),
            isEmerald = isEmerald
        )
    }
}

/**
 * Lays out the gold first row and, for non-Emerald tiers, the grey second row and the dates box.
 * Callers supply all text already formatted.
 */
@Composable
fun RetainReachGoldUI(
    tierName: String,
    progress: Float,
    totalText: String,
    subText: String,
    emeraldText: String,
    progress2: Float,
    fromFlyingText: String,
    upgradeText: String,
    detailsDates: String,
    totalCountLabel: String,
    totalMilesCount: String,
    isEmerald: Boolean,
    retainLabel: String = "",
    hideRetainText: Boolean = false,
    isRetaining: Boolean = false,
    retainText: String = "",
    onRetainReachClick: (isOpen: Boolean) -> Unit = { }
) {
    // Gold colors
    val goldLight = colorResource(R.color.ey_color_accent_1)
    val goldDark = colorResource(R.color.ey_color_accent_3)

    val greyLight = colorResource(R.color.ey_color_neutral_2)
    val greyDark = colorResource(R.color.ey_color_neutral_3)


    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = Dimens.dp0, vertical = Dimens.dp16),
        verticalArrangement = Arrangement.spacedBy(Dimens.dp16)
    ) {
        val goldColors = listOf(goldLight, goldDark)

        // Arguments are passed by position, so this function's isEmerald lands in the row's
        // isRetaining and retainLabel in retainText. Its isRetaining lands in the row's isEmerald
        // and retainText in emeraldText. For Emerald with isRetaining off, the row shows
        // retainText in place of the arc.
        ProgressInfoRow(
            tierName,
            progress,
            goldColors,
            totalText,
            subText,
            totalMilesCount,
            R.drawable.ic_info,
            isEmerald,
            retainLabel,
            hideRetainText,
            isRetaining,
            retainText,
            onRetainReachClick = onRetainReachClick
        )

        // Non-Emerald tiers get a 1dp divider and a second, grey block for miles from flying.
        if (!isEmerald) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(Dimens.dp1)
                    .background(
                        color = colorResource(R.color.ey_color_neutral_8),
                        shape = RectangleShape
                    )
            )

            val greyColors = listOf(greyLight, greyDark)

            // Only the row's isEmerald is set here, from isRetaining, while the row's isRetaining
            // stays false. The arc therefore shows only when isRetaining is off, and no headline
            // can appear.
            ProgressInfoRow(
                tierName = emeraldText,
                progress = progress2,
                colors = greyColors,
                progressText = fromFlyingText,
                additionalText = upgradeText,
                retainReachMoreText = totalCountLabel,
                iconRes = R.drawable.ic_plane,
                isEmerald = isRetaining,
                emeraldText = retainText
            )


        }
        // The dates box uses the same pairing rule as the first row's arc, so it shows exactly
        // when that arc shows.
        if ((isEmerald && isRetaining) || (!isEmerald && !isRetaining)) {

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(
                        color = colorResource(R.color.ey_color_neutral_8),
                        shape = RoundedCornerShape(Dimens.dp12)
                    )
                    .clip(RoundedCornerShape(Dimens.dp12))
                    .padding(Dimens.dp12),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    painter = painterResource(R.drawable.ic_info_outlined),
                    contentDescription = "guestMilesInfo",
                    modifier = Modifier
                        .size(Dimens.iconSizeSmall)
                        .testTag("details_dates_info_icon"),
                    tint = Color.Unspecified
                )

                Spacer(modifier = Modifier.width(Dimens.dp8))

                FormText(
                    modifier = Modifier.testTag("details_dates_info"),
                    text = TextType.PlainText(detailsDates),
                    style = typography.bodyMedium.copy(
                        fontSize = Dimens.sp14
                    ),
                    maxLines = 5,
                    color = colorResource(R.color.ey_color_text_header_1)


                )
            }
        }
    }
}

/**
 * Shows the retain page, or the Emerald upgrade page when isEmerald and isRetainReach are both
 * set. Emerald values are spend amounts shown with a $ prefix, while other tiers use tier miles.
 * Renders nothing when profileData or its profile is null.
 */
@Composable
fun RetainSection(
    translations: Map<String, String>?,
    profileData: ProfileData?,
    isEmerald: Boolean = false,
    isRetainReach: Boolean = false,
    onRetainReachClick: (isOpen: Boolean) -> Unit = { }
) {
    // In upgrade mode this names the next tier (nextTierLevel, else nextTierCode of the current
    // code), otherwise the current tier. It only feeds the tier name in the sentences.
    val tierCode = if (isEmerald && isRetainReach) {
        var nextTierLevel = profileData?.profile?.nextTierLevel
        if (nextTierLevel.isNullOrEmpty()) {
            nextTierLevel = profileData?.profile?.eliteTierCode?.let { nextTierCode(it) }
        }
        nextTierLevel
    } else profileData?.profile?.eliteTierCode
    val tierKey = getTierNameFromCode(tierCode)

    // The achieved amount is amounttoUpgrade in upgrade mode, amounttoRetain for Emerald retain,
    // and tierMilesRenewal for every other tier. Missing or unparsable values become 0.
    val totalGoal =
        if (isEmerald && isRetainReach)
            profileData?.profile?.amounttoUpgrade?.normalizeNumber()?.toIntOrNull() ?: 0
        else if (isEmerald)
            profileData?.profile?.amounttoRetain?.normalizeNumber()?.toIntOrNull() ?: 0
        else
            profileData?.profile?.tierMilesRenewal?.normalizeNumber()?.toIntOrNull() ?: 0

    // Falls back to 150000 and 75000 when the fields are absent or unparsable. maximumAmount is
    // the Emerald target, and both values set the headline cutoff below.
    val maximumAmount =
        profileData?.profile?.maximumAmount?.normalizeNumber()?.toIntOrNull() ?: 150000

    val minimumAmount =
        profileData?.profile?.minimumAmount?.normalizeNumber()?.toIntOrNull() ?: 75000

    // The target is maximumAmount for Emerald, in both retain and upgrade mode, and
    // tierMilesToRetain otherwise.
    val totalRequired =
        if (isEmerald) maximumAmount
        else profileData?.profile?.tierMilesToRetain?.normalizeNumber()?.toIntOrNull() ?: 0

    val totalFromFlying =
        profileData?.profile?.airMilesBalanceToRetain?.normalizeNumber()?.toIntOrNull() ?: 0

    val fromFlyingRequired =
        profileData?.profile?.airtierMilestoRetain?.normalizeNumber()?.toIntOrNull() ?: 0

    val remainingSpend = totalRequired - totalGoal
    val remainingFlying = fromFlyingRequired - totalFromFlying

    val startDate = profileData?.profile?.startDateRetain ?: ""
    val endDate = profileData?.profile?.endDateRetain ?: ""

    val targetReachedLabel =
        if (isEmerald) translations?.get("totalSpend") ?: ""
        else translations?.get("total") ?: ""

    val guestFlyingMilesLabel = translations?.get("profileTierFromFlying") ?: ""
    val retainingEmerald = translations?.get("retainingEmerald") ?: ""
    var reachGoalText = translations?.get("targetReached") ?: ""
    // The Emerald note takes the reach or retain template, filled by formatWithArgs with a single
    // argument: maximumAmount formatted and prefixed with $. For Emerald it replaces the first arc
    // when showEmeraldText is false.
    val addOnText = if (isEmerald && isRetainReach) {
        translations?.get("profileTierMoreToReachEmerald") ?: ""
    } else {
        translations?.get("profileTierMoreToRetainEmerald") ?: ""
    }
    val milesText = StringExtensions.formatWithArgs(
        addOnText,
        listOf("$" + maximumAmount.formatNumber())
    )


    // The target counts as met when totalGoal >= totalRequired, including a 0 target. Otherwise,
    // e.g. Emerald 40000 of 150000, {0} becomes $ plus the formatted 110000 and {1} the translated
    // tier name. Non-Emerald values carry no $.
    val retainReachTextRaw = if (totalGoal >= totalRequired) {
        reachGoalText
    } else {
        val template = translations?.get("profileTierMoreToRetain") ?: ""
        val value = remainingSpend.formatNumber()

        template
            .replace("{0}", if (isEmerald) "$$value" else value)
            .replace("{1}", translations?.get("profile_tier_${tierKey.lowercase()}") ?: "")
    }
    val retainReachMilesRaw =
        if (totalFromFlying >= fromFlyingRequired) {
            reachGoalText
        } else {
            translations?.get("profileTierMoreToRetain")
                ?.replace("{0}", remainingFlying.formatNumber())
                ?.replace("{1}", translations?.get("profile_tier_${tierKey.lowercase()}") ?: "")
                ?: ""
        }

    // Retain dates are inserted as stored, without formatDate.
    val detailsDatesRaw = translations?.get("profileTierMilesDetailsDates")
        ?.replace("{0}", startDate)
        ?.replace("{1}", endDate)
        ?: ""

    // These ratios are unclamped, as on the reach page, and become 0f when the target is 0.
    val progress =
        if (totalRequired > 0) totalGoal.toFloat() / totalRequired else 0f

    val progressFromFlying =
        if (fromFlyingRequired > 0) totalFromFlying.toFloat() / fromFlyingRequired else 0f

    val spendText =
        if (isEmerald) "$${totalGoal.formatNumber()} / "
        else "${totalGoal.formatNumber()} / "
    // Both values are percentages compared below, so the check amounts to totalGoal/totalRequired
    // >= minimumAmount/maximumAmount. With the fallbacks and Emerald's target of maximumAmount,
    // 80000 gives 53.33 against 50.0 (true), while 60000 gives 40.0 (false). A totalRequired of 0
    // yields NaN or Infinity in Double arithmetic, not an exception.
    val eliteValueInCents = (totalGoal.toDouble() / totalRequired.toDouble()) * 100.0

    val eliteTierCutoffInCents = (minimumAmount.toDouble() / maximumAmount.toDouble()) * 100.0

    // Non-Emerald tiers never get true here, so their rows keep both arcs and the dates box.
    val showEmeraldText = isEmerald && (eliteValueInCents >= eliteTierCutoffInCents)

    if (profileData?.profile != null) {
        // In Emerald mode the retainingEmerald headline shows unless isRetainReach hides it. At or
        // above the cutoff the arc and dates box appear; below it milesText replaces the arc and
        // the dates box is left out. spendText and totalMilesCount get a $ prefix only for
        // Emerald.
        RetainReachGoldUI(
            tierName = targetReachedLabel,
            progress = progress,
            totalText = spendText,
            subText = retainReachTextRaw,
            emeraldText = guestFlyingMilesLabel,
            progress2 = progressFromFlying,
            fromFlyingText = "${totalFromFlying.formatNumber()}  / ",
            upgradeText = retainReachMilesRaw,
            detailsDates = detailsDatesRaw,
            totalCountLabel = fromFlyingRequired.formatNumber(),
            totalMilesCount = if (isEmerald) "$${totalRequired.formatNumber()}" else totalRequired.formatNumber(),
            isEmerald = isEmerald,
            retainLabel = retainingEmerald,
            hideRetainText = isRetainReach,
            isRetaining = showEmeraldText,
            retainText = milesText,
            onRetainReachClick = onRetainReachClick

        )
    }
}


/**
 * Adds one to a numeric tier code and caps the result at 6: "3" gives "4", while "6" and "7" both
 * give "6". There is no lower bound, so "-2" gives "-1". A non-numeric code is returned unchanged.
 */
fun nextTierCode(eliteTierCode: String): String {
    val current = eliteTierCode.toIntOrNull()
    return if (current != null) {
        val next = current + 1
        (if (next > 6) 6 else next).toString()
    } else {
        eliteTierCode
    }
}
