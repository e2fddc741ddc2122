/*
 * Shows a benefit-selection screen where the user picks benefits up to a limit taken from
 * `BenefitData`, then confirms the choice. `CustomizableBenefitsScreen` loads its labels once,
 * works out the limit and the two display dates, and picks a title and description. It then stacks
 * a progress bar (or spacer), an info card, a lazy list of `CustomizableBenefitItem` rows and, in
 * custom mode, a `ConfirmBenefitsCard`. Item callbacks write the `selected` flag straight into the
 * shared `Benefits` objects and adjust a local counter. Confirming passes that same mutated list
 * to `onSaveBenefits`, which is allowed only once the counter equals the limit and the checkbox is
 * ticked.
 */
package com.ixrerex.android.etihad.presentation.ui.profile.benefits.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import com.ey.adobe.model.AdobeLinkName
import com.ey.common.extentions.StringExtensions
import com.ey.common.extentions.emptyIfNull
import com.ey.model.eygbenefits.BenefitData
import com.ey.model.eygbenefits.Benefits
import com.ey.resources.ResourceKit
import com.ixrerex.android.etihad.presentation.ui.profile.BenefitTypes
import ey.material.components.presentation.atom.EyCard
import ey.material.components.ui.theme.Dimens
import ey.material.components.ui.theme.typography
import java.text.SimpleDateFormat
import java.util.Locale

