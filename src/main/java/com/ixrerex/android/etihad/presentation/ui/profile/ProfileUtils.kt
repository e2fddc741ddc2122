/*
 * Maps loyalty tier codes to tier names, colour resource ids and threshold texts. Numeric codes
 * "1" to "6" map to Bronze through Exclusive. resolveTierName tries letter codes first and then
 * falls back to the numeric code.
 */
package com.ixrerex.android.etihad.presentation.ui.profile

fun getTierNameFromCode(tier: String?): String {
    return when (tier) {
        "1" -> "Bronze"
        "2" -> "Silver"
        "3" -> "Gold"
        "4" -> "Platinum"
        "5" -> "Emerald"
        "6" -> "Exclusive"
        else -> ""
    }
}

// color resource id for the given tier name
fun getTierColorRes(tier: String): Int {
    // Any name not in the list, including the empty name returned for an unknown code, falls back
    // to the Bronze id.
    return when (tier) {
        "Bronze" -> 2131099827
        "Silver" -> 2131099832
        "Gold" -> 2131099830
        "Platinum" -> 2131099831
        "Emerald" -> 2131099828
        "Exclusive" -> 2131099829
        else -> 2131099827
    }
}

/**
 * Returns "" whenever currentTier is null, whatever ffpTier holds. ffpTier is used only when
 * currentTier matches none of the groups below.
 */
fun resolveTierName(ffpTier: String?, currentTier: String?): String {
    if (currentTier == null && ffpTier == null) {
        return ""
    } else if (currentTier == null) {
        return ""
    }
    // Checks run in order and the first match wins. The first literal in each group matches when
    // currentTier is a prefix of it, and the others match only by equality. For example, "HG"
    // gives "Gold", while "X" falls through to the numeric mapping of ffpTier.
    if ("NONE".startsWith(currentTier) || currentTier == "NI") return "Bronze"
    if ("NS".startsWith(currentTier) || currentTier == "HS" || currentTier == "MS") return "Silver"
    if ("NG".startsWith(currentTier) || currentTier == "HG" || currentTier == "MG") return "Gold"
    if ("GP".startsWith(currentTier) || currentTier == "HE") return "Platinum"
    if ("ND".startsWith(currentTier) || currentTier == "HD") return "Emerald"
    if ("TR".startsWith(currentTier) || currentTier == "GE") return "Exclusive"
    return getTierNameFromCode(ffpTier)
}

/**
 * Only codes "3", "4" and "5" have a threshold, and any other code, null included, gives "".
 */
fun getTierThresholdText(tier: String?): String {
    return when (tier) {
        "3" -> "75,000"   // Gold
        "4" -> "175,000"  // Platinum
        "5" -> "USD 200,000" // Emerald
        else -> ""
    }
}
