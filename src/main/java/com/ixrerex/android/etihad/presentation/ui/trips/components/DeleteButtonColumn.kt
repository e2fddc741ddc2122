package com.ixrerex.android.etihad.presentation.ui.trips.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.vectorResource
import com.ixrerex.android.etihad.R
import ey.material.components.ui.theme.Dimens

// Full-size column with a centred delete icon.
val deleteButtonColumn: @Composable () -> Unit = {
    Column(
        modifier = Modifier.fillMaxSize().testTag("delete_button_column"),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The red tint replaces the vector's own colours, and the test tags let UI tests find this
        // icon and column.
        Icon(
            imageVector = ImageVector.vectorResource(R.drawable.pinned_7f080112),
            contentDescription = "Delete Icon",
            modifier = Modifier.size(Dimens.iconSize).testTag("delete_icon"),
            tint = Color.Red
        )
    }
}
