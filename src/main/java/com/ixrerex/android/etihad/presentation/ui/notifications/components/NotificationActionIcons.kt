package com.ixrerex.android.etihad.presentation.ui.notifications.components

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

/*-----------------Composable Icons------------------------------------------*/
val NotificationActionIcons2: @Composable () -> Unit = {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.e,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Accessibility services read the content description, and Compose UI tests find this node
        // by the "deleteIcon" tag, so keep both stable when the icon changes.
        Icon(
            imageVector = ImageVector.vectorResource(R.drawable.delete),
            contentDescription = "Delete Icon",
            modifier =
                Modifier
                    .size(Dimens.dp24)
                    .testTag("deleteIcon"),
            tint = Color.f,
        )
    }
}
