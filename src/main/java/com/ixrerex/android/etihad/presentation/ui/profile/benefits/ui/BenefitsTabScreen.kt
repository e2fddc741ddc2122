/*
 * Shows a profile benefits screen from two loading states: one for fetching benefits and one for
 * saving a selection. BenefitsTabScreen checks the fetch state and, on success, hands the data to
 * DynamicBenefitsTabs. DynamicBenefitsTabs builds one section each for core, custom and beyond
 * benefits, but only for the ones that have data. It then shows them as tabs, as a single screen,
 * or as a fallback text. Tab changes come back up through a callback that stores the chosen index.
 * On the next composition that index is passed down again as the pager's start page. Both screens
 * read their label text from the ResourceKit once, when they enter composition.
 */
package com.ixrerex.android.etihad.presentation.ui.profile.benefits.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag

import com.ey.adobe.model.AdobeLinkName
import com.ey.model.api.Resource
import com.ey.model.eygbenefits.Benefits
import com.ey.model.eygbenefits.BenefitsContainer
import com.ey.resources.ProgressDialogUtil
import com.ey.resources.ResourceKit
import com.ixrerex.android.etihad.presentation.ui.profile.BenefitTypes
import com.ixrerex.android.etihad.presentation.ui.profile.getTierThresholdText

import ey.material.components.presentation.atom.EyTab
import ey.material.components.presentation.atom.TabInfo
import ey.material.components.presentation.molecule.EySnackBar
import ey.material.components.presentation.molecule.EySnackbarType
import ey.material.components.ui.theme.Dimens

/**
 * Wraps an auto-dismissing snackbar in a fixed 48dp centered box; dismissing it does nothing here,
 * so the caller's state decides whether it is composed again.
 */
@Composable
fun BenefitsSnackBar(text: String, type: EySnackbarType) {
    Box(
        modifier = Modifier.size(Dimens.dp48),
        contentAlignment = Alignment.Center
        ) {
        EySnackBar(
            message = text,
            type = type,
            modifier = Modifier.testTag("snackbar"),
            autoDismiss = true,
            onDismiss = {

            }
        )
    }
}

/**
 * The fetch state and the save state are each checked on every recomposition, in that order, so a
 * save result is shown on top of the benefits content. The progress dialog is shown or dismissed
 * as a side effect of composition.
 */
@Composable
fun BenefitsTabScreen(resourceKit: ResourceKit,
                      getBenefitsState:Resource<BenefitsContainer?>,
                      saveBenefitsState:Resource<*>,
                      selectionCallback: (BenefitTypes, List<Benefits?>) -> Unit,
                      onRetry:()->Unit,
                      onTabCallback:((String,Boolean)->Unit)?,
                      onDismiss:()->Unit) {
    // Stays null until the effect below runs, so the first composition shows empty snackbar text.
    val labels = remember { mutableStateOf<Map<String,String>?>(null) }

    // Keyed on Unit, so labels load once per entry into composition; a missing label becomes an
    // empty string.
    LaunchedEffect(Unit) {
        labels.value  = mapOf("profile_benefits_selection_success" to (resourceKit.getLabel("profile_benefits_selection_success") ?: ""),
            "profile_benefits_selection_failure" to (resourceKit.getLabel("profile_benefits_selection_failure") ?: ""),
            "generic_error" to (resourceKit.getLabel("generic_error") ?: ""))

    }

    // Holds the last tab index that the user picked. It is fed back into DynamicBenefitsTabs as
    // the pager's initial page, so a recomposition keeps that tab.
    val selTab = remember { mutableIntStateOf(0) }

    when (getBenefitsState) {
        is Resource.Loading -> {
            // Runs on every recomposition while the state is Loading, not just once.
            ProgressDialogUtil.showProgress(LocalContext.current)
        }
        is Resource.Error -> {
            ProgressDialogUtil.dismissProgress()
            BenefitsSnackBar(labels.value?.get("generic_error") ?: "", EySnackbarType.ERROR)
        }
        is Resource.Success -> {
            ProgressDialogUtil.dismissProgress()
            // A Success with null data shows nothing beyond dismissing the progress dialog.
            getBenefitsState.data?.let {
                DynamicBenefitsTabs(it,
                    resourceKit, selectionCallback,
                    { tab ->
                        selTab.value = tab.index
                        val btype = when (tab.tag) {
                            0 -> {
                                BenefitTypes.Custom
                            }
                            1 -> {
                                BenefitTypes.Custom
                            }
                            else -> {
                                BenefitTypes.Custom
                            }
                        }

                        // Maps the tab tag to an analytics link name: tag 0 gives BENEFITS_CUSTOM,
                        // tag 1 gives BENEFITS_BEYOND, and any other tag, such as 2, gives
                        // BENEFITS_CORE.
                        val cName = when (tab.tag) {
                            0 -> {
                                AdobeLinkName.BENEFITS_CUSTOM
                            }
                            1 -> {
                                AdobeLinkName.BENEFITS_BEYOND
                            }
                            else -> {
                                AdobeLinkName.BENEFITS_CORE
                            }
                        }

                        // Reports a tab switch with false as the flag. The same callback is passed
                        // below as the per-benefit selection handler.
                        onTabCallback?.invoke(cName.value,false)
                    },selTab.value ,
                    onRetry,onTabCallback,onDismiss)
            }
        }
        else -> {
            //Not Required
        }
    }

    // A save result is only reported once the fetch state has settled; Loading and Error here work
    // independently of the fetch state.
    when (saveBenefitsState) {
        is Resource.Loading -> {
            ProgressDialogUtil.showProgress(LocalContext.current)
        }
        is Resource.Error -> {
            ProgressDialogUtil.dismissProgress()
            BenefitsSnackBar(labels.value?.get("profile_benefits_selection_failure") ?: "", EySnackbarType.ERROR)
        }
        is Resource.Success -> {
            // A save Success shows its snackbar only when benefits data is also present; otherwise
            // the progress dialog stays up.
            getBenefitsState.data?.let {
                ProgressDialogUtil.dismissProgress()
                BenefitsSnackBar(labels.value?.get("profile_benefits_selection_success") ?: "", EySnackbarType.SUCCESS)
            }
        }
        else -> {
            //Not Required
        }
    }

}


