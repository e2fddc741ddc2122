package com.ixrerex.android.etihad.presentation.ui.home.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import ey.material.components.presentation.TextType

/**
 * The color is kept as the packed Long of a Color and unpacked for StartAndEndTextComponent.
 */
internal class StartAndEndTextContent(
    private val modifier: Modifier,
    private val startType: TextType,
    private val endType: TextType,
    private val color: Long,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        StartAndEndTextComponent(
            modifier,
            startType,
            endType,
            Color(color.toULong()),
        )
    }
}
