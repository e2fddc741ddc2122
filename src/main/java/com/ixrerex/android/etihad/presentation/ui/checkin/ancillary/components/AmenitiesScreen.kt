/*
 * Renders lounge amenity details from a string-keyed map, looking each value up by a fixed key and
 * falling back to empty text when the key is missing. AmenitiesScreen picks the lounge description
 * key by ancillary type. For first class only, it first draws that description, an info card and
 * an uppercased "also included" heading. It then always hands off to AmenitiesInfoSection, which
 * draws one icon-and-text row per amenity.
 */
package com.ixrerex.android.etihad.presentation.ui.checkin.ancillary.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.ey.common.constants.AncillaryType
import com.ixrerex.android.etihad.R
import ey.material.components.presentation.FormText
import ey.material.components.presentation.TextType
import ey.material.components.ui.theme.Dimens
import ey.material.components.ui.theme.typography

@Composable
fun AmenitiesScreen(amenities : Map<String, Any>, navController: NavController, ancillaryTypeInternal: AncillaryType) {

    // The cast `as String?` turns a missing key into null, which the elvis operator turns into
    // empty text; a non-null value of any other type throws ClassCastException.
    val priorityAccessInfoDescription = amenities["priority_access_info_description"] as String? ?: ""
    val alsoIncludedText = amenities["also_included"] as String? ?: ""
    // FIRST_CLASS reads first_lounge_amenities_description; every other type reads
    // lounge_access_description.
    val loungeAccessDescription = if (ancillaryTypeInternal == AncillaryType.FIRST_CLASS){
        amenities["first_lounge_amenities_description"] as String? ?: ""
    }else{
        amenities["lounge_access_description"] as String? ?: ""
    }

    // The description chosen above is displayed only in this branch, so other lounge types show
    // just the amenity rows.
    if (ancillaryTypeInternal == AncillaryType.FIRST_CLASS){
        AmenitiesDescription(loungeAccessDescription)
        InfoMessageCard(
            priorityAccessInfoDescription,
            PaddingValues(start = Dimens.dp16, top = Dimens.dp24, end = Dimens.dp16)
        )
        IncludedText(alsoIncludedText)
    }
    // Runs for every ancillary type, after the first-class header when there is one.
    AmenitiesInfoSection(amenities, ancillaryTypeInternal)
}

@Composable
fun AmenitiesInfoSection(amenities : Map<String, Any>, ancillaryTypeInternal: AncillaryType) {
    Column(modifier = Modifier.padding(top = Dimens.dp8, bottom = Dimens.dp16)) {

        // The third argument is a test tag, not visible text, and each row passes a distinct one
        // so tests can find each amenity.
        AmenitiesInfoRow(R.drawable.ic_wifi_amenities,amenities["wi_fi"] as String? ?: "","Wifi")
        AmenitiesInfoRow(R.drawable.ic_flight_information ,amenities["flight_information"] as String? ?: "","FlightInfo")
        AmenitiesInfoRow(R.drawable.ic_conference_rooms,amenities["conference_rooms"] as String? ?: "","ConferenceRooms")
        AmenitiesInfoRow(R.drawable.ic_disabled_access,amenities["disabled_access"] as String? ?: "","DisabledAccess")
        // Shower access is only listed for lounges other than first class
        if (ancillaryTypeInternal != AncillaryType.FIRST_CLASS){
            AmenitiesInfoRow(R.drawable.ic_shower_access,amenities["shower_access"] as String? ?: "","ShowerAccess")
        }
    }
}

/**
 * Shows the lounge description as a start-aligned medium-weight black paragraph with 16dp side
 * padding.
 */
@Composable
fun AmenitiesDescription(description:String){
    FormText(
        text = TextType.PlainText(description),
        color = colorResource(id = R.color.black),
        textAlign = TextAlign.Start,
        style = typography.titleMedium.copy(
            fontSize = Dimens.sp16,
            fontWeight = FontWeight.Medium
        ),
        modifier = Modifier.testTag("loungeAccess").padding(start = Dimens.dp16,end = Dimens.dp16)
    )
}

/**
 * icon must be a drawable resource id; title is the visible text and testTag is applied to that
 * text.
 */
@Composable
fun AmenitiesInfoRow(icon:Int,title: String, testTag: String){
    Row(
        Modifier
            .padding(top = Dimens.dp16, start = Dimens.dp16)) {
        // The icon is decorative, so its content description is null. Only the top corners are
        // rounded by the clip, and ContentScale.Inside keeps the drawable from being enlarged
        // beyond its own size.
        androidx.compose.foundation.Image(
            painter =  painterResource(icon),
            contentDescription =null,
            modifier = Modifier
                .size(Dimens.dp30)
                .clip(RoundedCornerShape(Dimens.dp16, Dimens.dp16, 0.dp, 0.dp))
                .testTag("AmenitiesInfoIcon"),
            contentScale = ContentScale.Inside
        )
        // Start padding separates the text from the 30dp icon.
        FormText(
            text = TextType.PlainText(title),
            color = colorResource(id = R.color.brand_grey_1),
            textAlign = TextAlign.Center,
            style = typography.titleMedium.copy(
                fontSize = Dimens.sp16,
                fontWeight = FontWeight.Medium
            ),
            modifier = Modifier.padding(start = Dimens.dp8).testTag(testTag)
        )
    }
}

/**
 * Draws the "also included" heading in light grey above the first-class amenity list.
 */
@Composable
fun IncludedText(title:String){
    // Kotlin's uppercase() uses Locale.ROOT rules, so the result does not depend on the device
    // locale.
    FormText(
        text = TextType.PlainText(title.uppercase()),
        color = colorResource(id = R.color.light_grey),
        textAlign = TextAlign.Start,
        style = typography.titleMedium.copy(
            fontSize = Dimens.sp14,
            fontWeight = FontWeight.Medium
        ),
        modifier = Modifier.testTag("includedText").padding(start = Dimens.dp16,top = Dimens.dp24)
    )
}
