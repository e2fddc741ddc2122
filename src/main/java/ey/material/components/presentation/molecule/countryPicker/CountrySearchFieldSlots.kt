package ey.material.components.presentation.molecule.countryPicker

import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource

// Placeholder text shown in the country search field
internal val searchPlaceholder: @Composable () -> Unit = {
    Text("Search country", color = Color.Gray)
}

// Leading search icon of the country search field
internal val searchIcon: @Composable () -> Unit = {
    Icon(painterResource(2131231085), "Search Icon")
}