@Composable
fun CustomizableBenefitsScreen(
    data: BenefitData?,
    benefitsList: List<Benefits>?,
    benefitType: BenefitTypes,
    resourceKit: ResourceKit,
    isCustom: Boolean,
    currentTier: String?,
    tierName: String?,
    benefitSelectionStartDate: String?,
    onTrackEvent: ((String, Boolean) -> Unit)?,
    onSaveBenefits: (List<Benefits>?) -> Unit,
    onConfirmBenefitsClick: () -> Unit
) {
    // Counts the benefits already flagged as selected and starts the counter from that number.
    // Because `benefitsList` is the remember key, a new list instance resets the counter; mutating
    // the flags inside the same list does not. A null list starts at 0.
    var selectedCount by remember(benefitsList) { mutableIntStateOf(benefitsList?.count { it.selected } ?: 0) }
    // The `?: 0` default covers both limits, so `maxCount` is 0 when `data` or the chosen limit
    // is null.
    val maxCount = (if (benefitType == BenefitTypes.Custom) data?.customBenefitsLimit else data?.beyondBenefitsLimit) ?: 0
    // True once the counter reaches the limit. With a limit of 3 it is false at 2 and true at 3;
    // with a limit of 0 it is always true. It is passed to every row as `enableCheckboxes`.
    val enableSubmit = selectedCount >= maxCount
    // Local state for the confirm checkbox; it is cleared again after each confirm.
    var isChecked by remember { mutableStateOf(false) }
    // Stays null until the loader below finishes, so every label lookup falls back to an empty
    // string until then.
    var bottomSheetLabels by remember { mutableStateOf<Map<String, String>?>(null) }

    // The `Unit` key runs this once per entry into composition. The loader writes into a throwaway
    // state holder, and assigning its value afterwards triggers the recomposition that fills in
    // all texts.
    LaunchedEffect(Unit) {
        val labels = mutableStateOf<Map<String, String>>(emptyMap())
        CustomizableBenefitsScreenLabelsLoader(resourceKit, labels).load()
        bottomSheetLabels = labels.value
    }

    // The end date comes as `yyyy-MM-dd` and is shown as full month name, day and year in US
    // English.
    val dateStr = data?.benefitSelectionEndDate ?: ""
    val inputFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
    val outputFormat = SimpleDateFormat("MMMM dd, yyyy", Locale.US)
    // An empty or unparseable string makes `parse` throw, so the raw string (possibly empty) is
    // shown instead of failing composition.
    val benefitEndDate = try {
        inputFormat.parse(dateStr)?.let { outputFormat.format(it) } ?: dateStr
    } catch (e: Exception) {
        dateStr
    }

    // The start date uses a different input pattern, `dd/MM/yyyy`, but the same output format. A
    // null start date becomes an empty string, and an unparseable one is shown unchanged.
    val formattedStartDate = benefitSelectionStartDate?.let { dateStr ->
        val inputFormat = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
        val outputFormat = SimpleDateFormat("MMMM dd, yyyy", Locale.US)
        return@let try {
            val date = inputFormat.parse(dateStr)
            val formatted = date?.let { outputFormat.format(it) }
            formatted ?: dateStr
        } catch (e: Exception) {
            dateStr
        }
    } ?: ""

    // Set when no beyond benefit is selected or selectable any more
    var noBeyondBenefitsAvailable = false

    // Title and description depend on the benefit type and on what can still be selected
    val (title, description) = when {
        // Branches are tried in order and the first match wins. Custom type in custom mode shows
        // the "unlocked" texts, filled with the limit and the formatted end date.
        benefitType == BenefitTypes.Custom && isCustom -> {
            StringExtensions.formatPlaceholders(
                bottomSheetLabels?.get("profile_custom_benefits_unlocked_info_title_label") ?: "",
                listOf(maxCount.toString())
            ) to StringExtensions.formatPlaceholders(
                bottomSheetLabels?.get("profile_custom_benefits_unlocked_info_label") ?: "",
                listOf(maxCount.toString(), benefitEndDate)
            )
        }

        // Custom type outside custom mode shows the "available for selection" texts, filled with
        // the start date.
        benefitType == BenefitTypes.Custom -> {
            (bottomSheetLabels?.get("profile_custom_benefits_available_for_selection_title_label") ?: "") to
                    StringExtensions.formatPlaceholders(
                        bottomSheetLabels?.get("profile_custom_benefits_available_for_selection_label") ?: "",
                        listOf(formattedStartDate)
                    )
        }

        // For any other type, an already selected beyond benefit shows the same "available for
        // selection" texts as the branch above.
        data?.beyondBenefits?.any { it.selected } == true -> {
            (bottomSheetLabels?.get("profile_custom_benefits_available_for_selection_title_label") ?: "") to
                    StringExtensions.formatPlaceholders(
                        bottomSheetLabels?.get("profile_custom_benefits_available_for_selection_label") ?: "",
                        listOf(formattedStartDate)
                    )
        }

        // If nothing is selected but something is still selectable, the "unlocked" texts are used,
        // filled here with the start date rather than the end date.
        data?.beyondBenefits?.any { it.selectable } == true -> {
            StringExtensions.formatPlaceholders(
                bottomSheetLabels?.get("profile_custom_benefits_unlocked_info_title_label") ?: "",
                listOf(maxCount.toString())
            ) to StringExtensions.formatPlaceholders(
                bottomSheetLabels?.get("profile_custom_benefits_unlocked_info_label") ?: "",
                listOf(maxCount.toString(), formattedStartDate)
            )
        }

        else -> {
            // Reaching this branch locks every row, because `isSelectable` below requires this
            // flag to be false.
            noBeyondBenefitsAvailable = true
            // A zero beyond limit fills the title's count placeholder with an empty string instead
            // of "0".
            if (data != null && data.beyondBenefitsLimit == 0) {
                val beyondTitle = bottomSheetLabels?.get("profile_beyond_benefits_available_for_selection_title_label")
                    ?.let { StringExtensions.formatPlaceholders(it, listOf("")) }.emptyIfNull()
                // The tier check is an exact, case-sensitive string match. Only the Emerald text
                // gets the numeric limit (here always "0"); the other text gets an empty string in
                // its place.
                val beyondDescription = if (currentTier == "Emerald") {
                    bottomSheetLabels?.get("profile_emerald_beyond_unlock_benefits_label")
                        ?.let {
                            StringExtensions.formatPlaceholders(
                                it,
                                listOf(data.beyondBenefitsLimit.toString(), tierName)
                            )
                        } ?: ""
                } else {
                    bottomSheetLabels?.get("profile_beyond_unlock_benefits_label")
                        ?.let { StringExtensions.formatPlaceholders(it, listOf("", tierName)) }.emptyIfNull()
                }
                beyondTitle to beyondDescription
            } else {
                // A non-zero limit, or null `data`, fills the same title and descriptions with the
                // limit as text.
                val beyondTitle = bottomSheetLabels?.get("profile_beyond_benefits_available_for_selection_title_label")
                    ?.let {
                        // With null `data` the count placeholder is filled with an empty string.
                        StringExtensions.formatPlaceholders(it, listOf(data?.beyondBenefitsLimit?.toString() ?: ""))
                    }.emptyIfNull()
                val beyondDescription = if (currentTier == "Emerald") {
                    bottomSheetLabels?.get("profile_emerald_beyond_unlock_benefits_label")
                        ?.let {
                            StringExtensions.formatPlaceholders(
                                it,
                                listOf(data?.beyondBenefitsLimit?.toString() ?: "", tierName)
                            )
                        } ?: ""
                } else {
                    // Placeholder order here is (limit, tier name), as in the zero-limit
                    // and Emerald texts.
                    bottomSheetLabels?.get("profile_beyond_unlock_benefits_label")
                        ?.let {
                            StringExtensions.formatPlaceholders(
                                it,
                                listOf(data?.beyondBenefitsLimit?.toString() ?: "", tierName)
                            )
                        }.emptyIfNull()
                }
                beyondTitle to beyondDescription
            }
        }
    }

    // The list below takes `weight(1f)`, so it fills the space between the header parts and the
    // confirm card, keeping the card at the bottom.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(id = ey.material.components.R.color.surface_neutral_0), shape = RectangleShape),
    ) {
        // The progress bar appears only in custom mode; otherwise a spacer keeps the info card off
        // the top edge.
        if (isCustom) {
            BenefitsProgressBar(selectedCount, maxCount, bottomSheetLabels)
        } else {
            Spacer(modifier = Modifier.padding(top = Dimens.spacingMedium))
        }

        BenefitsInfoCard(
            modifier = Modifier
                .padding(start = Dimens.spacingMedium, end = Dimens.spacingMedium, bottom = Dimens.itemSpacing),
            title = title,
            description = description
        )

        // With a null list no rows are drawn, and the confirm card sits directly under the info
        // card.
        benefitsList?.let { benefits ->
            LazyColumn(
                modifier = Modifier
                    .weight(1f)
                    .padding(horizontal = Dimens.spacingMedium)
                    .consumeWindowInsets(PaddingValues(bottom = Dimens.bottomInsetPadding)),
                contentPadding = PaddingValues(bottom = Dimens.spacingMedium),
                verticalArrangement = Arrangement.spacedBy(Dimens.itemSpacing),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Rows are tracked by position. Each callback changes the `Benefits` object
                // itself, so the list later passed to `onSaveBenefits` carries the new flags.
                items(benefits) { benefit ->
                    CustomizableBenefitItem(
                        benefit = benefit,
                        isSelected = benefit.selected,
                        enableCheckboxes = enableSubmit,
                        isSelectable = isCustom && benefit.selectable && !noBeyondBenefitsAvailable,
                        onTrackEvent = onTrackEvent,
                        onSelectedChange = { isSelected ->
                            benefit.selected = isSelected
                            if (isSelected) selectedCount++ else selectedCount--
                        },
                    )
                }
            }
        }
        // In custom mode, confirming calls the click callback first, then clears the checkbox,
        // then saves the list instance whose flags the rows have changed.
        if (isCustom) {
            ConfirmBenefitsCard(
                isChecked = isChecked,
                onCheckboxToggle = { isChecked = it },
                onConfirm = {
                    onConfirmBenefitsClick()
                    isChecked = false
                    onSaveBenefits(benefitsList)
                },
                isPrimary = selectedCount == maxCount,
                isSecondary = isChecked && selectedCount == maxCount && selectedCount > 0,
                modifier = Modifier,
                labels = bottomSheetLabels
            )
        }
    }
}

