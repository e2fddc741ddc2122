/*
 * Holds a versioned list of carousel slides, each with an image URL, title, text and a text-typed
 * weight.
 */
package com.ixrerex.android.etihad.data.urlDataModels.data

import androidx.annotation.Keep

@Keep
data class FirstTimeCarousel(
    val data: List<FirstTimeCarouselItem>,
    val version: Int
) {
    @Keep
    data class FirstTimeCarouselItem(
        val imageUrl: String,
        val text: String,
        val title: String,
        val weight: String
    )
}
