/*
 * Shows a titled list of passenger-type counters and applies booking limits to them. For each
 * entry in paxType, it reads that type's count from paxCounts and works out from all the counts
 * whether plus and minus are locked, then passes these to PaxCabin. When PaxCabin reports a
 * change, a copy of the map is adjusted so that infants and ins stay within adults plus ofw. The
 * copy then goes to onUpdatePaxCounts, followed by onShowOtherPassengerChange and
 * onTotalPassengerCount. The caller's map is written directly only once, when the composable first
 * runs, to seed a default adult.
 */
package com.ixrerex.android.etihad.presentation.ui.search.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource
import com.ey.model.feature.search.PaxTypeData
import com.ey.resources.ResourceKit
import com.ixrerex.android.etihad.R
import ey.material.components.presentation.FormText
import ey.material.components.presentation.TextType
import ey.material.components.ui.theme.Dimens
import ey.material.components.ui.theme.typography
import java.util.Locale

@Composable
fun ShowPaxList(
    paxCounts: MutableMap<String, Int>,
    paxType: List<PaxTypeData>,
    resourceKit: ResourceKit,
    onShowOtherPassengerChange: (Boolean) -> Unit,
    onUpdatePaxCounts: (MutableMap<String, Int>) -> Unit,
    onTotalPassengerCount: (Int) -> Unit
) {
    // Holds the title label and starts as null, so the first frame shows an empty title until the
    // effect below fills it in.
    val isEnabled = remember { mutableStateOf<Map<String, String>?>(null) }
    // Keyed on Unit, so the label lookup and the default adult run only once, when this enters
    // composition, and not on every recomposition.
    LaunchedEffect(Unit) {
        isEnabled.value =
            mapOf(
                "passengers" to (resourceKit.getLabel("passengers") ?: ""),
            )
        val valueValues = paxCounts.values.sum()
        // Seeds one adult only when every count is zero, for example an empty map whose sum is 0.
        // Any existing selection is left as it is.
        if (valueValues == 0) {
            paxCounts["lang_key_adt"] = 1
        }
    }
    // The title is upper-cased with Locale.ROOT so the result doesn't depend on the device
    // language. A missing label gives empty text.
    FormText(
        modifier =
            Modifier
                .padding(
                    start = Dimens.dp14,
                    top = Dimens.dp18,
                    end = Dimens.dp10,
                ),
        text =
            TextType.PlainText(
                (isEnabled.value?.get("passengers") ?: "").uppercase(Locale.ROOT),
            ),
        color = colorResource(R.color.colorPrimaryText),
        style = typography.titleMedium,
    )

    Column(
        modifier =
            Modifier
                .padding(top = Dimens.dp10)
                .clip(RoundedCornerShape(Dimens.dp10))
                .background(
                    color = colorResource(id = R.color.colorPrimaryContainerBackground),
                    shape = RectangleShape,
                ).padding(horizontal = Dimens.dp16, vertical = Dimens.dp4),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        paxType.forEach { paxCabin ->
            val languageKey = paxCabin.languageKey
            val description = paxCabin.description
            // A type missing from the map counts as 0, both for display and in every limit below.
            val value = paxCounts[paxCabin.languageKey] ?: 0

            val adtCount = paxCounts["lang_key_adt"] ?: 0
            val b15Count = paxCounts["lang_key_b15"] ?: 0
            val ofwCount = paxCounts["lang_key_ofw"] ?: 0
            val adtAndOfwCont = adtCount + ofwCount
            val insCount = paxCounts["lang_key_ins"] ?: 0
            val infCount = paxCounts["lang_key_inf"] ?: 0
            val childCount = paxCounts["lang_key_chd"] ?: 0

            // Adults for the minus rules are adt, b15 and ofw, but the infant limit elsewhere only
            // counts adt and ofw.
            val adtB15AndOfwCount = adtCount + b15Count + ofwCount

            val adtAxOfwAndInfInsCount = insCount + infCount
            // The nine-passenger cap counts everyone except inf, so ins and chd use seats but lap
            // infants do not. For example, adt 5 and chd 4 give 9.
            val totalWithoutInf =
                adtAndOfwCont + insCount + childCount + b15Count

            // Disable plus button
            val isEnableForAdultBtn =
                languageKey == "lang_key_b15" || languageKey == "lang_key_adt" ||
                    languageKey == "lang_key_ofw" || languageKey == "lang_key_chd"
            // With adt 5 and chd 4 (total 9), the plus buttons for adt, b15, ofw and chd all lock.
            // With adt 2 and inf 1 plus ins 1, 2 >= 2, so the inf plus locks. Ins also locks at
            // the cap of nine.
            val disablePlusButton =
                when {
                    // Disable adult, ofw, child, b15 once the total reaches 9
                    isEnableForAdultBtn -> {
                        totalWithoutInf >= 9
                    }

                    // Disable infants once infants and ins reach adt + ofw
                    languageKey == "lang_key_inf" -> {
                        adtAxOfwAndInfInsCount >= adtAndOfwCont
                    }

                    // Disable ins once infants and ins reach adt + ofw or the total reaches 9
                    languageKey == "lang_key_ins" -> {
                        adtAxOfwAndInfInsCount >= adtAndOfwCont || totalWithoutInf >= 9
                    }

                    else -> {
                        // Types not named above never have their plus button locked.
                        false
                    }
                }
            // Disable minus button
            val disableMinusButton =
                when {
                    // If adt or ofw is present, b15 can't go below the point where all adults
                    // equal inf plus ins. For example, adt 1, b15 1 and inf 2 gives 2 == 2, so it
                    // locks. With no adt or ofw, b15 is the only adult and locks at 1.
                    languageKey == "lang_key_b15" -> {
                        if (adtCount > 0 || ofwCount > 0) {
                            // adults must not drop below infants
                            adtB15AndOfwCount == adtAxOfwAndInfInsCount
                        } else {
                            // min 1 adult
                            b15Count <= 1 || adtB15AndOfwCount <= 1
                        }
                    }

                    // Same rule as b15. With no b15 or ofw, the && still means adt locks only at 1
                    // or fewer.
                    languageKey == "lang_key_adt" -> {
                        if (b15Count > 0 || ofwCount > 0) {
                            // adults must not drop below infants
                            adtB15AndOfwCount == adtAxOfwAndInfInsCount
                        } else {
                            // min 1 adult
                            adtCount <= 1 && adtB15AndOfwCount <= 1
                        }
                    }

                    // disable when there are no infants
                    languageKey == "lang_key_inf" || languageKey == "lang_key_ins" -> {
                        (paxCounts[languageKey] ?: 0) <= 0
                    }

                    // Mirrors the b15 rule, with ofw as the adult being reduced.
                    languageKey == "lang_key_ofw" -> {
                        if (b15Count > 0 || adtCount > 0) {
                            adtB15AndOfwCount == adtAxOfwAndInfInsCount
                        } else {
                            ofwCount <= 1 || adtB15AndOfwCount <= 1
                        }
                    }

                    else -> {
                        (paxCounts[languageKey] ?: 0) <= 0
                    }
                }

            // onChange receives a pair of type key and new count and edits a copy, so paxCounts
            // itself is left unchanged here. Afterwards, the other-passenger flag is true unless
            // the only passengers are adults and there is at least one. The total passed on
            // includes all six types, infants among them.
            PaxCabin(
                resourceKit,
                languageKey,
                description = description,
                value,
                onChange = {
                    val newPaxCounts = paxCounts.toMutableMap()
                    newPaxCounts[it.first] = it.second
                    // If adult is less than infants update infants number
                    if (it.first == "lang_key_adt" || it.first == "lang_key_ofw") {
                        // Only adt and ofw changes can leave too many infants, because those two
                        // counts are the limit that inf and ins are checked against.
                        val adt = newPaxCounts["lang_key_adt"] ?: 0
                        val ofw = newPaxCounts["lang_key_ofw"] ?: 0
                        val adtAndOfw = adt + ofw
                        var ins = newPaxCounts["lang_key_ins"] ?: 0
                        val inf = newPaxCounts["lang_key_inf"] ?: 0

                        // Ensure ins does not exceed adt + ofw
                        if (ins > adtAndOfw) {
                            // This sets ins down to adtAndOfw. For example, if adt drops to 1
                            // while ins is 2, ins becomes 1.
                            ins -= ins - adtAndOfw
                            newPaxCounts["lang_key_ins"] = ins
                        }

                        val inAndIns = ins + inf

                        // Ensure infants and ins together do not exceed adt + ofw
                        if (inAndIns > adtAndOfw) {
                            // Inf absorbs the rest of the excess after ins has been capped. For
                            // example, with adt 1, ins 1 and inf 1, inAndIns is 2 against a limit
                            // of 1, so inf becomes 0.
                            newPaxCounts["lang_key_inf"] = inf - (inAndIns - adtAndOfw)
                        }
                    }
                    onUpdatePaxCounts(newPaxCounts)
                    // Show other pax fields
                    val updatedCounts = newPaxCounts
                    val adultLocalCount = updatedCounts["lang_key_adt"] ?: 0
                    val b15LocalCount = updatedCounts["lang_key_b15"] ?: 0
                    val ofwLocalCount = updatedCounts["lang_key_ofw"] ?: 0
                    val insLocalCount = updatedCounts["lang_key_ins"] ?: 0
                    val infCount = updatedCounts["lang_key_inf"] ?: 0
                    val childLocalCount = updatedCounts["lang_key_chd"] ?: 0
                    onShowOtherPassengerChange(
                        !(
                            listOf(
                                b15LocalCount,
                                ofwLocalCount,
                                insLocalCount,
                                infCount,
                                childLocalCount,
                            ).sum() == 0 && adultLocalCount != 0
                        ),
                    )
                    onTotalPassengerCount(
                        adultLocalCount + listOf(
                            b15LocalCount,
                            ofwLocalCount,
                            insLocalCount,
                            infCount,
                            childLocalCount,
                        ).sum(),
                    )
                },
                isIncrementLocked = disablePlusButton,
                isDecrementLocked = disableMinusButton,
            )
        }
    }
}