/**
 * Stateless confirm footer: the caller owns the checked state and decides when the checkbox and
 * button are enabled.
 */
@Composable
fun ConfirmBenefitsCard(
    isChecked: Boolean,
    onCheckboxToggle: (Boolean) -> Unit,
    onConfirm: () -> Unit,
    isPrimary: Boolean,
    isSecondary: Boolean,
    modifier: Modifier,
    labels: Map<String, String>?
) {
    Column(
        Modifier
            .fillMaxWidth()
            .background(
                colorResource(id = ey.material.components.R.color.surface_primary_0),
                shape = RectangleShape
            )
            .padding(Dimens.spacingMedium),
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Toggling only reports the new value through `onCheckboxToggle`; the box shows a
            // change only after the caller updates `isChecked`.
            Checkbox(
                checked = isChecked,
                onCheckedChange = onCheckboxToggle,
                modifier = Modifier
                    .testTag("confirmCheckbox"),
                enabled = isPrimary,
                colors = CheckboxDefaults.colors(
                    checkedColor = colorResource(id = ey.material.components.R.color.border_success_2),
                    uncheckedColor = colorResource(id = ey.material.components.R.color.border_neutral_3),
                    checkmarkColor = colorResource(id = ey.material.components.R.color.surface_primary_0)
                ),
            )
            Spacer(modifier = Modifier.width(Dimens.spacingSmall))

            // The weight lets the label wrap within the remaining row width beside the checkbox.
            Text(
                text = labels?.get("profile_custom_benefits_confirm_label") ?: "",
                modifier = Modifier
                    .weight(1f, true)
                    .testTag("confirmLabel"),
                style = typography.labelMedium
            )
        }
        Spacer(modifier = Modifier.height(Dimens.spacingMedium))
        // `onConfirm` can only fire while `isSecondary` is true.
        Button(
            onClick = onConfirm,
            modifier = Modifier
                .fillMaxWidth()
                .height(Dimens.buttonHeight)
                .testTag("confirmButton"),
            enabled = isSecondary,
            shape = RoundedCornerShape(Dimens.buttonCornerRadius),
            colors = ButtonDefaults.buttonColors(
                containerColor = colorResource(id = ey.material.components.R.color.brand_surface_components),
                disabledContainerColor = colorResource(id = ey.material.components.R.color.brand_onsurface_components),
                disabledContentColor = colorResource(id = ey.material.components.R.color.border_neutral_3)
            )
        ) {
            Text(labels?.get("profile_custom_benefits_confirm_button_label") ?: "")
        }
    }
}

