package ey.material.components.presentation.molecule

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import ey.material.components.R
import ey.material.components.ui.theme.Dimens

// Content shown inside AnimatedVisibility once the arc progress completes.
internal val greenTickContent: @Composable AnimatedVisibilityScope.() -> Unit = {
    Image(
        painter = painterResource(R.drawable.green_tick),
        contentDescription = "Green Tick",
        modifier = Modifier.testTag("greenTick").size(Dimens.iconSize),
    )
}
