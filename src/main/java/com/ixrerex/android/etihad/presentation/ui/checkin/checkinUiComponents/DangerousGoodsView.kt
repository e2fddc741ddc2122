/*
 * Shows the check-in dangerous-goods notice with an agree button. DangerousGoodsView reads a
 * DangerousGoodsResponse from the resource kit once and turns each category title, item title,
 * instruction key and acknowledgement key into display text with getLabel, holding the results in
 * remembered state. A progress spinner shows while the response is null. After that,
 * DangerousGoodsContent lays out the instruction, then each category title with an ItemList of
 * ItemRow entries, then the acknowledgement note and AgreeButton, which calls the caller's
 * onDismiss when clicked. ItemRow picks its icon from dangerousGoodsIcons first, then by drawable
 * name, then a fixed fallback.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.ixrerex.android.etihad.presentation.ui.checkin.checkinUiComponents

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Divider
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.ey.model.feature.checkin.DangerousGoodsItem
import com.ey.model.feature.checkin.DangerousGoodsResponse
import com.ey.resources.ResourceKit
import androidx.compose.material3.CircularProgressIndicator
import com.ixrerex.android.etihad.R
import ey.material.components.presentation.EyFilledButton
import ey.material.components.presentation.FormText
import ey.material.components.presentation.TextType
import ey.material.components.ui.theme.Dimens
import ey.material.components.ui.theme.typography
import kotlinx.coroutines.launch

/**
 * Maps item title keys to bundled drawable ids. ItemRow checks this map before looking a drawable
 * up by name, so a title listed here never reaches that name-based lookup.
 */
val dangerousGoodsIcons = mapOf(
    "electronic_cigarettes" to R.drawable.ic_hazmat_e_cigarettes,
    "power_banks" to R.drawable.ic_hazmat_powerbank,
    "loose_batteries" to R.drawable.ic_hazmat_loose_battery,
    "one_standard_lighter" to R.drawable.ic_hazmat_one_lighter,
    "explosives" to R.drawable.ic_hazmat_explosives,
    "compressed_gasses" to R.drawable.ic_hazmat_compressed_gasses,
    "flammable_liquids" to R.drawable.ic_hazmat_flammable_liquids,
    "matches_and_lighters" to R.drawable.ic_hazmat_match_lighters,
    "liquid_oxygen_devices" to R.drawable.ic_hazmat_liquid_oxygen_device,
    "hoverboard" to R.drawable.ic_hazmat_hoverboard,
    "electroshock_and_disabling_devices" to R.drawable.ic_hazmat_electroshock,
    "radioactive_material" to R.drawable.ic_hazmat_radioactive,
    "corrosives" to R.drawable.ic_hazmat_corrosives,
    "oxidisers_or_organic_peroxides" to R.drawable.ic_hazmat_oxidisers,
    "toxic_or_infectious_substances" to R.drawable.ic_hazmat_toxic_infectious,
    "security_type_cash_boxes" to R.drawable.ic_hazmat_security_type_cash_box,
    "magnetised_material" to R.drawable.ic_hazmat_magnetised,
    "firearms_and_replicas" to R.drawable.ic_hazmat_firearms_replicas
)

/**
 * Shows a spinner until the provider's response is read, then the full content; onDismiss is
 * passed on as the agree-button click.
 */
