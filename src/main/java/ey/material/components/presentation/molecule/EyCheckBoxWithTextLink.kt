/*
 * Shows a checkbox next to a line of linked text. The caller owns the checked state and learns of
 * toggles through onSelectedChange. A local flag, isInteractable, is derived from isChecked by two
 * effects. That flag picks the checkbox's unchecked color and decides whether clickableKeys reach
 * AnnotatedClickableText or are replaced by an empty list. The preview wires the component to
 * local state so that checking the box empties the key list.
 */
package ey.material.components.presentation.molecule

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.TextUnit

import ey.material.components.ui.theme.Dimens
import ey.material.components.ui.theme.EyTypography

@Composable
fun EyCheckBoxWithTextLink(
    modifier: Modifier = Modifier,
    fontSize: TextUnit = Dimens.sp12,
    fontWeight: FontStyle? = EyTypography.bodyLarge.fontStyle,
    // Color resource ids for the two text parts
    primaryTextId: Int = 2131100546,
    secondaryTextId: Int = 2131100522,
    isChecked: Boolean,
    clickableKeys: List<String> = emptyList(),
    onSelectedChange: (Boolean, Boolean) -> Unit,
    linkStrings: Map<String, String>,
    initialChecked: Boolean = false,
    clickableActions: Map<String, () -> Unit> = emptyMap(),
    onToggleCheckBox: (Boolean) -> Unit = {},
) {

    // Starts false, so the first frame draws as locked until an effect runs.
    var isInteractable by remember { mutableStateOf(false) }
    // Keyed on initialChecked, so it reruns only when that flag changes. For example,
    // initialChecked true and isChecked false sets the flag to true and sends
    // onToggleCheckBox(false). When both are true, the caller also gets true from the isChecked
    // effect below, so the call can arrive twice.
    LaunchedEffect(initialChecked) {
        if (initialChecked) {
            isInteractable = !isChecked
            onToggleCheckBox(!isInteractable)
        }
    }
    // Each time isChecked becomes true, links are locked and the caller is told. When it is
    // false, isInteractable is set back to true here.
    LaunchedEffect(isChecked) {
        if (isChecked) {
            isInteractable = false
            onToggleCheckBox(true)
        } else {
            isInteractable = true
        }
    }

    Row(
        modifier = modifier
            .fillMaxWidth(1f)
            .testTag("checkbox_text_link"),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The second argument is always true from this path. Nothing here changes isChecked, so
        // the caller must pass the new value back or the box will not move.
        val onCheckedChangeCheckbox: (Boolean) -> Unit = { newChecked ->
            onSelectedChange(newChecked, true)
        }
        Checkbox(
            checked = isChecked,
            onCheckedChange = onCheckedChangeCheckbox,
            modifier = Modifier
                .size(Dimens.dp48)
                .testTag("checkboxAcceptEtihadGuestTermsCondition"),
            colors = CheckboxDefaults.colors(
                checkedColor = colorResource(2131099736),
                checkmarkColor = colorResource(2131100571),
                uncheckedColor = if (isInteractable) {
                    colorResource(2131100522)
                } else {
                    colorResource(2131099736)
                }
            )
        )



        AnnotatedClickableText(

            clickColor = primaryTextId,
            errorColor = secondaryTextId,
            annotations = linkStrings,
            highlightErrors = (if (isInteractable) clickableKeys else emptyList()).toMutableList(),
            onTextClickActions = clickableActions.toMutableMap(),
            style = fontWeight,
            fontSize = fontSize
        )
    }

}

@Preview
@Composable
fun PreviewLabeledSelectableComponent() {
    val linkStrings = mapOf(
        "JOINING_TERMS" to "I agree to the ",
        "TERMS" to "Terms and Conditions",
        "AND" to " and ",
        "PRIVACY" to "Privacy Policy"
    )
    val termsClickHandler: () -> Unit = {
        println("Terms and Conditions clicked")
    }
    val privacyClickHandler: () -> Unit = {
        println("Privacy Policy clicked")
    }
    val clickableActions = mapOf(
        "TERMS" to termsClickHandler,
        "PRIVACY" to privacyClickHandler
    )
    // Starts checked, so on the first run onToggleCheckBox(true) sets shouldDisableTermsClick, and
    // clickableKeys becomes empty.
    var isPreviewChecked by remember { mutableStateOf(true) }
    var shouldDisableTermsClick by remember { mutableStateOf(false) }
    val clickableKeys = if (shouldDisableTermsClick) {
        emptyList()
    } else {
        listOf("JOINING_TERMS", "PRIVACY")
    }
    EyCheckBoxWithTextLink(
        isChecked = isPreviewChecked,
        clickableKeys = clickableKeys,
        onSelectedChange = { isChecked, _ ->
            isPreviewChecked = isChecked
            shouldDisableTermsClick = isChecked
        },
        linkStrings = linkStrings,
        clickableActions = clickableActions,
        onToggleCheckBox = { isChecked ->
            shouldDisableTermsClick = isChecked // Disable the link clicks while the checkbox is checked
        }
    )
}
