/*
 * Maps each model-level drawable id to its bundled drawable resource through one shared companion
 * map, which the drawable provider reads directly.
 */
package com.ixrerex.android.etihad.freamwork.providers.drawable

import com.ixrerex.android.etihad.R

class ContextDrawableIdMapper {
    companion object {
        val drawableIds : Map<DrawableID, Int> = mapOf(
                DrawableID.TITLE_ACTION_MENU to R.drawable.ic_menu_hamburger,
                DrawableID.TITLE_ACTION_BACK to R.drawable.ic_arrow_back,
                DrawableID.TITLE_ACTION_CLOSE to R.drawable.ic_toolbar_close
        )
    }
}
