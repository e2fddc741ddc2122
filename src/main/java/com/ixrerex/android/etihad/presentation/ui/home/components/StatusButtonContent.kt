/*
 * Holds a label and click handler as a composable lambda that draws StatusButton with them.
 */
package com.ixrerex.android.etihad.presentation.ui.home.components

import androidx.compose.runtime.Composable

internal class StatusButtonContent(
    private val text: String,
    private val onClick: () -> Unit,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        StatusButton(text, onClick)
    }
}