/**
 * Shows "selected of limit" text above a bar whose fill is the ratio of the two values.
 */
@Composable
fun BenefitsProgressBar(
    selectedCount: Int,
    maxCount: Int?,
    labels: Map<String, String>?
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(Dimens.spacingMedium)
    ) {
        // The label is filled positionally: the first placeholder gets the selected count, the
        // second the limit. A null limit is rendered as the text "null".
        val progressText = labels?.get("benefit_selection_progress_label") ?: ""
        Text(
            text = StringExtensions.formatPlaceholders(progressText, listOf("$selectedCount", "$maxCount")),
            modifier = Modifier
                .testTag("progressLabel"),
            style = typography.labelMedium
        )
        Spacer(modifier = Modifier.height(Dimens.spacingSmall))
        // The lambda reads the ratio at draw time. One of four selected gives 0.25. A null or zero
        // limit gives 0 instead of dividing by zero.
        LinearProgressIndicator(
            progress = {
                if (maxCount != null && maxCount != 0) {
                    selectedCount.toFloat() / maxCount
                } else {
                    0f
                }
            },
            modifier = Modifier
                .padding(top = Dimens.progressTopPadding)
                .fillMaxWidth()
                .padding(Dimens.progressPadding)
                .testTag("progressIndicator"),
            color = colorResource(id = ey.material.components.R.color.brand_secondary),
            trackColor = colorResource(id = ey.material.components.R.color.surface_neutral_4)
        )
    }
}

/**
 * Card wrapper that supplies only shape and background; the text layout comes from
 * `BenefitsInfoCardContent`.
 */
@Composable
fun BenefitsInfoCard(
    modifier: Modifier, title: String, description: String
) {
    EyCard(
        modifier = modifier,
        shape = RoundedCornerShape(Dimens.spacingMedium),
        backgroundColor = colorResource(id = ey.material.components.R.color.surface_neutral_1)
    ) {
        BenefitsInfoCardContent(title, description)
    }
}

/**
 * One benefit row that can also open a details sheet. The sheet flag is local to each row, so only
 * the tapped benefit's sheet opens.
 */
@Composable
fun CustomizableBenefitItem(
    benefit: Benefits,
    isSelected: Boolean,
    enableCheckboxes: Boolean,
    isSelectable: Boolean,
    onTrackEvent: ((String, Boolean) -> Unit)?,
    onSelectedChange: (Boolean) -> Unit
) {
    var showBottomSheet by remember { mutableStateOf(false) }

    // The sheet stays composed while the flag is true, and closing it resets the flag through
    // `onSheetClosed`.
    if (showBottomSheet) {
        // The effect leaves composition whenever the sheet closes, so the tracking event fires
        // once for each opening rather than once per row.
        LaunchedEffect(Unit) {
            onTrackEvent?.invoke(AdobeLinkName.TIER_BENEFITS_DETAILS.value, true)
        }

        BenefitDetailsBottomSheet(
            benefit = benefit,
            onSheetClosed = { showBottomSheet = false },
        )
    }
    val shape = RoundedCornerShape(Dimens.spacingMedium)
    EyCard(
        shape = shape,
        backgroundColor = colorResource(id = ey.material.components.R.color.surface_neutral_1)
    ) {
        // The item content opens the details sheet through the shared sheet flag.
        val modalState = remember { mutableStateOf(false) }
        // Keyed on the flag value, the effect restarts on each false-to-true change. Setting the
        // flag back to false right away lets the next tap change it again and reopen the sheet.
        LaunchedEffect(modalState.value) {
            if (modalState.value) {
                showBottomSheet = true
                modalState.value = false
            }
        }
        // Selection maps to `isUnlocked`, and a row that cannot be selected is passed as
        // `isLocked`. The screen's `enableSubmit` arrives here as `enabled`.
        CustomizableBenefitItemContent(
            benefits = benefit,
            modalState = modalState,
            isUnlocked = isSelected,
            isLocked = !isSelectable,
            onSelectedChange = onSelectedChange,
            enabled = enableCheckboxes
        )
    }
}
