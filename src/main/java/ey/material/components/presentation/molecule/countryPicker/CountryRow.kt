/*
 * Builds one selectable entry of the country list: a round flag, the country name with its dialing
 * prefix, and a divider underneath. CountryRow passes the lowercased country code to
 * CountryFlagImage. That function looks up a drawable with exactly that name at runtime and falls
 * back to a generic image when none exists. A tap anywhere in the entry hands the whole
 * CountryListData back through onClick.
 */
package ey.material.components.presentation.molecule.countryPicker

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import com.ey.model.feature.checkin.response.CountryListData
import ey.material.components.R
import ey.material.components.ui.theme.Dimens

@Composable
fun CountryFlagImage(countryCode: String) {
    // The image is sized before it is clipped, so the 24dp box becomes a circle, and
    // ContentScale.Inside below scales larger images down to fit inside it.
    val modifier =
        Modifier
            .size(Dimens.dp24)
        .clip(CircleShape)
            .testTag("enterManuallyIcon")

    val context = LocalContext.current
    // Remember the identifier to avoid recomputing it on every recomposition
    val resourceId = remember(countryCode.lowercase()) {
        val code = countryCode.lowercase()
        // For example, code "fr" resolves to a drawable named fr if one is packaged; getIdentifier
        // returns 0 when nothing matches.
        context.resources.getIdentifier(
            code,
            "drawable",
            context.packageName
        )
    }

    // 0 is not a valid resource id, so a missing flag drawable falls back to the generic image
    // instead of being passed to painterResource.
    val painter: Painter = if (resourceId != 0) {
        painterResource(id = resourceId)
    } else {
        painterResource(id = R.drawable.enterprise_image)
    }

    Image(
        painter = painter,
        contentDescription = null, // Decorative
        modifier = modifier,
        contentScale = ContentScale.Inside)

}

@Composable
fun CountryRow(
    country: CountryListData,
    onClick: (CountryListData) -> Unit
) {
    // clickable comes after padding, so the 2dp vertical bands are outside the touch area, while
    // the flag, text and divider all sit inside one click target.
    val modifier =
        Modifier
            .fillMaxWidth()
            .padding(vertical = Dimens.dp2)
            .clickable { onClick(country) }
    Column(modifier = modifier,
        verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(Dimens.dp16),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // show Country Flag icons
            country.countryCode?.lowercase()?.let {
                CountryFlagImage(it)
            }

            Spacer(modifier = Modifier.width(Dimens.dp8))

            Text(
                text = "${country.countryName} (${country.phonePrefix})",
                modifier = Modifier.weight(1f),
                style = MaterialTheme.typography.bodyLarge
            )
        }
        // A Spacer with only padding and no size is 16dp tall (8dp above and 8dp below), which
        // separates the row from the divider.
        Spacer(modifier = Modifier.padding(vertical = Dimens.dp8))
        HorizontalDivider(
            thickness = Dimens.dp1,
            color = colorResource(id = R.color.light_gray)
        )

    }

}
