/*
 * Pairs an image resource id with a key for looking up description text.
 */
package com.ixrerex.android.etihad.presentation.ui.home.components.manage

data class CategoryResource(
    val imageId: Int,
    val descriptionKey: String
)
