/*
 * Renders a cabin-class picker: an uppercase header label, then a rounded white column with one
 * PaxCabinClass row per entry in cabinClasses. Labels come from resourceKit once, in a launched
 * effect, into local state. Selection and passenger changes are not stored here. They go to the
 * caller's callbacks, which must pass a new selectedCabinClass for the highlight to move.
 */
package com.ixrerex.android.etihad.presentation.ui.search.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import com.ey.model.feature.search.CabinClass
import com.ey.resources.ResourceKit
import com.ixrerex.android.etihad.R
import ey.material.components.presentation.FormText
import ey.material.components.presentation.TextType
import ey.material.components.ui.theme.Dimens
import ey.material.components.ui.theme.typography

@Composable
fun ShowPaxClassList(
    cabinClasses: List<CabinClass>,
    resourceKit: ResourceKit,
    selectedCabinClass: CabinClass?,
    onCabinClassSelected: (cabinClass: CabinClass) -> Unit,
    onPassengersChanged: (passengers: CabinClass) -> Unit
) {

    // Starts as null, so the first frame shows an empty header, and the header recomposes when the
    // map is set.
    val resource = remember { mutableStateOf<Map<String, String>?>(null) }

    // Labels are loaded once and published together when all four are available
    LaunchedEffect(Unit) {
        // Keyed on Unit, so a different resourceKit passed later does not reload the labels. A
        // missing label is stored as an empty string.
        resource.value = mapOf(
            "cabin_class" to (resourceKit.getLabel("cabin_class") ?: ""),
            "passengers" to (resourceKit.getLabel("passengers") ?: ""),
            "passengers_and_cabin" to (resourceKit.getLabel("passengers_and_cabin") ?: ""),
            "continue" to (resourceKit.getLabel("continue") ?: ""),
        )
    }

    FormText(
        modifier = Modifier
            .padding(start = Dimens.dp14, top = Dimens.dp14, end = Dimens.dp10)
            .testTag("labelPaxClass"),
        text = TextType.PlainText(
            resource.value?.get(
                "cabin_class"
            ).orEmpty().uppercase()
        ),
        color = colorResource(id = R.color.colorText),
        style = typography.titleSmall,
    )

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier
            .padding(top = Dimens.dp10)
            .clip(RoundedCornerShape(Dimens.dp10))
            .background(
                color = colorResource(id = R.color.colorWhite),
                shape = RectangleShape
            )
            .padding(horizontal = Dimens.dp16, vertical = Dimens.dp4)
    ) {
        cabinClasses.forEach {
            // Every row receives this same value: the selected class, or the last class when
            // nothing is selected. An empty list skips the loop, so last() is never reached.
            val item = selectedCabinClass ?: cabinClasses.last()

            val itemLabel = it.languageKey

            // With classes [Economy, Business] and no selection, both rows get Business as item,
            // yet neither row is marked selected.
            val isSelected = it == selectedCabinClass

            val onPaxChanged = remember(onPassengersChanged) {
                { pax: CabinClass -> onPassengersChanged(pax) }
            }

            // The row's own callback argument is ignored, and the loop element is reported as the
            // selected class.
            PaxCabinClass(resourceKit, item, itemLabel, isSelected, onPaxChanged) { _ ->
                onCabinClassSelected(it)
            }

        }
    }
}
