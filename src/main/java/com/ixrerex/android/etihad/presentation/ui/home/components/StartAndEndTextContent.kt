package com.ixrerex.android.etihad.presentation.ui.home.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ey.material.components.presentation.TextType

/**
 * The color stays a Long and reaches StartAndEndTextComponent without any conversion here.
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
            color,
        )
    }
}
