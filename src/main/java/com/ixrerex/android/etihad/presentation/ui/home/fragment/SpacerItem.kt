package com.ixrerex.android.etihad.presentation.ui.home.fragment

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ey.material.components.ui.theme.Dimens

// List item content that only adds a fixed gap
internal val spacerItem: @Composable LazyItemScope.() -> Unit = {
    Spacer(modifier = Modifier.size(Dimens.dp0))
}