/**
 * Builds tabs and page contents in parallel lists, so each index in tabs matches the same index in
 * tabContents. Both lists are rebuilt on each composition.
 */
@Composable
fun DynamicBenefitsTabs(container: BenefitsContainer, resourceKit: ResourceKit,
                        onSaveBenefits: (BenefitTypes, List<Benefits?>) -> Unit,
                        onTabSelected: (TabInfo) -> Unit,
                        selTab:Int,
                        onRetry:()->Unit,
                        onSelectBenefit:((String,Boolean)->Unit)?,
                        onClose:()->Unit) {
    // Null until the effect runs, so the tab titles are empty on the first frame.
    val labels = remember { mutableStateOf<Map<String,String>?>(null) }

    LaunchedEffect(Unit) {
        labels.value  = mapOf("core" to (resourceKit.getLabel("core") ?: ""),
            "custom" to (resourceKit.getLabel("custom") ?: ""),
            "beyond" to (resourceKit.getLabel("beyond") ?: ""))

    }

    // Tab indices come from tabs.size when each tab is added, so they run 0, 1, 2 without gaps.
    // For example, with no core data, custom gets 0 and beyond gets 1.
    val tabs = mutableListOf<TabInfo>()
    val tabContents = mutableListOf<@Composable () -> Unit>()

    // Add tabs only if data exists
    val coreBenefits = container.coreTierBenefits
    if (coreBenefits != null) {
        // Core is always first when present, with index 0 and tag 2. It is added whenever the core
        // data is non-null, even if that data is empty.
        tabs.add(TabInfo(labels.value?.get("core") ?: "", 0, 2))
        tabContents.add {  CoreBenefitsScreen(container.coreTierBenefits,onSelectBenefit) }
    }

    val customBenefits = container.customBenefits
    if (!customBenefits.isNullOrEmpty()) {
        // Custom benefits can only be picked when the user's selection flag is true and at least
        // one item is selectable.
        val isSelectable = container.userBenefitData?.benefitSelectionEnabled == true && customBenefits.any { it.selectable == true }
        // The tag is the enum ordinal, and that tag drives the analytics name chosen in
        // BenefitsTabScreen.
        tabs.add(TabInfo(labels.value?.get("custom") ?: "", tabs.size, BenefitTypes.Custom.ordinal))
        tabContents.add {
            CustomizableBenefitsScreen(
                container.userBenefitData,
                customBenefits,
                BenefitTypes.Custom,
                resourceKit,
                isSelectable,
                container.tierLevel,
                getTierThresholdText(container.tierLevel),
                container.eliteTierExpirationDate,
                onSelectBenefit,
                { closeUI ->
                    onClose()
                    // Closes the UI before saving. A null list is sent as an empty list.
                    onSaveBenefits(BenefitTypes.Custom, closeUI.orEmpty()) },
                onRetry)

        }
    }

    val beyondBenefits = container.beyondBenefits
    if (!beyondBenefits.isNullOrEmpty()) {
        // Unlike custom, beyond benefits can be picked on item flags alone, without the user's
        // selection flag.
        val isSelectable = beyondBenefits.any { it.selectable == true }

            // The beyond save path below calls onSaveBenefits without calling onClose first.
            tabs.add(TabInfo(labels.value?.get("beyond") ?: "", tabs.size, BenefitTypes.Beyond.ordinal))
        tabContents.add {
            CustomizableBenefitsScreen(
                container.userBenefitData,
                beyondBenefits,
                BenefitTypes.Beyond,
                resourceKit,
                isSelectable, container.tierLevel,
                getTierThresholdText(container.tierLevel),
                container.eliteTierExpirationDate,
                onSelectBenefit,
                { closeUI -> onSaveBenefits(BenefitTypes.Beyond, closeUI.orEmpty())},
                onRetry)
        }
    }

    // A tab bar is shown only when two or more sections exist. With exactly one, that section's
    // screen is composed directly without tabs.
    if (tabs.size > 1) {
        EyTab(
            tabs = tabs,
            pageContents = tabContents,
            onTabSelected = onTabSelected,
            backgroundColor = Color.White,
            rowPadding = PaddingValues(horizontal = Dimens.dp16),
            pageCount = tabs.size,
            // The chosen tab is the pager's page: EyTab moves the pager to a new initialPage.
            initialPage = selTab
        )
    } else if (tabs.size == 1){
        // With exactly one section, its content is called directly, so onTabSelected and selTab
        // are not used.
        tabContents.first()()
    }  else {
        // Reached when all three sections are null or empty; this text is fixed and not taken from
        // the resource labels.
        Text("No benefits available", style = MaterialTheme.typography.bodyMedium)
    }
}
