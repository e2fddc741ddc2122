/*
 * Turns a color resource id into a color int value.
 */
package com.ixrerex.android.etihad.freamwork.providers.color

import androidx.annotation.ColorRes

interface ColorProvider {
    fun getColor(@ColorRes colorId: Int): Int
}
