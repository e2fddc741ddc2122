/*
 * Resolves model drawable ids through the shared companion map; any unmapped id falls back to the
 * hamburger menu drawable.
 */
package com.ixrerex.android.etihad.freamwork.providers.drawable

import com.ixrerex.android.etihad.R

class ContextDrawableProvider(private val idMapper: ContextDrawableIdMapper) : DrawableProvider {
    override fun getDrawableId(drawableId: DrawableID): Int {
        return ContextDrawableIdMapper.drawableIds[drawableId] ?: R.drawable.ic_menu_hamburger
    }
}
