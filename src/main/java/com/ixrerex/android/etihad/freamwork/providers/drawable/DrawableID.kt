package com.ixrerex.android.etihad.freamwork.providers.drawable

//IDs must be model-based, not presentation-based
enum class DrawableID {
    /**
     * An entry missing from drawableIds silently shows the menu icon.
     */
    TITLE_ACTION_MENU,
    TITLE_ACTION_BACK,
    TITLE_ACTION_CLOSE //do not forget!!! add new items to ContextDrawableIdMapper!!!
}
