/*
 * Holds image, title, text and action link for a row typed Shared.PROFILE_INFO (101), with
 * equality and hashing written by hand.
 */
package com.ixrerex.android.etihad.presentation.views.sharedRvItems

import java.util.Objects

data class RvModelProfileInfo(
    var imageUrl: String = "",
    var title: String = "",
    var text: String = "",
    var actionUrl: String = "",
) : RvModelBase(RvAdapterTypes.Shared.PROFILE_INFO.value) {

    // actionUrl is not part of equality, but the item type is
    override fun equals(other: Any?): Boolean {
        if (other == null) return false
        val info = other as? RvModelProfileInfo ?: return false
        return imageUrl == info.imageUrl && itemType == info.itemType && title == info.title && text == info.text
    }

    /**
     * Hashes the same four values that equals compares, so equal items also hash alike.
     */
    override fun hashCode(): Int = Objects.hash(imageUrl, itemType, title, text)
}
