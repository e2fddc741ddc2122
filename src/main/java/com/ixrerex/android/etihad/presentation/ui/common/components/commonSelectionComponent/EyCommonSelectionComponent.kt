/*
 * Shows a searchable list of string pairs and reports the tapped pair to the caller. The query
 * text lives in remembered state, and each edit filters `itemList` case-insensitively on each
 * pair's second value. The matches are shown in a lazy column, and a tap on a row passes that
 * row's pair to `onSelect`. `selected` is passed unchanged to every row, so the caller must supply
 * a new value for the selection to change.
 */
package com.ixrerex.android.etihad.presentation.ui.common.components.commonSelectionComponent

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Search
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.tooling.preview.Preview
import ey.material.components.presentation.atom.EyOutlinedTextField
import ey.material.components.ui.theme.Dimens

@Composable
fun EyCommonSelectionComponent(
    modifier: Modifier,
    itemList: List<Pair<String, String>>,
    onSelect: (Pair<String, String>) -> Unit,
    selected: Pair<String, String>
) {
    // The query starts empty, and `contains("")` is true for every string, so all items show until
    // the user types.
    var searchedStatus = remember { mutableStateOf("") }
    // Keyed on both the query and `itemList`, so the filter reruns when either changes and is
    // otherwise reused across recompositions.
    val list = remember(searchedStatus.value, itemList) {
        itemList.filter { item -> item.second.contains(searchedStatus.value, ignoreCase = true) }
    }
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(Color.White, shape = RectangleShape)
            .padding(Dimens.dp16),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ){
        // Each keystroke writes the query state, which recomposes and recomputes `list` above.
        EyOutlinedTextField(
            value = searchedStatus.value,
            onValueChange = {searchedStatus.value = it},
            leadingIcon = {Icon(Icons.Rounded.Search,"")},
            label = "",
            placeholder = "Search",
            backgroundColor = Color.White,
            modifier = Modifier.fillMaxWidth()
                .padding(bottom = Dimens.dp16),
            shape = RoundedCornerShape(Dimens.dp24)
            )
        LazyColumn(modifier = Modifier.fillMaxHeight()) {
            items(list) {
                // The click hands back the row's own pair rather than an index, so it stays
                // correct while filtering reorders visible rows.
                EyCommonItemSelectionLayout(modifier = Modifier.clickable { onSelect.invoke(it) },
                    it,
                    selected)
            }
        }
    }
}


@Preview
@Composable
fun PreviewStateSelectionComponent() {
    val list = listOf(
        Pair("California", "CA"),
        Pair("Texas", "TX"),
        Pair("New York", "NY"),
        Pair("Florida", "FL"),
        Pair("Illinois", "IL"),
        Pair("Ohio", "OH")
    )

    // With this data, typing "ny" keeps only ("New York", "NY"), while "york" matches nothing
    // because only the second value is searched.
    EyCommonSelectionComponent(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.LightGray, shape = RectangleShape),
        itemList = list,
        selected = Pair("New York", "NY"),
        onSelect = {}
    )
}
