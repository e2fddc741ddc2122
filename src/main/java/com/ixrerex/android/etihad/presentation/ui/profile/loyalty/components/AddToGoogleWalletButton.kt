/*
 * Shows a filled button with the Google Wallet icon and a label fetched from the resource kit, and
 * passes clicks to the caller's onClick. The label lives in remembered state that starts as null.
 * A one-time effect loads the label and writes it into that state, which triggers recomposition.
 * Until then the button shows no text.
 */
package com.ixrerex.android.etihad.presentation.ui.profile.loyalty.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import com.ey.resources.ResourceKit
import com.ixrerex.android.etihad.R
import ey.material.components.presentation.FormText
import ey.material.components.presentation.TextType
import ey.material.components.ui.theme.Dimens
import ey.material.components.ui.theme.typography

@Composable
fun AddToGoogleWalletButton(modifier: Modifier, resourceKit: ResourceKit, onClick: () -> Unit) {
    // Stays null until the effect below finishes, and survives recomposition because of remember.
    val labels = remember { mutableStateOf<Map<String, String>?>(null) }

    // Keyed on Unit, so it runs once when the button enters composition. Passing a different
    // resourceKit later does not fetch the label again.
    LaunchedEffect(Unit) {
        // A missing label becomes "", so the map always holds a non-null string once it is set.
        val label = resourceKit.getLabel("add_to_google_wallet").orEmpty()
        // Assigning a new map to the state causes recomposition, which shows the loaded text.
        labels.value= mapOf("add_to_google_wallet" to label)
    }
    Button(
        onClick = onClick,
        modifier = modifier.testTag("googleWalletButton"),
        shape = RoundedCornerShape(Dimens.buttonCornerRadius),
        colors = ButtonDefaults.buttonColors(
            containerColor = colorResource(R.color.addWallet)
        )
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(Dimens.iconTextSpacing),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = painterResource(R.drawable.google_wallet),
                contentDescription = "Google Wallet Icon",
                modifier = Modifier
                    .size(Dimens.iconSize)
                    .testTag("googleWalletIcon"),
                contentScale = ContentScale.Fit
            )
            FormText(
                modifier = Modifier.testTag("googleWalletFromText"),
                text = TextType.PlainText(labels.value?.get("add_to_google_wallet").orEmpty()),
                style = typography.bodySmall.copy(
                    fontSize = Dimens.buttonTextSize
                ),
                color = colorResource(R.color.header),
            )
        }
    }
}