@Composable
fun DangerousGoodsView(
    context: Context,
    resourceKit: ResourceKit,
    onDismiss: () -> Unit,
    sheetState: SheetState
) {
    // This scope belongs to the composition, so the launched work is cancelled when the view
    // leaves it.
    val coroutineScope = rememberCoroutineScope()
    // Local state to store the fetched data and text
    val dataDangerousGoods = remember { mutableStateOf<DangerousGoodsResponse?>(null) }
    // Maps each category title key to its resolved label. It stays empty until the effect below
    // runs.
    val texts = remember { mutableStateOf<Map<String, String>>(emptyMap()) }
    // Flattened across all categories, so an item title that appears in two categories keeps only
    // the label added last, because toMap keeps the last pair.
    val listDangerousGoodsLabels = remember { mutableStateOf<Map<String, String>>(emptyMap()) }
    val textsBtnAgree = remember { mutableStateOf<Map<String, String>>(emptyMap()) }
    val textTakeOffInstruction = remember { mutableStateOf("") }
    val textAcknowledgeText = remember { mutableStateOf("") }

    // With a Unit key, this runs once each time the view enters composition and is not rerun on
    // recomposition.
    LaunchedEffect(Unit) {
        // Fetch the dangerous goods data and resolve its labels
        coroutineScope.launch {
            // If the provider gives null, every value derived below becomes an empty map or empty
            // string, and the spinner stays on screen.
            dataDangerousGoods.value = resourceKit.dangerousGoodsResourceProvider.response
            val labelsList = dataDangerousGoods.value?.dangerousGoods?.map {
                // A null category title becomes the key "", so several untitled categories
                // collapse into one map entry.
                val key = it.title ?: ""
                key to (resourceKit.getLabel(key) ?: "")
            }?.toMap() ?: emptyMap()
            texts.value = labelsList
            val dangerousGoodsLabels =
                mutableListOf<Pair<String, String>>()
            dataDangerousGoods.value?.dangerousGoods?.forEach { category ->
                category.items?.forEach { item ->
                    val key = item.title ?: ""
                    // For example, "power_banks" listed under two categories yields two pairs, but
                    // after toMap only one entry remains.
                    dangerousGoodsLabels.add(key to (resourceKit.getLabel(key) ?: ""))
                }
            }
            listDangerousGoodsLabels.value = dangerousGoodsLabels.toMap()
            // A single-entry map; DangerousGoodsContent reads the button text under the
            // "agreeAndContinue" key.
            textsBtnAgree.value = mapOf(
                "agreeAndContinue" to (resourceKit.getLabel("agree_and_continue") ?: "")
            )
            val tempTakeOffInstruction =
                dataDangerousGoods.value?.takeOffInstruction ?: ""
            // The response holds label keys here, not display text, so the text shown is whatever
            // getLabel returns for that key, or "" if it returns null.
            textTakeOffInstruction.value = resourceKit.getLabel(tempTakeOffInstruction) ?: ""
            val tempAcknowledgeText = dataDangerousGoods.value?.acknowledgeText ?: ""
            textAcknowledgeText.value = resourceKit.getLabel(tempAcknowledgeText) ?: ""
        }
    }
    // The content is composed as soon as the response is non-null, and the label state read here
    // updates it as those values are set; the spinner branch is taken only while the response is
    // null.
    dataDangerousGoods.value?.let { value ->
        DangerousGoodsContent(
            context = context,
            resourceKit = resourceKit,
            response = value, // Non-null data
            texts = textsBtnAgree.value,
            labels = texts.value,
            itemLabels = listDangerousGoodsLabels.value,
            label = textTakeOffInstruction.value,
            acknowledgeText = textAcknowledgeText.value,
            onAgree = onDismiss,
            sheetState = sheetState
        )
    } ?: CircularProgressIndicator()
}

@Composable
fun DangerousGoodsContent(
    context: Context,
    resourceKit: ResourceKit,
    response: DangerousGoodsResponse?,
    texts: Map<String, String>,
    labels: Map<String, String>,
    itemLabels: Map<String, String>,
    label: String,
    acknowledgeText: String,
    onAgree: () -> Unit,
    sheetState: SheetState
) {
    // Pairs each category title with its items in response order. A null response gives an empty
    // list, which leaves only the instruction, the note and the button on screen.
    val categories = response?.dangerousGoods?.map { Pair(it.title, it.items) } ?: emptyList()
    Column(modifier = Modifier.padding(horizontal = Dimens.defaultSpacing)) {
        FormText(
            text = TextType.PlainText(
                text = label
            ),
            color = colorResource(id = R.color.DarkerGray),
            style = typography.bodyMedium
                .copy(
                    fontSize = Dimens.bodyTextSize,
                    fontWeight = FontWeight.W400
                )
        )
        Spacer(modifier = Modifier.height(Dimens.sectionSpacing))
        // Everything sits in one item block, so every category is composed together rather than
        // lazily; the list still scrolls as a whole.
        LazyColumn {
            item {
                categories.forEach { (category, items) ->
                    val title = labels.get(category) ?: category
                    SectionTitle(title ?: "")
                    Spacer(modifier = Modifier.height(Dimens.defaultSpacing))
                    // Display items under each category
                    ItemList(items ?: emptyList(), context, resourceKit, itemLabels)
                    Spacer(modifier = Modifier.height(Dimens.sectionSpacing))
                }
                FormText(
                    text = TextType.PlainText(
                        text = acknowledgeText
                    ),
                    color = colorResource(id = R.color.DarkerGray),
                    style = typography.bodySmall
                        .copy(
                            fontSize = Dimens.noteTextSize,
                            fontWeight = FontWeight.Normal
                        )
                )
                Spacer(modifier = Modifier.height(Dimens.sectionSpacing))

                // The button text is "" if the label was not resolved. A click calls onAgree
                // directly.
                AgreeButton(
                    texts["agreeAndContinue"] ?: "", onClick = onAgree, sheetState
                )
            }
        }
    }
}

