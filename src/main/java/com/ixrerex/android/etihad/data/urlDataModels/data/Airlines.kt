/*
 * Holds a versioned list of name/value string pairs, and @Keep guards both classes against code
 * shrinking.
 */
package com.ixrerex.android.etihad.data.urlDataModels.data

import androidx.annotation.Keep

@Keep
data class Airlines(
    val data: List<AirlinesItem>, val version: Int
) {
    @Keep
    data class AirlinesItem(
        val name: String, val value: String
    )
}
