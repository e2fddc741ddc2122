/*
 * Renders the search form's passenger-and-cabin summary row: an icon, then styled text made of a
 * passenger summary, a dot separator and a localized cabin class name. Labels are read from the
 * resource kit inside a launched effect and kept in remembered state. The first composition
 * therefore builds the text with null labels, and the state write triggers a rebuild with the real
 * strings. Pointer input on the row clears the optional shared index state.
 */
package com.ixrerex.android.etihad.presentation.ui.search.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle

import com.ey.resources.ResourceKit
import com.ixrerex.android.etihad.R
import com.ixrerex.android.etihad.presentation.ui.search.utils.SearchUtils
import com.ixrerex.android.etihad.presentation.viewmodel.search.OnDSearchViewModel

import ey.material.components.extensions.loadPainter
import ey.material.components.presentation.FormText
import ey.material.components.presentation.TextType
import ey.material.components.ui.theme.Dimens

/**
 * When indexState is null, pointer input on the row changes nothing; useFirstOption selects
 * whether the passenger text is built from the view model's lang keys or from its search data.
 */
@Composable
fun PaxCabinClass(
    modifier: Modifier,
    paxClassViewModel: OnDSearchViewModel,
    resourceKit: ResourceKit,
    indexState: MutableIntState? = null,
    useFirstOption: Boolean
) {
    // Null means the labels are not loaded yet; both summary helpers and the cabin lookup below
    // receive this null on the first pass.
    val labels = kotlin.run {
        remember {
            mutableStateOf<Map<String, String>?>(null)
        }
    }
    // Keyed on Unit, so the seven labels are read once per entry into composition; a missing label
    // is stored as an empty string by orEmpty rather than left out of the map.
    LaunchedEffect(Unit) {
        val labelsMap = mapOf(
            "passengers" to resourceKit.getLabel("passengers").orEmpty(),
            "passenger" to resourceKit.getLabel("passenger").orEmpty(),
            "passenger_small" to resourceKit.getLabel("passenger_small").orEmpty(),
            "passengers_small" to resourceKit.getLabel("passengers_small").orEmpty(),
            "lang_key_business" to resourceKit.getLabel("lang_key_business").orEmpty(),
            "lang_key_economy" to resourceKit.getLabel("lang_key_economy").orEmpty(),
            "lang_key_first" to resourceKit.getLabel("lang_key_first").orEmpty(),
        )
        // Assigning the state value causes recomposition, so the summary text is rebuilt with the
        // loaded labels.
        labels.value = labelsMap
    }
    // Clipping comes before background so the fill takes the rounded corners, and padding comes
    // after so the fill also covers the padded area.
    Row(
        modifier = modifier
            .clip(RoundedCornerShape(Dimens.dp8))
            .background(colorResource(R.color.secondary), RectangleShape)
            .fillMaxWidth(1f)
            .padding(Dimens.dp16)
            .testTag("rowPaxCabinClass")
            .pointerInput(Unit) {
                // Resets the selected index once pointer input starts on this row
                indexState?.apply { intValue = -1 }
            },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        androidx.compose.material3.Icon(
            painter = loadPainter(resourceId = ey.material.components.R.drawable.ic_pax_cabin_class),
            contentDescription = "icon",
            modifier = Modifier
                .padding(end = Dimens.dp16)
                .testTag("guestIcon"),
            tint = colorResource(id = R.color.btnSecondaryDefaultBg),
        )

        val paxCabinSummaryText = buildAnnotatedString {
            withStyle(
                SpanStyle(
                    color = colorResource(R.color.secondary_text),
                    fontSize = Dimens.sp16,
                    fontWeight = FontWeight.SemiBold
                )
            ) {
                // Both branches receive the same label map, so either summary may be built while
                // the labels are still null.
                val paxDetails = if (useFirstOption) {
                    SearchUtils.buildPassengerSummary(paxClassViewModel.getPaxLangKeys(), labels.value)
                } else {
                    SearchUtils.summarisePassengers(paxClassViewModel.getSearchData(), labels.value)
                }

                append(paxDetails)
            }
            withStyle(
                SpanStyle(
                    color = colorResource(R.color.secondary_text),
                    fontSize = Dimens.sp16,
                    fontWeight = FontWeight.SemiBold
                )
            ) {
                // The separator is always appended, even when the cabin span below ends up empty.
                append("・")
            }
            withStyle(
                SpanStyle(
                    color = colorResource(R.color.secondary_text),
                    fontSize = Dimens.sp16,
                    fontWeight = FontWeight.SemiBold
                )
            ) {
                // The key is built from the lowercased enum name, so a cabinType named BUSINESS
                // gives "lang_key_business", one of the three cabin keys loaded above. If the
                // labels are still null or the key is absent, append("") leaves the span empty.
                labels.value?.let {
                    val cabinTypeKey =
                        "lang_key_${paxClassViewModel.getSearchData().cabinType.name.lowercase()}"
                    it[cabinTypeKey]
                }?.also { append(it) } ?: append("")
            }
        }

        // The three spans all use the same style, and FormText receives them as one annotated
        // string.
        FormText(
            modifier = Modifier.testTag("formTextPaxCabinClass"),
            text = TextType.AnnotatedText(paxCabinSummaryText)
        )
    }
}
