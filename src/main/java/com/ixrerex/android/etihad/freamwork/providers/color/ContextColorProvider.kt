/*
 * Resolves color ids through the context's resources, returning opaque white whenever the context
 * is null.
 */
package com.ixrerex.android.etihad.freamwork.providers.color

import android.content.Context
import android.graphics.Color

class ContextColorProvider(val context: Context?): ColorProvider {
    private val fallbackColor = Color.WHITE

    override fun getColor(colorId: Int): Int {
        return context?.resources?.getColor(colorId) ?: fallbackColor
    }
}
