/*
 * Renders the promo code card of the search form and its edit dialog. The card shows a promo code
 * label, then either the promo code stored in the view model's search data or a "none" label; both
 * labels are loaded once from ResourceKit into local state. The pointer-input block reports the
 * tap and resets search editing, and the clickable then calls onClick and opens the dialog. In the
 * dialog, apply writes the typed text into the search data only if it was edited, and both apply
 * and cancel close the dialog.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.ixrerex.android.etihad.presentation.ui.search.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import com.ey.adobe.model.AdobeLinkName
import com.ey.resources.ResourceKit
import com.ixrerex.android.etihad.R
import com.ixrerex.android.etihad.presentation.viewmodel.search.OnDSearchViewModel
import ey.material.components.presentation.FormText
import ey.material.components.presentation.TextType
import ey.material.components.ui.theme.Dimens
import ey.material.components.ui.theme.typography

@Composable
fun PromoCode(
    viewModel: OnDSearchViewModel,
    resourceKit : ResourceKit,
    state: MutableIntState? = null,
    onClick: () -> Unit = {},
    onApplied: () -> Unit = {},
    onCancelled: () -> Unit = {}
) {

    // While true, the AlertDialog below is composed; only the card's click sets it, and only the
    // dialog's apply or cancel clears it.
    var showDialog = remember { mutableStateOf(false) }
    // Holds the dialog's typed text apart from the search data until apply; it starts as "" and
    // keeps the last typed text between openings.
    var promoCodeValue = remember { mutableStateOf("") }
    // Stays null until the LaunchedEffect fills it, so on the first frame both texts fall back to
    // "".
    var promoCode = remember { mutableStateOf<Map<String,String>?>(null) }
    // Set by any text change in the dialog; it lets apply tell an edit from an untouched field
    // whose local value is still "".
    var isEnabled = remember { mutableStateOf(false) }


    // The Unit key makes the labels load once while this composable stays in composition; a
    // missing label becomes "".
    LaunchedEffect(Unit) {
        promoCode.value = mapOf(
            "promo_code" to (resourceKit.getLabel("promo_code")?: ""),
            "none" to (resourceKit.getLabel("none")?: ""))
    }

    Surface(
        shape = RoundedCornerShape(Dimens.dp10),
        color = colorResource(R.color.ecomm_colour_card),
    modifier=Modifier.padding(top=Dimens.dp20) .fillMaxWidth(1f).pointerInput(Unit){
                // Tracks the tap and resets the search editing state once pointer input starts
                viewModel.trackAdobeAction(AdobeLinkName.PROMO_CODE_BUTTON.value)
                viewModel.setEditing(false)
                viewModel.clearDestinationSuggestions()
                // With no shared state given, this step is skipped; otherwise its value becomes
                // -1.
                state?.let { it.value = -1 }
            }.clickable {
            onClick()
            // onClick runs before the dialog state flips, so the caller acts before the dialog is
            // composed.
            showDialog.value = true
        }
    ) {
        Row(
            modifier = Modifier
                .padding(Dimens.dp16).height(IntrinsicSize.Max),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {

                Image(
                    painter = painterResource(id = R.drawable.baseline_landscape_24),
                    contentDescription = "Navigation Image",
                    modifier = Modifier.testTag("promoCodeIcon")
                )

                Column( Modifier.padding(start=Dimens.dp10)) {
                    FormText(
                        Modifier.testTag("PromoCode"),
                        text = TextType.PlainText(promoCode.value?.get("promo_code")?:""),
                        color = colorResource(R.color.ecomm_colour_text),
                        style = typography.labelMedium.copy(
                            fontSize = Dimens.sp14,
                            fontWeight = FontWeight.W500
                        )
                    )


                    FormText(
                        Modifier
                            .testTag("promoCodeValue")
                            .padding(end = Dimens.dp10),

                        text = TextType.PlainText(if ((viewModel.getSearchData().promoCodeValue?.length ?: 0) > 0 ) viewModel.getSearchData().promoCodeValue ?: "" else promoCode.value?.get("none")?:""),
                        color = colorResource(R.color.ecomm_colour_text),
                        style = typography.labelMedium.copy(fontSize = Dimens.sp12, fontWeight = FontWeight.Medium)
                    )
                }
            }
            Image(
                painter = painterResource(id = R.drawable.ic_chevron_right_20),
                contentDescription = "Navigation Image",
                modifier = Modifier.testTag("promoCodeChevronIcon")
            )
        }
    }

    if (showDialog.value){
        // The empty dismiss handler keeps the dialog open on outside taps or back; only apply or
        // cancel close it.
        AlertDialog(
            onDismissRequest = { },
            content={

                PromoCodeAlert( viewModel.getSearchData().promoCodeValue ?: "",
                    onValueChanged = {value -> promoCodeValue.value = value
                                   isEnabled.value = true
                    },

                    { viewModel.trackAdobeAction(AdobeLinkName.APPLY.value)

                     // Runs before the write below, so this callback still sees the previously
                     // stored code.
                     onApplied()

                        // If the stored code is "SAVE10" and the user applies without typing, the
                        // flag is false and "SAVE10" is kept rather than replaced by "".
                        if(isEnabled.value) {
                            viewModel.getSearchData().promoCodeValue = promoCodeValue.value
                        }
                        showDialog.value = false
                        // Cleared so the next opening needs a fresh edit before apply writes
                        // anything.
                        isEnabled.value = false
                    },
                    { viewModel.trackAdobeAction(AdobeLinkName.CANCEL.value)

                       onCancelled()
                        // Cancel leaves the search data as it was; typed text stays local and is
                        // ignored unless edited again.
                        showDialog.value = false
                        isEnabled.value = false },
                    resourceKit)
            })
    }
}
