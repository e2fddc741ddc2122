/*
 * Stores the SurfaceComposable arguments and forwards them when invoked, turning a null titleText
 * into an empty string. Unlike SurfaceComposableContent, this wrapper therefore never passes on a
 * null title.
 */
package com.ixrerex.android.etihad.presentation.ui.calender.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal class SurfaceComposableWrapper(
    private val modifier: Modifier,
    private val titleText: String?,
    private val hintText: String,
    private val textColorRes: Int,
    private val onCloseClick: (Boolean) -> Unit,
) {
    @Composable
    operator fun invoke() {
        SurfaceComposable(modifier, titleText.orEmpty(), hintText, textColorRes, onCloseClick)
    }
}
