/*
 * A single-line Compose text field for typing an origin or destination query, which reports edits,
 * focus changes and clear taps back to the caller through callbacks. The caller owns the query
 * string. The field keeps a local TextFieldValue only to track the cursor selection, and resets it
 * whenever query changes. The shown text is rebuilt from query on every composition, with regex
 * matches in a different colour from the rest. The local focus flag picks the leading icon and
 * decides whether the clear button appears.
 */
package com.ixrerex.android.etihad.presentation.ui.search.components.ond

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.withStyle
import com.ey.model.routemap.SearchableLocation
import com.ixrerex.android.etihad.R
import ey.material.components.presentation.FormText
import ey.material.components.presentation.TextType
import ey.material.components.ui.theme.Dimens
import ey.material.components.ui.theme.typography
import kotlin.text.Regex

/**
 * The visible text is built from query, not from what the user typed, so onQueryChanged must lead
 * to a new query being passed back. Otherwise edits never show and only the selection moves.
 */
@Composable
fun OriginDestinationField(
    query: String,
    label: String,
    location: SearchableLocation?,
    onQueryChanged: (String) -> Unit,
    onClearQuery: () -> Unit,
    onFocus: () -> Unit,
    onBlur: () -> Unit,
    focusRequester: FocusRequester,
    modifier: Modifier = Modifier,
    color: Color,
    textStyle: TextStyle,
    leadingIconRes: Int? = R.drawable.ic_outline_circle_wrapper,
    testTag: String = "onD_field",
) {
    // Starts false and is changed only by the onFocusChanged handler below.
    var isFocused by remember { mutableStateOf(false) }

    // The remember has no key, so this initial value uses only the query from the first
    // composition. Later values come from the effect below.
    var textFieldValue by remember {
        mutableStateOf(TextFieldValue(query, selection = TextRange(query.length)))
    }
    // Runs after each composition in which query changed, including changes caused by the user's
    // own typing. Each run puts the cursor after the last character.
    LaunchedEffect(query) {
        textFieldValue = TextFieldValue(query, selection = TextRange(query.length))
    }

    // The filled icon marks the focused state. When unfocused, a null leadingIconRes falls back to
    // the same outline default as the parameter.
    val leadingIcon =
        if (isFocused) {
            painterResource(id = R.drawable.ic_outline_circle_filled_wrapper)
        } else {
            painterResource(id = leadingIconRes ?: R.drawable.ic_outline_circle_wrapper)
        }

    // Uppercase words of one to three letters get their own colour
    val regex = Regex("\\b[A-Z]{1,3}\\b")
    // For query "Abu Dhabi AUH", "Abu" is not matched because there is no word boundary between A
    // and b. Only "AUH" (range 10..12) matches, so the builder emits "Abu Dhabi " in
    // app_ond_field, "AUH" in sunset, then an empty tail.
    val transformation =
        AnnotatedString
            .Builder().apply {
                var pos = 0
                // findAll returns matches in order without overlap, so pos is never past
                // it.range.first. Each step appends the gap before the match and then the match,
                // then moves pos one past the match's last index.
                regex.findAll(query).forEach {
                    withStyle(SpanStyle(color = colorResource(id = R.color.app_ond_field))) {
                        append(query.substring(pos, it.range.first))
                    }
                    withStyle(SpanStyle(color = colorResource(id = R.color.sunset))) {
                        append(it.value)
                    }
                    pos = it.range.last + 1
                }
                // Appends whatever follows the last match. This is the whole query when nothing
                // matched, and an empty span when query is empty.
                withStyle(SpanStyle(color = colorResource(id = R.color.app_ond_field))) {
                    append(query.substring(pos))
                }
            }.toAnnotatedString()

    // Pairs the styled query text with the locally held selection. onValueChange stores the full
    // new value but forwards only its text upward.
    TextField(
        value = TextFieldValue(transformation, textFieldValue.selection),
        onValueChange = {
            textFieldValue = it
            onQueryChanged(it.text)
        },
        modifier =
        modifier
            .fillMaxWidth()
            .focusRequester(focusRequester)
            .onFocusChanged {
                // hasFocus is also true when a child of this field holds focus.
                isFocused = it.hasFocus
                if (it.hasFocus) onFocus() else onBlur()
            }.testTag(testTag)
            .background(
                colorResource(id = R.color.swan_white),
                shape = RoundedCornerShape(Dimens.cornerRadius),
            ).padding(start = Dimens.startPadding),
        textStyle = textStyle.copy(color = color),
        label = null,
        placeholder = {
            if (query.isBlank()) {
                // Because label is null, this placeholder is the only label text. It shows only
                // while query is blank, which includes whitespace-only queries.
                FormText(
                    modifier = Modifier.testTag("onDFieldLabel"),
                    text = TextType.PlainText(label),
                    color = colorResource(R.color.oil_grey),
                    style = typography.bodyLarge.copy(
                        fontSize = Dimens.placeholderFontSize,
                        fontWeight = FontWeight.Normal,
                    ),
                )
            }
        },
        leadingIcon = {
            Row(
                modifier = Modifier.padding(top = Dimens.iconTopPadding),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Icon(
                    painter = leadingIcon,
                    contentDescription = null,
                    modifier = Modifier
                        .size(Dimens.iconSize)
                        .align(Alignment.CenterVertically)
                        .testTag("ondLeadingIcon"),
                    tint = Color.Unspecified,
                )
            }
        },
        trailingIcon = {
            Row(
                modifier = Modifier.padding(top = Dimens.iconTopPadding),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Shown only while focused with a non-empty query, so a whitespace-only query
                // shows both the button and no placeholder.
                if (isFocused && query.isNotEmpty()) {
                    // Clearing changes no local state here. The text empties only once the caller
                    // passes back an empty query.
                    IconButton(onClick = { onClearQuery() }) {
                        Icon(
                            painter = painterResource(id = R.drawable.round_cancel),
                            contentDescription = "Clear",
                            modifier = Modifier
                                .size(Dimens.iconSize)
                                .align(Alignment.CenterVertically)
                                .testTag("cancelIcon"),
                            tint = Color.Unspecified,
                        )
                    }
                }
            }
        },
        colors = TextFieldDefaults.colors(
            focusedContainerColor = Color.Transparent,
            unfocusedContainerColor = Color.Transparent,
            disabledContainerColor = Color.Transparent,
            focusedIndicatorColor = colorResource(R.color.oil_grey),
            unfocusedIndicatorColor = colorResource(R.color.oil_grey),
            disabledIndicatorColor = colorResource(R.color.oil_grey),
        ),
        singleLine = true,
    )
}
