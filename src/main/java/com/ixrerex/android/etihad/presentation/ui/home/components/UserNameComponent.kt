/*
 * Renders the home-screen greeting line for a user. The outer composable draws nothing for an
 * empty name; otherwise it wraps the text in a padded, tinted full-width row. The inner composable
 * looks up the salutation under the key "hi_with_comma" and builds an annotated string. It draws
 * nothing when that key is missing or when the name is only the salutation. Otherwise it styles
 * the salutation and the name differently.
 */
package com.ixrerex.android.etihad.presentation.ui.home.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import com.ey.common.extentions.formatString
import com.ixrerex.android.etihad.R
import ey.material.components.presentation.FormText
import ey.material.components.presentation.TextType
import ey.material.components.ui.theme.Dimens
import ey.material.components.ui.theme.typography

@Composable
fun UserNameComponent(
    textsResource: Map<String, String>,
    name: String,
    greeting: String
) {
    // An empty name skips the whole row, background and padding included.
    if (name.isNotEmpty()) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    color = colorResource(id = R.color.ef_neutral30),
                    shape = RectangleShape,
                )
                .padding(
                    start = Dimens.dp30,
                    top = Dimens.dp16,
                    end = Dimens.dp30,
                    bottom = Dimens.dp8
                ),
            verticalAlignment = Alignment.Top
        ) {
            SalutedUserNameComponent(
                textsResource = textsResource,
                name = name,
                greeting = greeting
            )
        }
    }
}


/**
 * Without a "hi_with_comma" entry, or with a null map, nothing is drawn, even if a name is given.
 */
@Composable
fun SalutedUserNameComponent(
    textsResource: Map<String, String>?,
    name: String,
    greeting: String
) {

    // Only the weights of these styles are used; the colours come from resources and the size from
    // typography.headlineSmall below.
    val fontNormal = typography.headlineMedium.copy(fontWeight = FontWeight.Light)
    val fontBold = typography.headlineMedium.copy(fontWeight = FontWeight.SemiBold)

    val hiUser = textsResource?.get("hi_with_comma")

    if (hiUser != null) {

        // The comparisons below work on the formatted name, not on the raw `name` argument.
        val formatedName = name.formatString()
        val formatedGreeting = greeting.formatString()


        // A name that, once trimmed, equals the salutation exactly shows nothing, so a bare
        // salutation is never drawn.
        if (formatedName.trim() != hiUser) {
            val annotatedString = buildAnnotatedString {

                // The name already starts with the salutation: style both parts separately
                if (formatedName.contains(hiUser)) {
                    withStyle(style = SpanStyle(
                        color = colorResource(id = R.color.ef_neutral90),
                        fontWeight = fontNormal.fontWeight,
                    )
                    ) {
                        append(hiUser)
                    }
                    withStyle(style = SpanStyle(
                        color = colorResource(id = R.color.ef_primary70),
                        fontWeight = fontBold.fontWeight,
                    )) {
                        // `substringAfter` splits at the first occurrence, so any text before the
                        // salutation is dropped from the output.
                        append(formatedName.substringAfter(hiUser))
                    }
                } else{
                    withStyle(style = SpanStyle(
                        color = colorResource(id = R.color.ef_primary70),
                        fontWeight = fontBold.fontWeight,
                    )
                    ) {
                        // When the name lacks the salutation, the name and greeting are joined
                        // with one space and drawn entirely semi-bold in the primary colour; the
                        // salutation itself is not shown.
                        append("$formatedName $formatedGreeting")
                    }
                }

            }

            // The base style is `headlineSmall` with its size forced to 24sp and line height to
            // 32sp. The spans above override only colour and weight.
            FormText(
                modifier = Modifier.testTag("userNameText"),
                text = TextType.AnnotatedText(annotatedString),
                textAlign = TextAlign.Start,
                style = typography.headlineSmall.copy(
                    fontSize = Dimens.sp24,
                    lineHeight = Dimens.sp32
                ),
            )
        }

    }

}