@Composable
fun SectionTitle(title: String) {
    // Category heading in bold at the title text size.
    FormText(
        text = TextType.PlainText(
            text = title
        ),
        color = colorResource(id = R.color.Black),
        style = typography.bodyLarge
            .copy(
                fontSize = Dimens.titleTextSize,
                fontWeight = FontWeight.Bold
            )
    )
}

/**
 * Draws the items on one rounded gray background, with dividers only between neighbouring rows.
 */
@Composable
fun ItemList(
    items: List<DangerousGoodsItem>,
    context: Context,
    resourceKit: ResourceKit,
    itemLabels: Map<String, String>
) {

    // Container for the list
    Box(
        modifier = Modifier
            .fillMaxSize()
            .clip(RoundedCornerShape(Dimens.defaultSpacing))
            .background(colorResource(id = R.color.FadedGray))
            .testTag("itemList")
    ) {
        Column {
            // Example: with 3 items, dividers follow indices 0 and 1 only. An empty list has
            // lastIndex -1, so no rows or dividers are drawn and only the empty background
            // remains.
            items.forEachIndexed { index, item ->
                ItemRow(item, context, resourceKit, itemLabels)
                // Add a divider between items except for the last one
                if (index < items.lastIndex) {
                    Divider(
                        modifier = Modifier.padding(horizontal = Dimens.defaultSpacing),
                        color = colorResource(id = R.color.HintGray)
                    )
                }
            }
        }
    }
}

@Composable
fun AgreeButton(
    text: String,
    onClick: () -> Unit,
    sheetState: SheetState
) {
    // The button is linked to both parent edges with fillToConstraints, so it stretches across the
    // full padded width.
    ConstraintLayout(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = Dimens.defaultSpacing)
            .testTag("agreeButton")
    ) {
        val (button) = createRefs()
        EyFilledButton(modifier = Modifier.constrainAs(button) {
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            width = Dimension.fillToConstraints
        }, text = text, onClick = onClick)
    }
}

@Composable
fun ItemRow(
    item: DangerousGoodsItem,
    context: Context,
    resourceKit: ResourceKit,
    itemLabels: Map<String, String>
) {
    // With a null title, the tag becomes "itemRow_null", because a Kotlin string template prints
    // null as "null".
    Row(
        modifier = Modifier
            .fillMaxSize()
            .padding(Dimens.defaultSpacing)
            .testTag("itemRow_${item.title}"),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start
    ) {

        val iconTitle = item.title ?: ""
        // getIdentifier returns 0 when no drawable has that name, including the "" used for a null
        // title. The check below swaps a 0 for the explosives icon so painterResource always gets
        // a real id.
        val drawableId = dangerousGoodsIcons[iconTitle] ?: context.resources.getIdentifier(
            iconTitle,
            "drawable",
            context.packageName
        )
        // Return a drawable resource ID or a default
        val imageResourceId = if (drawableId != 0) drawableId else R.drawable.ic_hazmat_explosives
        Image(
            painter = painterResource(id = imageResourceId),
            contentDescription = item.title,
            modifier = Modifier
                .size(Dimens.iconSize)
                .testTag("itemImage_${item.title}"),
            contentScale = ContentScale.Fit
        )
        Spacer(modifier = Modifier.width(Dimens.defaultSpacing))
        // The text is looked up by item title and is empty when no label exists. It is vertically
        // centered, while the icon stays top-aligned by the row.
        FormText(
            modifier = Modifier.align(Alignment.CenterVertically),
            text = TextType.PlainText(itemLabels[item.title] ?: ""),
            color = colorResource(id = R.color.DarkerGray),
            style = typography.bodyMedium
                .copy(
                    fontSize = Dimens.bodyTextSize,
                    fontWeight = FontWeight.W400
                )
        )
    }
}
