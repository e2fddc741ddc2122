/*
 * Lays out the registration screen's bottom actions: a full-width filled continue button, then a
 * row holding a prompt text and an orange, tappable login text. All three labels are looked up in
 * the optional translations map. Taps are only forwarded to the caller's onContinue and onLogin
 * lambdas, so no navigation or validation happens here.
 */
package com.ixrerex.android.etihad.presentation.ui.registration.subComponents

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import com.ixrerex.android.etihad.R
import ey.material.components.presentation.EyFilledButton
import ey.material.components.presentation.FormText
import ey.material.components.presentation.TextType
import ey.material.components.ui.theme.Dimens
import ey.material.components.ui.theme.typography

/**
 * translations may be null; every lookup then falls back to an empty string instead of failing, so
 * all three texts still render, blank, and both actions stay clickable.
 */
@Composable
fun CreateAccountButtonContainer(
    translations: Map<String, String>?,
    onContinue: () -> Unit,
    onLogin: () -> Unit
) {
    Column(
        modifier = Modifier.padding(
            start = Dimens.dp16,
            top = Dimens.dp10,
            end = Dimens.dp16,
            bottom = Dimens.dp16
        ), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The "continue" key is read on each recomposition; a missing key or a null map gives ""
        // as the button text.
        val buttonLabel = translations?.get("continue") ?: ""
        EyFilledButton(
            modifier = Modifier
                .fillMaxWidth()
                .testTag("continue"),
            text = buttonLabel,
            onClick = {
                onContinue()
            },
        )

        Row(
            modifier = Modifier.padding(top = Dimens.dp14),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            FormText(
                modifier = Modifier
                    .padding(end = Dimens.dp8)
                    .testTag("alreadyHaveAnAccount"),
                text = TextType.PlainText(
                    translations?.get("landing_login_title") ?: ""
                ),
                style = typography.labelLarge.copy(fontSize = Dimens.sp14)
            )
            // Only this second text is clickable, so its whole text bounds are the login target,
            // while the prompt text beside it ignores taps.
            FormText(
                modifier = Modifier
                    .testTag("loginButton")
                    .clickable { onLogin() },
                text = TextType.PlainText(translations?.get("login_no_space") ?: ""),
                color = colorResource(id = R.color.clr_orange_e2621b),
                style = typography.labelLarge.copy(fontSize = Dimens.sp14)
            )
        }
    }

}
