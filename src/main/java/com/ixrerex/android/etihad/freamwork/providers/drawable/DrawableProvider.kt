/*
 * Maps a model-level drawable id to a drawable resource id.
 */
package com.ixrerex.android.etihad.freamwork.providers.drawable

interface DrawableProvider {
    fun getDrawableId(drawableId: DrawableID): Int
}
