package com.ixrerex.android.etihad.presentation.ui.registration.components

import com.ey.model.settings.UserTitleObject

/** Maps a title object to its name. */
object TitleNameSelector : (UserTitleObject) -> String? {
    /**
     * A null name is passed through as null.
     */
    override fun invoke(title: UserTitleObject): String? = title.name
}
